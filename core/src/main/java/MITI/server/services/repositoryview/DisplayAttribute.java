package MITI.server.services.repositoryview;

/**
 * An attribute of an object as the repository view shows it: its name and value, data type,
 * attribute and system type, position, possible values, and whether it is a custom attribute and
 * can be edited.
 */
public class DisplayAttribute {
	private String name;
	private String value;
	private String datatype;
	private int attributeType;
	private int systemType;
	private int position;
	private String[] possibleValues;
	private boolean customAttribute;
	private boolean editable;

	public DisplayAttribute(String name, String value, String datatype, int attributeType, int systemType) {
		this.name = name;
		this.value = value;
		this.datatype = datatype;
		this.attributeType = attributeType;
		this.systemType = systemType;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDatatype() {
		return datatype;
	}

	public int getAttributeType() {
		return attributeType;
	}

	public int getSystemType() {
		return systemType;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String[] getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(String[] possibleValues) {
		this.possibleValues = possibleValues;
	}

	public boolean isCustomAttribute() {
		return customAttribute;
	}

	public void setCustomAttribute(boolean customAttribute) {
		this.customAttribute = customAttribute;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
