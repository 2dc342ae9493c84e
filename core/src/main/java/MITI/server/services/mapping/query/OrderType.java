package MITI.server.services.mapping.query;

/**
 * The sort order of an ordered column; NONE sorts ascending.
 */
public enum OrderType {
	NONE, ASCENDING, DESCENDING
}
