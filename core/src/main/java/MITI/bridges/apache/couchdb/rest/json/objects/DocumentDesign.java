package MITI.bridges.apache.couchdb.rest.json.objects;

/**
 * A row of the list of the documents of a CouchDB database: the document's id.
 */
public class DocumentDesign {

	public String id;

	public void setId(String id) {
		this.id = id;
	}
}
