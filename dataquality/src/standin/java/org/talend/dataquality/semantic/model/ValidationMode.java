/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.semantic.model;

/** How a value is compared with the values of a dictionary. */
public enum ValidationMode {
	EXACT_IGNORE_CASE_AND_ACCENT
}
