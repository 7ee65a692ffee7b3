package control;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A modal month picker over the frame. It opens on the month of the given yyyy-MM-dd date, or on
 * today's month when the text is no such date.
 */
public class DatePicker {

	private JDialog dialog;
	private JLabel lblMonth;
	private JPanel panelDays;
	private YearMonth month;
	private String pickedDate = "";

	public DatePicker(JFrame parent, String date) {
		try {
			month = YearMonth.from(LocalDate.parse(date));
		} catch (DateTimeParseException e) {
			month = YearMonth.now();
		}
		dialog = new JDialog(parent, "Date", true);
		JButton btnPrevious = new JButton("<");
		btnPrevious.addActionListener(e -> showMonth(month.minusMonths(1)));
		JButton btnNext = new JButton(">");
		btnNext.addActionListener(e -> showMonth(month.plusMonths(1)));
		lblMonth = new JLabel("", SwingConstants.CENTER);
		JPanel panelMonth = new JPanel(new BorderLayout());
		panelMonth.add(btnPrevious, BorderLayout.WEST);
		panelMonth.add(lblMonth, BorderLayout.CENTER);
		panelMonth.add(btnNext, BorderLayout.EAST);
		panelDays = new JPanel(new GridLayout(0, 7));
		dialog.add(panelMonth, BorderLayout.NORTH);
		dialog.add(panelDays, BorderLayout.CENTER);
		showMonth(month);
		dialog.setLocationRelativeTo(parent);
	}

	private void showMonth(YearMonth m) {
		month = m;
		lblMonth.setText(m.toString());
		panelDays.removeAll();
		for (String name : Days.day) {
			panelDays.add(new JLabel(name, SwingConstants.CENTER));
		}
		// The weeks start on Sunday, like Days.day.
		for (int i = 0; i < m.atDay(1).getDayOfWeek().getValue() % 7; i++) {
			panelDays.add(new JLabel());
		}
		for (int d = 1; d <= m.lengthOfMonth(); d++) {
			LocalDate day = m.atDay(d);
			JButton btnDay = new JButton(String.valueOf(d));
			btnDay.addActionListener(e -> {
				pickedDate = day.toString();
				dialog.dispose();
			});
			panelDays.add(btnDay);
		}
		dialog.pack();
	}

	/**
	 * Shows the picker and blocks until it closes. Returns the picked day as yyyy-MM-dd, or an empty
	 * string when the picker was closed without a pick.
	 */
	public String setPickedDate() {
		dialog.setVisible(true);
		return pickedDate;
	}
}
