/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.common.inference;

import java.util.ArrayList;
import java.util.List;

/**
 * An analyzer that keeps the values of each column and, at the end, computes each column's result
 * from them.
 */
public abstract class ColumnAnalyzer<T> implements Analyzer<T> {

	private final List<List<String>> values = new ArrayList<>();

	private final List<T> result = new ArrayList<>();

	protected ColumnAnalyzer(int columnCount) {
		for (int i = 0; i < columnCount; i++) {
			values.add(new ArrayList<String>());
		}
	}

	@Override
	public boolean analyze(String... record) {
		for (int i = 0; i < record.length && i < values.size(); i++) {
			values.get(i).add(record[i]);
		}
		return true;
	}

	@Override
	public void end() {
		result.clear();
		for (int i = 0; i < values.size(); i++) {
			result.add(result(i, values.get(i)));
		}
	}

	@Override
	public List<T> getResult() {
		return result;
	}

	/** The result of the column from its values. */
	protected abstract T result(int column, List<String> columnValues);

	/** True for a null or blank value. */
	protected static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/** The values of the column that are numbers. */
	protected static List<Double> numbers(List<String> columnValues) {
		List<Double> numbers = new ArrayList<>();
		for (String value : columnValues) {
			try {
				if (!isEmpty(value)) {
					numbers.add(Double.valueOf(value.trim()));
				}
			} catch (NumberFormatException e) {
				// not a number: left out
			}
		}
		return numbers;
	}
}
