/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.common.inference;

import java.util.List;

/** Takes the records of a sample one by one (a value for each column) and gives one result a column. */
public interface Analyzer<T> {

	boolean analyze(String... record);

	void end();

	List<T> getResult();
}
