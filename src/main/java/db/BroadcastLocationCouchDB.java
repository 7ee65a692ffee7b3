/*
 * Holds one broadcast target as a CouchDB document, with the Ektorp base class supplying id and
 * revision. Each level from country down to terminal is an optional field, and a flag marks all
 * terminals. toString lists only the fields that are set, each with its label. equals compares
 * those strings, so two locations are equal exactly when the same fields hold the same values, and
 * id and revision play no part.
 */
package db;

import org.ektorp.support.CouchDbDocument;

public class BroadcastLocationCouchDB extends CouchDbDocument
{
	private String country;
	private String province;
	private String city;
	private String postalCode;
	private String company;
	private String terminal;
	/**
	 * Boxed so that null means unset and is left out of toString, while a false flag still prints.
	 */
	private Boolean all_terminals;

	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getTerminal() {
		return terminal;
	}
	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}
	public Boolean getAll_terminals() {
		return all_terminals;
	}
	public void setAll_terminals(Boolean all_terminals) {
		this.all_terminals = all_terminals;
	}
	/**
	 * Requires the exact class, so an instance of a subclass never equals this one.
	 */
	@Override
	public boolean equals(Object obj) 
	{
        if (obj == this) 
            return true;
        if (obj == null || obj.getClass() != this.getClass()) 
            return false;

        BroadcastLocationCouchDB guest = (BroadcastLocationCouchDB) obj;

        // The strings carry labels as well as values, so the same value at different levels, such
        // as city Toronto and province Toronto, compares unequal.
        return this.toString().equals(guest.toString());
    }
	@Override
	public String toString()
	{
		// Each field that is set, named, so that two different locations never print alike.
		StringBuilder sb = new StringBuilder();
		append(sb, "Country", country);
		append(sb, "Province", province);
		append(sb, "City", city);
		append(sb, "Postal code", postalCode);
		append(sb, "Company", company);
		append(sb, "Terminal", terminal);
		append(sb, "All terminals", all_terminals);
		return sb.toString();
	}
	/**
	 * Skips null values, and the first printed field gets no leading separator: country Canada
	 * with city Toronto gives "Country: Canada, City: Toronto", and no set fields give an empty
	 * string.
	 */
	private static void append(StringBuilder sb, String name, Object value)
	{
		if (value != null) {
			sb.append(sb.length() == 0 ? "" : ", ").append(name).append(": ").append(value);
		}
	}
}
