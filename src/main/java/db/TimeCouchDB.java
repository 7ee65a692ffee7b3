/*
 * A CouchDB document holding a Joda-Time start and end, and neither is checked against the other.
 */
package db;

import org.ektorp.support.CouchDbDocument;

public class TimeCouchDB extends CouchDbDocument
{
	private org.joda.time.DateTime start;
	private org.joda.time.DateTime end;

	public org.joda.time.DateTime getStart() {
		return start;
	}


	public void setStart(org.joda.time.DateTime start) {
		this.start = start;
	}


	public org.joda.time.DateTime getEnd() {
		return end;
	}


	public void setEnd(org.joda.time.DateTime end) {
		this.end = end;
	}
}
