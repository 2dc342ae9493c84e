package MITI.sdk;

/**
 * The values of the design level of an object, as the metamodel lists them.
 */
public final class MIRDesignLevelType
{
	private MIRDesignLevelType()
	{
	}

	public static String toString(byte value)
	{
		return MIREnumeration.get("DesignLevelType").toString(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("DesignLevelType").parseString(text);
	}
}
