/*
 * Holds a name and its value as strings. Both can be changed through setters, and neither is
 * checked, so either may be null.
 */
package MITI.server.services.businessview;

/**
 * A named value an action is started with.
 */
public class BusinessActionParameter {
	private String name;
	private String value;

	public BusinessActionParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
