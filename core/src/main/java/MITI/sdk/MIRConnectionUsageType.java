package MITI.sdk;

/**
 * The values of how a connection uses its store, as the metamodel lists them.
 */
public final class MIRConnectionUsageType
{
	private MIRConnectionUsageType()
	{
	}

	public static String toString(byte value)
	{
		return MIREnumeration.get("ConnectionUsageType").toString(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("ConnectionUsageType").parseString(text);
	}
}
