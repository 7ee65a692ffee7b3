/*
 * Builds a Swing panel for choosing broadcast targets in seven groups: country, province, city,
 * postal code, company, store and terminal. Each group has a heading label, a scrolling list taken
 * from the frame's campaign model, ">>" and "<<" buttons and an "All" check box; country, province
 * and city also have an OK button, and postal code also has a text field. All groups sit at the
 * same absolute positions and start hidden except country, so callers switch groups through the
 * set...InfoVisible methods. The constructor gives each button and check box a distinct action
 * command, then registers one shared event listener for button, list-selection and text-document
 * events.
 */
package gui;

import campaign.CampaignModel;

import control.CampaignDistributionSettingPanelEventListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

import org.codehaus.jackson.JsonNode;
import org.ektorp.CouchDbConnector;
import org.ektorp.ViewQuery;
import org.ektorp.ViewResult;
import org.ektorp.http.HttpClient;
import org.ektorp.http.StdHttpClient;
import org.ektorp.impl.StdCouchDbConnector;
import org.ektorp.impl.StdCouchDbInstance;

public class CampaignDistributionSettingPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private static final int GroupLevelCountry = 1;
	private static final int GroupLevelCountryProvince = 2;
	private static final int GroupLevelCountryProvinceCity = 3;

	/**
	 * Stored and handed to the event listener; the lists themselves are always read from the
	 * frame's model through cbf, not from this field.
	 */
	private CampaignModel cm;
	/**
	 * Source of every list shown in the panel, so it must be non-null before initComponents runs;
	 * the constructor sets it first for that reason.
	 */
	private CampaignBroadcastFrame cbf;

	/**
	 * lblLocation is the panel heading and no visibility method touches it, so it stays shown
	 * while the groups below it are swapped.
	 */
	private JLabel lblCompany;
	private JLabel lblLocation;

	private JLabel lblCountry;
	private JLabel lblProvince;
	private JLabel lblCity;
	private JLabel lblStore;
	private JLabel lblTerminal;
	private JLabel lblPostalcode;

	/**
	 * The "All" captions are separate labels because the matching check boxes are created without
	 * text and placed just to their right.
	 */
	private JLabel lblCompanyAll;
	private JLabel lblCountryAll;
	private JLabel lblProvinceAll;
	private JLabel lblCityAll;
	private JLabel lblPostalcodeAll;
	private JLabel lblStoreAll;
	private JLabel lblTerminalAll;

	private JCheckBox ckbCompanyAll;
	private JCheckBox ckbCountryAll;
	private JCheckBox ckbProvinceAll;
	private JCheckBox ckbCityAll;
	private JCheckBox ckbPostalcodeAll;
	private JCheckBox ckbStoreAll;
	private JCheckBox ckbTerminalAll;

	/**
	 * Pop, Back and Ok buttons per group; only country, province and city have an Ok button.
	 */
	private JButton btnCountryPop;
	private JButton btnCountryBack;
	private JButton btnCountryOk;
	private JButton btnProvincePop;
	private JButton btnProvinceBack;
	private JButton btnProvinceOk;
	private JButton btnCityPop;
	private JButton btnCityBack;
	private JButton btnCityOk;
	private JButton btnPostalcodePop;
	private JButton btnPostalcodeBack;
	private JButton btnCompanyPop;
	private JButton btnCompanyBack;
	private JButton btnStorePop;
	private JButton btnStoreBack;
	private JButton btnTerminalPop;
	private JButton btnTerminalBack;

	/**
	 * Each scroll pane wraps a white panel that holds one list from the campaign model, not the
	 * list directly.
	 */
	private JScrollPane scrollPaneCompanies;
	private JScrollPane scrollPaneCountries;
	private JScrollPane scrollPaneProvinces;
	private JScrollPane scrollPaneCities;
	private JScrollPane scrollPanePostalcodes;
	private JScrollPane scrollPaneStores;
	private JScrollPane scrollPaneTerminals;

	/**
	 * Postal code entry; its edits are reported through the document listener rather than through
	 * an action event.
	 */
	private JTextField txtPostalcode;

	/**
	 * Order matters here: components must exist before action commands are set, and both must
	 * exist before listeners are attached, or the registration calls would hit null fields.
	 */
	public CampaignDistributionSettingPanel(CampaignModel m,
			CampaignBroadcastFrame f) {
		this.cm = m;
		this.cbf = f;
		initComponents();
		setComponentActions();
		// A single listener instance receives every event from this panel, so it relies on the
		// action commands from setComponentActions and on the event source to tell controls apart.
		CampaignDistributionSettingPanelEventListener l = new CampaignDistributionSettingPanelEventListener(
				cm, cbf, this);
		addCampaignDistributionSettingPanelBtnListener(l);
		addCampaignDistributionSettingPanelListSelectionListener(l);
		addCampaignDistributionSettingPanelDocumentListener(l);

	}

	/**
	 * Creates every control, adds all seven groups with absolute bounds, then hides every group
	 * except country; calling it again would add a second set of controls to the panel.
	 */
	public void initComponents() {

		lblCompany = new JLabel();
		lblLocation = new JLabel();

		lblCountry = new JLabel();
		lblProvince = new JLabel();
		lblCity = new JLabel();
		lblPostalcode = new JLabel();
		lblStore = new JLabel();
		lblTerminal = new JLabel();

		lblCompanyAll = new JLabel();
		lblCountryAll = new JLabel();
		lblProvinceAll = new JLabel();
		lblCityAll = new JLabel();
		lblPostalcodeAll = new JLabel();
		lblStoreAll = new JLabel();
		lblTerminalAll = new JLabel();

		ckbCompanyAll = new JCheckBox();
		ckbCountryAll = new JCheckBox();
		ckbProvinceAll = new JCheckBox();
		ckbCityAll = new JCheckBox();
		ckbPostalcodeAll = new JCheckBox();
		ckbStoreAll = new JCheckBox();
		ckbTerminalAll = new JCheckBox();

		btnCountryPop = new JButton();
		btnCountryBack = new JButton();
		btnCountryOk = new JButton();
		btnProvincePop = new JButton();
		btnProvinceBack = new JButton();
		btnProvinceOk = new JButton();
		btnCityPop = new JButton();
		btnCityBack = new JButton();
		btnCityOk = new JButton();
		btnPostalcodePop = new JButton();
		btnPostalcodeBack = new JButton();
		btnCompanyPop = new JButton();
		btnCompanyBack = new JButton();
		btnStorePop = new JButton();
		btnStoreBack = new JButton();
		btnTerminalPop = new JButton();
		btnTerminalBack = new JButton();

		// The list goes in BorderLayout.NORTH so it keeps its preferred height at the top, while
		// the white panel fills the rest of the viewport when the list is short.
		JPanel panelCompany = new JPanel();
		panelCompany.setLayout(new BorderLayout());
		panelCompany.add(getCbf().getCampaignModel().getListCompanies(),
				BorderLayout.NORTH);
		panelCompany.setBackground(Color.white);
		scrollPaneCompanies = new JScrollPane(panelCompany);

		JPanel panelCountry = new JPanel();
		panelCountry.setLayout(new BorderLayout());
		panelCountry.add(getCbf().getCampaignModel().getListCountries(),
				BorderLayout.NORTH);
		panelCountry.setBackground(Color.white);
		scrollPaneCountries = new JScrollPane(panelCountry);

		JPanel panelProvince = new JPanel();
		panelProvince.setLayout(new BorderLayout());
		panelProvince.add(getCbf().getCampaignModel().getListProvinces(),
				BorderLayout.NORTH);
		panelProvince.setBackground(Color.white);
		scrollPaneProvinces = new JScrollPane(panelProvince);

		JPanel panelCity = new JPanel();
		panelCity.setLayout(new BorderLayout());
		panelCity.add(getCbf().getCampaignModel().getListCities(),
				BorderLayout.NORTH);
		panelCity.setBackground(Color.white);
		scrollPaneCities = new JScrollPane(panelCity);

		JPanel panelPostalcode = new JPanel();
		panelPostalcode.setLayout(new BorderLayout());
		panelPostalcode.add(getCbf().getCampaignModel().getListPostalcodes(),
				BorderLayout.NORTH);
		panelPostalcode.setBackground(Color.white);
		scrollPanePostalcodes = new JScrollPane(panelPostalcode);

		JPanel panelStore = new JPanel();
		panelStore.setLayout(new BorderLayout());
		panelStore.add(getCbf().getCampaignModel().getListStores(),
				BorderLayout.NORTH);
		panelStore.setBackground(Color.white);
		scrollPaneStores = new JScrollPane(panelStore);

		JPanel panelTerminal = new JPanel();
		panelTerminal.setLayout(new BorderLayout());
		panelTerminal.add(getCbf().getCampaignModel().getListTerminals(),
				BorderLayout.NORTH);
		panelTerminal.setBackground(Color.white);
		scrollPaneTerminals = new JScrollPane(panelTerminal);

		txtPostalcode = new JTextField();

		// All groups share the same area; only one group is visible at a time.
		setLayout(null);

		// Only the heading is added outside a group; it occupies y 10 to 24, above the shared
		// group area that starts at y 25.
		lblLocation.setHorizontalAlignment(SwingConstants.LEFT);
		lblLocation.setText("Brodcast");
		add(lblLocation);
		lblLocation.setBounds(10, 10, 200, 14);

		// Country group layout, repeated by province, city, company, store and terminal: label at
		// y 25, list from y 45 to 225, ">>" at y 230, "<<" at y 247, OK at x 70 and the All label
		// and box at x 90 and x 110.
		lblCountry.setHorizontalAlignment(SwingConstants.LEFT);
		lblCountry.setText("Country");
		add(lblCountry);
		lblCountry.setBounds(10, 25, 50, 14);

		add(scrollPaneCountries);
		scrollPaneCountries.setBounds(10, 45, 220, 180);

		btnCountryPop.setHorizontalAlignment(SwingConstants.CENTER);
		btnCountryPop.setText(">>");
		add(btnCountryPop);
		btnCountryPop.setBounds(10, 230, 58, 17);

		btnCountryBack.setHorizontalAlignment(SwingConstants.CENTER);
		btnCountryBack.setText("<<");
		add(btnCountryBack);
		btnCountryBack.setBounds(10, 247, 58, 17);

		btnCountryOk.setHorizontalAlignment(SwingConstants.CENTER);
		btnCountryOk.setText("OK");
		add(btnCountryOk);
		btnCountryOk.setBounds(70, 247, 58, 17);

		lblCountryAll.setHorizontalAlignment(SwingConstants.LEFT);
		lblCountryAll.setText("All");
		add(lblCountryAll);
		lblCountryAll.setBounds(90, 230, 15, 14);

		ckbCountryAll.setHorizontalAlignment(SwingConstants.LEFT);
		add(ckbCountryAll);
		ckbCountryAll.setBounds(110, 230, 20, 14);

		// Same bounds as the country group, so it overlaps it completely and only visibility
		// decides which one is seen.
		lblProvince.setHorizontalAlignment(SwingConstants.LEFT);
		lblProvince.setText("Province");
		add(lblProvince);
		lblProvince.setBounds(10, 25, 50, 14);

		add(scrollPaneProvinces);
		scrollPaneProvinces.setBounds(10, 45, 220, 180);

		btnProvincePop.setHorizontalAlignment(SwingConstants.CENTER);
		btnProvincePop.setText(">>");
		add(btnProvincePop);
		btnProvincePop.setBounds(10, 230, 58, 17);

		btnProvinceBack.setHorizontalAlignment(SwingConstants.CENTER);
		btnProvinceBack.setText("<<");
		add(btnProvinceBack);
		btnProvinceBack.setBounds(10, 247, 58, 17);

		btnProvinceOk.setHorizontalAlignment(SwingConstants.CENTER);
		btnProvinceOk.setText("OK");
		add(btnProvinceOk);
		btnProvinceOk.setBounds(70, 247, 58, 17);

		lblProvinceAll.setHorizontalAlignment(SwingConstants.LEFT);
		lblProvinceAll.setText("All");
		add(lblProvinceAll);
		lblProvinceAll.setBounds(90, 230, 15, 14);

		ckbProvinceAll.setHorizontalAlignment(SwingConstants.LEFT);
		add(ckbProvinceAll);
		ckbProvinceAll.setBounds(110, 230, 20, 14);

		lblCity.setHorizontalAlignment(SwingConstants.LEFT);
		lblCity.setText("City");
		add(lblCity);
		lblCity.setBounds(10, 25, 50, 14);

		add(scrollPaneCities);
		scrollPaneCities.setBounds(10, 45, 220, 180);

		btnCityPop.setHorizontalAlignment(SwingConstants.CENTER);
		btnCityPop.setText(">>");
		add(btnCityPop);
		btnCityPop.setBounds(10, 230, 58, 17);

		btnCityBack.setHorizontalAlignment(SwingConstants.CENTER);
		btnCityBack.setText("<<");
		add(btnCityBack);
		btnCityBack.setBounds(10, 247, 58, 17);

		btnCityOk.setHorizontalAlignment(SwingConstants.CENTER);
		btnCityOk.setText("OK");
		add(btnCityOk);
		btnCityOk.setBounds(70, 247, 58, 17);

		lblCityAll.setHorizontalAlignment(SwingConstants.LEFT);
		lblCityAll.setText("All");
		add(lblCityAll);
		lblCityAll.setBounds(90, 230, 15, 14);

		ckbCityAll.setHorizontalAlignment(SwingConstants.LEFT);
		add(ckbCityAll);
		ckbCityAll.setBounds(110, 230, 20, 14);

		// The postal code group differs: the text field takes y 40 to 57, the All box moves up to
		// x 210 beside it, and the list starts lower at y 60.
		lblPostalcode.setHorizontalAlignment(SwingConstants.LEFT);
		lblPostalcode.setText("Postalcode");
		add(lblPostalcode);
		lblPostalcode.setBounds(10, 25, 80, 14);

		add(txtPostalcode);
		txtPostalcode.setBounds(10, 40, 100, 17);

		lblPostalcodeAll.setText("All");
		add(lblPostalcodeAll);
		lblPostalcodeAll.setBounds(190, 45, 15, 14);

		ckbPostalcodeAll.setHorizontalAlignment(SwingConstants.LEFT);
		add(ckbPostalcodeAll);
		ckbPostalcodeAll.setBounds(210, 45, 20, 14);

		add(scrollPanePostalcodes);
		// Height 163 makes the list end at y 223, just above the buttons at y 230, because the
		// text field pushed its top down by 15.
		scrollPanePostalcodes.setBounds(10, 60, 220, 163);

		btnPostalcodePop.setHorizontalAlignment(SwingConstants.CENTER);
		btnPostalcodePop.setText(">>");
		add(btnPostalcodePop);
		btnPostalcodePop.setBounds(10, 230, 58, 17);

		btnPostalcodeBack.setHorizontalAlignment(SwingConstants.CENTER);
		btnPostalcodeBack.setText("<<");
		add(btnPostalcodeBack);
		btnPostalcodeBack.setBounds(10, 247, 58, 17);

		lblPostalcodeAll.setHorizontalAlignment(SwingConstants.LEFT);

		// Company, store and terminal groups have no OK button; their All labels are right-aligned
		// inside the 15-pixel label area.
		lblCompany.setHorizontalAlignment(SwingConstants.LEFT);
		lblCompany.setText("Company ");
		add(lblCompany);
		lblCompany.setBounds(10, 25, 80, 14);

		add(scrollPaneCompanies);
		scrollPaneCompanies.setBounds(10, 45, 220, 180);

		btnCompanyPop.setText(">>");
		add(btnCompanyPop);
		btnCompanyPop.setBounds(10, 230, 58, 17);

		btnCompanyBack.setHorizontalAlignment(SwingConstants.CENTER);
		btnCompanyBack.setText("<<");
		add(btnCompanyBack);
		btnCompanyBack.setBounds(10, 247, 58, 17);

		lblCompanyAll.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCompanyAll.setText("All");
		add(lblCompanyAll);
		lblCompanyAll.setBounds(90, 230, 15, 14);

		ckbCompanyAll.setHorizontalAlignment(SwingConstants.LEFT);
		add(ckbCompanyAll);
		ckbCompanyAll.setBounds(110, 230, 20, 14);

		lblStore.setHorizontalAlignment(SwingConstants.LEFT);
		lblStore.setText("Store");
		add(lblStore);
		lblStore.setBounds(10, 25, 80, 14);

		add(scrollPaneStores);
		scrollPaneStores.setBounds(10, 45, 220, 180);

		btnStorePop.setText(">>");
		add(btnStorePop);
		btnStorePop.setBounds(10, 230, 58, 17);

		btnStoreBack.setHorizontalAlignment(SwingConstants.CENTER);
		btnStoreBack.setText("<<");
		add(btnStoreBack);
		btnStoreBack.setBounds(10, 247, 58, 17);

		lblStoreAll.setHorizontalAlignment(SwingConstants.RIGHT);
		lblStoreAll.setText("All");
		add(lblStoreAll);
		lblStoreAll.setBounds(90, 230, 15, 14);

		ckbStoreAll.setHorizontalAlignment(SwingConstants.LEFT);
		add(ckbStoreAll);
		ckbStoreAll.setBounds(110, 230, 20, 14);

		lblTerminal.setHorizontalAlignment(SwingConstants.LEFT);
		lblTerminal.setText("Terminal");
		add(lblTerminal);
		lblTerminal.setBounds(10, 25, 80, 14);

		add(scrollPaneTerminals);
		scrollPaneTerminals.setBounds(10, 45, 220, 180);

		btnTerminalPop.setText(">>");
		add(btnTerminalPop);
		btnTerminalPop.setBounds(10, 230, 58, 17);

		btnTerminalBack.setHorizontalAlignment(SwingConstants.CENTER);
		btnTerminalBack.setText("<<");
		add(btnTerminalBack);
		btnTerminalBack.setBounds(10, 247, 58, 17);

		lblTerminalAll.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTerminalAll.setText("All");
		add(lblTerminalAll);
		lblTerminalAll.setBounds(90, 230, 15, 14);

		ckbTerminalAll.setHorizontalAlignment(SwingConstants.LEFT);
		add(ckbTerminalAll);
		ckbTerminalAll.setBounds(110, 230, 20, 14);

		// Initial state: only the country group shows, and later group switches must hide the
		// previous group themselves, since every group shares the same screen area.
		this.setCountryInfoVisible(true);
		this.setProvinceInfoVisible(false);
		this.setCityInfoVisible(false);
		this.setPostalcodeInfoVisible(false);
		this.setCompanyInfoVisible(false);
		this.setStoreInfoVisible(false);
		this.setTerminalInfoVisible(false);
	}

	/**
	 * These strings are what the shared listener sees as the action command of each event;
	 * renaming one here means changing the matching command where it is handled.
	 */
	public void setComponentActions() {
		btnCountryPop.setActionCommand("countrypop");
		btnCountryBack.setActionCommand("countryback");
		btnCountryOk.setActionCommand("countryok");
		btnProvincePop.setActionCommand("provincepop");
		btnProvinceBack.setActionCommand("provinceback");
		btnProvinceOk.setActionCommand("provinceok");
		btnCityPop.setActionCommand("citypop");
		btnCityBack.setActionCommand("cityback");
		btnCityOk.setActionCommand("cityok");
		btnPostalcodePop.setActionCommand("postalcodepop");
		btnPostalcodeBack.setActionCommand("postalcodeback");
		btnCompanyPop.setActionCommand("companypop");
		btnCompanyBack.setActionCommand("companyback");
		btnStorePop.setActionCommand("storepop");
		btnStoreBack.setActionCommand("storeback");
		btnTerminalPop.setActionCommand("terminalpop");
		btnTerminalBack.setActionCommand("terminalback");

		ckbCompanyAll.setActionCommand("companyall");
		ckbCountryAll.setActionCommand("countryall");
		ckbProvinceAll.setActionCommand("provinceall");
		ckbCityAll.setActionCommand("cityall");
		ckbPostalcodeAll.setActionCommand("postalcodeall");
		ckbStoreAll.setActionCommand("storeall");
		ckbTerminalAll.setActionCommand("terminalall");

		// No ActionListener is attached to the text field, so this command is not delivered by the
		// registrations shown; text changes arrive via the document listener instead.
		txtPostalcode.setActionCommand("txtpostalcode");
	}

	/**
	 * Attaches the listener to all seven check boxes and all seventeen buttons; calling it twice
	 * with the same listener makes every click fire twice, because Swing keeps duplicate
	 * listeners.
	 */
	public void addCampaignDistributionSettingPanelBtnListener(ActionListener l) {
		ckbCompanyAll.addActionListener(l);
		ckbCountryAll.addActionListener(l);
		ckbProvinceAll.addActionListener(l);
		ckbCityAll.addActionListener(l);
		ckbPostalcodeAll.addActionListener(l);
		ckbStoreAll.addActionListener(l);
		ckbTerminalAll.addActionListener(l);

		btnCountryPop.addActionListener(l);
		btnCountryBack.addActionListener(l);
		btnCountryOk.addActionListener(l);
		btnProvincePop.addActionListener(l);
		btnProvinceBack.addActionListener(l);
		btnProvinceOk.addActionListener(l);
		btnCityPop.addActionListener(l);
		btnCityBack.addActionListener(l);
		btnCityOk.addActionListener(l);
		btnPostalcodePop.addActionListener(l);
		btnPostalcodeBack.addActionListener(l);
		btnCompanyPop.addActionListener(l);
		btnCompanyBack.addActionListener(l);
		btnStorePop.addActionListener(l);
		btnStoreBack.addActionListener(l);
		btnTerminalPop.addActionListener(l);
		btnTerminalBack.addActionListener(l);
	}

	public void addCampaignDistributionSettingPanelDocumentListener(
			DocumentListener l) {
		// A DocumentListener is called on every insert and removal, so the listener sees each
		// keystroke, not just a finished entry.
		txtPostalcode.getDocument().addDocumentListener(l);
	}

	/**
	 * These are the same list instances that initComponents placed in the scroll panes, so
	 * selections made in the panel reach the listener.
	 */
	public void addCampaignDistributionSettingPanelListSelectionListener(
			ListSelectionListener l) {

		cbf.getCampaignModel().getListCompanies().addListSelectionListener(l);

		cbf.getCampaignModel().getListCountries().addListSelectionListener(l);

		cbf.getCampaignModel().getListProvinces().addListSelectionListener(l);

		cbf.getCampaignModel().getListCities().addListSelectionListener(l);

		cbf.getCampaignModel().getListPostalcodes().addListSelectionListener(l);

		cbf.getCampaignModel().getListStores().addListSelectionListener(l);

		cbf.getCampaignModel().getListTerminals().addListSelectionListener(l);

	}

	public JCheckBox getCkbStoreAll() {
		return ckbStoreAll;
	}

	/**
	 * Only the field is replaced; the check box already added to the panel, with its listener and
	 * command, stays in place, and the new box is neither added nor wired.
	 */
	public void setCkbStoreAll(JCheckBox ckbStoreAll) {
		this.ckbStoreAll = ckbStoreAll;
	}

	public JCheckBox getCkbTerminalAll() {
		return ckbTerminalAll;
	}

	/**
	 * Same as the other check-box setters: only the field reference changes, not what the panel
	 * shows.
	 */
	public void setCkbTerminalAll(JCheckBox ckbTerminalAll) {
		this.ckbTerminalAll = ckbTerminalAll;
	}

	public JCheckBox getCkbCompanyAll() {
		return ckbCompanyAll;
	}

	public void setCkbCompanyAll(JCheckBox ckbCompanyAll) {
		this.ckbCompanyAll = ckbCompanyAll;
	}

	public JCheckBox getCkbCountryAll() {
		return ckbCountryAll;
	}

	public void setCkbCountryAll(JCheckBox ckbCountryAll) {
		this.ckbCountryAll = ckbCountryAll;
	}

	public JCheckBox getCkbProvinceAll() {
		return ckbProvinceAll;
	}

	public void setCkbProvinceAll(JCheckBox ckbProvinceAll) {
		this.ckbProvinceAll = ckbProvinceAll;
	}

	public JCheckBox getCkbCityAll() {
		return ckbCityAll;
	}

	public void setCkbCityAll(JCheckBox ckbCityAll) {
		this.ckbCityAll = ckbCityAll;
	}

	public JButton getBtnCountryPop() {
		return btnCountryPop;
	}

	/**
	 * Replaces the field only; the button on screen and its listener are unchanged.
	 */
	public void setBtnCountryPop(JButton btnCountryPop) {
		this.btnCountryPop = btnCountryPop;
	}

	public JButton getBtnProvincePop() {
		return btnProvincePop;
	}

	public void setBtnProvincePop(JButton btnProvincePop) {
		this.btnProvincePop = btnProvincePop;
	}

	public JButton getBtnCityPop() {
		return btnCityPop;
	}

	public void setBtnCityPop(JButton btnCityPop) {
		this.btnCityPop = btnCityPop;
	}

	/**
	 * Toggles every control of the country group together; the flag is a boxed Boolean, so passing
	 * null throws NullPointerException when it is unboxed.
	 */
	public void setCountryInfoVisible(Boolean flag) {
		lblCountry.setVisible(flag);
		scrollPaneCountries.setVisible(flag);
		btnCountryPop.setVisible(flag);
		btnCountryBack.setVisible(flag);
		btnCountryOk.setVisible(flag);
		lblCountryAll.setVisible(flag);
		ckbCountryAll.setVisible(flag);
	}

	public void setProvinceInfoVisible(Boolean flag) {
		lblProvince.setVisible(flag);
		scrollPaneProvinces.setVisible(flag);
		btnProvincePop.setVisible(flag);
		btnProvinceBack.setVisible(flag);
		btnProvinceOk.setVisible(flag);
		lblProvinceAll.setVisible(flag);
		ckbProvinceAll.setVisible(flag);
	}

	/**
	 * Covers the city group including its OK button; callers pair it with the other group setters
	 * so that only one group shows at a time.
	 */
	public void setCityInfoVisible(Boolean flag) {
		lblCity.setVisible(flag);
		scrollPaneCities.setVisible(flag);
		btnCityPop.setVisible(flag);
		btnCityBack.setVisible(flag);
		btnCityOk.setVisible(flag);
		lblCityAll.setVisible(flag);
		ckbCityAll.setVisible(flag);
	}

	/**
	 * Also toggles the text field, since only this group has one; there is no OK button to hide.
	 */
	public void setPostalcodeInfoVisible(Boolean flag) {
		lblPostalcode.setVisible(flag);
		scrollPanePostalcodes.setVisible(flag);
		btnPostalcodePop.setVisible(flag);
		btnPostalcodeBack.setVisible(flag);
		lblPostalcodeAll.setVisible(flag);
		ckbPostalcodeAll.setVisible(flag);
		txtPostalcode.setVisible(flag);
	}

	/**
	 * Company group has no OK button, so six controls are toggled here.
	 */
	public void setCompanyInfoVisible(Boolean flag) {
		lblCompany.setVisible(flag);
		scrollPaneCompanies.setVisible(flag);
		btnCompanyPop.setVisible(flag);
		btnCompanyBack.setVisible(flag);
		lblCompanyAll.setVisible(flag);
		ckbCompanyAll.setVisible(flag);
	}

	public void setStoreInfoVisible(Boolean flag) {
		lblStore.setVisible(flag);
		scrollPaneStores.setVisible(flag);
		btnStorePop.setVisible(flag);
		btnStoreBack.setVisible(flag);
		lblStoreAll.setVisible(flag);
		ckbStoreAll.setVisible(flag);
	}

	public void setTerminalInfoVisible(Boolean flag) {
		lblTerminal.setVisible(flag);
		scrollPaneTerminals.setVisible(flag);
		btnTerminalPop.setVisible(flag);
		btnTerminalBack.setVisible(flag);
		lblTerminalAll.setVisible(flag);
		ckbTerminalAll.setVisible(flag);
	}

	public JCheckBox getCkbPostalcodeAll() {
		return ckbPostalcodeAll;
	}

	public void setCkbPostalcodeAll(JCheckBox ckbPostalcodeAll) {
		this.ckbPostalcodeAll = ckbPostalcodeAll;
	}

	public JButton getBtnPostalcodePop() {
		return btnPostalcodePop;
	}

	public void setBtnPostalcodePop(JButton btnPostalcodePop) {
		this.btnPostalcodePop = btnPostalcodePop;
	}

	public JButton getBtnPostalcodeBack() {
		return btnPostalcodeBack;
	}

	/**
	 * Returns the frame the lists were taken from; initComponents reads the model through this
	 * getter.
	 */
	public CampaignBroadcastFrame getCbf() {
		return cbf;
	}

	/**
	 * Changing the frame after construction does not re-read lists or re-register listeners; the
	 * panel keeps the lists from the original frame.
	 */
	public void setCbf(CampaignBroadcastFrame cbf) {
		this.cbf = cbf;
	}

	public void setBtnPostalcodeBack(JButton btnPostalcodeBack) {
		this.btnPostalcodeBack = btnPostalcodeBack;
	}

	public JTextField getTxtPostalcode() {
		return txtPostalcode;
	}

	public void setTxtPostalcode(JTextField txtPostalcode) {
		this.txtPostalcode = txtPostalcode;
	}

	// Queries the grouped location view and prints the collected key parts.
	public void test() {
		// The client stays null if building it fails, and the connector below is then built with
		// that null client.
		HttpClient httpClient = null;
		try {
			// The server address comes from the couchdb.url system property, with a built-in
			// default used when the property is unset.
			httpClient = new StdHttpClient.Builder()
			.url(System.getProperty("couchdb.url", "http://192.168.1.254:5984")).build();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// Connects to a fixed database name on that server instance.
		CouchDbConnector db = new StdCouchDbConnector("stores_rt7",
				new StdCouchDbInstance(httpClient));

		// Queries the view "country_prov_city_postal_code" in design document "_design/app" with
		// group level 8, so CouchDB groups the reduced rows by the first elements of each key, up
		// to eight of them.
		ViewQuery query = new ViewQuery().designDocId("_design/app")
				.viewName("country_prov_city_postal_code").groupLevel(8);

		// A blocking network call; when test() runs on the Swing event thread the UI stalls until
		// the server answers.
		ViewResult result = db.queryView(query);

		// Created once before the loop and never cleared, so it gathers key parts from all rows.
		ArrayList<String> strs = new ArrayList<String>();
		for (ViewResult.Row row : result) {

			JsonNode keyNode = row.getKeyAsNode();
			// Walks the elements of each row's key; for an array key such as a country followed by
			// province, city and postal code, they come in key order.
			Iterator<JsonNode> itr = keyNode.getElements();
			while (itr.hasNext()) {
				// toString gives the JSON form of each element, so text values keep their
				// surrounding quotes.
				strs.add(itr.next().toString());
			}
			// Printed once per row, and each line repeats all earlier rows' parts; for example,
			// two rows with three-part keys print three items and then six items.
			System.out.println("strs : " + strs);
		}

	}

}
