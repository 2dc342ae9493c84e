/*
 * Holds one parameter as a string, read and written through the Value attribute.
 */
package MITI.sdk;

/**
 * A parameter.
 */
public class MIRParameterDefinition extends MIRModelObject
{
	public MIRParameterDefinition()
	{
	}

	public String getValue()
	{
		return getString("Value");
	}

	public boolean setValue(String value)
	{
		return set("Value", value);
	}
}
