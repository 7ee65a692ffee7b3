/*
 * Builds the Swing form for editing a campaign. It has text fields for name, description, dates,
 * advertiser and sales person, an image list with a preview, a captive/passive choice, terminal
 * options with a location list, and day and hour choices with their own list. The constructor lays
 * out each widget at fixed pixel bounds and tags it with an action command. It then hands the
 * buttons, checkboxes and combo boxes to one CampaignPanelEventListener, which is built with the
 * model, the frame and this panel. The three scrolling lists are components taken from the
 * CampaignModel, so their contents live in the model while this panel holds the other inputs.
 * Helper methods read the day checkboxes and type buttons, reset the form and replace the image
 * preview.
 */
package gui;

import campaign.CampaignModel;

import control.CampaignPanelEventListener;
import control.DatePicker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;

/* 
 * gui display class
 
 */
public class CampaignPanel extends JPanel {

    /**
     * Fixed serialization id, since JPanel is Serializable.
     */
    private static final long serialVersionUID = 1L;
    
    // private instance variables
    private CampaignFrame cf;
    /**
     * The model and the frame above are set once by the constructor and passed on to the event
     * listener; the model also supplies the image list that gets a selection listener.
     */
    private CampaignModel cm;    
    /**
     * Groups the captive and passive radio buttons so at most one of them is selected.
     */
    private ButtonGroup btnGroup;
    /**
     * A separate group for the current and future radio buttons, so choosing one of them does not
     * clear the captive/passive choice.
     */
    private ButtonGroup btnGroupTerminal;
    private JRadioButton rbtnPassive;
    private JRadioButton rbtnCaptive;    
    private JRadioButton rbtnCurrent;
    private JRadioButton rbtnFuture;
    private JButton btnClose;
    /**
     * Public so that code outside the panel can reach the save button directly, alongside its
     * getter.
     */
    public JButton btnSave;
    private JButton btnAddImage;
    private JButton btnDeleteImage;
    private JButton btnFromDate;
    private JButton btnToDate;
    private JCheckBox ckbAllTerminal;
    private JButton btnAddLocation;
    private JButton btnDeleteLocation;
    private JCheckBox ckbAllDay;
    private JCheckBox ckbSun;
    private JCheckBox ckbMon;
    private JCheckBox ckbTue;
    private JCheckBox ckbWed;
    private JCheckBox ckbThu;
    private JCheckBox ckbFri;
    private JCheckBox ckbSat;
    private JButton btnAddDaysHours;
    private JButton btnDelDaysHours;
    /**
     * Each combo box gets its own model; a DefaultComboBoxModel holds a single selected item, so
     * sharing one model would force start and end to show the same hour.
     */
    private DefaultComboBoxModel timeStartModel;
    private DefaultComboBoxModel timeEndModel;
    private JComboBox cbtimeStart;
    private JComboBox cbtimeEnd;
    private JLabel lblCampaignName;
    private JLabel lblCampaignDescription;
    private JLabel lblCampaignDateFrom;
    private JLabel lblCampaignDateTo;
    private JLabel lblCampaignAdvertiser;
    private JLabel lblCampaignSalesPerson;
    private JLabel lblCampaignImages;
    private JLabel lblType;
    private JLabel lblPassive;
    private JLabel lblCaptive;
    private JLabel lblAllTerminal;
    private JLabel lblAllDay;
    private JLabel lblSun;
    private JLabel lblMon;
    private JLabel lblTue;
    private JLabel lblWed;
    private JLabel lblThu;
    private JLabel lblFri;
    private JLabel lblSat;
    /**
     * Recreated on every showImage call, so any reference to an earlier label goes stale after the
     * next call.
     */
    private JLabel lblPreview;
    private JLabel lbltxtPreview;
    /**
     * Set by showImage and read by the preview label's paintComponent each time it repaints.
     */
    private ImageIcon imageIcon;
    private JLabel lblFuture;
    private JLabel lblCurrent;
    /**
     * These text fields are public as well as having getters, so other classes can read and write
     * them directly.
     */
    public JTextField txtCampaignName;
    private JTextField txtCampaignDescription;
    public JTextField txtCampaignDateFrom;
    public JTextField txtCampaignDateTo;
    public JTextField txtCampaignSalesPerson;
    public JTextField txtCampaignAdvertiser;
    /**
     * Each scroll pane wraps a white panel holding one of the model's list components.
     */
    private JScrollPane scrollPaneImages;
    private JScrollPane scrollPaneLocations;
    private JScrollPane scrollPaneDaysHours;
    
    // constructor
    public CampaignPanel(CampaignModel model, CampaignFrame frame)
    {            
        // Both references must be set before initComponents, which reads the lists through cf.
        cm = model;
    	cf = frame;
    	// Must run first: setComponentActions and the listener registration below use the widgets
    	// it creates.
    	initComponents(); 
    	setComponentActions();
        // One listener handles the whole panel; it receives the model, the frame and this panel so
        // it can read the inputs and update the lists.
        CampaignPanelEventListener l=new CampaignPanelEventListener(cm,cf,this);
        addCampaignPanelBtnListener(l);
        addCampaignPanelListSelectionListener(l);
        // These clicks come after the listener is registered, so each click both ticks the
        // initially clear box and reaches the listener with the "allterminal" or "allday" command.
        // Made before registration, the box would be ticked without the listener ever hearing
        // about it.
        ckbAllTerminal.doClick();
        ckbAllDay.doClick();
    }

    // initComponents
    private void initComponents()
    {                
        lblCampaignName = new JLabel();
        txtCampaignName = new JTextField();
        lblCampaignDescription = new JLabel();
        txtCampaignDescription = new JTextField();
        lblCampaignDateFrom = new JLabel();
        txtCampaignDateFrom = new JTextField();
        lblCampaignDateTo = new JLabel();
        txtCampaignDateTo = new JTextField();
        lblCampaignAdvertiser = new JLabel();
        txtCampaignAdvertiser = new JTextField();
        lblCampaignSalesPerson = new JLabel();
        txtCampaignSalesPerson = new JTextField();
        lblCampaignImages = new JLabel();
        btnSave = new JButton();
        btnClose = new JButton();
        btnAddImage = new JButton();
        btnDeleteImage = new JButton();
        btnFromDate = new JButton();
        btnToDate = new JButton();
        ckbAllTerminal = new JCheckBox();
        btnAddLocation = new JButton();
        btnDeleteLocation = new JButton();
        ckbAllDay = new JCheckBox();
        btnAddDaysHours = new JButton();
        btnDelDaysHours = new JButton();
        // ButtonGroup
        btnGroup=new ButtonGroup();
        // The radio buttons carry their own text, but the separate labels placed beside them are
        // what the layout is built around.
        rbtnPassive = new JRadioButton("passive");
        rbtnCaptive = new JRadioButton("captive");
        btnGroup.add(rbtnPassive);
        btnGroup.add(rbtnCaptive);
        btnGroupTerminal=new ButtonGroup();
        rbtnCurrent = new JRadioButton("current");
        rbtnFuture = new JRadioButton("future");
        // Both groups are filled here, before layout, so the default selections set later keep the
        // one-per-group rule.
        btnGroupTerminal.add(rbtnFuture);
        btnGroupTerminal.add(rbtnCurrent); 
        lblType = new JLabel();
        lblPassive = new JLabel();
        lblCaptive = new JLabel();
        lblFuture = new JLabel();
        lblCurrent = new JLabel();
        lbltxtPreview = new JLabel();
        lblAllTerminal = new JLabel();
        lblAllDay = new JLabel();
        lblSun = new JLabel();
        lblMon = new JLabel();
        lblTue = new JLabel();
        lblWed = new JLabel();
        lblThu = new JLabel();
        lblFri = new JLabel();
        lblSat = new JLabel();          
        //======== check box ========
        ckbSun = new JCheckBox();
        ckbMon = new JCheckBox();
        ckbTue = new JCheckBox();
        ckbWed = new JCheckBox();
        ckbThu = new JCheckBox();
        ckbFri = new JCheckBox();
        ckbSat = new JCheckBox();
        // hour combo boxes
        cbtimeStart=new JComboBox();
        cbtimeEnd=new JComboBox();
        // 25 entries, index 0 = "00:00" up to index 24 = "24:00", so an index equals its hour.
        timeStartModel = new DefaultComboBoxModel(new String[]{
                "00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
                "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", 
                "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", 
                "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"});
        timeEndModel = new DefaultComboBoxModel(new String[]{
                "00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
                "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", 
                "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", 
                "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"});

        // Create a scrollpane for the list
        JPanel panelImage = new JPanel();
        panelImage.setLayout(new BorderLayout());
        // The list component is owned by the model and fetched through the frame. Placing it at
        // NORTH lets it keep its preferred height while the white panel fills the rest of the
        // scroll viewport.
        panelImage.add(cf.getCampaignModel().getListImages(),BorderLayout.NORTH);
        panelImage.setBackground(Color.white);        
        scrollPaneImages = new JScrollPane(panelImage);
 
        JPanel panelLocation = new JPanel();
        panelLocation.setLayout(new BorderLayout());
        panelLocation.add(cf.getCampaignModel().getListLocations(),BorderLayout.NORTH);
        panelLocation.setBackground(Color.white);
        scrollPaneLocations = new JScrollPane(panelLocation);
        
        JPanel panelDaysHours = new JPanel();
        panelDaysHours.setLayout(new BorderLayout());
        panelDaysHours.add(cf.getCampaignModel().getListDaysHours(),BorderLayout.NORTH);
        panelDaysHours.setBackground(Color.white);
        scrollPaneDaysHours = new JScrollPane(panelDaysHours);


        //======== this ========
        setLayout(null);
        
        //---- lblCampaignName ----
        lblCampaignName.setHorizontalAlignment(SwingConstants.LEFT);
        // Because the panel uses a null layout, every component must get setBounds after add, or
        // it stays zero-sized and does not appear. Coordinates are pixels from the panel's
        // top-left corner.
        lblCampaignName.setText("Campaign Name:");
        add(lblCampaignName);
        lblCampaignName.setBounds(10, 10, 97, 14);
        
        //---- txtCampaignName ----
        add(txtCampaignName);
        txtCampaignName.setBounds(120, 10, 150, 20);
        
        //---- lblCampaignDescription ----
        lblCampaignDescription.setHorizontalAlignment(SwingConstants.LEFT);
        lblCampaignDescription.setText("Description:");
        add(lblCampaignDescription);
        lblCampaignDescription.setBounds(280, 10, 97, 14);
        
        //---- txtCampaignDescription ----
        add(txtCampaignDescription);
        txtCampaignDescription.setBounds(380, 10, 150, 20);
        
        //---- lblCampaignDateFrom ----
        lblCampaignDateFrom.setHorizontalAlignment(SwingConstants.LEFT);
        lblCampaignDateFrom.setText("Date From:(2011-09-12)");
        add(lblCampaignDateFrom);
        lblCampaignDateFrom.setBounds(10, 40, 170, 14);
        
        //---- txtCampaignDateFrom ----
        add(txtCampaignDateFrom);
        // Not editable, so the text changes only through the date picker button, resetPanel, or
        // direct access to the public field. It starts at today's date in yyyy-MM-dd form.
        txtCampaignDateFrom.setEditable(false);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        txtCampaignDateFrom.setText(sdf.format(now));
        txtCampaignDateFrom.setBounds(190, 40, 80, 20);
        
        //---- btnFromDate ----
        btnFromDate.setText("..");
        add(btnFromDate);
        btnFromDate.setBounds(270,40,10,20);
        
        //---- lblCampaignDateTo ----
        lblCampaignDateTo.setHorizontalAlignment(SwingConstants.LEFT);
        lblCampaignDateTo.setText("Date To:(2011-12-07)");
        add(lblCampaignDateTo);
        lblCampaignDateTo.setBounds(280, 40, 170, 14);
        
        //---- txtCampaignDateTo ----
        add(txtCampaignDateTo);
        // Starts empty; only the "To" picker, resetPanel or direct field access fill it.
        txtCampaignDateTo.setEditable(false);
        txtCampaignDateTo.setBounds(420, 40, 90, 20);
        
        //---- btnToDate ----
        btnToDate.setText("..");
        add(btnToDate);
        btnToDate.setBounds(510,40,10,20);
        
        //---- lblCampaignAdvertiser ----
        lblCampaignAdvertiser.setHorizontalAlignment(SwingConstants.LEFT);
        lblCampaignAdvertiser.setText("Advertiser:");
        add(lblCampaignAdvertiser);
        lblCampaignAdvertiser.setBounds(10, 70, 97, 14);

        //---- txtCampaignAdvertiser ----
        add(txtCampaignAdvertiser);
        txtCampaignAdvertiser.setBounds(120, 70, 150, 20);
        
        //---- lblCampaignSalesPerson ----
        lblCampaignSalesPerson.setHorizontalAlignment(SwingConstants.LEFT);
        lblCampaignSalesPerson.setText("SalesPerson");
        add(lblCampaignSalesPerson);
        lblCampaignSalesPerson.setBounds(280, 70, 170, 14);
        
        //---- txtCampaignSalesPerson ----
        add(txtCampaignSalesPerson);
        txtCampaignSalesPerson.setBounds(420, 70, 90, 20);
        
        //---- lblCampaignImages ----
        lblCampaignImages.setHorizontalAlignment(SwingConstants.LEFT);
        lblCampaignImages.setText("Images");
        add(lblCampaignImages);
        lblCampaignImages.setBounds(10, 100, 97, 14);

        //---- btnAddImage ----
        btnAddImage.setHorizontalAlignment(SwingConstants.CENTER);
        btnAddImage.setText("Add");
        add(btnAddImage);
        btnAddImage.setBounds(110, 100, 70, 20);

        //---- btnDeleteImage ----
        btnDeleteImage.setHorizontalAlignment(SwingConstants.CENTER);
        btnDeleteImage.setText("Delete");
        add(btnDeleteImage);
        btnDeleteImage.setBounds(110, 125, 70, 20);
 
        //---- scrollPaneImages ----
        add(scrollPaneImages);
        scrollPaneImages.setBounds(185, 100, 120, 180);
        
        // -----Type---------
        //---- lblType ----
        lblType.setHorizontalAlignment(SwingConstants.LEFT);
        lblType.setText("Type:");
        add(lblType);
        lblType.setBounds(310, 100, 30, 14);        
        
        //---- lblCaptive ----
        lblCaptive.setHorizontalAlignment(SwingConstants.LEFT);
        lblCaptive.setText("Captive");
        add(lblCaptive);
        lblCaptive.setBounds(350, 100, 45, 14);
        
        //---- rbtnCaptive ----
        rbtnCaptive.setHorizontalAlignment(SwingConstants.LEFT);
        add(rbtnCaptive);
        rbtnCaptive.setBounds(400, 100, 17, 14);
        // Captive is the default type, so getPresentationType returns "captive" until the user
        // switches.
        rbtnCaptive.setSelected(true);
        
        //---- lblPassive ----
        lblPassive.setHorizontalAlignment(SwingConstants.LEFT);
        lblPassive.setText("Passive");
        add(lblPassive);
        lblPassive.setBounds(420, 100, 45, 14);
        
        //---- rbtnPassive ----
        rbtnPassive.setHorizontalAlignment(SwingConstants.LEFT);
        add(rbtnPassive);
        rbtnPassive.setBounds(470, 100, 17, 14);
        
        // lbltxtPreview ---        
        lbltxtPreview.setHorizontalAlignment(SwingConstants.LEFT);
        lbltxtPreview.setText("Preview :");
        add(lbltxtPreview);
        lbltxtPreview.setBounds(310, 120, 52, 14);   
        
        // lblBroadcast
        JLabel lblBroadcast=new JLabel("Broadcast");
        lblBroadcast.setHorizontalAlignment(SwingConstants.LEFT);
        add(lblBroadcast);
        lblBroadcast.setBounds(10, 290, 100, 14);
        
        // All terminal txt ---        
        lblAllTerminal.setHorizontalAlignment(SwingConstants.LEFT);
        lblAllTerminal.setText("All Terminal :");
        add(lblAllTerminal);
        lblAllTerminal.setBounds(10, 315, 80, 14);   
        
        //---- ckbAllTerminal ----
        ckbAllTerminal.setHorizontalAlignment(SwingConstants.LEFT);
        add(ckbAllTerminal);
        ckbAllTerminal.setBounds(87, 315, 20, 14);
        
        //---- lblCurrent ----
        lblCurrent.setHorizontalAlignment(SwingConstants.LEFT);
        lblCurrent.setText("Current");
        add(lblCurrent);
        lblCurrent.setBounds(120, 300, 50, 14);
        
        //---- rbtnCurrent ----
        add(rbtnCurrent);
        rbtnCurrent.setBounds(135, 314, 20, 20);
        
        //---- lblFuture ----
        lblFuture.setHorizontalAlignment(SwingConstants.LEFT);
        lblFuture.setText("Future");
        add(lblFuture);
        lblFuture.setBounds(175, 300, 45, 14);
        
        //---- rbtnFuture ----
        add(rbtnFuture);
        rbtnFuture.setBounds(185, 314, 20, 20);
        // Future is the default in the second group.
        rbtnFuture.setSelected(true);
        
        // btnAddLocation
        btnAddLocation.setHorizontalAlignment(SwingConstants.CENTER);
        btnAddLocation.setText("Add");
        add(btnAddLocation);
        btnAddLocation.setBounds(10, 335, 70, 20);

        // btnDeleteLocation
        btnDeleteLocation.setHorizontalAlignment(SwingConstants.CENTER);
        btnDeleteLocation.setText("Delete");
        add(btnDeleteLocation);
        btnDeleteLocation.setBounds(85, 335, 70, 20);
        
        // scrollPaneLocations
        add(scrollPaneLocations);
        scrollPaneLocations.setBounds(10, 360, 300, 150);
        
        //All day
        lblAllDay.setHorizontalAlignment(SwingConstants.LEFT);
        lblAllDay.setText("All Days");
        add(lblAllDay);
        lblAllDay.setBounds(315, 285, 50, 14); 
        
        //---- ckbAllDay ----
        ckbAllDay.setHorizontalAlignment(SwingConstants.LEFT);
        add(ckbAllDay);
        ckbAllDay.setBounds(327, 299, 20, 14);
        
        //Sun
        lblSun.setHorizontalAlignment(SwingConstants.LEFT);
        lblSun.setText("SUN");
        add(lblSun);
        lblSun.setBounds(370, 285, 28, 14); 
        
        //---- ckbSun ----
        add(ckbSun);
        ckbSun.setBounds(373, 299, 20, 14);
        
        //Mon
        lblMon.setHorizontalAlignment(SwingConstants.LEFT);
        lblMon.setText("MON");
        add(lblMon);
        lblMon.setBounds(398, 285, 29, 14); 
        
        //---- ckbMon ----
        add(ckbMon);
        ckbMon.setBounds(403, 299, 20, 14);        
        
        //Tue
        lblTue.setHorizontalAlignment(SwingConstants.CENTER);
        lblTue.setText("TUE");
        add(lblTue);
        lblTue.setBounds(427, 285, 27, 14); 
        
        //---- ckbTue ----
        add(ckbTue);
        ckbTue.setBounds(430, 299, 20, 14);
                
        //Wed
        lblWed.setHorizontalAlignment(SwingConstants.LEFT);
        lblWed.setText("WED");
        add(lblWed);
        lblWed.setBounds(454, 285, 29, 14); 
        
        //---- ckbWed ----
        add(ckbWed);
        ckbWed.setBounds(458, 299, 20, 14);
        
        //Thu
        lblThu.setHorizontalAlignment(SwingConstants.LEFT);
        lblThu.setText("THU");
        add(lblThu);
        lblThu.setBounds(483, 285, 26, 14); 
        
        //---- ckbThu ----
        add(ckbThu);
        ckbThu.setBounds(485, 299, 20, 14);
        
        //FRI
        lblFri.setHorizontalAlignment(SwingConstants.CENTER);
        lblFri.setText("FRI");
        add(lblFri);
        lblFri.setBounds(509, 285, 23, 14); 
        
        //---- ckbFri ----
        add(ckbFri);
        ckbFri.setBounds(510, 299, 20, 14);
        
        //SAT
        lblSat.setHorizontalAlignment(SwingConstants.LEFT);
        lblSat.setText("SAT");
        add(lblSat);
        lblSat.setBounds(532, 285, 25, 14); 
        
        //---- ckbSat ----
        add(ckbSat);
        ckbSat.setBounds(535, 299, 20, 14);
        
        //====== start hh  ======
        cbtimeStart.setModel(timeStartModel);
        add(cbtimeStart);
        cbtimeStart.setBounds(315, 315, 65, 17);
            
        //----  ~ ----
        JLabel to=new JLabel("~");
        add(to);
        to.setBounds(388, 315, 10, 17);

        //==== end hh =====
        cbtimeEnd.setModel(timeEndModel);
        // Index 24 is "24:00". With the start combo at index 0, the default range is 00:00 ~
        // 24:00, the whole day.
        cbtimeEnd.setSelectedIndex(24);
        add(cbtimeEnd);
        cbtimeEnd.setBounds(400, 315, 65, 17);
        
        // btnAddDaysHours
        btnAddDaysHours.setHorizontalAlignment(SwingConstants.CENTER);
        btnAddDaysHours.setText("Add");
        add(btnAddDaysHours);
        btnAddDaysHours.setBounds(315, 335, 70, 20);

        // btnDelDaysHours
        btnDelDaysHours.setHorizontalAlignment(SwingConstants.CENTER);
        btnDelDaysHours.setText("Delete");
        add(btnDelDaysHours);
        btnDelDaysHours.setBounds(390, 335, 70, 20);
        
        // scrollPaneDaysHours
        add(scrollPaneDaysHours);
        scrollPaneDaysHours.setBounds(315, 360, 280, 150);
        
        //---- btnClose ----
        btnClose.setFont(new Font("Arial", Font.BOLD, 11));
        btnClose.setForeground(Color.white);
        // The icon is loaded from the classpath root under /assets. getResource returns null if
        // the file is absent, and building the icon from a null URL fails, so the panel cannot be
        // constructed without it.
        btnClose.setIcon(new ImageIcon(getClass().getResource("/assets/option-button-blue.png")));
        btnClose.setText("Close");
        btnClose.setHorizontalTextPosition(SwingConstants.CENTER);
        add(btnClose);
        btnClose.setBounds(475, 555, 120, 40);

        //---- btnSave ----
        btnSave.setFont(new Font("Arial", Font.BOLD, 11));
        btnSave.setForeground(Color.white);
        btnSave.setIcon(new ImageIcon(getClass().getResource("/assets/option-button-blue.png")));
        btnSave.setText("Save");
        btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
        add(btnSave);
        btnSave.setBounds(355, 555, 120, 40);
        // Creates the first, empty bordered preview. lblPreview is still null here, so nothing is
        // removed.
        showImage(null);
    }
    
    // add all functions to listeners
    public void addCampaignPanelBtnListener(ActionListener l) {
        // All of these sources share one listener, which tells them apart by the action commands
        // set in setComponentActions.
        btnSave.addActionListener(l);
        btnClose.addActionListener(l);
        btnAddImage.addActionListener(l);
        btnDeleteImage.addActionListener(l);
        btnAddLocation.addActionListener(l);
        btnDeleteLocation.addActionListener(l);
        btnAddDaysHours.addActionListener(l);
        btnDelDaysHours.addActionListener(l);
        // Checkboxes fire an action event on each user click and on doClick, which is how the
        // constructor and resetPanel reach the listener.
        ckbAllTerminal.addActionListener(l);
        ckbAllDay.addActionListener(l);
        ckbSun.addActionListener(l);
        ckbMon.addActionListener(l);
        ckbTue.addActionListener(l);
        ckbWed.addActionListener(l);
        ckbThu.addActionListener(l);
        ckbFri.addActionListener(l);
        ckbSat.addActionListener(l);
        // A combo box fires an action event when its selection is set, including programmatic
        // calls such as those in resetPanel. cbtimeEnd's initial setSelectedIndex(24) happens
        // before this registration, so it fires nothing here.
        cbtimeEnd.addActionListener(l);
        cbtimeStart.addActionListener(l);
        
        // The two date buttons get their own listeners instead of the shared one, which is why
        // setComponentActions gives them no command.
        btnFromDate.addActionListener(new ActionListener() 
        {
        	// These fields belong to the anonymous listener and are computed once, when it is
        	// created. The picker therefore opens at the date this listener was registered, not at
        	// the moment of the click, and ignores whatever the field currently shows.
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        	Date now = new Date();
        	public void actionPerformed(ActionEvent ae){
	        		// The string returned by setPickedDate replaces the field text as it is.
	        		txtCampaignDateFrom.setText(new DatePicker(cf, sdf.format(now)).setPickedDate());
        	}
	        });  
        btnToDate.addActionListener(new ActionListener() 
        {
        	public void actionPerformed(ActionEvent ae){
	        		// The "To" picker is seeded with the current "From" text, so an earlier "From"
	        		// choice sets where the "To" picker opens.
	        		txtCampaignDateTo.setText(new DatePicker(cf, txtCampaignDateFrom.getText()).setPickedDate());
        	}
	        });
    }
    public void addCampaignPanelListSelectionListener(ListSelectionListener l)
    {
    	// Only the image list gets a selection listener; the location and days-hours lists send no
    	// selection events to this listener.
    	cm.getListImages().addListSelectionListener(l);
    } 
    // add action and set command to buttons
    public void setComponentActions() {
        // The shared listener tells the sources apart by these strings, so renaming one here
        // requires the same change wherever the listener compares commands.
        btnSave.setActionCommand("save");
        btnClose.setActionCommand("close");
        btnAddImage.setActionCommand("addimage");
        btnDeleteImage.setActionCommand("deleteimage");
        btnAddLocation.setActionCommand("addlocation");
        btnDeleteLocation.setActionCommand("deletelocation");
        ckbAllTerminal.setActionCommand("allterminal");
        btnAddDaysHours.setActionCommand("adddayshours");
        btnDelDaysHours.setActionCommand("deldayshours");
        ckbAllDay.setActionCommand("allday");
        ckbSun.setActionCommand("ckbsun");
        ckbMon.setActionCommand("ckbmon");
        ckbTue.setActionCommand("ckbtue");
        ckbWed.setActionCommand("ckbwed");
        ckbThu.setActionCommand("ckbthu");
        ckbFri.setActionCommand("ckbfri");
        ckbSat.setActionCommand("ckbsat");
        cbtimeStart.setActionCommand("cbtimestart");
        cbtimeEnd.setActionCommand("cbtimeend");
    }
    
    // presentation type
    public String getPresentationType() {
    	// Passive is checked first, then captive. Since the group starts with captive selected,
    	// one of the two stays selected unless the group's selection is cleared by code. In that
    	// case the method returns the literal "what?".
    	if (rbtnPassive.isSelected()) {
    		return "passive";
    	} else if (rbtnCaptive.isSelected()) {
    		return "captive";
    	} else {
    		return "what?";
    	}
    }

    public JLabel getLblCampaignDescription() {
        return lblCampaignDescription;
    }
    /**
     * Setters like this only replace the field. The component that was added and wired earlier
     * stays on screen with its listeners, and the new object is neither shown nor connected.
     */
    public void setLblCampaignDescription(JLabel lblCampaignDescription) {
        this.lblCampaignDescription = lblCampaignDescription;
    }
    public JTextField getTxtCampaignDescription() {
        return txtCampaignDescription;
    }
    public void setTxtCampaignDescription(JTextField txtCampaignDescription) {
        this.txtCampaignDescription = txtCampaignDescription;
    }
    public CampaignFrame getCf() {
        return cf;
    }
    public void setCf(CampaignFrame cf) {
        this.cf = cf;
    }
    public CampaignModel getCm() {
        return cm;
    }
    public void setCm(CampaignModel cm) {
        this.cm = cm;
    }
    public ButtonGroup getBtnGroup() {
        return btnGroup;
    }
    public void setBtnGroup(ButtonGroup btnGroup) {
        this.btnGroup = btnGroup;
    }
    public JRadioButton getRbtnPassive() {
        return rbtnPassive;
    }
    public void setRbtnPassive(JRadioButton rbtnPassive) {
        this.rbtnPassive = rbtnPassive;
    }
    public JRadioButton getRbtnCaptive() {
        return rbtnCaptive;
    }
    public void setRbtnCaptive(JRadioButton rbtnCaptive) {
        this.rbtnCaptive = rbtnCaptive;
    }
    public JButton getBtnClose() {
        return btnClose;
    }
    public void setBtnClose(JButton btnClose) {
        this.btnClose = btnClose;
    }
    public JButton getBtnSave() {
        return btnSave;
    }
    public void setBtnSave(JButton btnSave) {
        this.btnSave = btnSave;
    }

    public JButton getBtnAddImage() {
        return btnAddImage;
    }
    public void setBtnAddImage(JButton btnAddImage) {
        this.btnAddImage = btnAddImage;
    }
    public JButton getBtnDeleteImage() {
        return btnDeleteImage;
    }
    public void setBtnDeleteImage(JButton btnDeleteImage) {
        this.btnDeleteImage = btnDeleteImage;
    }
    public JButton getBtnFromDate() {
        return btnFromDate;
    }
    public void setBtnFromDate(JButton btnFromDate) {
        this.btnFromDate = btnFromDate;
    }
    public JButton getBtnToDate() {
        return btnToDate;
    }
    public void setBtnToDate(JButton btnToDate) {
        this.btnToDate = btnToDate;
    }
    public JCheckBox getCkbAllTerminal() {
        return ckbAllTerminal;
    }
    public void setCkbAllTerminal(JCheckBox ckbAllTerminal) {
        this.ckbAllTerminal = ckbAllTerminal;
    }
    public JButton getBtnAddLocation() {
        return btnAddLocation;
    }
    public void setBtnAddLocation(JButton btnAddLocation) {
        this.btnAddLocation = btnAddLocation;
    }
    public JButton getBtnDeleteLocation() {
        return btnDeleteLocation;
    }
    public void setBtnDeleteLocation(JButton btnDeleteLocation) {
        this.btnDeleteLocation = btnDeleteLocation;
    }
    public JLabel getLblCampaignName() {
        return lblCampaignName;
    }
    public void setLblCampaignName(JLabel lblCampaignName) {
        this.lblCampaignName = lblCampaignName;
    }
    public JLabel getLblCampaignDateFrom() {
        return lblCampaignDateFrom;
    }
    public void setLblCampaignDateFrom(JLabel lblCampaignDateFrom) {
        this.lblCampaignDateFrom = lblCampaignDateFrom;
    }
    public JLabel getLblCampaignDateTo() {
        return lblCampaignDateTo;
    }
    public void setLblCampaignDateTo(JLabel lblCampaignDateTo) {
        this.lblCampaignDateTo = lblCampaignDateTo;
    }
    public JLabel getLblCampaignAdvertiser() {
        return lblCampaignAdvertiser;
    }
    public void setLblCampaignAdvertiser(JLabel lblCampaignAdvertiser) {
        this.lblCampaignAdvertiser = lblCampaignAdvertiser;
    }
    public JLabel getLblCampaignSalesPerson() {
        return lblCampaignSalesPerson;
    }
    public void setLblCampaignSalesPerson(JLabel lblCampaignSalesPerson) {
        this.lblCampaignSalesPerson = lblCampaignSalesPerson;
    }
    public JLabel getLblCampaignImages() {
        return lblCampaignImages;
    }
    public void setLblCampaignImages(JLabel lblCampaignImages) {
        this.lblCampaignImages = lblCampaignImages;
    }
    public JLabel getLblType() {
        return lblType;
    }
    public void setLblType(JLabel lblType) {
        this.lblType = lblType;
    }
    public JLabel getLblPassive() {
        return lblPassive;
    }
    public void setLblPassive(JLabel lblPassive) {
        this.lblPassive = lblPassive;
    }
    public JLabel getLblCaptive() {
        return lblCaptive;
    }
    public void setLblCaptive(JLabel lblCaptive) {
        this.lblCaptive = lblCaptive;
    }
    public JLabel getLblAllTerminal() {
        return lblAllTerminal;
    }
    public void setLblAllTerminal(JLabel lblAllTerminal) {
        this.lblAllTerminal = lblAllTerminal;
    }
    public JScrollPane getScrollPaneImages() {
        return scrollPaneImages;
    }
    public void setScrollPaneImages(JScrollPane scrollPaneImages) {
        this.scrollPaneImages = scrollPaneImages;
    }
    public JScrollPane getScrollPaneLocations() {
        return scrollPaneLocations;
    }
    public void setScrollPaneLocations(JScrollPane scrollPaneLocations) {
        this.scrollPaneLocations = scrollPaneLocations;
    }
	public JTextField getTxtCampaignName() {
		return txtCampaignName;
	}
	public void setTxtCampaignName(JTextField txtCampaignName) {
		this.txtCampaignName = txtCampaignName;
	}
	public JTextField getTxtCampaignDateFrom() {
		return txtCampaignDateFrom;
	}
	public void setTxtCampaignDateFrom(JTextField txtCampaignDateFrom) {
		this.txtCampaignDateFrom = txtCampaignDateFrom;
	}
	public JTextField getTxtCampaignDateTo() {
		return txtCampaignDateTo;
	}
	public void setTxtCampaignDateTo(JTextField txtCampaignDateTo) {
		this.txtCampaignDateTo = txtCampaignDateTo;
	}
	public JTextField getTxtCampaignSalesPerson() {
		return txtCampaignSalesPerson;
	}
	public void setTxtCampaignSalesPerson(JTextField txtCampaignSalesPerson) {
		this.txtCampaignSalesPerson = txtCampaignSalesPerson;
	}
	public JTextField getTxtCampaignAdvertiser() {
		return txtCampaignAdvertiser;
	}
	public void setTxtCampaignAdvertiser(JTextField txtCampaignAdvertiser) {
		this.txtCampaignAdvertiser = txtCampaignAdvertiser;
	}
	/**
	 * Makes a disabled field draw its text in black instead of the look and feel's disabled
	 * colour. It changes only the colour, not whether the field is enabled.
	 */
	public void setDisabledColor(JTextField txt){
		txt.setDisabledTextColor(Color.black);
	}
	public JCheckBox getCkbAllDay() {
		return ckbAllDay;
	}
	public void setCkbAllDay(JCheckBox ckbAllDay) {
		this.ckbAllDay = ckbAllDay;
	}
	public JButton getBtnAddDaysHours() {
		return btnAddDaysHours;
	}
	public void setBtnAddDaysHours(JButton btnAddDaysHours) {
		this.btnAddDaysHours = btnAddDaysHours;
	}
	public JButton getBtnDelDaysHours() {
		return btnDelDaysHours;
	}
	public void setBtnDelDaysHours(JButton btnDelDaysHours) {
		this.btnDelDaysHours = btnDelDaysHours;
	}
	public JScrollPane getScrollPaneDaysHours() {
		return scrollPaneDaysHours;
	}
	public void setScrollPaneDaysHours(JScrollPane scrollPaneDaysHours) {
		this.scrollPaneDaysHours = scrollPaneDaysHours;
	}
	public JCheckBox getCkbSun() {
		return ckbSun;
	}
	public void setCkbSun(JCheckBox ckbSun) {
		this.ckbSun = ckbSun;
	}
	public JCheckBox getCkbMon() {
		return ckbMon;
	}
	public void setCkbMon(JCheckBox ckbMon) {
		this.ckbMon = ckbMon;
	}
	public JCheckBox getCkbTue() {
		return ckbTue;
	}
	public void setCkbTue(JCheckBox ckbTue) {
		this.ckbTue = ckbTue;
	}
	public JCheckBox getCkbWed() {
		return ckbWed;
	}
	public void setCkbWed(JCheckBox ckbWed) {
		this.ckbWed = ckbWed;
	}
	public JCheckBox getCkbThu() {
		return ckbThu;
	}
	public void setCkbThu(JCheckBox ckbThu) {
		this.ckbThu = ckbThu;
	}
	public JCheckBox getCkbFri() {
		return ckbFri;
	}
	public void setCkbFri(JCheckBox ckbFri) {
		this.ckbFri = ckbFri;
	}
	public JCheckBox getCkbSat() {
		return ckbSat;
	}
	public void setCkbSat(JCheckBox ckbSat) {
		this.ckbSat = ckbSat;
	}
	public DefaultComboBoxModel getTimeStartModel() {
		return timeStartModel;
	}
	public void setTimeStartModel(DefaultComboBoxModel timeStartModel) {
		this.timeStartModel = timeStartModel;
	}
	public DefaultComboBoxModel getTimeEndModel() {
		return timeEndModel;
	}
	public void setTimeEndModel(DefaultComboBoxModel timeEndModel) {
		this.timeEndModel = timeEndModel;
	}
	public JComboBox getCbtimeStart() {
		return cbtimeStart;
	}
	public void setCbtimeStart(JComboBox cbtimeStart) {
		this.cbtimeStart = cbtimeStart;
	}
	public JComboBox getCbtimeEnd() {
		return cbtimeEnd;
	}
	public void setCbtimeEnd(JComboBox cbtimeEnd) {
		this.cbtimeEnd = cbtimeEnd;
	}
	public JLabel getLblAllDay() {
		return lblAllDay;
	}
	public void setLblAllDay(JLabel lblAllDay) {
		this.lblAllDay = lblAllDay;
	}
	public JLabel getLblSun() {
		return lblSun;
	}
	public void setLblSun(JLabel lblSun) {
		this.lblSun = lblSun;
	}
	public JLabel getLblMon() {
		return lblMon;
	}
	public void setLblMon(JLabel lblMon) {
		this.lblMon = lblMon;
	}
	public JLabel getLblTue() {
		return lblTue;
	}
	public void setLblTue(JLabel lblTue) {
		this.lblTue = lblTue;
	}
	public JLabel getLblWed() {
		return lblWed;
	}
	public void setLblWed(JLabel lblWed) {
		this.lblWed = lblWed;
	}
	public JLabel getLblThu() {
		return lblThu;
	}
	public void setLblThu(JLabel lblThu) {
		this.lblThu = lblThu;
	}
	public JLabel getLblFri() {
		return lblFri;
	}
	public void setLblFri(JLabel lblFri) {
		this.lblFri = lblFri;
	}
	public JLabel getLblSat() {
		return lblSat;
	}
	public void setLblSat(JLabel lblSat) {
		this.lblSat = lblSat;
	}
	public JLabel getLblPreview() {
		return lblPreview;
	}
	public void setLblPreview(JLabel lblPreview) {
		this.lblPreview = lblPreview;
	}
	public JLabel getLbltxtPreview() {
		return lbltxtPreview;
	}
	public JRadioButton getRbtnCurrent() {
		return rbtnCurrent;
	}
	public void setRbtnCurrent(JRadioButton rbtnCurrent) {
		this.rbtnCurrent = rbtnCurrent;
	}
	public JRadioButton getRbtnFuture() {
		return rbtnFuture;
	}
	public void setRbtnFuture(JRadioButton rbtnFuture) {
		this.rbtnFuture = rbtnFuture;
	}
	public void setLbltxtPreview(JLabel lbltxtPreview) {
	this.lbltxtPreview = lbltxtPreview;
	}
	public ImageIcon getImageIcon() {
		return imageIcon;
	}
	public void setImageIcon(ImageIcon imageIcon) {
		this.imageIcon = imageIcon;
	}
	/**
	 * Returns the form to the state the constructor leaves it in. The type and terminal radio
	 * buttons, the individual day checkboxes and the image preview are not touched.
	 */
	public void resetPanel(){
		txtCampaignName.setText("");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date now = new Date();
		// The "From" date goes back to today in the same yyyy-MM-dd form used at construction.
		txtCampaignDateFrom.setText(sdf.format(now));
    	txtCampaignDateTo.setText("");
    	txtCampaignSalesPerson.setText("");
    	txtCampaignAdvertiser.setText("");
    	txtCampaignDescription.setText("");
    	// Clicking only when the box is clear ensures it ends ticked and the listener sees the
    	// "allterminal" command. An unconditional doClick would untick an already ticked box.
    	if(!getCkbAllTerminal().isSelected()){
    		getCkbAllTerminal().doClick();
    	}
    	// Same rule for the all-days box: click only if clear, so it ends ticked and the listener
    	// receives "allday".
    	if(!getCkbAllDay().isSelected())
    	{
    		getCkbAllDay().doClick();
    	}
    	// Restores the full-day range 00:00 ~ 24:00. Each call goes through the combo box's action
    	// event, so the listener is notified with "cbtimestart" and "cbtimeend".
    	getCbtimeStart().setSelectedIndex(0);
		getCbtimeEnd().setSelectedIndex(24);
	}
	/**
	 * Shows or hides the seven day labels and checkboxes together without changing their ticks.
	 * The Boolean is unboxed on each call, so passing null throws a NullPointerException.
	 */
	public void setDaysVisible(Boolean flag){
		lblSun.setVisible(flag);
		lblMon.setVisible(flag);
		lblTue.setVisible(flag);
		lblWed.setVisible(flag);
		lblThu.setVisible(flag);
		lblFri.setVisible(flag);
		lblSat.setVisible(flag);
		ckbSun.setVisible(flag);
		ckbMon.setVisible(flag);
		ckbTue.setVisible(flag);
		ckbWed.setVisible(flag);
		ckbThu.setVisible(flag);
		ckbFri.setVisible(flag);
		ckbSat.setVisible(flag);
	}
	/**
	 * setSelected changes the ticks without firing an action event, so unlike doClick the listener
	 * is not told. Passing null fails on unboxing.
	 */
	public void setAllOfDaysSelected(Boolean flag){
		ckbSun.setSelected(flag);
		ckbMon.setSelected(flag);
		ckbTue.setSelected(flag);
		ckbWed.setSelected(flag);
		ckbThu.setSelected(flag);
		ckbFri.setSelected(flag);
		ckbSat.setSelected(flag);
	}
	public Boolean isAnyOfDaysSelected(){
		// A ticked all-days box counts as a selection even when none of the single-day boxes is
		// ticked.
		if(ckbAllDay.isSelected()){
			return true;
		}
		// Otherwise any single ticked day is enough. With no box ticked at all, the method falls
		// through and returns false.
		if(ckbSun.isSelected() || ckbMon.isSelected() ||
			ckbTue.isSelected() || ckbWed.isSelected() ||
			ckbThu.isSelected() || ckbFri.isSelected() ||
			ckbSat.isSelected()){
			return true;
		}
		return false;
	}
	/**
	 * Numbers the days 0 for Sunday through 6 for Saturday, in week order. For example, Monday and
	 * Friday ticked gives [1, 5]. The all-days box is not consulted, so with only it ticked the
	 * list is empty.
	 */
	public ArrayList<Integer> getSelectedDays(){
		ArrayList<Integer> result = new ArrayList<Integer>();
		if(ckbSun.isSelected()){
			result.add(0);
		}
		if(ckbMon.isSelected()){
			result.add(1);
		}
		if(ckbTue.isSelected()){
			result.add(2);
		}
		if(ckbWed.isSelected()){
			result.add(3);
		}
		if(ckbThu.isSelected()){
			result.add(4);
		}
		if(ckbFri.isSelected()){
			result.add(5);
		}
		if(ckbSat.isSelected()){
			result.add(6);
		}
		return result;
	}
	/**
	 * True only when all seven single-day boxes are ticked; the all-days box plays no part.
	 */
	public Boolean isAllOfDaysSelected(){
		if(ckbSun.isSelected() && ckbMon.isSelected() &&
			ckbTue.isSelected() && ckbWed.isSelected() &&
			ckbThu.isSelected() && ckbFri.isSelected() &&
			ckbSat.isSelected()){
			return true;
		}
		return false;
	}
	public void showImage(String path){
		// Null is treated like an empty path, which produces the blank bordered preview.
		if(path == null){
			path = "";
		}
		// The old preview is removed first so repeated calls do not stack labels at the same
		// bounds.
		if(lblPreview != null)
			remove(lblPreview);
		if(path.equals("")){			
			lblPreview = new JLabel();
			lblPreview.setBorder(BorderFactory.createLineBorder(Color.gray));
		}else{
			// The path is read as a file path, not a classpath resource. The icon is also stored
			// in the field so the label's paint code and getImageIcon see the same image.
			imageIcon = new ImageIcon(path);
			// preview label that stretches the image to its own size
			lblPreview = new JLabel("",imageIcon,SwingConstants.CENTER){
				// super.paintComponent draws the icon at its natural size, centred. drawImage then
				// paints it again stretched to the label's full width and height. For example, an
				// 800x600 image is squeezed to 220x140 and covers the centred copy.
				public void paintComponent(Graphics g) {
					super.paintComponent(g);
					g.drawImage(imageIcon.getImage(),0,0,getWidth(),getHeight(),null);
				}
			};
			lblPreview.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		add(lblPreview);
		// Every preview gets the same fixed box below the "Preview :" label, so the stretched
		// image is always drawn 220 by 140 pixels.
		lblPreview.setBounds(310, 140, 220, 140);
	}
	
}
