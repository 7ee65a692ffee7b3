/*
 * A CouchDB document naming one image file by its path.
 */
package db;

import org.ektorp.support.CouchDbDocument;

public class ImageCouchDB extends CouchDbDocument
{
	private String file;

	public String getFile() {
		return file;
	}


	public void setFile(String file) {
		this.file = file;
	}
}
