package MITI.sdk;

/**
 * The values of the order of a sort, as the metamodel lists them.
 */
public final class MIRSortOrderType
{
	private MIRSortOrderType()
	{
	}

	public static String toCppString(byte value)
	{
		return MIREnumeration.get("SortOrderType").getName(value);
	}

	/**
	 * The value of a name or display name, without regard to case; -1 when there is none.
	 */
	public static byte parseString(String text)
	{
		return (byte) MIREnumeration.get("SortOrderType").parseString(text);
	}
}
