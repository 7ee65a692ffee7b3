/*
 * Represents a city in a country, then province, then city, then postal code tree. A City points
 * up to its province and down to its postal codes. The country is reached through the province,
 * and both the display label and equality depend on that parent chain.
 */
package location;

import java.util.ArrayList;

public class City {
	private String nameCity;
	private Province parentProvince;
	private ArrayList<Postalcode> childPostalcodes;

	/**
	 * The child list starts empty, and the constructor does not add the city to the province's
	 * child list.
	 */
	public City(Province p, String name) {
		setParentProvince(p);
		setNameCity(name);
		setChildPostalcodes(new ArrayList<Postalcode>());
	}

	public String getNameCity() {
		return nameCity;
	}

	public void setNameCity(String nameCity) {
		this.nameCity = nameCity;
	}

	public Province getParentProvince() {
		return parentProvince;
	}

	public void setParentProvince(Province parentProvince) {
		this.parentProvince = parentProvince;
	}

	public ArrayList<Postalcode> getChildPostalCodes() {
		return childPostalcodes;
	}

	public void setChildPostalcodes(ArrayList<Postalcode> childPostalCodes) {
		this.childPostalcodes = childPostalCodes;
	}

	/**
	 * Needs a non-null parent province, which must itself have a country.
	 */
	public Country getParentCountry() {
		return getParentProvince().getParentCountry();
	}

	@Override
	public String toString() {
		// Gives a label of the form "City (Country, Province)", with the country before the
		// province.
		return getNameCity() + " (" + getParentCountry().getNameCountry()
				+ ", " + getParentProvince().getNameProvince() + ")";
	}

	/**
	 * Equal only when the labels match and the parent provinces are equal, which in turn compares
	 * their countries, so cities of the same name in different provinces differ.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		} else {
			City guest = (City) obj;

			if (this.toString().equals(guest.toString())
					&& parentProvince.equals(guest.parentProvince)) {
				return true;
			} else {
				return false;
			}
		}

	}
}
