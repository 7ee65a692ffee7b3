/*
 * Top-level window of the campaign editor. The constructor registers the frame with the model,
 * then builds and shows a CampaignPanel wired to both the model and this frame. The
 * distribution-settings panel is not created here; it stays null until someone calls its setter.
 */
package gui;

import campaign.CampaignModel;

import java.awt.Dimension;

import javax.swing.JFrame;

public class CampaignFrame extends JFrame
{

	private CampaignModel model;
	private CampaignPanel cp;
	private CampaignDistributionSettingPanel cdsp;

	public CampaignFrame(CampaignModel cm)
	{

		// The model gets its frame reference before the panel is built, so the panel can reach the
		// frame through the model while it sets itself up.
		cm.setCampaignFrame(this);
		// The model must be stored before init runs, because init passes it to the new
		// CampaignPanel.
		setCampaignModel(cm);
		init();
	}

	public void init()
	{
		// Closing this window ends the whole application.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		cp = new CampaignPanel(model, this);
		setCampaignPanel(cp);
		cp.setPreferredSize(new Dimension(610, 600));
		add(cp);
		// Pack sizes the frame around the panel's preferred size of 610 by 600 before the window
		// is shown.
		pack();
		setVisible(true);
	}

	public void setCampaignModel(CampaignModel m)
	{
		model = m;
	}

	public CampaignModel getCampaignModel()
	{
		return model;
	}

	public void setCampaignPanel(CampaignPanel p)
	{
		cp = p;
	}

	public CampaignPanel getCampaignPanel()
	{
		return cp;
	}

	public CampaignDistributionSettingPanel getCampaignDistributionSettingPanel()
	{
		return cdsp;
	}

	public void setCampaignDistributionSettingPanel(CampaignDistributionSettingPanel panel)
	{
		this.cdsp = panel;
	}

}
