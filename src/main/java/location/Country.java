/*
 * Names a country and treats two Country objects as equal when their names match.
 */
package location;

public class Country {
	private String nameCountry;

	public Country(String name) {
		setNameCountry(name);
	}

	public String getNameCountry() {
		return nameCountry;
	}

	public void setNameCountry(String nameCountry) {
		this.nameCountry = nameCountry;
	}

	@Override
	public String toString() {
		// The name alone: callers paste it into view keys and saved locations.
		return getNameCountry();
	}

	/**
	 * Requires the exact class and compares the string forms, which are the names alone.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		}
		Country guest = (Country) obj;
		return this.toString().equals(guest.toString());
	}
}
