package MITI.bridges.apache.couchdb.rest.json.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the documents of a CouchDB database (its _all_docs): how many it has, and a row
 * for each.
 */
public class DatabaseAllDocuments {

	public int total_rows;
	private List<DocumentDesign> rows = new ArrayList<DocumentDesign>();

	public void setTotal_rows(int total_rows) {
		this.total_rows = total_rows;
	}

	public List<DocumentDesign> getRows() {
		return rows;
	}

	public void setRows(List<DocumentDesign> rows) {
		this.rows = rows;
	}
}
