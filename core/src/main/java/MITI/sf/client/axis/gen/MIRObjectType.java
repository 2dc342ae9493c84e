package MITI.sf.client.axis.gen;

/**
 * An object of a model subset, told by its name.
 */
public class MIRObjectType {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
