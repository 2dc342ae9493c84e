/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.statistics.numeric.quantile;

import java.util.Collections;
import java.util.List;

import org.talend.dataquality.common.inference.ColumnAnalyzer;
import org.talend.dataquality.statistics.type.DataTypeEnum;

/** The quantiles of the numbers of each column. */
public class QuantileAnalyzer extends ColumnAnalyzer<QuantileStatistics> {

	public QuantileAnalyzer(DataTypeEnum[] types) {
		super(types.length);
	}

	@Override
	protected QuantileStatistics result(int column, List<String> columnValues) {
		List<Double> numbers = numbers(columnValues);
		Collections.sort(numbers);
		return new QuantileStatistics(numbers);
	}
}
