/*
 * Starts the whole program through GalvoTia_2.main against the sample CouchDB server from StandIn,
 * then checks the first window and how Close ends the process. The first test finds the showing
 * CampaignFrame and checks the form's fields, default choices and button icons. The second runs
 * PressClose in a separate JVM, because the program is expected to end its own process with status
 * zero.
 */
package GalvoTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Ui.onEdt;

import gui.CampaignFrame;
import gui.CampaignPanel;

import java.awt.Frame;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;

import org.junit.Test;

import testsupport.StandIn;

public class GalvoTia_2Test {

	/**
	 * Scans every frame in this JVM for a showing CampaignFrame and returns null when none is
	 * showing.
	 */
	private static CampaignFrame mainWindow() {
		for (Frame f : Frame.getFrames()) {
			if (f instanceof CampaignFrame && f.isShowing()) {
				return (CampaignFrame) f;
			}
		}
		return null;
	}

	@Test
	public void startShowsTheCampaignForm() throws Exception {
		// Sets couchdb.url before main runs, so the model reads from the sample server.
		StandIn.start();
		GalvoTia_2.main(new String[0]);
		CampaignFrame cf = mainWindow();
		CampaignPanel cp = cf.getCampaignPanel();
		assertTrue(cp.getTxtCampaignName().isShowing());
		assertTrue(cp.getTxtCampaignDescription().isShowing());
		assertTrue(cp.getTxtCampaignDateFrom().isShowing());
		assertTrue(cp.getTxtCampaignAdvertiser().isShowing());
		assertTrue(cp.getTxtCampaignSalesPerson().isShowing());
		assertTrue(cp.getBtnAddImage().isShowing());
		assertTrue(cp.getRbtnCaptive().isSelected());
		assertTrue(cp.getCkbAllTerminal().isSelected());
		assertTrue(cp.getCkbAllDay().isSelected());
		for (JButton b : new JButton[] { cp.getBtnSave(), cp.getBtnClose() }) {
			assertTrue(b.isShowing());
			// Both Save and Close carry an icon 120 pixels wide.
			assertEquals(120, b.getIcon().getIconWidth());
		}
		// Disposes on the event thread, so a later lookup finds no leftover main window showing.
		onEdt(() -> cf.dispose());
	}

	/** Starts the program and presses Close; reaching the end means Close did not end it. */
	public static class PressClose {
		public static void main(String[] args) throws Exception {
			GalvoTia_2.main(args);
			// Close runs on the event thread, and if it ends the JVM the exit below is never
			// reached.
			onEdt(() -> mainWindow().getCampaignPanel().getBtnClose().doClick());
			// Status 1 marks that Close returned without ending the program, which makes the test
			// below fail.
			System.exit(1);
		}
	}

	@Test
	public void closeEndsTheProgramWithStatusZero() throws Exception {
		// Uses the java of the running JVM and its class path, and passes the server address as a
		// system property because the child process has its own properties.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
				+ "java", "-cp", System.getProperty("java.class.path"), "-Dcouchdb.url=" + StandIn.start(),
				PressClose.class.getName()).inheritIO().start();
		// waitFor gives false if the child still runs after 60 seconds, which fails the test
		// instead of hanging it.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}
}
