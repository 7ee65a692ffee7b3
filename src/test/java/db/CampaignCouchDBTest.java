/*
 * Checks two rules of the campaign documents: picking out campaigns by presentation type, and that
 * broadcast locations set at different levels neither equal each other nor print alike.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CampaignCouchDBTest {

	private static CampaignCouchDB campaign(String name, String type) {
		CampaignCouchDB c = new CampaignCouchDB();
		c.setName(name);
		c.setPresentation_type(type);
		return c;
	}

	@Test
	public void subsetKeepsTheCampaignsOfThatType() {
		// The printed lists show each campaign by its name, in input order.
		ArrayList<CampaignCouchDB> all = new ArrayList<CampaignCouchDB>(Arrays.asList(
				campaign("a", "captive"), campaign("b", "passive"), campaign("c", "captive")));
		// Captive_Video selects the two captive campaigns, and Passive_Image selects the one
		// passive campaign.
		assertEquals("[a, c]", CampaignCouchDB.getCampaignSubset(all, CampaignCouchDB.Captive_Video).toString());
		assertEquals("[b]", CampaignCouchDB.getCampaignSubset(all, CampaignCouchDB.Passive_Image).toString());
	}

	@Test
	public void locationsAtDifferentLevelsNeverPrintAlike() {
		BroadcastLocationCouchDB city = new BroadcastLocationCouchDB();
		city.setCountry("Canada");
		city.setCity("Toronto");
		BroadcastLocationCouchDB province = new BroadcastLocationCouchDB();
		province.setCountry("Canada");
		// This is the same value at the province rather than the city, so only the label differs.
		province.setProvince("Toronto");
		assertNotEquals(city, province);
		assertNotEquals(city.toString(), province.toString());
	}
}
