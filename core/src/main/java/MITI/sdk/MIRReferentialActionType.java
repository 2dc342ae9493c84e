package MITI.sdk;

/**
 * The values of the action of a foreign key on update or delete, as the metamodel lists them.
 */
public final class MIRReferentialActionType
{
	private MIRReferentialActionType()
	{
	}

	public static String toString(byte value)
	{
		return MIREnumeration.get("ReferentialActionType").toString(value);
	}

	public static String toCppString(byte value)
	{
		return MIREnumeration.get("ReferentialActionType").getName(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("ReferentialActionType").parseString(text);
	}
}
