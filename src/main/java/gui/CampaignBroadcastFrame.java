package gui;

import campaign.CampaignModel;

import java.awt.Dimension;

import javax.swing.JFrame;

public class CampaignBroadcastFrame extends JFrame
{

	private CampaignModel model;

	public CampaignBroadcastFrame(CampaignModel cm)
	{
		// The model must be set first: the panel reads it through this frame while it builds.
		setCampaignModel(cm);
		init();
	}

	public void init()
	{
		// Closing this window only disposes it; dispose releases the model's hold.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		CampaignDistributionSettingPanel cdsp = new CampaignDistributionSettingPanel(model, this);
		cdsp.setPreferredSize(new Dimension(240, 275));
		add(cdsp);
		pack();
		setVisible(true);
	}

	@Override
	public void dispose()
	{
		// Lets the main window's "Add" open a new one.
		model.setCampaignBroadcastFrame(null);
		super.dispose();
	}

	public void setCampaignModel(CampaignModel m)
	{
		model = m;
	}

	public CampaignModel getCampaignModel()
	{
		return model;
	}

}
