package MITI.sdk;

/**
 * The values of the kind of a store, as the metamodel lists them.
 */
public final class MIRStoreType
{
	private MIRStoreType()
	{
	}

	public static String toString(byte value)
	{
		return MIREnumeration.get("StoreType").toString(value);
	}

	public static String toCppString(byte value)
	{
		return MIREnumeration.get("StoreType").getName(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("StoreType").parseString(text);
	}
}
