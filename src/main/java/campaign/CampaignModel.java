/*
 * Holds the state of the campaign being edited: a CouchDB connection to three databases, the Swing
 * lists and models shown by the frames, the image maps and the chosen broadcast locations. The
 * constructor opens the connection and builds every list, then calls resetCampaign, which needs
 * those lists and maps to exist already. The location lookups all query one view,
 * country_prov_city_postal_code, whose keys are arrays of country, province and city followed by
 * one postal-code character per element. Each lookup level narrows the key range with its parent's
 * values and cuts the names out of the JSON text of the returned keys. Store ids from those
 * lookups feed getStoreInPostalcodeBySotreId, which rebuilds one store's full location chain and
 * its terminal ids.
 */
package campaign;

import db.BroadcastLocationCouchDB;
import db.CampaignCouchDB;
import db.ImageCouchDB;
import db.TimeCouchDB;

import gui.CampaignBroadcastFrame;
import gui.CampaignFrame;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import location.City;
import location.Country;
import location.Postalcode;
import location.Province;
import location.StoreInPostalcode;

import org.codehaus.jackson.JsonNode;
import org.ektorp.CouchDbConnector;
import org.ektorp.CouchDbInstance;
import org.ektorp.ViewQuery;
import org.ektorp.ViewResult;
import org.ektorp.http.HttpClient;
import org.ektorp.http.StdHttpClient;
import org.ektorp.impl.StdCouchDbConnector;
import org.ektorp.impl.StdCouchDbInstance;

public class CampaignModel
{
	/**
	 * Name of the database that holds campaign documents; the two below hold stores and terminals,
	 * and all three are reached through one shared instance.
	 */
	private static final String db_campaignName				= "campaigns";
	private static final String db_storeName				= "stores_rt7";
	private static final String db_terminalName				= "terminals_rt7";
	/**
	 * Campaign being edited; resetCampaign replaces it with a fresh one that has an empty image
	 * list and a new time object.
	 */
	private CampaignCouchDB campaign;
	private CouchDbConnector db;
	private CouchDbConnector db_store;
	private CouchDbConnector db_terminal;
	private CouchDbInstance db_instance;

	/**
	 * Both frames stay null until setCampaignFrame or setCampaignBroadcastFrame is called from
	 * outside this class.
	 */
	private CampaignFrame cf;
	private CampaignBroadcastFrame cbf;

	/**
	 * Both maps are keyed by image name, and resetCampaign empties them together with the image
	 * list model.
	 */
	private HashMap<String, String> mapImgnamePath;
	private HashMap<String, ImageCouchDB> mapImgnameImg;

	//need to show data on each lists.
	private JList listImages;
	private DefaultListModel listImagesModel;
	private JList listLocations;
	private DefaultListModel listLocationsModel;
	
	/**
	 * Location and store filter lists; each one is paired with the model of the same name below.
	 */
	private JList listCountries;
	private JList listProvinces;
	private JList listCities;
	private JList listPostalcodes;
	private JList listCompanies;
	private JList listStores;
	private JList listTerminals;
	private JList listDaysHours;

	private DefaultListModel listCountriesModel;
	private DefaultListModel listProvincesModel;
	private DefaultListModel listCitiesModel;
	private DefaultListModel listPostalcodesModel;
	private DefaultListModel listCompaniesModel;
	private DefaultListModel listStoresModel;
	private DefaultListModel listTerminalsModel;
	private DefaultListModel listDaysHoursModel;
	
	/**
	 * Locations picked for broadcast; updateSelectedLocation copies any that are missing into
	 * listLocationsModel.
	 */
	private ArrayList<BroadcastLocationCouchDB> selectedBroadcastLocations;

	public CampaignModel() {
		initModel();
	}
	
	/**
	 * Builds every component from scratch, so calling it again discards the current lists, models,
	 * connectors and campaign.
	 */
	public void initModel(){
		HttpClient httpClient = null;
		// The server URL comes from the couchdb.url system property, with a built-in default when
		// that property is unset.
		try {
			
			//Init http client to connect to couchDB
			httpClient = new StdHttpClient.Builder().url(System.getProperty("couchdb.url", "http://192.168.1.254:5984")).build();
		} catch (MalformedURLException e) {
			// A malformed URL is only printed here, and the method carries on with httpClient
			// still null.
			e.printStackTrace();
		}

		//init all components
		setListImagesModel(new DefaultListModel());
		setListImages(new JList(getListImagesModel()));
		// Images allow a single selection, while every list below allows several separate ranges
		// to be selected.
		getListImages().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		setListLocationsModel(new DefaultListModel());
		setListLocations(new JList(getListLocationsModel()));
		getListLocations().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		setListCompaniesModel(new DefaultListModel());
		setListCompanies(new JList(getListCompaniesModel()));
		getListCompanies().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// The names set on these lists can be read back with getName to tell the lists apart; the
		// image and location lists get no name.
		getListCompanies().setName("listcompanies");
		
		setListCountriesModel(new DefaultListModel());
		setListCountries(new JList(getListCountriesModel()));
		getListCountries().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getListCountries().setName("listcountries");
		
		setListProvincesModel(new DefaultListModel());
		setListProvinces(new JList(getListProvincesModel()));
		getListProvinces().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getListProvinces().setName("listprovinces");
		
		setListCitiesModel(new DefaultListModel());
		setListCities(new JList(getListCitiesModel()));
		getListCities().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getListCities().setName("listcities");
		
		setListPostalcodesModel(new DefaultListModel());
		setListPostalcodes(new JList(getListPostalcodesModel()));
		getListPostalcodes().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getListPostalcodes().setName("listpostalcodes");
		
		setListStoresModel(new DefaultListModel());
		setListStores(new JList(getListStoresModel()));
		getListStores().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getListStores().setName("liststores");
		
		setListTerminalsModel(new DefaultListModel());
		setListTerminals(new JList(getListTerminalsModel()));
		getListTerminals().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getListTerminals().setName("listterminals");
		
		// Days and hours use the same multiple selection as the location lists, and resetCampaign
		// empties this model as well.
		setListDaysHoursModel(new DefaultListModel());
		setListDaysHours(new JList(getListDaysHoursModel()));
		getListDaysHours().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getListDaysHours().setName("listdayshours");

		// All three connectors below share this one instance and so the same HTTP client.
		setDb_instance(new StdCouchDbInstance(httpClient));

		//data base to save campaign data and information.
		setDb(new StdCouchDbConnector(db_campaignName, getDb_instance()));

		//data base to get store information
		setDb_store(new StdCouchDbConnector(db_storeName, getDb_instance()));
		setDb_terminal(new StdCouchDbConnector(db_terminalName, getDb_instance()));

		// The maps and the broadcast location list must exist before resetCampaign runs, because
		// it clears them.
		setMapImgnameImg(new HashMap<String, ImageCouchDB>());
		setMapImgnamePath(new HashMap<String, String>());
		// This list is created once here, and resetCampaign clears it.
		selectedBroadcastLocations = new ArrayList<BroadcastLocationCouchDB>();
		//initialize current campaign
		resetCampaign();
	}
	
	/**
	 * Reset all fields
	 */
	public void resetCampaign(){
		// A new campaign object is swapped in rather than the old one being cleared, so a
		// reference to the previous CampaignCouchDB taken earlier keeps its data.
		setCampaign(new CampaignCouchDB());
		getCampaign().setImages(new ArrayList<ImageCouchDB>());
		getCampaign().setTime(new TimeCouchDB());
		getListImagesModel().removeAllElements();
		// removeAll takes child components off the JList itself; the entries it displays come from
		// the model emptied on the line before.
		getListImages().removeAll();
		getMapImgnameImg().clear();
		getMapImgnamePath().clear();
		// selectedBroadcastLocations is cleared too, so a later updateSelectedLocation does not add
		// the last campaign's locations back into this model.
		getSelectedBroadcastLocations().clear();
		// Only the image, location and days/hours models are emptied; the country, province, city,
		// postal code, company, store and terminal models keep their entries.
		getListLocationsModel().removeAllElements();
		getListDaysHoursModel().removeAllElements();
	}

	/**
	 * Returns the company names from the grouped companies view of the store database, in the
	 * order in which the view returns the keys.
	 */
	public ArrayList<String> getStroesFromDB() {
		CouchDbConnector db = getDb_store();
		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("companies").group(true);
		ViewResult result = db.queryView(query);

		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r: result) {

			JsonNode keyNode = r.getKeyAsNode();
			// The key is a bare JSON string such as "X" including its quotes, so one character is
			// cut from each end. group(true) returns one row per key, so each company is listed
			// once.
			strs.add(keyNode.toString().substring(1, keyNode.toString().length() - 1));
		}

		return strs;
	}
	
	/**
	 * query database to get countries
	 * @return
	 */
	public ArrayList<String> getCountryFromDB() {
		CouchDbConnector db = getDb_store();
		// groupLevel(1) collapses the keys to one-element arrays, one per country, such as
		// ["Canada"].
		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").groupLevel(1);

		ViewResult result = db.queryView(query);

		ArrayList<String> strs = new ArrayList<String>();

		for (ViewResult.Row r : result) {
			JsonNode keyNode = r.getKeyAsNode();
			// Cutting two characters from each end drops both the bracket and the quote:
			// ["Canada"] is 10 characters long, and substring(2, 8) gives Canada.
			strs.add(keyNode.toString().substring(2, keyNode.toString().length() - 2));
		}
		return strs;
	}

	/**
	 * query database to get all the provided provinces based on the given country.
	 * @return
	 */
	public ArrayList<String> getProvinceFromDB(String country) {
		CouchDbConnector db = getDb_store();

		// The range runs from ["country"] to ["country",{}]; CouchDB sorts objects after strings,
		// so every key that starts with this country falls inside it.
		String startKey = new StringBuilder().append("[\"").append(country).append("\"]")
									.toString();
		String endKey = new StringBuilder().append("[\"").append(country).append("\",{}]")
				.toString();

		// groupLevel(2) returns one row for each distinct pair of country and province.
		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").groupLevel(2).startKey(startKey).endKey(endKey);


		ViewResult result = db.queryView(query);
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r : result) {
			JsonNode keyNode = r.getKeyAsNode();
			String tmp=keyNode.toString();
			// For ["Canada","Ontario"] the split gives ["Canada" and "Ontario"], and substring(1,
			// length - 2) removes the leading quote plus the closing quote and bracket, leaving
			// Ontario; this relies on the names holding no comma.
			String[] tmps = tmp.split(",");
			tmp = tmps[1];
			strs.add(tmp.substring(1, tmp.length()-2));

		}
		return strs;
	}

	/**
	 * query the database to get all the provided cities based on the given country and province.
	 * @param province
	 * @return
	 */
	public ArrayList<String> getCityFromDB(Province province) {
		CouchDbConnector db = getDb_store();

		// The same range pattern one level deeper: country and province are fixed, and {} closes
		// the range after every city under them.
		String startKey = new StringBuilder().append("[\"").append(province.getParentCountry().toString()).append("\",\"").append(province.getNameProvince())
				.append("\"]").toString();
		String endKey = new StringBuilder().append("[\"").append(province.getParentCountry().toString()).append("\",\"").append(province.getNameProvince())
				.append("\",{}]").toString();

		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").groupLevel(3).startKey(startKey).endKey(endKey);


		ViewResult result = db.queryView(query);
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r : result) {
			JsonNode keyNode = r.getKeyAsNode();
			String tmp=keyNode.toString();
			String[] tmps = tmp.split(",");
			// The third element of the split key is the city, trimmed the same way as the province
			// above.
			tmp = tmps[2];
			strs.add(tmp.substring(1, tmp.length()-2));

		}
		return strs;
	}


	/**
	 * query the database to get all the provided postalcodes based on the given country, province and city.
	 * @param city
	 * @return
	 */
	public ArrayList<String> getPostalcodeFromDB(City city) {
		CouchDbConnector db = getDb_store();

		String startKey = new StringBuilder().append("[\"").append(city.getParentCountry().toString()).append("\",\"").append(city.getParentProvince().getNameProvince())
				.append("\",\"").append(city.getNameCity()).append("\"]").toString();
		String endKey = new StringBuilder().append("[\"").append(city.getParentCountry().toString()).append("\",\"").append(city.getParentProvince().getNameProvince())
				.append("\",\"").append(city.getNameCity()).append("\",{}]").toString();

		// A groupLevel of 9 covers the three name fields plus six more elements, and the parsing
		// below reads each of those six as one postal-code character.
		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").groupLevel(9).startKey(startKey).endKey(endKey);


		ViewResult result = db.queryView(query);
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r : result) {
			JsonNode keyNode = r.getKeyAsNode();
			String tmp=keyNode.toString();
			String[] tmps = tmp.split(",");
			// For a key ending in "A","1","B","2","C","3"], pieces 3 to 5 and 6 to 8 are joined
			// with a space, the bracket is cut from the last piece, and stripping the quotes gives
			// A1B 2C3.
			tmp = new StringBuilder().append(tmps[3]).append(tmps[4]).append(tmps[5])
					.append(" ").append(tmps[6]).append(tmps[7]).append(tmps[8].substring(0, tmps[8].length()-1)).toString();
			strs.add(tmp.replaceAll("\"", ""));

		}
		return strs;
	}


	/**
	 * FilterQuery Functions
	 */
	
	/**
	 * With a given Country, get all store ids in this country from DB. 
	 * @param country
	 * @return id.
	 */
	public ArrayList<String> getStoreIdByCountry(Country country) {
		CouchDbConnector db = getDb_store();

		String startKey = new StringBuilder().append("[\"").append(country.toString()).append("\"]")
				.toString();
		String endKey = new StringBuilder().append("[\"").append(country.toString()).append("\",{}]")
				.toString();

		// reduce(false) skips the view's reduce step, so each row is one emitted entry that
		// carries the id of the store document that emitted it.
		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").reduce(false).startKey(startKey).endKey(endKey);


		ViewResult result = db.queryView(query);
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r : result) {
			strs.add(r.getId());

		}
		return strs;
	}

	/**
	 * With a given Province, get all store ids in this province from DB. 
	 * @param province
	 * @return id.
	 */
	public ArrayList<String> getStoreIdByProvince(Province province) {
		CouchDbConnector db = getDb_store();

		// Uses the same key range as getCityFromDB, but the rows are read unreduced so that
		// document ids can be collected.
		String startKey = new StringBuilder().append("[\"").append(province.getParentCountry().toString()).append("\",\"").append(province.getNameProvince())
				.append("\"]").toString();
		String endKey = new StringBuilder().append("[\"").append(province.getParentCountry().toString()).append("\",\"").append(province.getNameProvince())
				.append("\",{}]").toString();

		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").reduce(false).startKey(startKey).endKey(endKey);


		ViewResult result = db.queryView(query);
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r : result) {
			strs.add(r.getId());
		}
		return strs;
	}

	/**
	 * With a given City, get all store ids in this city from DB. 
	 * @param city
	 * @return id.
	 */
	public ArrayList<String> getStoreIdByCity(City city) {
		CouchDbConnector db = getDb_store();

		// Uses the same key range as getPostalcodeFromDB, read without reduce.
		String startKey = new StringBuilder().append("[\"").append(city.getParentCountry().toString()).append("\",\"").append(city.getParentProvince().getNameProvince())
				.append("\",\"").append(city.getNameCity()).append("\"]").toString();
		String endKey = new StringBuilder().append("[\"").append(city.getParentCountry().toString()).append("\",\"").append(city.getParentProvince().getNameProvince())
				.append("\",\"").append(city.getNameCity()).append("\",{}]").toString();

		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").reduce(false).startKey(startKey).endKey(endKey);


		ViewResult result = db.queryView(query);
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r : result) {
			strs.add(r.getId());
		}
		return strs;
	}

	/**
	 * With a given Postalcode, get all store ids in this postalcode from DB. 
	 * @param postalcode
	 * @return id.
	 */
	public ArrayList<String> getStoreIdByPostalcode(Postalcode postalcode){
		CouchDbConnector db = getDb_store();

		// Rebuilds the per-character key parts from the form that getPostalcodeFromDB produces,
		// using characters 0 to 2 and 4 to 6 and skipping the space at index 3. A1B 2C3 becomes
		// A","1","B","2","C","3, and the surrounding appends add the outer quotes; a name shorter
		// than seven characters makes charAt throw.
		String keypostalcode = new StringBuilder().append(postalcode.getNamePostalcode().charAt(0)).append("\",")
				.append("\"").append(postalcode.getNamePostalcode().charAt(1)).append("\",")
				.append("\"").append(postalcode.getNamePostalcode().charAt(2)).append("\",")
				.append("\"").append(postalcode.getNamePostalcode().charAt(4)).append("\",")
				.append("\"").append(postalcode.getNamePostalcode().charAt(5)).append("\",")
				.append("\"").append(postalcode.getNamePostalcode().charAt(6)).toString();

		String startKey = new StringBuilder().append("[\"").append(postalcode.getParentCity().getParentCountry().toString()).append("\",\"")
				.append(postalcode.getParentCity().getParentProvince().getNameProvince())
				.append("\",\"").append(postalcode.getParentCity().getNameCity())
				.append("\",\"").append(keypostalcode).append("\"]").toString();
		
		String endKey = new StringBuilder().append("[\"").append(postalcode.getParentCity().getParentCountry().toString()).append("\",\"")
				.append(postalcode.getParentCity().getParentProvince().getNameProvince())
				.append("\",\"").append(postalcode.getParentCity().getNameCity())
				.append("\",\"").append(keypostalcode).append("\",{}]").toString();

		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("country_prov_city_postal_code").reduce(false).startKey(startKey).endKey(endKey);


		ViewResult result = db.queryView(query);
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row r : result) {
			strs.add(r.getId());
		}
		return strs;
	}

	/**
	 * Here is to use a given store id to get all the informations from DB.
	 * @param id
	 * @return StoreInPostalcode which contains all information about this store.
	 */
	public StoreInPostalcode getStoreInPostalcodeBySotreId(String id){
		CouchDbConnector db = getDb_store();
		CouchDbConnector db_terminal = getDb_terminal();
		StoreInPostalcode store = null;

		// Both views are keyed by the store id: the first gives the store's location and company,
		// and the second gives its terminals from the terminal database.
		ViewQuery query = new ViewQuery().designDocId("_design/app").viewName("campaignFilterQuery").key(id);
		ViewQuery queryForTerminals = new ViewQuery().designDocId("_design/app").viewName("terminals_for_store").key(id);


		ViewResult result = db.queryView(query);
		// The terminal query runs before it is known whether the store exists; its rows are read
		// only when a store row was found.
		ViewResult resultForTerminals = db_terminal.queryView(queryForTerminals);

		// Each row rebuilds the whole chain from country down to postal code; when several rows
		// match the id the last one wins, and when none match, store stays null.
		for(ViewResult.Row r : result){
			JsonNode node = r.getValueAsNode().get("country");
			// toString on a JSON text node keeps its surrounding quotes, and replaceAll strips
			// them.
			Country con = new Country(node.toString().replaceAll("\"", ""));
			node = r.getValueAsNode().get("province");
			Province p = new Province(con, node.toString().replaceAll("\"", ""));
			node = r.getValueAsNode().get("city");
			City c = new City(p, node.toString().replaceAll("\"", ""));
			node = r.getValueAsNode().get("postalCode");
			Postalcode pc = new Postalcode(c, node.toString().replaceAll("\"", ""));
			node = r.getValueAsNode().get("company");
			store = new StoreInPostalcode(node.toString().replaceAll("\"", ""), id, pc);
		}
		

		// When no store row matched, null is returned and the terminal rows are ignored.
		if(store != null)
		{
			ArrayList<String> terminals = new ArrayList<String>();
			for(ViewResult.Row r: resultForTerminals){
				JsonNode node = r.getValueAsNode();
				// Each terminal row's value is taken as one terminal id, with its quotes removed.
				terminals.add(node.toString().replaceAll("\"", ""));
			}
			store.setChildTerminalids(terminals);
			return store;
		}
		else
			return store;
	}

	/**
	 * A HashMap to store images information
	 * @return
	 */
	public HashMap<String, String> getMapImgnamePath() {
		return mapImgnamePath;
	}

	public void setMapImgnamePath(HashMap<String, String> mapImgnamePath) {
		this.mapImgnamePath = mapImgnamePath;
	}
	
	public HashMap<String, ImageCouchDB> getMapImgnameImg() {
		return mapImgnameImg;
	}

	public void setMapImgnameImg(HashMap<String, ImageCouchDB> mapImgnameImg) {
		this.mapImgnameImg = mapImgnameImg;
	}
	

	public CouchDbConnector getDb_store() {
		return db_store;
	}

	public void setDb_store(CouchDbConnector db_store) {
		this.db_store = db_store;
	}
	
	public CampaignCouchDB getCampaign() {
		return campaign;
	}

	public void setCampaign(CampaignCouchDB campaign) {
		this.campaign = campaign;
	}

	public CampaignFrame getCampaignFrame() {
		return cf;
	}
	
	public CampaignBroadcastFrame getCampaignBroadcastFrame() {
		return cbf;
	}


	public DefaultListModel getListImagesModel() {
		return listImagesModel;
	}


	public void setListImagesModel(DefaultListModel listImagesModel) {
		this.listImagesModel = listImagesModel;
	}

	public JList getListLocations() {
		return listLocations;
	}

	public void setListLocations(JList listLocations) {
		this.listLocations = listLocations;
	}

	public DefaultListModel getListLocationsModel() {
		return listLocationsModel;
	}

	public void setListLocationsModel(DefaultListModel listLocationsModel) {
		this.listLocationsModel = listLocationsModel;
	}


	public void setCampaignBroadcastFrame(CampaignBroadcastFrame cbf) {
		this.cbf = cbf;
	}

	public JList getListImages() {
		return listImages;
	}

	public void setListImages(JList listImages) {
		this.listImages = listImages;
	}
	
	public void setListCompanies(JList listCompanies) {
		this.listCompanies = listCompanies;
	}
	
	/**
	 * This pair reads and writes listCompaniesModel, the same object that getListCompaniesModel
	 * and setListCompaniesModel use.
	 */
	public DefaultListModel getListStroesModel() {
		return listCompaniesModel;
	}

	public void setListStroesModel(DefaultListModel listStroesModel) {
		this.listCompaniesModel = listStroesModel;
	}

	public void setCampaignFrame(CampaignFrame cf) {
		this.cf = cf;
	}
	
	public JList getListCompanies() {
		return listCompanies;
	}
	
	public JList getListStores(){
		return listStores;
	}

	/**
	 * Returns the live list rather than a copy, so callers that add to it change what
	 * updateSelectedLocation will copy.
	 */
	public ArrayList<BroadcastLocationCouchDB> getSelectedBroadcastLocations() {
		return selectedBroadcastLocations;
	}

	/**
	 * After the list is replaced here, resetCampaign clears the new list instead of the one it
	 * replaced.
	 */
	public void setSelectedBroadcastLocations(
			ArrayList<BroadcastLocationCouchDB> selectedBroadcastLocations) {
		this.selectedBroadcastLocations = selectedBroadcastLocations;
	}

	public void setListStores(JList listStores) {
		this.listStores = listStores;
	}
	
	public DefaultListModel getListStoresModel() {
		return listStoresModel;
	}

	public void setListStoresModel(DefaultListModel listStoresModel) {
		this.listStoresModel = listStoresModel;
	}
	
	public JList getListPostalcodes() {
		return listPostalcodes;
	}

	public void setListPostalcodes(JList listPostalcodes) {
		this.listPostalcodes = listPostalcodes;
	}
	
	public DefaultListModel getListPostalcodesModel() {
		return listPostalcodesModel;
	}

	public void setListPostalcodesModel(DefaultListModel listPostalcodesModel) {
		this.listPostalcodesModel = listPostalcodesModel;
	}
	
	public DefaultListModel getListCompaniesModel() {
		return listCompaniesModel;
	}

	public void setListCompaniesModel(DefaultListModel listCompaniesModel) {
		this.listCompaniesModel = listCompaniesModel;
	}
	
	public JList getListCountries() {
		return listCountries;
	}

	public void setListCountries(JList listCountries) {
		this.listCountries = listCountries;
	}

	public JList getListProvinces() {
		return listProvinces;
	}

	public JList getListCities() {
		return listCities;
	}

	public void setListCities(JList listCities) {
		this.listCities = listCities;
	}

	public void setListProvinces(JList listProvinces) {
		this.listProvinces = listProvinces;
	}

	public DefaultListModel getListCountriesModel() {
		return listCountriesModel;
	}

	public void setListCountriesModel(DefaultListModel listCountriesModel) {
		this.listCountriesModel = listCountriesModel;
	}

	public DefaultListModel getListProvincesModel() {
		return listProvincesModel;
	}

	public void setListProvincesModel(DefaultListModel listProvincesModel) {
		this.listProvincesModel = listProvincesModel;
	}


	public DefaultListModel getListCitiesModel() {
		return listCitiesModel;
	}

	public void setListCitiesModel(DefaultListModel listCitiesModel) {
		this.listCitiesModel = listCitiesModel;
	}
	
	public CouchDbConnector getDb() {
		return db;
	}

	public void setDb(CouchDbConnector db) {
		this.db = db;
	}

	public CouchDbInstance getDb_instance() {
		return db_instance;
	}

	public void setDb_instance(CouchDbInstance db_instance) {
		this.db_instance = db_instance;
	}

	public CouchDbConnector getDb_terminal() {
		return db_terminal;
	}

	public void setDb_terminal(CouchDbConnector db_terminal) {
		this.db_terminal = db_terminal;
	}
	
	/*
	 * Updates the BroadCastLocation ListModel with the one from the SelectedBroadcastLocations(ArrayList) when they are different
	 */
	public void updateSelectedLocation(){
		// contains compares with equals, so a location counts as present only when the model holds
		// an equal element; entries removed from selectedBroadcastLocations stay in the model.
		for(BroadcastLocationCouchDB loc : this.selectedBroadcastLocations){
			if(!this.listLocationsModel.contains(loc))
				this.listLocationsModel.addElement(loc);
		}
		
	}


	public JList getListTerminals() {
		return listTerminals;
	}


	public void setListTerminals(JList listTerminals) {
		this.listTerminals = listTerminals;
	}


	public DefaultListModel getListTerminalsModel() {
		return listTerminalsModel;
	}


	public void setListTerminalsModel(DefaultListModel listTerminalsModel) {
		this.listTerminalsModel = listTerminalsModel;
	}


	public JList getListDaysHours() {
		return listDaysHours;
	}


	public void setListDaysHours(JList listDaysHours) {
		this.listDaysHours = listDaysHours;
	}


	public DefaultListModel getListDaysHoursModel() {
		return listDaysHoursModel;
	}


	public void setListDaysHoursModel(DefaultListModel listDaysHoursModel) {
		this.listDaysHoursModel = listDaysHoursModel;
	}
	
}
