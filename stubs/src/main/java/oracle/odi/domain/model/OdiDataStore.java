// Stands in for the ODI SDK (no registry serves it): a data store (table, file) of a model, with
// its columns in order.
package oracle.odi.domain.model;

import java.util.ArrayList;
import java.util.List;

public class OdiDataStore implements java.io.Serializable {
	private final OdiModel model;
	private final String name;
	final List<OdiColumn> columns = new ArrayList<OdiColumn>();

	public OdiDataStore(OdiModel model, String name) {
		this.model = model;
		this.name = name;
	}

	public OdiModel getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public List<OdiColumn> getColumns() {
		return new ArrayList<OdiColumn>(columns);
	}
}
