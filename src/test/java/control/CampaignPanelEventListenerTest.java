/*
 * Drives the campaign form of a new main window through its buttons, as a user would, and checks
 * both the lists the model shows and what ends up stored in CouchDB. Each test opens its own
 * CampaignFrame on a new CampaignModel and disposes it afterwards. Work on Swing components goes
 * through onEdt. Modal dialogs are answered from another thread by answer, choose and click, and
 * these must be set up before the action that opens the dialog. The tests cover images, the date
 * picker, days and hours, saving with its checks, and the listener's upload methods.
 */
package control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Ui.answer;
import static testsupport.Ui.choose;
import static testsupport.Ui.click;
import static testsupport.Ui.onEdt;

import campaign.CampaignModel;

import db.CampaignCouchDB;

import gui.CampaignFrame;
import gui.CampaignPanel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testsupport.Ui;

public class CampaignPanelEventListenerTest {

	/**
	 * Each test gets its own folder for image files, and JUnit removes it after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private CampaignFrame cf;
	private CampaignModel cm;
	private CampaignPanel cp;

	@Before
	public void openMainWindow() throws Exception {
		cf = Ui.newFrame();
		cm = cf.getCampaignModel();
		cp = cf.getCampaignPanel();
	}

	@After
	public void closeMainWindow() throws Exception {
		onEdt(() -> cf.dispose());
	}

	/**
	 * Writes a real 8 by 8 PNG, so the file exists and decodes as an image.
	 */
	private File image(String name) throws Exception {
		File f = folder.newFile(name);
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
		return f;
	}

	/**
	 * Starts the file chooser answer first, because the click blocks the event thread in a modal
	 * dialog until it is answered. When answers are given, the file is expected to be a duplicate,
	 * and the only message must be the duplicate warning.
	 */
	private void addImage(File f, String... answers) throws Exception {
		FutureTask<List<String>> dialogs = choose(f, answers);
		onEdt(() -> cp.getBtnAddImage().doClick());
		if (answers.length > 0) {
			assertEquals(Arrays.asList("There is a same file(name)"), dialogs.get(10, TimeUnit.SECONDS));
		}
	}

	@Test
	public void imagesAreListedOnceShownWhenSelectedAndDeleted() throws Exception {
		File first = image("first.png");
		File second = image("second.png");
		addImage(first);
		// Adding the same file again is refused with a warning, and the file is not listed twice.
		addImage(first, "OK");
		addImage(second);
		assertEquals(Arrays.asList(first.getPath(), second.getPath()),
				Arrays.asList(cm.getListImagesModel().toArray()));
		assertEquals(2, cm.getCampaign().getImages().size());

		// Selecting the second entry puts its file in the preview, whose icon description is the
		// path.
		onEdt(() -> cm.getListImages().setSelectedIndex(1));
		assertEquals(second.getPath(), ((ImageIcon) cp.getLblPreview().getIcon()).getDescription());
		// Delete removes the selected entry both from the shown list and from the campaign's
		// images.
		onEdt(() -> cp.getBtnDeleteImage().doClick());
		assertEquals(Arrays.asList(first.getPath()), Arrays.asList(cm.getListImagesModel().toArray()));
		assertEquals(first.getPath(), cm.getCampaign().getImages().get(0).getFile());
		assertEquals(1, cm.getCampaign().getImages().size());
	}

	@Test
	public void datesArePickedFromTheMonthOfTheFromDate() throws Exception {
		// The from-date field holds no date yet, so the picker opens on the current month. Then
		// ">" moves to the next month and 15 picks the day.
		YearMonth next = YearMonth.now().plusMonths(1);
		answer(">|15");
		onEdt(() -> cp.getBtnFromDate().doClick());
		assertEquals(next.atDay(15).toString(), cp.getTxtCampaignDateFrom().getText());
		// There is no ">" here: the to-date picker opens on the month of the from-date just set,
		// so day 20 falls in that same month.
		answer("20");
		onEdt(() -> cp.getBtnToDate().doClick());
		assertEquals(next.atDay(20).toString(), cp.getTxtCampaignDateTo().getText());
	}

	/**
	 * Unchecks all-days first, then checks the given days and picks the start and end hours by
	 * combo index. The index equals the hour, so index 9 shows 9:00.
	 */
	private void selectDaysAndHours(int start, int end, JCheckBox... days) throws Exception {
		onEdt(() -> {
			cp.getCkbAllDay().doClick();
			for (JCheckBox day : days) {
				day.doClick();
			}
			cp.getCbtimeStart().setSelectedIndex(start);
			cp.getCbtimeEnd().setSelectedIndex(end);
			cp.getBtnAddDaysHours().doClick();
		});
	}

	@Test
	public void daysAndHoursAreAddedDeletedAndChecked() throws Exception {
		selectDaysAndHours(9, 17, cp.getCkbMon(), cp.getCkbFri());
		// There is one entry per checked day, in week order, each with the same hours.
		assertEquals("[MON (9:00 ~ 17:00), FRI (9:00 ~ 17:00)]",
				Arrays.toString(cm.getListDaysHoursModel().toArray()));
		onEdt(() -> {
			cm.getListDaysHours().setSelectedIndex(1);
			cp.getBtnDelDaysHours().doClick();
		});
		assertEquals("[MON (9:00 ~ 17:00)]", Arrays.toString(cm.getListDaysHoursModel().toArray()));

		// The answer is set up before the change, because the warning dialog blocks the event
		// thread.
		FutureTask<List<String>> dialogs = answer("OK");
		// A start of 17 equals the end of 17 and is refused, and after the warning both combos go
		// back to the full day, 0 and 24.
		onEdt(() -> cp.getCbtimeStart().setSelectedIndex(17));
		assertEquals(Arrays.asList("Invalid Broadcast Time."), dialogs.get(10, TimeUnit.SECONDS));
		assertEquals(0, cp.getCbtimeStart().getSelectedIndex());
		assertEquals(24, cp.getCbtimeEnd().getSelectedIndex());
	}

	/**
	 * Fills every text field the save needs, with a fixed date range that the save test reads
	 * back.
	 */
	private void fillForm(String name) throws Exception {
		onEdt(() -> {
			cp.getTxtCampaignName().setText(name);
			cp.getTxtCampaignDescription().setText("Winter coats");
			cp.getTxtCampaignDateFrom().setText("2027-01-10");
			cp.getTxtCampaignDateTo().setText("2027-02-20");
			cp.getTxtCampaignAdvertiser().setText("Coats Inc");
			cp.getTxtCampaignSalesPerson().setText("Ann");
		});
	}

	@Test
	public void saveStoresTheCampaignWithItsImageThenEmptiesTheForm() throws Exception {
		File picture = image("coat.png");
		fillForm("Winter Sale");
		addImage(picture);
		// Chooses passive and the current button, and unchecks all terminals so that Add location
		// opens the broadcast window, where the first country is then selected.
		onEdt(() -> {
			cp.getRbtnPassive().doClick();
			cp.getRbtnCurrent().doClick();
			cp.getCkbAllTerminal().doClick();
			cp.getBtnAddLocation().doClick();
			cm.getListCountries().setSelectedIndex(0);
		});
		// Yes answers the dialog that OK opens, after which the selected country becomes the one
		// location.
		answer("Yes");
		click(cm.getCampaignBroadcastFrame(), "OK");
		selectDaysAndHours(9, 17, cp.getCkbMon(), cp.getCkbFri());
		onEdt(() -> cp.getBtnSave().doClick());

		// The campaign's name serves as its document id.
		CampaignCouchDB saved = cm.getDb().get(CampaignCouchDB.class, "Winter Sale");
		assertEquals("passive", saved.getPresentation_type());
		assertEquals("Coats Inc", saved.getAdvertiser());
		assertEquals("Ann", saved.getSalesperson());
		assertEquals("Winter coats", saved.getDescription());
		// Only the dates are compared, so the time of day and the zone stored with them do not
		// matter.
		assertEquals(LocalDate.of(2027, 1, 10).toString(), saved.getTime().getStart().toLocalDate().toString());
		assertEquals(LocalDate.of(2027, 2, 20).toString(), saved.getTime().getEnd().toLocalDate().toString());
		// Locations print only their set fields, so the country alone shows.
		assertEquals("[Country: Canada]", saved.getLocations().toString());
		assertEquals("[MON (9:00 ~ 17:00), FRI (9:00 ~ 17:00)]", saved.getDays_and_hours().toString());
		// Two days with hours 9 to 17 are neither all days nor all times.
		assertFalse(saved.getAll_days());
		assertFalse(saved.getAll_times());
		assertNotNull(saved.getFor_terminals_created_before());
		assertEquals(1, saved.getImages().size());
		assertEquals(picture.getPath(), saved.getImages().get(0).getFile());
		// The attachment is keyed by the image's full path.
		assertEquals(Arrays.asList(picture.getPath()), Arrays.asList(saved.getAttachments().keySet().toArray()));

		// A successful save empties the name field and every list of the form.
		assertEquals("", cp.getTxtCampaignName().getText());
		assertTrue(cm.getListImagesModel().isEmpty());
		assertTrue(cm.getListLocationsModel().isEmpty());
		assertTrue(cm.getListDaysHoursModel().isEmpty());
	}

	@Test
	public void locationsOfASavedCampaignDoNotComeBack() throws Exception {
		fillForm("Any Terminal");
		addImage(image("any.png"));
		onEdt(() -> {
			cp.getCkbAllTerminal().doClick();
			cp.getBtnAddLocation().doClick();
			cp.getCkbAllTerminal().doClick();
			cm.getListCountries().setSelectedIndex(0);
		});
		answer("Yes");
		click(cm.getCampaignBroadcastFrame(), "OK");
		// Save runs first in the same event-thread task, and afterwards the location list must
		// hold only the newly added country, with none carried over from the saved campaign.
		onEdt(() -> {
			cp.getBtnSave().doClick();
			cp.getCkbAllTerminal().doClick();
			cp.getBtnAddLocation().doClick();
			cm.getListCountries().setSelectedIndex(1);
		});
		answer("Yes");
		click(cm.getCampaignBroadcastFrame(), "OK");
		// The first campaign was stored, so the shorter list does not come from a refused save.
		assertTrue(cm.getDb().contains("Any Terminal"));
		assertEquals("[Country: United Kingdom]", Arrays.toString(cm.getListLocationsModel().toArray()));
	}

	/**
	 * A blank description stops the save with one message, and nothing is stored.
	 */
	@Test
	public void saveRefusesEmptyFieldsAndAStoredName() throws Exception {
		fillForm("Empty Description");
		addImage(image("a.png"));
		onEdt(() -> cp.getTxtCampaignDescription().setText(""));
		FutureTask<List<String>> dialogs = answer("OK");
		onEdt(() -> cp.getBtnSave().doClick());
		assertEquals(Arrays.asList("There is Empty spaces"), dialogs.get(10, TimeUnit.SECONDS));
		assertFalse(cm.getDb().contains("Empty Description"));

		onEdt(() -> cp.getTxtCampaignDescription().setText("Filled"));
		onEdt(() -> cp.getBtnSave().doClick());
		assertTrue(cm.getDb().contains("Empty Description"));
		fillForm("Empty Description");
		addImage(image("b.png"));
		// A second save under the stored name shows the name clash and then the empty-fields
		// message, in that order.
		dialogs = answer("OK", "OK");
		onEdt(() -> cp.getBtnSave().doClick());
		assertEquals(Arrays.asList("Exist same name in DB", "There is Empty spaces"),
				dialogs.get(10, TimeUnit.SECONDS));
		// The refused save left the stored document with its first description.
		assertEquals("Filled", cm.getDb().get(CampaignCouchDB.class, "Empty Description").getDescription());
	}

	@Test
	public void everyUploadFormStoresEachImageAsAnAttachment() throws Exception {
		File picture = image("upload.png");
		addImage(picture);
		// The cast takes the Save button's first listener to be the CampaignPanelEventListener.
		CampaignPanelEventListener l = (CampaignPanelEventListener) cp.getBtnSave().getActionListeners()[0];
		DefaultListModel list = cm.getListImagesModel();
		HashMap<String, String> map = cm.getMapImgnamePath();
		// Insertion order keeps the run order, and each failure message names its method.
		Map<String, Consumer<CampaignCouchDB>> forms = new LinkedHashMap<String, Consumer<CampaignCouchDB>>();
		forms.put("createAttach", l::createAttach);
		forms.put("createAttach2", c -> l.createAttach2(c, list, map));
		forms.put("createAttachmentsFuture", c -> l.createAttachmentsFuture(c, list, map));
		forms.put("createAttachmentsInvokeLater", c -> l.createAttachmentsInvokeLater(c, list, map));
		forms.put("uploadrunnable", c -> l.uploadrunnable(c, list, map));
		for (Map.Entry<String, Consumer<CampaignCouchDB>> form : forms.entrySet()) {
			CampaignCouchDB camp = new CampaignCouchDB();
			camp.setName(form.getKey());
			// The document is created first, so it has an id and revision before the upload.
			cm.getDb().create(camp);
			form.getValue().accept(camp);
			// lets the invokeLater form run
			onEdt(() -> { });
			// The document is read back by id, so the check sees what the server stored, not the
			// local object.
			assertEquals(form.getKey(), Arrays.asList(picture.getPath()), Arrays.asList(cm.getDb()
					.get(CampaignCouchDB.class, camp.getId()).getAttachments().keySet().toArray()));
		}
	}

	@Test
	public void allSevenDaysKeepAllDaysButNotAllTimes() throws Exception {
		fillForm("Every Day");
		addImage(image("every.png"));
		onEdt(() -> {
			cp.getCbtimeStart().setSelectedIndex(9);
			cp.getBtnAddDaysHours().doClick();
			cp.getBtnSave().doClick();
		});
		CampaignCouchDB saved = cm.getDb().get(CampaignCouchDB.class, "Every Day");
		assertEquals(7, saved.getDays_and_hours().size());
		// Entries run from Sunday to Saturday, so index 6 is SAT.
		assertEquals("SAT (9:00 ~ 24:00)", saved.getDays_and_hours().get(6).toString());
		assertTrue(saved.getAll_days());
		assertFalse(saved.getAll_times());
		// All terminals was never unchecked, so the saved campaign gets a location marked for all
		// terminals.
		assertTrue(saved.getLocations().get(0).getAll_terminals());
	}
}
