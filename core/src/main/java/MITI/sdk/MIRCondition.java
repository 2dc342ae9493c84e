/*
 * A condition feature whose one own setting here is Hide.
 */
package MITI.sdk;

/**
 * A condition.
 */
public class MIRCondition extends MIRFeature
{
	public MIRCondition()
	{
	}

	public boolean setHide(boolean value)
	{
		return set("Hide", value);
	}
}
