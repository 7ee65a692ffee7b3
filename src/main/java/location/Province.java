/*
 * Represents a province that belongs to a country and owns a list of cities. Its label and
 * equality both include the parent country, so provinces of the same name in different countries
 * stay distinct.
 */
package location;

import java.util.ArrayList;

public class Province {
	private String nameProvince;
	private Country parentCountry;
	private ArrayList<City> childCities;

	/**
	 * The city list starts empty, and the constructor does not register the province with the
	 * country.
	 */
	public Province(Country parent, String name) {
		setNameProvince(name);
		setParentCountry(parent);
		setChildCities(new ArrayList<City>());
	}

	public String getNameProvince() {
		return nameProvince;
	}

	public void setNameProvince(String nameProvince) {
		this.nameProvince = nameProvince;
	}

	public Country getParentCountry() {
		return parentCountry;
	}

	public void setParentCountry(Country parentCountry) {
		this.parentCountry = parentCountry;
	}

	public ArrayList<City> getChildCities() {
		return childCities;
	}

	public void setChildCities(ArrayList<City> childCities) {
		this.childCities = childCities;
	}

	@Override
	public String toString() {
		// Relies on the Country's own toString, so it needs a non-null parent country.
		return getNameProvince() + " (" + getParentCountry().toString() + ")";
	}

	/**
	 * Equality needs both the same label and equal parent countries; a null country on this side
	 * throws once the labels match.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		}
		Province guest = (Province) obj;
		if (this.toString().equals(guest.toString())
				&& parentCountry.equals(guest.parentCountry)) {
			return true;
		} else {
			return false;
		}
	}
}
