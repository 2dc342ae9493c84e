/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.statistics.type;

/** The data types of columns. */
public enum DataTypeEnum {
	BOOLEAN,
	INTEGER,
	DOUBLE,
	STRING,
	DATE,
	TIME,
	ANY;

	/** The type of the name (any case); STRING for a name that is none. */
	public static DataTypeEnum get(String name) {
		try {
			return valueOf(name.toUpperCase());
		} catch (RuntimeException e) {
			return STRING;
		}
	}
}
