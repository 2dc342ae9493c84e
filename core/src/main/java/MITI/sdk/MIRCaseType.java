package MITI.sdk;

/**
 * The values of the case of the names of a store, as the metamodel lists them.
 */
public final class MIRCaseType
{
	private MIRCaseType()
	{
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("CaseType").parseString(text);
	}
}
