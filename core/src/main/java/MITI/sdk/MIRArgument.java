/*
 * Gives an operation argument its type link and its default value and kind, each by metamodel
 * name.
 */
package MITI.sdk;

/**
 * An argument of an operation.
 */
public class MIRArgument extends MIRModelObject
{
	public MIRArgument()
	{
	}

	public boolean addType(MIRType value)
	{
		return addLink("Type", value);
	}

	public MIRType getType()
	{
		return (MIRType) getLink("Type");
	}

	public boolean setDefaultValue(String value)
	{
		return set("DefaultValue", value);
	}

	public boolean setKind(byte value)
	{
		return set("Kind", value);
	}
}
