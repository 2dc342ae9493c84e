package MITI.sdk.constants;

/**
 * The attribute types a text search looks in.
 */
public final class MIRSearchConstants
{
	public static final int[] NAMES_ONLY = {174};

	public static final int[] NAME_AND_DESCRIPTION = {174, 65};

	/**
	 * The searchable attributes other than the name and the description.
	 */
	public static final int[] OTHER_ATTRIBUTES = {50, 67, 103, 106, 187, 206, 301, 304, 305, 306, 307, 310};

	public static final int[] ALL_ATTRIBUTES = {50, 65, 67, 103, 106, 174, 187, 206, 301, 304, 305, 306, 307, 310};

	private MIRSearchConstants()
	{
	}
}
