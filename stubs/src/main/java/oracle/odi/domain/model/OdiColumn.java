// Stands in for the ODI SDK (no registry serves it): a column of a data store.
package oracle.odi.domain.model;

public class OdiColumn implements java.io.Serializable {
	private final String name;

	public OdiColumn(OdiDataStore dataStore, String name) {
		this.name = name;
		dataStore.columns.add(this);
	}

	public String getName() {
		return name;
	}
}
