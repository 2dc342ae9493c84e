/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.api.dataset.statistics.number;

import java.util.List;

import org.talend.dataquality.common.inference.ColumnAnalyzer;
import org.talend.dataquality.statistics.type.DataTypeEnum;

/** The histogram (in ten bins) of the numbers of each column. */
public class StreamNumberHistogramAnalyzer extends ColumnAnalyzer<StreamNumberHistogramStatistics> {

	private static final int BINS = 10;

	public StreamNumberHistogramAnalyzer(DataTypeEnum[] types) {
		super(types.length);
	}

	@Override
	protected StreamNumberHistogramStatistics result(int column, List<String> columnValues) {
		return new StreamNumberHistogramStatistics(numbers(columnValues), BINS);
	}
}
