/*
 * Drives a stepwise location picker in a Swing broadcast frame, backed by the shared
 * CampaignModel. The user drills down from countries to provinces, cities and postal codes, and
 * each step loads the child list from the model's database lookups and swaps which panel section
 * is visible. At each level's confirm step a Yes/No dialog decides the path. Yes writes
 * BroadcastLocationCouchDB entries for the selection into the model's selected list and closes the
 * frame. No opens a company list built from the stores under the selection, then stores, then
 * terminal IDs. For postal codes, a text filter rebuilds the visible list from the loaded set, and
 * a map remembers each code's selection across filtering.
 */
package control;

import campaign.CampaignModel;

import db.BroadcastLocationCouchDB;

import gui.CampaignBroadcastFrame;
import gui.CampaignDistributionSettingPanel;
import gui.CampaignFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import location.City;
import location.Country;
import location.Postalcode;
import location.Province;
import location.StoreInPostalcode;

/**
 * Implements all three listener interfaces so one instance can handle the panel's buttons and
 * checkboxes (by action command), its lists (by event source) and edits to the postal code text
 * field.
 */
public class CampaignDistributionSettingPanelEventListener implements
		ActionListener, ListSelectionListener, DocumentListener {

	/*
	 * Inner variable, use to track the list Broadcast is from which country ,
	 * province ,city or postal code
	 */
	private final int FROMCOUNTRY = 0;
	private final int FROMPROVINCE = 1;
	private final int FROMCITY = 2;
	private final int FROMPOSTALCODE = 3;
	/**
	 * FROMCOMPANY is only ever passed to addBroadcastList and is never stored in flagFrom.
	 * Company-level entries therefore still take their location fields from the level that
	 * flagFrom recorded.
	 */
	private final int FROMCOMPANY = 4;
	/* define options for user to choose whether broadcast terminal */
	String[] TERMINAL_OPTIONS = { "All", "Only current", "NO" };

	/*
	 * Inner variable, use to track the list Broadcast is from which country ,
	 * province ,city or postal code
	 */
	private int flagFrom;
	/**
	 * Owns the list models, the lists, the database lookups and the selected broadcast locations;
	 * this listener only holds references to them.
	 */
	private CampaignModel cm;
	private CampaignFrame cf;
	/**
	 * Serves as the parent of every confirm dialog, and is disposed once locations have been added
	 * or the country back button is used.
	 */
	private CampaignBroadcastFrame cbf;
	private CampaignDistributionSettingPanel settingPanel;

	/**
	 * These are the model objects fetched from the CampaignModel in the constructor, so clearing
	 * or filling one here changes the shared object itself.
	 */
	private DefaultListModel listCompaniesModel;
	private DefaultListModel listCountriesModel;
	private DefaultListModel listProvincesModel;
	private DefaultListModel listCitiesModel;
	private DefaultListModel listPostalcodesModel;
	private DefaultListModel listStoresModel;
	private DefaultListModel listTerminalsModel;

	/**
	 * Also fetched from the model; their selections drive every populate and add step below.
	 */
	private JList listCompanies;
	private JList listCountries;
	private JList listProvinces;
	private JList listCities;
	private JList listPostalcodes;
	private JList listStores;
	private JList listTerminals;
	/* indicate whether after the button of populate Countries is pushed */
	private Boolean isAfterPopCountry;
	/* indicate whether after the button of populate Provinces is pushed */
	private Boolean isAfterPopProvince;
	/*
	 * when we update postalcode list model, we don't need update locations
	 * simultaneously
	 */
	private Boolean isPostalcodeUpdated;

	/* used for postalcodes selection */
	private HashMap<Postalcode, Boolean> mapIsPostalcodeSelected;

	/* store all the postalcodes after user pop out */
	private ArrayList<Postalcode> listInitialPostalcodes;
	/* store all the store in postalcodes after user pop out */
	private ArrayList<StoreInPostalcode> listInitialStoreInPostalcodes;

	/**
	 * Caches the model's list models and lists, starts the postal code bookkeeping empty, and
	 * fills the country list at once so the first section has data.
	 */
	public CampaignDistributionSettingPanelEventListener(CampaignModel m,
			CampaignBroadcastFrame f, CampaignDistributionSettingPanel p) {
		this.cm = m;
		this.cbf = f;
		this.settingPanel = p;

		listCompaniesModel = cm.getListCompaniesModel();
		listCountriesModel = cm.getListCountriesModel();
		listProvincesModel = cm.getListProvincesModel();
		listCitiesModel = cm.getListCitiesModel();
		listPostalcodesModel = cm.getListPostalcodesModel();
		listStoresModel = cm.getListStoresModel();
		listTerminalsModel = cm.getListTerminalsModel();

		listCompanies = cm.getListCompanies();
		listCountries = cm.getListCountries();
		listProvinces = cm.getListProvinces();
		listCities = cm.getListCities();
		listPostalcodes = cm.getListPostalcodes();
		listStores = cm.getListStores();
		listTerminals = cm.getListTerminals();

		mapIsPostalcodeSelected = new HashMap<Postalcode, Boolean>();
		listInitialPostalcodes = new ArrayList<Postalcode>();
		listInitialStoreInPostalcodes = new ArrayList<StoreInPostalcode>();
		// Starts true so that the user's first postal code selection changes are recorded in the
		// map.
		isPostalcodeUpdated = true;
		this.countryPop();
	}

	/**
	 * Dispatches purely on the action command string. Commands ending in "all" cast the source to
	 * JCheckBox, so only checkboxes may send them. Any unknown command is just printed.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("companyall")) {
			JCheckBox chk = (JCheckBox) e.getSource();
			if (chk.isSelected()) {
				// Selecting the interval 0 to size-1 selects every row; the resulting selection
				// event then resyncs the checkbox through valueChanged.
				listCompanies.setSelectionInterval(0, listCompanies.getModel()
						.getSize() - 1);
			} else {
				listCompanies.clearSelection();
			}
		} else if (e.getActionCommand().equals("countryall")) {
			JCheckBox chk = (JCheckBox) e.getSource();
			if (chk.isSelected()) {
				listCountries.setSelectionInterval(0, listCountries.getModel()
						.getSize() - 1);
			} else {
				listCountries.clearSelection();
			}
		} else if (e.getActionCommand().equals("provinceall")) {
			JCheckBox chk = (JCheckBox) e.getSource();
			if (chk.isSelected()) {
				listProvinces.setSelectionInterval(0, listProvinces.getModel()
						.getSize() - 1);
			} else {
				listProvinces.clearSelection();
			}
		} else if (e.getActionCommand().equals("cityall")) {
			JCheckBox chk = (JCheckBox) e.getSource();
			if (chk.isSelected()) {
				listCities.setSelectionInterval(0, listCities.getModel()
						.getSize() - 1);
			} else {
				listCities.clearSelection();
			}
		} else if (e.getActionCommand().equals("postalcodeall")) {
			JCheckBox chk = (JCheckBox) e.getSource();
			// Cleared so the selection events fired by the calls below do not rewrite the map,
			// which the loops update directly. Only rows in the current, possibly filtered, model
			// are touched. Example: a filter showing 3 of 10 codes marks only those 3 true, and
			// the other 7 keep their stored state.
			isPostalcodeUpdated = false;
			if (chk.isSelected()) {
				listPostalcodes.setSelectionInterval(0, listPostalcodes
						.getModel().getSize() - 1);
				for (int index = 0; index < listPostalcodesModel.getSize(); index++) {
					Postalcode p = (Postalcode) listPostalcodesModel
							.get(index);
					mapIsPostalcodeSelected.put(p, true);
				}
			} else {
				for (int index = 0; index < listPostalcodesModel.getSize(); index++) {
					Postalcode p = (Postalcode) listPostalcodesModel
							.get(index);
					mapIsPostalcodeSelected.put(p, false);
				}
				listPostalcodes.clearSelection();
			}
			// Restored so that later user clicks are recorded in the map again.
			isPostalcodeUpdated = true;
		} else if (e.getActionCommand().equals("storeall")) {
			JCheckBox chk = (JCheckBox) e.getSource();
			if (chk.isSelected()) {
				listStores.setSelectionInterval(0, listStores.getModel()
						.getSize() - 1);
			} else {
				listStores.clearSelection();
			}
		} else if (e.getActionCommand().equals("terminalall")) {
			JCheckBox chk = (JCheckBox) e.getSource();
			if (chk.isSelected()) {
				listTerminals.setSelectionInterval(0,
						listTerminals.getModel().getSize() - 1);
			} else {
				listTerminals.clearSelection();
			}
		} else if (e.getActionCommand().equals("countrypop")) {
			// Loads the provinces of the selected countries and moves to the province section.
			this.provincePop();
		} else if (e.getActionCommand().equals("countryback")) {
			// Hides the country section only while the province populate button is hidden, then
			// closes the frame in either case.
			if (!settingPanel.getBtnProvincePop().isVisible()) {
				this.settingPanel.setCountryInfoVisible(false);
			}
			cbf.dispose();
		} else if (e.getActionCommand().equals("countryok")) {
			// Every confirm step ignores the click when nothing is selected, so no dialog appears.
			if (this.listCountries.getSelectedValuesList().size() > 0) {
				int n = JOptionPane.showConfirmDialog(this.cbf,
						"Would you like broadcast all terminals?", "Broadcast",
						JOptionPane.YES_NO_OPTION);
				// "No" drills down to the company list and "Yes" adds the selected locations right
				// away. Closing the dialog does neither.
				if (n == JOptionPane.NO_OPTION) {
					this.companyPop(FROMCOUNTRY);
					// Recorded after companyPop, which uses its argument; companyback and the
					// FROMCOMPANY branch of addBroadcastList read this value later.
					flagFrom = FROMCOUNTRY;
				} else if (n == JOptionPane.YES_OPTION) {
					this.addBroadcastList(FROMCOUNTRY);
				}
			}
		} else if (e.getActionCommand().equals("provincepop")) {
			this.cityPop();
		} else if (e.getActionCommand().equals("provinceback")) {
			// Returns to countries only while the city populate button is hidden.
			if (!settingPanel.getBtnCityPop().isVisible()) {
				this.settingPanel.setCountryInfoVisible(true);
				this.settingPanel.setProvinceInfoVisible(false);
			}
		} else if (e.getActionCommand().equals("provinceok")) {
			if (this.listProvinces.getSelectedValuesList().size() > 0) {
				int n = JOptionPane.showConfirmDialog(this.cbf,
						"Would you like broadcast all terminals?", "Broadcast",
						JOptionPane.YES_NO_OPTION);
				if (n == JOptionPane.NO_OPTION) {
					this.companyPop(FROMPROVINCE);
					flagFrom = FROMPROVINCE;
				} else if (n == JOptionPane.YES_OPTION) {
					this.addBroadcastList(FROMPROVINCE);
				}
			}
		} else if (e.getActionCommand().equals("citypop")) {
			// Set before loading so that selection events after the new list appears update the
			// map; postalcodePop sets it again at its end.
			isPostalcodeUpdated = true;
			this.postalcodePop();
		} else if (e.getActionCommand().equals("cityback")) {
			this.settingPanel.setProvinceInfoVisible(true);
			this.settingPanel.setCityInfoVisible(false);
		} else if (e.getActionCommand().equals("cityok")) {
			if (this.listCities.getSelectedValuesList().size() > 0) {
				int n = JOptionPane.showConfirmDialog(this.cbf,
						"Would you like broadcast all terminals?", "Broadcast",
						JOptionPane.YES_NO_OPTION);
				if (n == JOptionPane.NO_OPTION) {
					this.companyPop(FROMCITY);
					flagFrom = FROMCITY;
				} else if (n == JOptionPane.YES_OPTION) {
					this.addBroadcastList(FROMCITY);
				}
			}
		} else if (e.getActionCommand().equals("postalcodepop")) {
			// This command is the confirm step for the postal code level and follows the same
			// Yes/No rules as the other levels.
			if (this.listPostalcodes.getSelectedValuesList().size() > 0) {
				int n = JOptionPane.showConfirmDialog(this.cbf,
						"Would you like broadcast all terminals?", "Broadcast",
						JOptionPane.YES_NO_OPTION);
				if (n == JOptionPane.NO_OPTION) {
					this.companyPop(FROMPOSTALCODE);
					flagFrom = FROMPOSTALCODE;
				} else if (n == JOptionPane.YES_OPTION) {
					this.addBroadcastList(FROMPOSTALCODE);
				}

			}
		} else if (e.getActionCommand().equals("postalcodeback")) {
			this.settingPanel.setCityInfoVisible(true);
			this.settingPanel.setPostalcodeInfoVisible(false);
		} else if (e.getActionCommand().equals("companypop")) {
			if (this.listCompanies.getSelectedValuesList().size() > 0) {
				int n = JOptionPane.showConfirmDialog(this.cbf,
						"Would you like broadcast all terminals?", "Broadcast",
						JOptionPane.YES_NO_OPTION);
				if (n == JOptionPane.NO_OPTION) {
					// No at the company level goes on to the store list; flagFrom keeps the level
					// that opened the company list.
					this.storePop();
				} else if (n == JOptionPane.YES_OPTION) {
					// Yes adds entries per store of each selected company, with location fields
					// chosen by flagFrom.
					this.addBroadcastList(FROMCOMPANY);
				}
			}
		} else if (e.getActionCommand().equals("companyback")) {
			// Goes back to the section recorded in flagFrom. As an int field it holds 0
			// (FROMCOUNTRY) until a confirm step sets it.
			switch (flagFrom) {
			case FROMCOUNTRY:
				this.settingPanel.setCountryInfoVisible(true);
				this.settingPanel.setCompanyInfoVisible(false);
				break;
			case FROMPROVINCE:
				this.settingPanel.setProvinceInfoVisible(true);
				this.settingPanel.setCompanyInfoVisible(false);
				break;
			case FROMCITY:
				this.settingPanel.setCityInfoVisible(true);
				this.settingPanel.setCompanyInfoVisible(false);
				break;
			case FROMPOSTALCODE:
				this.settingPanel.setPostalcodeInfoVisible(true);
				this.settingPanel.setCompanyInfoVisible(false);
				break;
			}
		} else if (e.getActionCommand().equals("storepop")) {
			// Shows the terminal IDs of the selected stores.
			this.terminalPop();
		} else if (e.getActionCommand().equals("storeback")) {
			this.settingPanel.setCompanyInfoVisible(true);
			this.settingPanel.setStoreInfoVisible(false);
		} else if (e.getActionCommand().equals("terminalpop")) {
			// Adds the selected terminal IDs as broadcast entries and closes the frame.
			this.addTerminalID();
		} else if (e.getActionCommand().equals("terminalback")) {
			this.settingPanel.setStoreInfoVisible(true);
			this.settingPanel.setTerminalInfoVisible(false);
		} else {
			System.out.println("else event : " + e.getActionCommand());
		}
	}

	/**
	 * Ignores events with the adjusting flag set, so a drag or shift-click selection is handled
	 * once when it settles. It then dispatches on which list fired.
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			return;
		}

		if (e.getSource().equals(listCompanies)) {
			if (!listCompanies.isSelectionEmpty()) {
				// The company "all" box is ticked exactly when a non-empty selection covers every
				// row. Example: 3 of 4 rows selected leaves it unticked.
				if (listCompanies.getSelectedValuesList().size() != listCompaniesModel
						.size()) {
					settingPanel.getCkbCompanyAll().setSelected(false);
				} else {
					settingPanel.getCkbCompanyAll().setSelected(true);
				}
			} else {
				settingPanel.getCkbCompanyAll().setSelected(false);
			}
		} else if (e.getSource().equals(listCountries)) {
			// The country, province and city helpers apply the same checkbox rule to their own
			// lists.
			this.reloadCountryList();
		} else if (e.getSource().equals(listProvinces)) {
			this.reloadProvinceList();
		} else if (e.getSource().equals(listCities)) {
			this.reloadCityList();
		} else if (e.getSource().equals(listPostalcodes)) {
			// Postal codes also record the new selection in the selection map.
			updatePostalcodeMap();
		} else if (e.getSource().equals(listStores)) {
			// Same rule as companies, written as one expression: non-empty and covering every row.
			settingPanel.getCkbStoreAll().setSelected(!listStores.isSelectionEmpty()
					&& listStores.getSelectedValuesList().size() == listStoresModel.size());
		} else if (e.getSource().equals(listTerminals)) {
			settingPanel.getCkbTerminalAll().setSelected(!listTerminals.isSelectionEmpty()
					&& listTerminals.getSelectedValuesList().size() == listTerminalsModel.size());
		} else {
			System.out.println("else selection");
		}
	}

	/**
	 * Fires for attribute changes rather than text edits, so the filter has nothing to redo.
	 */
	@Override
	public void changedUpdate(DocumentEvent arg0) {
		// nothing
	}

	/**
	 * Reruns the filter after typed text. The flag is cleared first because rebuilding the model
	 * and restoring its selection fire selection events that must not overwrite the map. With an
	 * empty filtered list, 0 selected equals size 0, so the box ends up ticked.
	 */
	@Override
	public void insertUpdate(DocumentEvent arg0) {
		// when first filter postalcode, then update list model
		isPostalcodeUpdated = false;
		this.reloadPostalcodeList();
		updatePostalcodeList();
		if (listPostalcodes.getSelectedValuesList().size() != listPostalcodesModel
				.size()) {
			settingPanel.getCkbPostalcodeAll().setSelected(false);
		} else {
			settingPanel.getCkbPostalcodeAll().setSelected(true);
		}
		isPostalcodeUpdated = true;
	}

	/**
	 * Same sequence as insertUpdate, for deleted text; clearing the field restores the full loaded
	 * list.
	 */
	@Override
	public void removeUpdate(DocumentEvent arg0) {
		isPostalcodeUpdated = false;
		this.reloadPostalcodeList();
		updatePostalcodeList();
		if (listPostalcodes.getSelectedValuesList().size() != listPostalcodesModel
				.size()) {
			settingPanel.getCkbPostalcodeAll().setSelected(false);
		} else {
			settingPanel.getCkbPostalcodeAll().setSelected(true);
		}
		isPostalcodeUpdated = true;
	}

	/**
	 * Rebuilds the country list from the model's lookup, adding each name once. contains compares
	 * Country objects by equals, so repeated names are skipped. It does not change section
	 * visibility.
	 */
	public void countryPop() {
		listCountriesModel.clear();
		ArrayList<String> strs = cm.getCountryFromDB();
		for (String name : strs) {
			Country loc = new Country(name);
			if (!listCountriesModel.contains(loc)) {
				isAfterPopCountry = false;
				listCountriesModel.addElement(loc);
			}
		}
	}

	/**
	 * Does nothing without a selected country. Otherwise it shows the province section, rebuilds
	 * provinces for every selected country, skips repeats by equals, then hides the country
	 * section.
	 */
	public void provincePop() {

		if (listCountries.getSelectedValuesList().size() > 0) {
			settingPanel.setProvinceInfoVisible(true);
			listProvincesModel.clear();
			ArrayList<Country> selectedLocInList = new ArrayList<Country>(
					listCountries.getSelectedValuesList());

			for (Country selLoc : selectedLocInList) {
				ArrayList<String> provincesInList = cm
						.getProvinceFromDB(selLoc.toString());

				for (String name : provincesInList) {
					// Each Province keeps its parent Country, which addBroadcastList later reads
					// to fill the country field.
					Province pro = new Province(selLoc, name);
					if (!listProvincesModel.contains(pro)) {
						isAfterPopProvince = false;
						listProvincesModel.addElement(pro);
					}
				}
			}
			this.settingPanel.setCountryInfoVisible(false);
		}
	}

	/**
	 * Same pattern one level down. The lookup takes the Province object itself, and each City
	 * keeps its parent province.
	 */
	public void cityPop() {
		if (this.listProvinces.getSelectedValuesList().size() > 0) {
			this.settingPanel.setCityInfoVisible(true);
			listCitiesModel.clear();
			ArrayList<Province> selectedLocInList = new ArrayList<Province>(
					listProvinces.getSelectedValuesList());

			for (Province selLoc : selectedLocInList) {
				ArrayList<String> citiesInList = cm.getCityFromDB(selLoc);

				for (String name : citiesInList) {
					City city = new City(selLoc, name);
					if (!listCitiesModel.contains(city)) {
						listCitiesModel.addElement(city);
					}
				}
			}
			this.settingPanel.setProvinceInfoVisible(false);

		}
	}

	/**
	 * Resets both the selection map and the unfiltered list, since they describe only the current
	 * load. Every new code goes into the model, the unfiltered list and the map (as unselected)
	 * together. Because of this, updatePostalcodeList always finds a map entry.
	 */
	public void postalcodePop() {

		if (this.listCities.getSelectedValuesList().size() > 0) {
			this.mapIsPostalcodeSelected.clear();
			this.listInitialPostalcodes.clear();
			this.settingPanel.setPostalcodeInfoVisible(true);
			listPostalcodesModel.clear();
			// A fresh list has no selection, so the "all" box is reset to match.
			settingPanel.getCkbPostalcodeAll().setSelected(false);
			ArrayList<City> selectedLocInList = new ArrayList<City>(
					listCities.getSelectedValuesList());

			for (City selLoc : selectedLocInList) {
				ArrayList<String> postalcodesInList = cm
						.getPostalcodeFromDB(selLoc);

				for (String name : postalcodesInList) {
					Postalcode p = new Postalcode(selLoc, name);
					if (!listPostalcodesModel.contains(p)) {
						listPostalcodesModel.addElement(p);
						// Kept in the same order as the model, so an empty filter restores the
						// original order.
						this.listInitialPostalcodes.add(p);
						this.mapIsPostalcodeSelected.put(p, false);
					}
				}
			}
			this.settingPanel.setCityInfoVisible(false);
			isPostalcodeUpdated = true;
		}
	}

	/**
	 * Gathers the StoreInPostalcode of every store ID under the selected locations of the given
	 * level, then lists each distinct company once. Example: two stores of company A and one of B
	 * give companies [A, B] and three stored stores. The stored stores feed storePop and the
	 * FROMCOMPANY branch of addBroadcastList.
	 */
	public void companyPop(int from) {

		// This clear runs even when the branch below finds no selection, which leaves the stored
		// store list empty.
		this.listInitialStoreInPostalcodes.clear();

		switch (from) {
		case FROMCOUNTRY:
			if (this.listCountries.getSelectedValuesList().size() > 0) {
				this.settingPanel.setCompanyInfoVisible(true);
				listCompaniesModel.clear();
				this.listInitialStoreInPostalcodes.clear();
				settingPanel.getCkbCompanyAll().setSelected(false);
				ArrayList<Country> selectedLocInList = new ArrayList<Country>(
						listCountries.getSelectedValuesList());

				for (Country selLoc : selectedLocInList) {
					ArrayList<String> storeIds = cm
							.getStoreIdByCountry(selLoc);
					for (String id : storeIds) {
						this.listInitialStoreInPostalcodes.add(cm
								.getStoreInPostalcodeBySotreId(id));
					}
				}
				for (StoreInPostalcode store : this.listInitialStoreInPostalcodes) {
					// Companies are compared by equals, so each appears once however many stores
					// it has.
					if (!listCompaniesModel.contains(store.getCompany())) {
						listCompaniesModel.addElement(store.getCompany());
					}
				}
				// The company section replaces the level it was opened from.
				this.settingPanel.setCountryInfoVisible(false);
			}
			break;
		case FROMPROVINCE:
			if (this.listProvinces.getSelectedValuesList().size() > 0) {
				this.settingPanel.setCompanyInfoVisible(true);
				listCompaniesModel.clear();
				this.listInitialStoreInPostalcodes.clear();
				settingPanel.getCkbCompanyAll().setSelected(false);
				ArrayList<Province> selectedLocInList = new ArrayList<Province>(
						listProvinces.getSelectedValuesList());

				for (Province selLoc : selectedLocInList) {
					ArrayList<String> storeIds = cm
							.getStoreIdByProvince(selLoc);
					for (String id : storeIds) {
						this.listInitialStoreInPostalcodes.add(cm
								.getStoreInPostalcodeBySotreId(id));
					}
				}
				for (StoreInPostalcode store : this.listInitialStoreInPostalcodes) {
					if (!listCompaniesModel.contains(store.getCompany())) {
						listCompaniesModel.addElement(store.getCompany());
					}
				}
				this.settingPanel.setProvinceInfoVisible(false);
			}
			break;
		case FROMCITY:
			if (this.listCities.getSelectedValuesList().size() > 0) {
				this.settingPanel.setCompanyInfoVisible(true);
				listCompaniesModel.clear();
				this.listInitialStoreInPostalcodes.clear();
				settingPanel.getCkbCompanyAll().setSelected(false);
				ArrayList<City> selectedLocInList = new ArrayList<City>(
						listCities.getSelectedValuesList());

				for (City selLoc : selectedLocInList) {
					ArrayList<String> storeIds = cm
							.getStoreIdByCity(selLoc);
					for (String id : storeIds) {
						this.listInitialStoreInPostalcodes.add(cm
								.getStoreInPostalcodeBySotreId(id));
					}
				}
				for (StoreInPostalcode store : this.listInitialStoreInPostalcodes) {
					if (!listCompaniesModel.contains(store.getCompany())) {
						listCompaniesModel.addElement(store.getCompany());
					}
				}
				this.settingPanel.setCityInfoVisible(false);
			}
			break;
		case FROMPOSTALCODE:
			if (this.listPostalcodes.getSelectedValuesList().size() > 0) {
				this.settingPanel.setCompanyInfoVisible(true);
				listCompaniesModel.clear();
				this.listInitialStoreInPostalcodes.clear();
				settingPanel.getCkbCompanyAll().setSelected(false);
				ArrayList<Postalcode> selectedLocInList = new ArrayList<Postalcode>(
						listPostalcodes.getSelectedValuesList());

				for (Postalcode selLoc : selectedLocInList) {
					ArrayList<String> storeIds = cm
							.getStoreIdByPostalcode(selLoc);
					for (String id : storeIds) {
						this.listInitialStoreInPostalcodes.add(cm
								.getStoreInPostalcodeBySotreId(id));
					}
				}
				for (StoreInPostalcode store : this.listInitialStoreInPostalcodes) {
					if (!listCompaniesModel.contains(store.getCompany())) {
						listCompaniesModel.addElement(store.getCompany());
					}
				}
				this.settingPanel.setPostalcodeInfoVisible(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * For each selected company, adds every stored store whose company equals it. Company entries
	 * are already distinct, so each store is added at most once. The stores come from the last
	 * companyPop, with no new lookup.
	 */
	public void storePop() {

		if (this.listCompanies.getSelectedValuesList().size() > 0) {
			this.settingPanel.setStoreInfoVisible(true);
			listStoresModel.clear();
			settingPanel.getCkbStoreAll().setSelected(false);
			ArrayList<String> selectedCompanyInList = new ArrayList<String>(
					listCompanies.getSelectedValuesList());

			for (String str : selectedCompanyInList) {
				for (StoreInPostalcode sp : this.listInitialStoreInPostalcodes) {
					if (sp.getCompany().equals(str)) {
						listStoresModel.addElement(sp);
					}
				}
			}
			this.settingPanel.setCompanyInfoVisible(false);

		}
	}

	/**
	 * Lists the union of the selected stores' child terminal IDs, skipping an ID already present
	 * by string equality.
	 */
	public void terminalPop() {

		if (this.listStores.getSelectedValuesList().size() > 0) {
			this.settingPanel.setTerminalInfoVisible(true);
			listTerminalsModel.clear();
			settingPanel.getCkbTerminalAll().setSelected(false);
			ArrayList<StoreInPostalcode> selectedStoreInList = new ArrayList<StoreInPostalcode>(
					listStores.getSelectedValuesList());

			for (StoreInPostalcode store : selectedStoreInList) {
				for (String terminalId : store.getChildTerminalids()) {
					if (!listTerminalsModel.contains(terminalId)) {
						listTerminalsModel.addElement(terminalId);
					}
				}
			}
			this.settingPanel.setStoreInfoVisible(false);

		}
	}

	/**
	 * Only resyncs the country "all" box with the current selection; the list contents are left
	 * alone.
	 */
	private void reloadCountryList() {
		if (!listCountries.isSelectionEmpty()) {
			if (listCountries.getSelectedValuesList().size() != listCountriesModel
					.size()) {
				settingPanel.getCkbCountryAll().setSelected(false);
			} else {
				settingPanel.getCkbCountryAll().setSelected(true);
			}
		} else {
			settingPanel.getCkbCountryAll().setSelected(false);
		}
	}

	/**
	 * Applies the same checkbox rule to provinces.
	 */
	private void reloadProvinceList() {
		if (!listProvinces.isSelectionEmpty()) {
			isAfterPopProvince = true;
			if (listProvinces.getSelectedValuesList().size() != listProvincesModel
					.size()) {
				settingPanel.getCkbProvinceAll().setSelected(false);
			} else {
				settingPanel.getCkbProvinceAll().setSelected(true);
			}
		} else {
			settingPanel.getCkbProvinceAll().setSelected(false);
		}
	}

	/**
	 * Applies the same checkbox rule to cities.
	 */
	private void reloadCityList() {
		if (!listCities.isSelectionEmpty()) {
			if (listCities.getSelectedValuesList().size() != listCitiesModel
					.size()) {
				settingPanel.getCkbCityAll().setSelected(false);
			} else {
				settingPanel.getCkbCityAll().setSelected(true);
			}
		} else {
			settingPanel.getCkbCityAll().setSelected(false);
		}
	}

	/*
	 * used after user type in postalcode field, we need update postalcodes
	 * selection
	 */
	private void updatePostalcodeList() {
		// Collects the codes the map marks selected, in loaded order, then finds each one's index
		// in the current filtered model and drops those filtered out. Example: map has {A, C}
		// selected and the model shows [C, D], so the indices are [0].
		ArrayList<Integer> index = new ArrayList<Integer>();
		ArrayList<Postalcode> list = new ArrayList<Postalcode>();
		for (Postalcode p : listInitialPostalcodes) {
			if (mapIsPostalcodeSelected.get(p).booleanValue()) {
				list.add(p);
			}
		}
		for (Postalcode p : list) {
			if (listPostalcodesModel.indexOf(p) != -1) {
				index.add(listPostalcodesModel.indexOf(p));
			}
		}
		int[] indice = new int[index.size()];
		// convert index list into int array
		for (int i = 0; i < index.size(); ++i) {
			indice[i] = index.get(i).intValue();
		}
		// Replaces the whole selection. The resulting valueChanged leaves the map untouched
		// because the callers have cleared isPostalcodeUpdated.
		listPostalcodes.setSelectedIndices(indice);
	}

	/* used after the selection of postalcode list changed */
	private void updatePostalcodeMap() {
		/*
		 * Don't separate all or not both into two parts, in order to makes
		 * select all selected after first time population postalcodes or select
		 * all selected after user type in postalcode
		 */
		if (listPostalcodes.getSelectedValuesList().size() != listPostalcodesModel
				.size()) {
			// Runs on every selection event, even while the flag is cleared, so the box always
			// matches the visible list.
			settingPanel.getCkbPostalcodeAll().setSelected(false);
		} else {
			settingPanel.getCkbPostalcodeAll().setSelected(true);
		}
		// The map is written only while the flag is set. Only rows in the current model are
		// touched, so codes hidden by the filter keep their state. Example: the model shows [C, D]
		// and the user selects D, so D becomes true, C false and A is unchanged.
		if (!listPostalcodes.isSelectionEmpty() && isPostalcodeUpdated) {
			ArrayList<Postalcode> selectedPostalcodeInList = new ArrayList<Postalcode>(
					listPostalcodes.getSelectedValuesList());
			// Go around all postalcode model instead of round map
			for (int index = 0; index < listPostalcodesModel.getSize(); ++index) {
				Postalcode p = (Postalcode) listPostalcodesModel.get(index);
				if (selectedPostalcodeInList.contains(p)) {
					mapIsPostalcodeSelected.put(p, true);
				} else {
					mapIsPostalcodeSelected.put(p, false);
				}
			}
		} else if (listPostalcodes.isSelectionEmpty() && isPostalcodeUpdated) {

			// An empty selection marks every visible row unselected.
			for (int index = 0; index < listPostalcodesModel.getSize(); ++index) {
				Postalcode p = (Postalcode) listPostalcodesModel.get(index);
				mapIsPostalcodeSelected.put(p, false);
			}
		}
	}

	/*
	 * After the 'remove' or 'update' event which will change the list model
	 * 
	 * If there are no postalcode in the text filed, reload the list model using
	 * all postalcodes. Otherwise reload the list model using some string
	 * matched postalcodes;
	 */
	private void reloadPostalcodeList() {
		// Both branches clear the model first, which drops the list's selection; the callers
		// restore it afterwards through updatePostalcodeList.
		if (!settingPanel.getTxtPostalcode().getText().isEmpty()) {
			listPostalcodesModel.clear();
			ArrayList<Postalcode> list = this
					.getPostalcodeFromInitialList(settingPanel
							.getTxtPostalcode().getText());
			for (Postalcode p : list) {
				listPostalcodesModel.addElement(p);
			}
		} else {
			listPostalcodesModel.clear();
			// An empty field restores the full loaded list in its original order.
			for (Postalcode p : listInitialPostalcodes) {
				listPostalcodesModel.addElement(p);
			}
		}
	}

	// extract some Postalcodes from initial postal codes according the
	// postalcode field text
	private ArrayList<Postalcode> getPostalcodeFromInitialList(String postalcode) {
		// if postal code contains space, delete them
		String subpostal = postalcode.replaceAll(" ", "");
		// Matches by prefix after removing spaces on both sides, with case-sensitive startsWith.
		// Example: "K1A 0" becomes "K1A0" and matches "K1A 0B1" but not "K1B 2C3". Results follow
		// the loaded order.
		ArrayList<Postalcode> result = new ArrayList<Postalcode>();
		for (Postalcode p : listInitialPostalcodes) {
			// if some postalcodes contains space, or postalcode contain space,
			// delete them all

			if (p.getNamePostalcode().replaceAll(" ", "").startsWith(subpostal)) {
				result.add(p);
			}
		}
		return result;
	}

	/*
	 * used to add the selected items from lists to broadcast list in
	 * cmpaignmodel, every list has many delegates
	 */
	private void addBroadcastList(int flag) {
		// Builds one BroadcastLocationCouchDB per selected item, filled from country down to the
		// chosen level. Each is skipped if the model's list already contains one equal to it.
		// Every flag, even one no case matches, ends with the model refresh and frame disposal
		// below.
		switch (flag) {
		case FROMCOUNTRY:
			ArrayList<Country> countries = new ArrayList<Country>(
					listCountries.getSelectedValuesList());
			for (Country c : countries) {
				BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
				// Only the country field is set, so the entry covers the whole country.
				loc.setCountry(c.toString());
				/* can't make sure the extent of c */
				if (!cm.getSelectedBroadcastLocations().contains(loc)) {
					cm.getSelectedBroadcastLocations().add(loc);
				}
			}
			break;
		case FROMPROVINCE:
			ArrayList<Province> provinces = new ArrayList<Province>(
					listProvinces.getSelectedValuesList());
			for (Province c : provinces) {
				BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
				// The province's stored parent supplies the country, so no lookup is needed.
				loc.setCountry(c.getParentCountry().toString());
				loc.setProvince(c.getNameProvince());
				if (!cm.getSelectedBroadcastLocations().contains(loc)) {
					cm.getSelectedBroadcastLocations().add(loc);
				}
			}
			break;
		case FROMCITY:
			ArrayList<City> cities = new ArrayList<City>(
					listCities.getSelectedValuesList());
			for (City c : cities) {
				BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
				loc.setCountry(c.getParentProvince().getParentCountry()
						.toString());
				loc.setProvince(c.getParentProvince().getNameProvince());
				loc.setCity(c.getNameCity());
				if (!cm.getSelectedBroadcastLocations().contains(loc)) {
					cm.getSelectedBroadcastLocations().add(loc);
				}
			}
			break;
		case FROMPOSTALCODE:
			ArrayList<Postalcode> postalcodes = new ArrayList<Postalcode>(
					listPostalcodes.getSelectedValuesList());
			for (Postalcode c : postalcodes) {
				BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
				// The postal code's parent chain supplies all four location fields.
				loc.setCountry(c.getParentCity().getParentProvince()
						.getParentCountry().toString());
				loc.setProvince(c.getParentCity().getParentProvince()
						.getNameProvince());
				loc.setCity(c.getParentCity().getNameCity());
				loc.setPostalCode(c.getNamePostalcode());
				if (!cm.getSelectedBroadcastLocations().contains(loc)) {
					cm.getSelectedBroadcastLocations().add(loc);
				}
			}
			break;
		// Makes one entry per stored store of each selected company, with location fields down to
		// the flagFrom level plus the company name. Example: with FROMCOUNTRY, three stores of
		// company A in one country all yield the same country and company values. The contains
		// check then keeps at most one of them, as far as the location type's equals treats such
		// entries alike.
		case FROMCOMPANY:
			ArrayList<String> companies = new ArrayList<String>(
					listCompanies.getSelectedValuesList());
			// This switch has no default; a flagFrom outside the four levels adds nothing, but the
			// model is still refreshed and the frame closed.
			switch (flagFrom) {
			case FROMCOUNTRY:
				for (String com : companies) {
					for (StoreInPostalcode s : listInitialStoreInPostalcodes) {
						if (s.getCompany().equals(com) && s != null) {
							BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
							loc.setCountry(s.getParentPostalcode()
									.getParentCity()
									.getParentProvince()
									.getParentCountry().toString());
							loc.setCompany(com);
							if (!cm.getSelectedBroadcastLocations().contains(
									loc)) {
								cm.getSelectedBroadcastLocations().add(loc);
							}
						}
					}
				}
				break;
			case FROMPROVINCE:
				for (String com : companies) {
					for (StoreInPostalcode s : listInitialStoreInPostalcodes) {
						if (s.getCompany().equals(com) && s != null) {
							BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
							loc.setCountry(s.getParentPostalcode()
									.getParentCity().getParentCountry()
									.toString());
							loc.setProvince(s.getParentPostalcode()
									.getParentCity().getParentProvince()
									.getNameProvince());
							loc.setCompany(com);
							if (!cm.getSelectedBroadcastLocations().contains(
									loc)) {
								cm.getSelectedBroadcastLocations().add(loc);
							}
						}

					}
				}
				break;
			case FROMCITY:
				for (String com : companies) {
					for (StoreInPostalcode s : listInitialStoreInPostalcodes) {
						if (s.getCompany().equals(com) && s != null) {
							BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
							loc.setCountry(s.getParentPostalcode()
									.getParentCity().getParentCountry()
									.toString());
							loc.setProvince(s.getParentPostalcode()
									.getParentCity().getParentProvince()
									.getNameProvince());
							loc.setCity(s.getParentPostalcode().getParentCity()
									.getNameCity());
							loc.setCompany(com);
							if (!cm.getSelectedBroadcastLocations().contains(
									loc)) {
								cm.getSelectedBroadcastLocations().add(loc);
							}
						}
					}
				}
				break;
			case FROMPOSTALCODE:
				for (String com : companies) {
					for (StoreInPostalcode s : listInitialStoreInPostalcodes) {
						if (s.getCompany().equals(com) && s != null) {
							BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
							loc.setCountry(s.getParentPostalcode()
									.getParentCity().getParentCountry()
									.toString());
							loc.setProvince(s.getParentPostalcode()
									.getParentCity().getParentProvince()
									.getNameProvince());
							loc.setCity(s.getParentPostalcode().getParentCity()
									.getNameCity());
							loc.setPostalCode(s.getParentPostalcode()
									.getNamePostalcode());
							loc.setCompany(com);
							if (!cm.getSelectedBroadcastLocations().contains(
									loc)) {
								cm.getSelectedBroadcastLocations().add(loc);
							}
						}
					}
				}
				break;
			}
			break;
		}
		// Lets the model react to the changed list, then closes the broadcast frame.
		cm.updateSelectedLocation();
		cbf.dispose();
	}

	/**
	 * Adds one entry per selected terminal ID, carrying only the ID and skipping entries the list
	 * already contains. With no selection nothing is added, but the model is still refreshed and
	 * the frame closed.
	 */
	private void addTerminalID() {
		if (this.listTerminals.getSelectedValuesList().size() > 0) {
			ArrayList<String> terminalids = new ArrayList<String>(
					listTerminals.getSelectedValuesList());
			for (String id : terminalids) {
				BroadcastLocationCouchDB loc = new BroadcastLocationCouchDB();
				loc.setTerminal(id);
				if (!cm.getSelectedBroadcastLocations().contains(loc)) {
					cm.getSelectedBroadcastLocations().add(loc);
				}
			}
		}
		cm.updateSelectedLocation();
		cbf.dispose();
	}
}
