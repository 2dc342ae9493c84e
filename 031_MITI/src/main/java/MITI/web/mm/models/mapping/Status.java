package MITI.web.mm.models.mapping;

/**
 * Validity of a previously saved table mapping when checked again, from fully valid to no longer
 * valid.
 */
public enum Status
{
	/**
	 * Old table mapping is all valid.
	 */
	VALID,
	/**
	 * Old table mapping is valid, but some columns have changed name or are no longer present in both source and target.
	 */
	WARNING,
	/**
	 * Old table mapping is no longer valid.
	 */
	ERROR
}
