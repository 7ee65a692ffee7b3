package control;

/**
 * Day names by day number, 0 Sunday to 6 Saturday, as CampaignPanel.getSelectedDays counts them.
 */
public class Days {

	public static String[] day = { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };

	/**
	 * The inverse of day: the day number of a name, or -1 for an unknown name.
	 */
	public static int parseStrDayToInt(String name) {
		for (int i = 0; i < day.length; i++) {
			if (day[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}
}
