package location;

public class Postalcode {
	private String namePostalcode;
	private City parentCity;

	/**
	 * Only links upward. The name has the "M5V 3L9" form that CampaignModel.getPostalcodeFromDB
	 * gives.
	 */
	public Postalcode(City parent, String name) {
		setParentCity(parent);
		setNamePostalcode(name);
	}

	public String getNamePostalcode() {
		return namePostalcode;
	}

	public void setNamePostalcode(String namePostalcode) {
		this.namePostalcode = namePostalcode;
	}

	public City getParentCity() {
		return parentCity;
	}

	public void setParentCity(City parentCity) {
		this.parentCity = parentCity;
	}

	@Override
	public String toString() {
		return getNamePostalcode();
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		}
		Postalcode guest = (Postalcode) obj;
		// The label and the parent city must both match.
		if (this.toString().equals(guest.toString())
				&& parentCity.equals(guest.parentCity)) {
			return true;
		} else {
			return false;
		}
	}
}
