/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.api.type;

/** The types of the columns of a data set. */
public enum Type {
	BOOLEAN,
	INTEGER,
	DOUBLE,
	STRING,
	DATE,
	UTC_DATETIME,
	ANY
}
