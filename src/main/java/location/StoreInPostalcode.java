/*
 * Represents a store of a given company located in a postal code area, holding the ids of the
 * terminals in that store as plain strings. It points up to its Postalcode, and its string form is
 * just the store id.
 */
package location;

import java.util.ArrayList;

public class StoreInPostalcode {
	private String storeid;
	private Postalcode parentPostalcode;
	private String company;
	private ArrayList<String> childTerminalids;
	
	/**
	 * Argument order is company, then store id, then postal code; the terminal id list starts
	 * empty.
	 */
	public StoreInPostalcode(String company,String id,Postalcode p){
		storeid=id;
		this.company=company;
		parentPostalcode=p;
		childTerminalids=new ArrayList<String>();
	}

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public Postalcode getParentPostalcode() {
		return parentPostalcode;
	}

	public void setParentPostalcode(Postalcode parentPostalcode) {
		this.parentPostalcode = parentPostalcode;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public ArrayList<String> getChildTerminalids() {
		return childTerminalids;
	}

	public void setChildTerminalids(ArrayList<String> childTerminalids) {
		this.childTerminalids = childTerminalids;
	}
	
	@Override
	public String toString(){
		// Shows only the store id, so stores of different companies that share an id print the
		// same, and a null id prints as null.
		return storeid;
	}
}
