/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.statistics.numeric.summary;

import java.util.List;

import org.talend.dataquality.common.inference.ColumnAnalyzer;
import org.talend.dataquality.statistics.type.DataTypeEnum;

/** The summary of the numbers of each column. */
public class SummaryAnalyzer extends ColumnAnalyzer<SummaryStatistics> {

	public SummaryAnalyzer(DataTypeEnum[] types) {
		super(types.length);
	}

	@Override
	protected SummaryStatistics result(int column, List<String> columnValues) {
		return new SummaryStatistics(numbers(columnValues));
	}
}
