package MITI.sdk;

/**
 * The values of when a trigger fires, as the metamodel lists them.
 */
public final class MIRTriggerType
{
	private MIRTriggerType()
	{
	}

	public static String toCppString(byte value)
	{
		return MIREnumeration.get("TriggerType").getName(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("TriggerType").parseString(text);
	}
}
