/*
 * Holds one advertising campaign as a CouchDB document in the "campaigns" database: who it is for,
 * its description, schedule, target locations, images and how it is presented. The campaign's name
 * doubles as its document id, because setName writes both and getName, toString, equals and
 * hashCode all read the id. The static getCampaignSubset picks out the campaigns whose
 * presentation type matches a given mode.
 */
package db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.ektorp.support.CouchDbDocument;

public class CampaignCouchDB extends CouchDbDocument
{
	/**
	 * Database name under which campaign documents are stored.
	 */
	public static final String dbName = "campaigns";
	/**
	 * The video and image constants share the same two strings, so filtering with either the video
	 * or the image constant of a kind selects the same campaigns.
	 */
	public static final String Captive_Video = "captive";
	public static final String Passive_Video = "passive";
	public static final String Captive_Image = "captive";
	public static final String Passive_Image = "passive";
	private String name;
	private String advertiser, salesperson;
	private String description;
	private TimeCouchDB time;
	private String presentation_type;

	private ArrayList<BroadcastLocationCouchDB> locations;
	private ArrayList<ImageCouchDB> images;

	private org.joda.time.DateTime for_terminals_created_before;
	private ArrayList<DayHoursCouchDB> days_and_hours;
	/**
	 * Both flags start true, so a new campaign runs on every day and at every time until they are
	 * cleared and days_and_hours is filled in.
	 */
	private Boolean all_days = true;
	private Boolean all_times = true;


	
	public Boolean getAll_times() {
		return all_times;
	}
	public void setAll_times(Boolean all_times) {
		this.all_times = all_times;
	}
	public Boolean getAll_days() {
		return all_days;
	}
	public void setAll_days(Boolean all_days) {
		this.all_days = all_days;
	}
	public ArrayList<DayHoursCouchDB> getDays_and_hours() {
		return days_and_hours;
	}
	public void setDays_and_hours(ArrayList<DayHoursCouchDB> days_and_hours) {
		this.days_and_hours = days_and_hours;
	}
	
	
	public ArrayList<BroadcastLocationCouchDB> getLocations()
	{
		return locations;
	}
	public CampaignCouchDB()
	{

	}
	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	/**
	 * Returns the document id, not the name field, so the result matches the name only after
	 * setName has been called or the id was loaded from the database.
	 */
	public String getName()
	{
		return getId();
	}


	public void setLocations(ArrayList<BroadcastLocationCouchDB> locations)
	{
		this.locations = locations;
	}

	
	public String getAdvertiser() {
		return advertiser;
	}
	public void setAdvertiser(String advertiser) {
		this.advertiser = advertiser;
	}
	public String getSalesperson() {
		return salesperson;
	}
	public void setSalesperson(String salesperson) {
		this.salesperson = salesperson;
	}
	public ArrayList<ImageCouchDB> getImages() {
		return images;
	}

	
	public org.joda.time.DateTime getFor_terminals_created_before() {
		return for_terminals_created_before;
	}
	public void setFor_terminals_created_before(
			org.joda.time.DateTime for_terminals_created_before) {
		this.for_terminals_created_before = for_terminals_created_before;
	}
	public void setImages(ArrayList<ImageCouchDB> images) {
		this.images = images;
	}
	@JsonIgnore
	public static ArrayList<CampaignCouchDB> getCampaignSubset(ArrayList<CampaignCouchDB> camps, String mode)
	{
		ArrayList<CampaignCouchDB> subSet = new ArrayList<>();
		for(CampaignCouchDB c : camps)
		{
			if(mode.equals(c.getPresentation_type()))
			{
				subSet.add(c);
			}
		}
		return subSet;
	}
	/**
	 * Setting the name also sets the document id, so renaming a campaign changes which document it
	 * maps to.
	 */
	public void setName(String name)
	{
		this.name = name;
		setId(name);
	}
	public TimeCouchDB getTime() {
		return time;
	}
	public void setTime(TimeCouchDB time) {
		this.time = time;
	}
	public String getPresentation_type() {
		return presentation_type;
	}
	public void setPresentation_type(String presentation_type) {
		this.presentation_type = presentation_type;
	}
	@Override
	public String toString()
	{
		return this.getId();
	}
	@Override
	public boolean equals(Object obj) 
	{
        if (obj == this) 
            return true;
        if (obj == null || obj.getClass() != this.getClass()) 
            return false;

        CampaignCouchDB guest = (CampaignCouchDB) obj;

        return this.toString().equals(guest.toString());
    }
	@Override
	public int hashCode()
	{
		return java.util.Objects.hashCode(this.toString());
	}
}
