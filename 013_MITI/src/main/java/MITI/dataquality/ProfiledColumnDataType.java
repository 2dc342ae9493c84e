/*
 * Lists the data types a profiled column can be given, with a lenient lookup by name.
 */
package MITI.dataquality;

/**
 * Data types detected for profiled columns
 */
public enum ProfiledColumnDataType {
	BOOLEAN,
	INTEGER,
	DOUBLE,
	STRING,
	DATE,
	TIME,
	ANY;
	/**
	 * Matches case-insensitively; any failure, including an unknown or null name, gives STRING.
	 */
	public static ProfiledColumnDataType get(String name){
		try {
			return valueOf(name.toUpperCase());
		} catch (Exception e) {
			return STRING;
		}
	}
	/**
	 * Only TIME is renamed, to "UTC_DATETIME"; every other constant keeps its own name.
	 */
	String toTalendString(){
		if (this == TIME){
			return "UTC_DATETIME";
		}
		return toString();
	}
}
