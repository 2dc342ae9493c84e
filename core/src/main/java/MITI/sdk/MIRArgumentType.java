package MITI.sdk;

/**
 * The values of the kind of an argument, as the metamodel lists them.
 */
public final class MIRArgumentType
{
	private MIRArgumentType()
	{
	}

	public static String toCppString(byte value)
	{
		return MIREnumeration.get("ArgumentType").getName(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("ArgumentType").parseString(text);
	}
}
