package MITI.sdk.constants;

/**
 * The attributes a text search looks in, by their system types: 1 the name, 22 the business
 * name, 2 the physical name, 7 the description, 23 the business description, and -5 every other
 * searchable attribute.
 */
public final class MIRSearchConstants
{
	public static final int[] NAMES_ONLY = {1, 22};

	public static final int[] NAME_AND_DESCRIPTION = {1, 22, 7, 23};

	/**
	 * The searchable attributes other than the names and the descriptions.
	 */
	public static final int[] OTHER_ATTRIBUTES = {-5};

	public static final int[] ALL_ATTRIBUTES = {1, 22, 2, 7, 23, -5};

	private MIRSearchConstants()
	{
	}
}
