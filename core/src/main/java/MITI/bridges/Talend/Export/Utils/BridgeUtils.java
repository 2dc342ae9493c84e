package MITI.bridges.Talend.Export.Utils;

/**
 * Helpers of the Talend bridges.
 */
public class BridgeUtils
{
	private BridgeUtils()
	{
	}

	public static boolean isNullOrEmpty(String value)
	{
		return value == null || value.isEmpty();
	}
}
