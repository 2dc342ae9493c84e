package MITI.sdk;

/**
 * The description of one attribute of an element type: its id, name, data type and default.
 * <p>
 * The data type is String, Boolean, Byte, Short, Integer, Long, Float, Double, Date, ElementType
 * or the name of an enumeration. An object keeps an enumeration value as its number (a Byte), and
 * so do the values this class reads from text; in the text this class writes it is its display
 * name, or its name when the cpp flag is set.
 */
public class MIRMetaAttribute
{
	private final short id;
	private final String name;
	private final String dataType;
	private final String defaultText;
	private final MIRMetaClass owner;
	private MIREnumeration enumeration;
	private Object defaultValue;
	private int index;

	MIRMetaAttribute(short id, String name, String dataType, String defaultText, MIRMetaClass owner)
	{
		this.id = id;
		this.name = name;
		this.dataType = dataType;
		this.defaultText = defaultText;
		this.owner = owner;
	}

	void resolve()
	{
		enumeration = MIREnumeration.get(dataType);
		defaultValue = dataType.equals("Date") ? null : parse(defaultText);
		if (defaultValue == null && !dataType.equals("Date"))
			throw new IllegalStateException(owner.getName() + "." + name + ": " + defaultText);
	}

	void setIndex(int index)
	{
		this.index = index;
	}

	int getIndex()
	{
		return index;
	}

	public static MIRMetaAttribute getByAttributeType(short attributeType)
	{
		return MIRMetaModel.ATTRIBUTES.get(attributeType);
	}

	public short getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public MIRMetaClass getOwner()
	{
		return owner;
	}

	String getDataType()
	{
		return dataType;
	}

	/**
	 * The default as a value: a String, Boolean, number (also the number of an enumeration
	 * value, as the repository stores it), MIRDate, or the name of an element type.
	 */
	public Object getDefaultValue()
	{
		if (defaultValue == null && dataType.equals("Date"))
			return new MIRDate();
		return toValue(defaultValue, false);
	}

	public String getDefaultStringValue(boolean cpp)
	{
		return format(defaultValue, cpp);
	}

	/**
	 * The display names an enumerated attribute takes, null for other attributes.
	 */
	public String[] getPossibleValues()
	{
		return enumeration == null ? null : enumeration.getDisplayNames();
	}

	/**
	 * Reads a value from its text; no text (null) gives the default. Null when the text is not a
	 * value of this attribute.
	 */
	public Object getValueFromString(String text, boolean cpp)
	{
		if (text == null)
			return getDefaultValue();
		Object stored = parse(text);
		return stored == null ? null : toValue(stored, cpp);
	}

	/**
	 * The text of a value of this attribute, as getValueFromString reads it back.
	 */
	public String getValueToString(Object value, boolean cpp)
	{
		if (value == null)
			return "";
		if (enumeration != null || dataType.equals("ElementType"))
		{
			Object stored = value instanceof Number ? value : parse(value.toString());
			if (stored instanceof Number && enumeration != null)
				stored = Byte.valueOf(((Number) stored).byteValue());
			else if (stored instanceof Number)
				stored = Short.valueOf(((Number) stored).shortValue());
			return stored == null ? value.toString() : format(stored, cpp);
		}
		return value.toString();
	}

	/**
	 * The text of the value the object has for this attribute.
	 */
	public String getString(MIRObject object, boolean cpp)
	{
		return format(object.getValue(this), cpp);
	}

	/**
	 * Sets this attribute of the object from its text. Returns false, leaving the object
	 * unchanged, when the object has no such attribute or the text is not a value of it.
	 */
	public boolean setString(MIRObject object, String text, boolean cpp)
	{
		if (!object.getMetaClass().isSubClassOf(owner.getID()))
			return false;
		Object stored = parse(text);
		if (stored == null)
			return false;
		return object.setValue(this, stored);
	}

	Object getDefault()
	{
		return defaultValue;
	}

	private Object toValue(Object stored, boolean cpp)
	{
		if (dataType.equals("ElementType"))
			return format(stored, cpp);
		return stored;
	}

	/**
	 * The text of a kept value: what parse reads back.
	 */
	String format(Object stored, boolean cpp)
	{
		if (stored == null)
			return "";
		if (enumeration != null)
			return cpp ? enumeration.getName((Byte) stored) : enumeration.toString((Byte) stored);
		if (dataType.equals("ElementType"))
			return MIRElementType.getName((Short) stored);
		return stored.toString();
	}

	/**
	 * The kept value of a text, or null when the text is not one.
	 */
	Object parse(String text)
	{
		if (text == null)
			return null;
		try
		{
			switch (dataType)
			{
			case "String":
				return text;
			case "Boolean":
				if (text.equalsIgnoreCase("true") || text.equals("1"))
					return Boolean.TRUE;
				if (text.equalsIgnoreCase("false") || text.equals("0"))
					return Boolean.FALSE;
				return null;
			case "Byte":
				return Byte.valueOf(text.trim());
			case "Short":
				return Short.valueOf(text.trim());
			case "Integer":
				return Integer.valueOf(text.trim());
			case "Long":
				return Long.valueOf(text.trim());
			case "Float":
				return Float.valueOf(text.trim());
			case "Double":
				return Double.valueOf(text.trim());
			case "Date":
				// the empty text is the date never set, as toString writes it
				MIRDate date = new MIRDate();
				return text.trim().isEmpty() || date.set(text) ? date : null;
			case "ElementType":
				short type = MIRElementType.parseString(text);
				if (type < 0 && !text.isEmpty() && Character.isDigit(text.charAt(0)) && MIRMetaClass.getByElementType(Short.parseShort(text.trim())) != null)
					type = Short.parseShort(text.trim());
				return type < 0 ? null : Short.valueOf(type);
			default:
				short number = enumeration.parseString(text);
				return number < 0 ? null : Byte.valueOf((byte) number);
			}
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}

	@Override
	public String toString()
	{
		return owner.getName() + "." + name;
	}
}
