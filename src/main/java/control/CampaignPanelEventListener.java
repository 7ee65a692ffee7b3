/*
 * Handles the buttons, checkboxes, combo boxes and image-list selection of the campaign settings
 * panel, editing the image, broadcast-location and day/hour list models that the constructor takes
 * from CampaignModel, so the panel's lists and this listener work on the same model objects. The
 * "save" command checks the form, copies its fields into the model's campaign document, creates
 * that document through the model's database and then uploads each listed image as an attachment
 * before resetting model and panel. Image entries are kept in step across the list model, two maps
 * keyed by absolute path and the campaign's image list. Day checkboxes and hour combo boxes decide
 * whether the day/hour list may be edited or is hidden.
 */
package control;

import campaign.CampaignModel;

import db.BroadcastLocationCouchDB;
import db.CampaignCouchDB;
import db.DayHoursCouchDB;
import db.ImageCouchDB;
import db.TimeCouchDB;

import gui.CampaignBroadcastFrame;
import gui.CampaignFrame;
import gui.CampaignPanel;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.ektorp.AttachmentInputStream;
import org.joda.time.DateTime;

public class CampaignPanelEventListener implements ActionListener, ListSelectionListener{
	
	private CampaignModel cm;
	private CampaignFrame cf;
	
	// images
	private HashMap<String, String> mapImgnamePath;
	/**
	 * Maps each image's absolute path to the ImageCouchDB put in the campaign's image list, so
	 * "deleteimage" can remove that same object again.
	 */
	private HashMap<String, ImageCouchDB> mapImgnameImg;
	private JList listImages;
	private DefaultListModel listImagesModel;
	
	//broadcast locations
	private JList listLocations;
	private DefaultListModel listLocationsModel;
	
	//day hours
	private JList listDaysHours;
	private DefaultListModel listDaysHoursModel;
	
	private CampaignPanel settingPanel;
	
	/**
	 * Caches the model's collections and lists once, so the model must already hold them; if the
	 * model later swaps in new ones, this listener keeps working on the old references.
	 */
	public CampaignPanelEventListener (CampaignModel m, CampaignFrame f, CampaignPanel p){
		this.cm = m;
		this.cf = f;
		mapImgnamePath = cm.getMapImgnamePath();
		mapImgnameImg  = cm.getMapImgnameImg();
		listImages = cm.getListImages();
		listImagesModel = cm.getListImagesModel();
		listLocations = cm.getListLocations();
		listLocationsModel = cm.getListLocationsModel();
		listDaysHours = cm.getListDaysHours();
		listDaysHoursModel =cm.getListDaysHoursModel();
		this.settingPanel = p;
	}
	
	/**
	 * For each name in the image list model, opens the file at the path stored for it and attaches
	 * it to the campaign document. The current revision is read again before each attachment
	 * because every attachment write gives the document a new revision. A file that cannot be
	 * opened is printed and skipped, so the result is true even when some or all images fail.
	 */
	public Boolean createAttach(CampaignCouchDB cam){
		InputStream inputStream = null;
		String contentType = "image/jpeg";
		String element=null;

		for(int i=0;i<listImagesModel.size();i++){
			element = (String) listImagesModel.get(i);
			try {
				inputStream = new FileInputStream(mapImgnamePath.get(element));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				continue;
			}	
			AttachmentInputStream ais = new AttachmentInputStream(
					element,inputStream,contentType);
			cm.getDb().createAttachment(cam.getId(),
					cm.getDb().get(CampaignCouchDB.class, cam.getId()).getRevision() , ais);     
		}
		return true;
	}
	
	/**
	 * Same loop as createAttach but over the given list and map; the three wrappers below all call
	 * this one.
	 */
	public Boolean createAttach2(CampaignCouchDB cam,DefaultListModel list, HashMap<String,String> map){
		InputStream inputStream = null;
		String contentType = "image/jpeg";
		String element;

		for(int i=0;i<list.size();i++){
			element = (String) list.get(i);
			try {
				inputStream = new FileInputStream(map.get(element));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				continue;
			}	
			AttachmentInputStream ais = new AttachmentInputStream(
					element,inputStream,contentType);
			cm.getDb().createAttachment(cam.getId(), cm
					.getDb().get(CampaignCouchDB.class, cam.getId()).getRevision(), ais);     
		}
		return true;
	}
	
	/**
	 * Runs the upload on a pooled thread but blocks on get() until it finishes, so the caller
	 * still waits; returns false if the wait is interrupted or the upload throws, otherwise the
	 * upload's own result.
	 */
	public Boolean createAttachmentsFuture(final CampaignCouchDB camp,
			final DefaultListModel list, final HashMap<String, String> map) {
		ExecutorService executor = Executors.newCachedThreadPool();
		FutureTask<Boolean> future = new FutureTask<Boolean>(
				new Callable<Boolean>() {
					@Override
					public Boolean call() {
						return createAttach2(camp, list, map);
					}
				});
		executor.execute(future);
		Boolean uploaded = false;
		try {
			uploaded = future.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		executor.shutdown();
		return uploaded;
	}
	
	/**
	 * Queues the upload on the Swing event thread and returns at once; the upload runs after the
	 * current event has been handled.
	 */
	public void createAttachmentsInvokeLater(final CampaignCouchDB camp,
			final DefaultListModel list, final HashMap<String, String> map) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAttach2(camp, list, map);
			}
		});
	}
	
	/**
	 * Save calls this only after the campaign document exists, so each attachment has a document
	 * id and revision to attach to.
	 */
	public void uploadrunnable(final CampaignCouchDB camp,
			final DefaultListModel list, final HashMap<String, String> map) {
		// run() executes on the calling thread, so the upload finishes before returning
		new Thread(new Runnable() {
			@Override
			public void run() {
				createAttach2(camp, list, map);
			}
		}).run();
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Ends the whole JVM, not just this frame.
		if(e.getActionCommand().equals("close")){
			System.exit(0);
		}
		
		else if(e.getActionCommand().equals("save")){
			CampaignCouchDB camp = cm.getCampaign();
			CampaignPanel cp = cf.getCampaignPanel();
			// The name is looked up as a document id; on a clash the name field is cleared, which
			// also makes the emptiness check below fail, so a second error dialog appears and
			// nothing is saved.
			if(!cp.getTxtCampaignName().getText().isEmpty() &&
					cm.getDb().contains(cp.getTxtCampaignName().getText())){
				JOptionPane.showConfirmDialog(cf,"Exist same name in DB","Save Error",
					JOptionPane.DEFAULT_OPTION);
				cp.getTxtCampaignName().setText("");
			}
			// Saving needs every text field filled, at least one image, and either "all terminals"
			// checked or at least one location listed.
			if(cp.getTxtCampaignAdvertiser().getText().isEmpty()||
			    cp.getTxtCampaignDateFrom().getText().isEmpty()||
			    cp.getTxtCampaignDateTo().getText().isEmpty()||
			    cp.getTxtCampaignDescription().getText().isEmpty()||
			    cp.getTxtCampaignName().getText().isEmpty()||
			    cp.getTxtCampaignSalesPerson().getText().isEmpty()||
			    cm.getListImagesModel().isEmpty()||
			   (cp.getCkbAllTerminal().isSelected()==false && 
			   cm.getListLocationsModel().isEmpty())){
				JOptionPane.showConfirmDialog(cf,"There is Empty spaces","Save Error",
					JOptionPane.DEFAULT_OPTION);
			}
			else{
				// name 
				camp.setName(cp.getTxtCampaignName().getText());
				//presentation_type
				camp.setPresentation_type(cp.getPresentationType());
				// advertiser
				camp.setAdvertiser(cp.getTxtCampaignAdvertiser().getText());
				// salesperson
				camp.setSalesperson(cp.getTxtCampaignSalesPerson().getText());
				// description
				camp.setDescription(cp.getTxtCampaignDescription().getText());
				
				//time
				TimeCouchDB date = camp.getTime();
				// Both date fields are read as three integers split on '-', in year, month, day
				// order, giving midnight on that day; text with fewer parts or non-numbers throws
				// here and is not caught.
				StringTokenizer st = new StringTokenizer(cp.
						getTxtCampaignDateFrom().getText(),"-");            
				date.setStart(
						new DateTime(Integer.parseInt(st.nextToken()), 
									 Integer.parseInt(st.nextToken()), 
									 Integer.parseInt(st.nextToken()),
									 0,0,0));
				st = new StringTokenizer(cp.getTxtCampaignDateTo().getText(),"-");
				date.setEnd(
						new DateTime(Integer.parseInt(st.nextToken()), 
									 Integer.parseInt(st.nextToken()), 
									 Integer.parseInt(st.nextToken()),
									 0,0,0));
				
				// broadcast location
				ArrayList<BroadcastLocationCouchDB> list = 
						new ArrayList<BroadcastLocationCouchDB>();
				// Either copies the chosen locations, or stores a single placeholder location with
				// all_terminals set to stand for every terminal.
				if(settingPanel.getCkbAllTerminal().isSelected()==false){
					for(int index=0;index<cm.getListLocationsModel().getSize();index++){
						list.add((BroadcastLocationCouchDB)cm.getListLocationsModel().get(index));
					}
				}
				else{
					BroadcastLocationCouchDB tmp = new BroadcastLocationCouchDB();
					tmp.setAll_terminals(true);
					list.add(tmp);
				}
				camp.setLocations(list);
				
				//branch radio button
				if(settingPanel.getRbtnCurrent().isSelected()==true){
					// Stamps the save time as the cut-off, limiting the campaign to terminals
					// created before it.
					camp.setFor_terminals_created_before(new DateTime());
				}
				
				ArrayList<DayHoursCouchDB> dhlist = new ArrayList<DayHoursCouchDB>();
				// With day/hour entries present the campaign is marked not all-times and saved
				// right away; without them the save only succeeds for whole days on all days
				// (checked further down).
				if(listDaysHoursModel.size()!=0){
					camp.setAll_times(false);
					DayHoursCouchDB day;
					// One flag per entry of Days.day, set through Days.parseStrDayToInt for each
					// weekday that has at least one entry.
					Boolean isAlldays[] = new Boolean[Days.day.length];
					for(int i=0;i<isAlldays.length;i++){
						isAlldays[i]=false;
					}
					for(int index=0; index<listDaysHoursModel.getSize();index++){
						day = (DayHoursCouchDB)listDaysHoursModel.get(index);
						dhlist.add(day);
						isAlldays[Days.parseStrDayToInt(day.getDay())]=true;
					}
					camp.setDays_and_hours(dhlist); 
					// all day
					Boolean allDaysListed = true;
					for(int i=0;i<isAlldays.length;i++){
						if(isAlldays[i]==false){
							allDaysListed=false;
							break;
						}
					}
					// all_days is cleared only when some weekday has no entry; if all weekdays are
					// covered it keeps the campaign's existing value.
					if(allDaysListed==false){
						camp.setAll_days(false);
					}

					// The document has to be created before the upload, since attachments need its
					// id and current revision.
					cm.getDb().create(camp);
					// image upload
					uploadrunnable(camp,listImagesModel,mapImgnamePath);
					cm.resetCampaign();
					cp.resetPanel();
					// Returning skips the no-entries path below, which would otherwise create the
					// document a second time.
					return;
				}
				// no day/hour entries: only valid for all days over the whole day
				if(settingPanel.getCbtimeStart().getSelectedIndex()==0 
						&& settingPanel.getCbtimeEnd().getSelectedIndex()==24 
						&& settingPanel.isAllOfDaysSelected()==true){
					// Start index 0 and end index 24 mean the whole day, so with all days selected
					// no day/hour entries are needed.
					cm.getDb().create(camp);
					// image upload
					uploadrunnable(camp,listImagesModel,mapImgnamePath);
					cm.resetCampaign();
					cp.resetPanel();
				}
				else{
					// Reached when no day/hour entries exist but the hours or days do not cover
					// the whole week.
					JOptionPane.showConfirmDialog(cf,"There is Empty spaces","Save Error",
							JOptionPane.DEFAULT_OPTION);
				}
			}
		}
		else if(e.getActionCommand().equals("addimage")){
			// Places the open dialog 60 pixels right of and 100 pixels below the frame's top-left
			// corner instead of the default spot.
			JFileChooser chooser = new JFileChooser(){
				@Override
				protected JDialog createDialog(Component parent) 
						throws HeadlessException {
		            JDialog dlg = super.createDialog(parent);
		            dlg.setLocation(
		            (int)(cf.getLocation().getX()+60),(int)(cf.getLocation().getY()+100));
		            return dlg;
		        }
			};
			
			int option = chooser.showOpenDialog(cf.getParent());
			if (option == JFileChooser.APPROVE_OPTION) {
				ImageCouchDB img = new ImageCouchDB();
				img.setFile(chooser.getSelectedFile().getAbsolutePath());
				// The absolute path is the list text and the key in both maps (the path map stores
				// it as its own value), so the same file cannot be added twice.
				if(mapImgnamePath.containsKey(chooser.getSelectedFile().getAbsolutePath())==false){
					cm.getCampaign().getImages().add(img);
					listImagesModel.addElement(chooser.getSelectedFile().getAbsolutePath());
					mapImgnamePath.put(chooser.getSelectedFile().getAbsolutePath(), 
							chooser.getSelectedFile().getAbsolutePath());
					mapImgnameImg.put(chooser.getSelectedFile().getAbsolutePath(), img);
				}
				else{
					JOptionPane.showConfirmDialog(cf,"There is a same file(name)","Media Error",
							JOptionPane.DEFAULT_OPTION);
				}
			}
		}
		
		else if(e.getActionCommand().equals("deleteimage")){
			if(cf.getCampaignModel().getListImages().isSelectionEmpty()==false){
				// The selected list text is the path key used to find the stored ImageCouchDB and
				// drop it from the campaign and both maps.
				String removeFile = listImages.getSelectedValue().toString();	
				listImagesModel.removeElementAt(cf.getCampaignModel().getListImages().
						getSelectedIndex());
				cm.getCampaign().getImages().remove(mapImgnameImg.get(removeFile));
				mapImgnamePath.remove(removeFile);
				mapImgnameImg.remove(removeFile);
			}
		}
		else if(e.getActionCommand().equals("addlocation")){
			// While the model holds a broadcast frame, pressing the button again creates no second
			// one.
			if(cm.getCampaignBroadcastFrame() == null){
				CampaignBroadcastFrame cbf = new CampaignBroadcastFrame(cm);
				cbf.setLocationRelativeTo(cm.getCampaignFrame());
				cm.setCampaignBroadcastFrame(cbf);
			}
		}
		else if(e.getActionCommand().equals("deletelocation")){
			if(listLocations.isSelectionEmpty()==false){
				// The selection is copied first because removing elements from the list model
				// changes the list's selection while looping.
				ArrayList<BroadcastLocationCouchDB> lists = 
						new ArrayList<BroadcastLocationCouchDB>(listLocations.getSelectedValuesList());
				for(BroadcastLocationCouchDB loc : lists){
					cm.getSelectedBroadcastLocations().remove(loc);
					listLocationsModel.removeElement(loc);
				}
			}
		}
		else if(e.getActionCommand().equals("allterminal")){
			JCheckBox chk = (JCheckBox)e.getSource();
			if(chk.isSelected()){
				// Checking clears both the shown list and the model's selected locations;
				// unchecking clears only the shown list and re-enables editing.
				listLocationsModel.clear();
				cm.getSelectedBroadcastLocations().clear();
				settingPanel.getBtnAddLocation().setEnabled(false);
				settingPanel.getBtnDeleteLocation().setEnabled(false);
				settingPanel.getScrollPaneLocations().setEnabled(false);
				settingPanel.getScrollPaneLocations().setVisible(false);
			}
			else{
				listLocationsModel.clear();
				settingPanel.getBtnAddLocation().setEnabled(true);
				settingPanel.getBtnDeleteLocation().setEnabled(true);
				settingPanel.getScrollPaneLocations().setEnabled(true);
				settingPanel.getScrollPaneLocations().setVisible(true);
			}
		}
		else if(e.getActionCommand().equals("adddayshours")){
			if(settingPanel.isAnyOfDaysSelected()){
				// The returned values are indexes into Days.day; each selected day gets its own
				// entry with the same hours.
				ArrayList<Integer> list = settingPanel.getSelectedDays();
				for(int index:list){
					DayHoursCouchDB dayhours = new DayHoursCouchDB();
					dayhours.setDay(Days.day[index]);
					TimeCouchDB t = new TimeCouchDB();
					DateTime now = new DateTime();
					// Hours are the combo indexes placed on today's date; index 24 cannot be an
					// hour, so it becomes 23:59:59. For example start 9 and end 17 give 09:00 to
					// 17:00, and start 9 with end 24 gives 09:00 to 23:59:59.
					DateTime timeStart = new DateTime(now.getYear(),
							now.getMonthOfYear(),now.getDayOfMonth(),
							settingPanel.getCbtimeStart().getSelectedIndex(),0);
					DateTime timeEnd=null;
					if(settingPanel.getCbtimeEnd().getSelectedIndex()==24){
						timeEnd = new DateTime(now.getYear(),
								now.getMonthOfYear(),now.getDayOfMonth(),
								23,59,59);
					}
					else{
						timeEnd =  new DateTime(now.getYear(),
								now.getMonthOfYear(),now.getDayOfMonth(),
								settingPanel.getCbtimeEnd().getSelectedIndex(),0);
					}
					t.setStart(timeStart);
					t.setEnd(timeEnd);
					dayhours.setTime(t);
					
					// Duplicate detection relies on DayHoursCouchDB.equals, since contains
					// compares with it.
					if(cm.getListDaysHoursModel().contains(dayhours)==false){
						cm.getListDaysHoursModel().addElement(dayhours);
					}
				}
			}
		}
		else if(e.getActionCommand().equals("deldayshours")){
			if(listDaysHours.isSelectionEmpty()==false){
				// Copied before removal for the same reason as the location delete above.
				ArrayList<DayHoursCouchDB> lists =
						new ArrayList<DayHoursCouchDB>(listDaysHours.getSelectedValuesList());
				for(DayHoursCouchDB dayhours : lists){
					cm.getListDaysHoursModel().removeElement(dayhours);
				}
			}
		}
		else if(e.getActionCommand().equals("allday")||
				e.getActionCommand().equals("ckbsun")||
				e.getActionCommand().equals("ckbmon")||
				e.getActionCommand().equals("ckbtue")||
				e.getActionCommand().equals("ckbwed")||
				e.getActionCommand().equals("ckbthu")||
				e.getActionCommand().equals("ckbfri")||
				e.getActionCommand().equals("ckbsat")||
				e.getActionCommand().equals("cbtimestart")||
				e.getActionCommand().equals("cbtimeend")){
			// Mirrors the all-day checkbox into the panel's all-days flag.
			if(e.getActionCommand().equals("allday")){
				JCheckBox chk = (JCheckBox)e.getSource();
				if(chk.isSelected()){
					settingPanel.setAllOfDaysSelected(true);
				}
				else{
					settingPanel.setAllOfDaysSelected(false);
				}
			}
			else if(e.getActionCommand().equals("ckbsun")){
				JCheckBox chk = (JCheckBox)e.getSource();
				// Unchecking any day unchecks all-day; checking it sets all-day again only when
				// the panel's all-days flag is already set.
				if(chk.isSelected()==false){
					settingPanel.getCkbAllDay().setSelected(false);
				}
				else{
					if(settingPanel.isAllOfDaysSelected()==true){
						settingPanel.getCkbAllDay().setSelected(true);
					}
				}
			}
			else if(e.getActionCommand().equals("ckbmon")){
					JCheckBox chk = (JCheckBox)e.getSource();
					if(chk.isSelected()==false){
						settingPanel.getCkbAllDay().setSelected(false);
					}
					else{
						if(settingPanel.isAllOfDaysSelected()==true){
							settingPanel.getCkbAllDay().setSelected(true);
						}
					}
			}
			else if(e.getActionCommand().equals("ckbtue")){
					JCheckBox chk = (JCheckBox)e.getSource();
					if(chk.isSelected()==false){
						settingPanel.getCkbAllDay().setSelected(false);
					}
					else{
						if(settingPanel.isAllOfDaysSelected()==true){
							settingPanel.getCkbAllDay().setSelected(true);
						}
					}
			}
			else if(e.getActionCommand().equals("ckbwed")){
					JCheckBox chk = (JCheckBox)e.getSource();
					if(chk.isSelected()==false){
						settingPanel.getCkbAllDay().setSelected(false);
					}
					else{
						if(settingPanel.isAllOfDaysSelected()==true){
							settingPanel.getCkbAllDay().setSelected(true);
						}
					}
			}
			else if(e.getActionCommand().equals("ckbthu")){
					JCheckBox chk = (JCheckBox)e.getSource();
					if(chk.isSelected()==false){
						settingPanel.getCkbAllDay().setSelected(false);
					}
					else{
						if(settingPanel.isAllOfDaysSelected()==true){
							settingPanel.getCkbAllDay().setSelected(true);
						}
					}
			}
			else if(e.getActionCommand().equals("ckbfri")){
					JCheckBox chk = (JCheckBox)e.getSource();
					if(chk.isSelected()==false){
						settingPanel.getCkbAllDay().setSelected(false);
					}
					else{
						if(settingPanel.isAllOfDaysSelected()==true){
							settingPanel.getCkbAllDay().setSelected(true);
						}
					}
			}
			else if(e.getActionCommand().equals("ckbsat")){
				JCheckBox chk = (JCheckBox)e.getSource();
				if(chk.isSelected()==false){
					settingPanel.getCkbAllDay().setSelected(false);
				}
				else{
					if(settingPanel.isAllOfDaysSelected()==true){
						settingPanel.getCkbAllDay().setSelected(true);
					}
				}
			}
			else if(e.getActionCommand().equals("cbtimestart")  || 
					e.getActionCommand().equals("cbtimeend")){
				// Start must be strictly before end; equal or reversed hours show an error and
				// reset to the full range 0 to 24.
				if(settingPanel.getCbtimeStart().getSelectedIndex() >= 
						settingPanel.getCbtimeEnd().getSelectedIndex()){
					JOptionPane.showConfirmDialog(cf,"Invalid Broadcast Time.","Time Error",
							JOptionPane.DEFAULT_OPTION);
					settingPanel.getCbtimeStart().setSelectedIndex(0);
					settingPanel.getCbtimeEnd().setSelectedIndex(24);
				}
			}
			// After every day or hour change the day/hour list's state is recomputed: all-day with
			// 0 to 24 empties and hides the list, matching the case save accepts without entries;
			// any other choice shows it again.
			if(settingPanel.getCkbAllDay().isSelected()){
				settingPanel.setAllOfDaysSelected(true); // allday true
				if(settingPanel.getCbtimeStart().getSelectedIndex()==0 && 
						settingPanel.getCbtimeEnd().getSelectedIndex() == 24){
					listDaysHoursModel.clear();
					
					settingPanel.getBtnAddDaysHours().setEnabled(false);
					settingPanel.getBtnDelDaysHours().setEnabled(false);
					settingPanel.getScrollPaneDaysHours().setEnabled(false);
					settingPanel.getScrollPaneDaysHours().setVisible(false);
				}
				else{
					settingPanel.getBtnAddDaysHours().setEnabled(true);
					settingPanel.getBtnDelDaysHours().setEnabled(true);
					settingPanel.getScrollPaneDaysHours().setEnabled(true);
					settingPanel.getScrollPaneDaysHours().setVisible(true);
				}
			}
			else{
				settingPanel.getBtnAddDaysHours().setEnabled(true);
				settingPanel.getBtnDelDaysHours().setEnabled(true);
				settingPanel.getScrollPaneDaysHours().setEnabled(true);
				settingPanel.getScrollPaneDaysHours().setVisible(true);
			}

		}

		else{
			// Unhandled commands are only printed.
			System.out.println("else event : "+e.getActionCommand());
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Skips the intermediate events fired while the user is still changing the selection, so
		// the preview updates once.
		if (e.getValueIsAdjusting()) {
            return;
        }
        // Only the image list is handled: a selection previews the selected path, and an empty
        // selection clears the preview.
        if(e.getSource().equals(cm.getListImages())){
    		if(cm.getListImages().isSelectionEmpty()==false){
				String path = (String)cm.getListImages().getSelectedValue();
				cm.getCampaignFrame().getCampaignPanel().showImage(path);
			}
			else{
				settingPanel.showImage(null);
			}
        }
	}
}
