package MITI.sdk;

/**
 * The values of how users sign in, as the metamodel lists them.
 */
public final class MIRAuthenticationMode
{
	private MIRAuthenticationMode()
	{
	}

	public static String toString(byte value)
	{
		return MIREnumeration.get("AuthenticationMode").toString(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("AuthenticationMode").parseString(text);
	}
}
