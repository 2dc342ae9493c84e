/*
 * Describes one property through setters only, with no checks. The numbers default to 0, editable
 * to false, dataType to null and the possible values to an empty array.
 */
package MITI.server.services.businessview;

/**
 * A property an entity can show and edit: its attribute (business and system type), data type, default and possible values.
 */
public class PropertyDescriptor {
	private String name;
	private String description;
	private int attributeType;
	private int systemType;
	private PropertyDataType dataType;
	private boolean editable;
	private String defaultValue;
	/**
	 * Starts as an empty array, so a descriptor with no values set returns a length of zero
	 * instead of null. The setter can still store null.
	 */
	private String[] possibleValues = new String[0];

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getAttributeType() {
		return attributeType;
	}

	public void setAttributeType(int attributeType) {
		this.attributeType = attributeType;
	}

	public int getSystemType() {
		return systemType;
	}

	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	public PropertyDataType getDataType() {
		return dataType;
	}

	public void setDataType(PropertyDataType dataType) {
		this.dataType = dataType;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String[] getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(String[] possibleValues) {
		this.possibleValues = possibleValues;
	}
}
