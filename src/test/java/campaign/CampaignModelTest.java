/*
 * Checks the model's look-ups against the sample data that StandIn loads. These cover the lists of
 * stores, countries, provinces, cities and postal codes, the store ids at each location level, and
 * the store record fetched by id.
 */
package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import location.City;
import location.Country;
import location.Postalcode;
import location.Province;
import location.StoreInPostalcode;

import org.junit.Test;

import testsupport.StandIn;

public class CampaignModelTest {

	@Test
	public void storeLookUpsAnswerFromTheViews() throws Exception {
		StandIn.start();
		CampaignModel cm = new CampaignModel();
		// The comparisons are order-sensitive, so they also pin the order in which the model
		// returns names.
		assertEquals(Arrays.asList("BookMart", "CoffeeCo"), cm.getStroesFromDB());
		assertEquals(Arrays.asList("Canada", "United Kingdom"), cm.getCountryFromDB());
		assertEquals(Arrays.asList("Ontario", "Quebec"), cm.getProvinceFromDB("Canada"));
		Country canada = new Country("Canada");
		Province ontario = new Province(canada, "Ontario");
		City toronto = new City(ontario, "Toronto");
		assertEquals(Arrays.asList("Ottawa", "Toronto"), cm.getCityFromDB(ontario));
		assertEquals(Arrays.asList("M4W 1A8", "M5V 3L9"), cm.getPostalcodeFromDB(toronto));
		// The counts narrow as the level does: five stores in Canada, four in Ontario, three in
		// Toronto and two at M5V 3L9.
		assertEquals(5, cm.getStoreIdByCountry(canada).size());
		assertEquals(4, cm.getStoreIdByProvince(ontario).size());
		// These ids are not in id order, so the assertion fixes the order the model gives back.
		assertEquals(Arrays.asList("store-003", "store-001", "store-002"), cm.getStoreIdByCity(toronto));
		assertEquals(Arrays.asList("store-001", "store-002"),
				cm.getStoreIdByPostalcode(new Postalcode(toronto, "M5V 3L9")));

		StoreInPostalcode store = cm.getStoreInPostalcodeBySotreId("store-001");
		assertEquals("CoffeeCo", store.getCompany());
		assertEquals("M5V 3L9", store.getParentPostalcode().getNamePostalcode());
		// The city's string form names its country and province in brackets.
		assertEquals("Toronto (Canada, Ontario)", store.getParentPostalcode().getParentCity().toString());
		assertEquals(Arrays.asList("1001", "1002"), store.getChildTerminalids());
		// An unknown id gives null rather than throwing.
		assertNull(cm.getStoreInPostalcodeBySotreId("store-999"));
	}
}
