/*
 * Defines a property by its data type, group, usage, design level and initial value, and links it
 * to the element type scopes it applies to.
 */
package MITI.sdk;

/**
 * A property an element type can have.
 */
public class MIRPropertyType extends MIRElement
{
	public MIRPropertyType()
	{
	}

	public boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope value)
	{
		return addLink("PropertyElementTypeScope", value);
	}

	public String getDataType()
	{
		return getString("DataType");
	}

	public byte getDesignLevel()
	{
		return getByte("DesignLevel");
	}

	public String getGroup()
	{
		return getString("Group");
	}

	public String getUsage()
	{
		return getString("Usage");
	}

	public boolean setDataType(String value)
	{
		return set("DataType", value);
	}

	public boolean setDesignLevel(byte value)
	{
		return set("DesignLevel", value);
	}

	public boolean setGroup(String value)
	{
		return set("Group", value);
	}

	/**
	 * Only a setter exists for the initial value; setting null returns it to the attribute's
	 * default.
	 */
	public boolean setInitialValue(String value)
	{
		return set("InitialValue", value);
	}

	public boolean setUsage(String value)
	{
		return set("Usage", value);
	}
}
