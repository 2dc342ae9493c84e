package MITI.sdk;

/**
 * One value of a type or business rule.
 */
public class MIRTypeValue extends MIRModelObject
{
	public MIRTypeValue()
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
