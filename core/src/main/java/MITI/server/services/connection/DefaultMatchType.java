package MITI.server.services.connection;

/**
 * How the default match of a connection is found: the first good match (fast) or the best one.
 */
public enum DefaultMatchType {
	FAST, BEST
}
