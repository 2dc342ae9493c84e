package MITI.server.services.common.mir;

/**
 * The value of one attribute of a repository object: a MIR attribute by its type, or a user
 * defined property by its name (type -1).
 */
public class AttributeValue {
	/**
	 * The type of a value named after a user defined property.
	 */
	public static final short UDP = -1;

	private short type;
	private String name;
	private String value;

	public AttributeValue() {
	}

	public AttributeValue(short type, String value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * The value of an enumerated attribute, kept as its number.
	 */
	public AttributeValue(short type, byte value) {
		this(type, String.valueOf(value));
	}

	public AttributeValue(AttributeIdentifier attribute, String value) {
		this(attribute.getType(), value);
	}

	/**
	 * The value of the user defined property of the given name.
	 */
	public AttributeValue(String name, String value) {
		this.type = UDP;
		this.name = name;
		this.value = value;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	/**
	 * The attribute type, as an int.
	 */
	public int getId() {
		return type;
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

	/**
	 * Whether this is the value of a user defined property (type UDP), found by its name; a typed
	 * value may carry its attribute's name too.
	 */
	public boolean _isUdp() {
		return type == UDP;
	}

	/**
	 * Only "true", in any case, gives true.
	 */
	public boolean toBoolean() {
		return Boolean.parseBoolean(value);
	}

	/**
	 * 0 when the value is not a number.
	 */
	public int toInt() {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public String toString() {
		return (name != null ? name : String.valueOf(type)) + "=" + value;
	}
}
