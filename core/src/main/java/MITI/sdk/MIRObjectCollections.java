package MITI.sdk;

/**
 * Settings of the collections of model objects.
 */
public class MIRObjectCollections
{
	private static volatile boolean caseSensitive = true;

	/**
	 * Sets whether looking objects up by name, and making names unique in a collection, tells
	 * upper from lower case. On by default.
	 */
	public static void __setSdkCaseSensitive(boolean value)
	{
		caseSensitive = value;
	}

	static boolean sameName(String a, String b)
	{
		return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}
}
