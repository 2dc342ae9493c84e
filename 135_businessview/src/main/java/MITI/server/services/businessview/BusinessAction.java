/*
 * Describes an action offered on an entity: a type string, a display name, whether it is top
 * level, and an array of named parameters that getParameterValue searches.
 */
package MITI.server.services.businessview;

public class BusinessAction {

	private String type;
	private String displayName;
	/**
	 * Defaults to true, so an action built with the no-argument constructor counts as top level
	 * until setTopLevel(false).
	 */
	private boolean topLevel = true;
	private BusinessActionParameter[] parameters;

	public BusinessAction() {

	}

	public BusinessAction(String type, String displayName, boolean topLevel, BusinessActionParameter[] parameters) {
		this.type = type;
		this.displayName = displayName;
		this.topLevel = topLevel;
		this.parameters = parameters;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean isTopLevel() {
		return topLevel;
	}

	public void setTopLevel(boolean value) {
		this.topLevel = value;
	}

	public BusinessActionParameter[] getParameters() {
		return parameters;
	}

	public void setParameters(BusinessActionParameter[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * Scans parameters in order, compares names with equals, and returns the first match's value,
	 * or null if no name matches; with names a, b, a, asking for a gives the first a's value.
	 */
	public String getParameterValue(String name) {
		for (BusinessActionParameter p : parameters) {
			if (p.getName().equals(name)) {
				return p.getValue();
			}
		}

		return null;
	}
	
	/**
	 * Prints only the type, so two actions of the same type print alike.
	 */
	@Override
	public String toString() {
		return type;
	}
}
