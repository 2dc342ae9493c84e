// Stands in for the ODI SDK (no registry serves it): a model of ODI's designer (a schema of a
// technology).
package oracle.odi.domain.model;

public class OdiModel implements java.io.Serializable {
	private final String technology;
	private final String name;
	private final String code;

	public OdiModel(String technology, String name, String code) {
		this.technology = technology;
		this.name = name;
		this.code = code;
	}

	public String getTechnology() {
		return technology;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
