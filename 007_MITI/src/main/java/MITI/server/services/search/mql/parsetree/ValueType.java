package MITI.server.services.search.mql.parsetree;

/**
 * ValueType for values in an expression
 * 
 *
 */
public enum ValueType {
	/**
	 * ME, TODAY and YESTERDAY carry no value and print as their name. Declaration order is a sort
	 * key in Value.compareTo.
	 */
	ME,
	TODAY,
	YESTERDAY,
	LAST_DAYS,
	LAST_HOURS,
	LAST_MINUTES,
	STRING,
	NUMBER,
	DATE
}
