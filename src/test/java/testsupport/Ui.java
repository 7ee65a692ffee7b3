package testsupport;

import campaign.CampaignModel;

import gui.CampaignFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the Swing windows as a user does: work on the event thread, and answers to the modal
 * dialogs that block it, given from another thread.
 */
public final class Ui {

	public interface Step {
		void run() throws Exception;
	}

	public static void onEdt(Step step) throws Exception {
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/** The main window on a new model, as GalvoTia_2 joins them, against the stand-in. */
	public static CampaignFrame newFrame() throws Exception {
		StandIn.start();
		CampaignFrame[] frame = new CampaignFrame[1];
		onEdt(() -> frame[0] = new CampaignFrame(new CampaignModel()));
		return frame[0];
	}

	/** The showing button of that text in the container, as a user sees one. */
	public static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && child.isShowing()
					&& text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton b = button((Container) child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	public static void click(Container c, String text) throws Exception {
		onEdt(() -> button(c, text).doClick());
	}

	/**
	 * Answers the next dialogs in turn: each step names the buttons to press in one dialog, split
	 * by "|". Gives back each dialog's message, or its title when it has none.
	 */
	public static FutureTask<List<String>> answer(String... steps) {
		return inThread(() -> answerAfter(null, steps));
	}

	/** Picks the file in the next file chooser, then answers the dialogs after it. */
	public static FutureTask<List<String>> choose(File file, String... steps) {
		return inThread(() -> {
			JDialog d = nextDialog(null);
			JFileChooser chooser = (JFileChooser) d.getContentPane().getComponent(0);
			onEdt(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
			return answerAfter(d, steps);
		});
	}

	private static List<String> answerAfter(JDialog last, String... steps) throws Exception {
		List<String> seen = new ArrayList<String>();
		for (String step : steps) {
			JDialog d = nextDialog(last);
			seen.add(d.getContentPane().getComponent(0) instanceof JOptionPane
					? ((JOptionPane) d.getContentPane().getComponent(0)).getMessage().toString()
					: d.getTitle());
			for (String text : step.split("\\|")) {
				click(d, text);
			}
			last = d;
		}
		return seen;
	}

	private static JDialog nextDialog(JDialog last) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && w != last) {
					return (JDialog) w;
				}
			}
			Thread.sleep(50);
		}
		throw new IllegalStateException("no dialog showed");
	}

	private static FutureTask<List<String>> inThread(Callable<List<String>> c) {
		FutureTask<List<String>> task = new FutureTask<List<String>>(c);
		new Thread(task).start();
		return task;
	}
}
