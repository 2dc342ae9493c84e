package MITI.sdk;

/**
 * A transformation of its own kind reading or writing a store.
 */
public class MIRGenericConnectedTransformation extends MIRConnectedTransformation
{
	public MIRGenericConnectedTransformation()
	{
	}

	public boolean setUserDefinedQuery(boolean value)
	{
		return set("UserDefinedQuery", value);
	}
}
