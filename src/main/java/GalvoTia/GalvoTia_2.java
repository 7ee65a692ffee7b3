/*
 * Starts the program by building the shared campaign model and opening a campaign window on it,
 * centred on the screen.
 */
package GalvoTia;

import campaign.CampaignModel;

import gui.CampaignFrame;

public class GalvoTia_2 {

	public static void main(String[] args) {

		CampaignModel model = new CampaignModel();

		CampaignFrame f = new CampaignFrame(model);
		f.setLocationRelativeTo(null);
	}

}
