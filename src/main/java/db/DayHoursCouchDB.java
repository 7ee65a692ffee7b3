/*
 * Stores one weekday with its broadcast hour range as a CouchDB document, which campaigns list in
 * days_and_hours. Its readable label, built from the day and the whole hours of the range, also
 * drives equality.
 */
package db;

import org.ektorp.support.CouchDbDocument;

public class DayHoursCouchDB extends CouchDbDocument
{
	private String day;
	private TimeCouchDB time;

	public String getDay() {
		return day;
	}


	public void setDay(String day) {
		this.day = day;
	}


	public TimeCouchDB getTime() {
		return time;
	}


	public void setTime(TimeCouchDB time) {
		this.time = time;
	}
	@Override
	public boolean equals(Object obj) 
	{
        if (obj == this) 
            return true;
        if (obj == null || obj.getClass() != this.getClass()) 
            return false;

        DayHoursCouchDB guest = (DayHoursCouchDB) obj;

        return this.toString().equals(guest.toString());
    }
	@Override
	public String toString()
	{
		// an end at minute 59 is shown as the next full hour
		int endHour = ((time.getEnd().getMinuteOfHour() == 59) ? (time.getEnd().getHourOfDay() + 1) : time.getEnd().getHourOfDay());
		// For example, day "Mon" with a start of 9:15 and an end of 17:59 gives "Mon (9:00 ~
		// 18:00)", because start minutes are dropped.
		return day + " (" + time.getStart().getHourOfDay() + ":00 ~ " + endHour + ":00" + ")";
	}
}
