/*
 * Walks the broadcast window that Add location opens, from country down to terminal. It checks the
 * lists the window fills, the location entries it adds to the main form and how the window closes.
 * Before each test a new main window is opened, all terminals is unchecked and Add location is
 * pressed, so the broadcast window is showing. Buttons are pressed by their text among the showing
 * ones.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Ui.answer;
import static testsupport.Ui.click;
import static testsupport.Ui.onEdt;

import campaign.CampaignModel;

import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.DefaultListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.Ui;

public class CampaignDistributionSettingPanelTest {

	private CampaignFrame cf;
	private CampaignModel cm;
	private CampaignPanel cp;

	@Before
	public void openBroadcastWindow() throws Exception {
		cf = Ui.newFrame();
		cm = cf.getCampaignModel();
		cp = cf.getCampaignPanel();
		onEdt(() -> {
			cp.getCkbAllTerminal().doClick();
			cp.getBtnAddLocation().doClick();
		});
	}

	@After
	public void closeWindows() throws Exception {
		// The broadcast window may already be gone, as after OK or Yes, so it is disposed only if
		// the model still holds it.
		onEdt(() -> {
			if (cm.getCampaignBroadcastFrame() != null) {
				cm.getCampaignBroadcastFrame().dispose();
			}
			cf.dispose();
		});
	}

	private static String items(DefaultListModel model) {
		return Arrays.toString(model.toArray());
	}

	/**
	 * The broadcast frame's content pane has the settings panel as its first child.
	 */
	private CampaignDistributionSettingPanel panel() {
		return (CampaignDistributionSettingPanel) cm.getCampaignBroadcastFrame().getContentPane().getComponent(0);
	}

	/** Presses the showing button of the broadcast window, answering the dialog it opens. */
	private List<String> press(String button, String... answers) throws Exception {
		FutureTask<List<String>> dialogs = answer(answers);
		click(cm.getCampaignBroadcastFrame(), button);
		// With no answers, no dialog is awaited and null comes back.
		return answers.length == 0 ? null : dialogs.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void drillsDownFromACountryToATerminal() throws Exception {
		assertEquals("[Canada, United Kingdom]", items(cm.getListCountriesModel()));
		onEdt(() -> cm.getListCountries().setSelectedIndex(0));
		// Each ">>" lists the next level for the selected item, and entries name their parents in
		// brackets.
		press(">>");
		assertEquals("[Ontario (Canada), Quebec (Canada)]", items(cm.getListProvincesModel()));
		onEdt(() -> cm.getListProvinces().setSelectedIndex(0));
		press(">>");
		assertEquals("[Ottawa (Canada, Ontario), Toronto (Canada, Ontario)]", items(cm.getListCitiesModel()));
		onEdt(() -> cm.getListCities().setSelectedIndex(1));
		press(">>");
		assertEquals("[M4W 1A8, M5V 3L9]", items(cm.getListPostalcodesModel()));

		CampaignDistributionSettingPanel panel = panel();
		onEdt(() -> {
			cm.getListPostalcodes().setSelectedIndex(1);
			// Typing "M5" filters the postal code list to the matching code, and the selection
			// survives when the filter is cleared.
			panel.getTxtPostalcode().setText("M5");
		});
		assertEquals("[M5V 3L9]", items(cm.getListPostalcodesModel()));
		assertEquals("[M5V 3L9]", cm.getListPostalcodes().getSelectedValuesList().toString());
		onEdt(() -> panel.getTxtPostalcode().setText(""));
		assertEquals("[M4W 1A8, M5V 3L9]", items(cm.getListPostalcodesModel()));
		assertEquals("[M5V 3L9]", cm.getListPostalcodes().getSelectedValuesList().toString());

		// Going past postal codes asks whether to broadcast to all terminals, and No leads on to
		// companies.
		assertEquals(Arrays.asList("Would you like broadcast all terminals?"), press(">>", "No"));
		assertEquals("[CoffeeCo, BookMart]", items(cm.getListCompaniesModel()));
		onEdt(() -> cm.getListCompanies().setSelectedIndex(0));
		press(">>", "No");
		assertEquals("[store-001]", items(cm.getListStoresModel()));
		// Clicking store-all and then clearing the list selection leaves the box unchecked.
		onEdt(() -> {
			panel.getCkbStoreAll().doClick();
			cm.getListStores().clearSelection();
		});
		assertFalse(panel.getCkbStoreAll().isSelected());
		onEdt(() -> cm.getListStores().setSelectedIndex(0));
		press(">>");
		assertEquals("[1001, 1002]", items(cm.getListTerminalsModel()));
		onEdt(() -> {
			panel.getCkbTerminalAll().doClick();
			cm.getListTerminals().setSelectedIndex(1);
		});
		assertFalse(panel.getCkbTerminalAll().isSelected());
		press(">>");
		// The deepest choice adds just the terminal, and the window closes and leaves the model.
		assertEquals("[Terminal: 1002]", items(cm.getListLocationsModel()));
		assertNull(cm.getCampaignBroadcastFrame());
	}

	@Test
	public void companiesOfAPlaceAreAddedWithThePlace() throws Exception {
		onEdt(() -> cm.getListCountries().setSelectedIndex(0));
		press(">>");
		onEdt(() -> cm.getListProvinces().setSelectedIndex(0));
		// OK on a province, answered No, moves on to the companies there.
		press("OK", "No");
		assertEquals("[BookMart, CoffeeCo]", items(cm.getListCompaniesModel()));
		// "<<" goes back one page, to provinces.
		press("<<");
		assertTrue(cm.getListProvinces().isShowing());
		press("OK", "No");
		onEdt(() -> cm.getListCompanies().setSelectedIndex(0));
		press(">>", "Yes");
		// The chosen company is added, together with the country and province it came from, as one
		// location.
		assertEquals("[Country: Canada, Province: Ontario, Company: BookMart]", items(cm.getListLocationsModel()));
	}

	@Test
	public void addOpensTheWindowAgainHoweverItClosed() throws Exception {
		onEdt(() -> cm.getListCountries().setSelectedIndex(1));
		press("OK", "Yes");
		assertEquals("[Country: United Kingdom]", items(cm.getListLocationsModel()));
		// After Yes the window is gone, and the model holds none.
		assertNull(cm.getCampaignBroadcastFrame());

		onEdt(() -> cp.getBtnAddLocation().doClick());
		CampaignBroadcastFrame again = cm.getCampaignBroadcastFrame();
		assertTrue(again.isShowing());
		// Closing through the window's close box disposes it too, and Add then opens a new one
		// while the main window stays.
		onEdt(() -> again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING)));
		assertFalse(again.isDisplayable());
		onEdt(() -> cp.getBtnAddLocation().doClick());
		assertTrue(cm.getCampaignBroadcastFrame().isShowing());
		assertTrue(cf.isShowing());
	}

	@Test
	public void deleteRemovesTheSelectedLocations() throws Exception {
		CampaignDistributionSettingPanel panel = panel();
		// Country-all with OK and Yes adds every country as its own location.
		onEdt(() -> panel.getCkbCountryAll().doClick());
		press("OK", "Yes");
		assertEquals("[Country: Canada, Country: United Kingdom]", items(cm.getListLocationsModel()));
		onEdt(() -> {
			cm.getListLocations().setSelectedIndex(0);
			cp.getBtnDeleteLocation().doClick();
		});
		assertEquals("[Country: United Kingdom]", items(cm.getListLocationsModel()));
		// Delete updates both the shown list and the model's selected locations.
		assertEquals("[Country: United Kingdom]", cm.getSelectedBroadcastLocations().toString());
	}

	@Test
	public void testPrintsTheGroupedLocationKeys() throws Exception {
		CampaignDistributionSettingPanel panel = panel();
		// System.out is swapped, and it is put back in finally so later output goes to the console
		// even if test() throws.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			panel.test();
		} finally {
			System.setOut(console);
		}
		// Only the start of the output is checked, and the full output serves as the failure
		// message.
		assertTrue(out.toString(), out.toString().startsWith(
				"strs : [\"Canada\", \"Ontario\", \"Ottawa\", \"K\", \"1\", \"P\", \"5\", \"G\"]"));
	}
}
