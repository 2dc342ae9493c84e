/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.api.dataset.statistics.date;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.talend.dataprep.api.dataset.ColumnMetadata;
import org.talend.dataprep.transformation.actions.date.DateParser;
import org.talend.dataquality.common.inference.ColumnAnalyzer;
import org.talend.dataquality.statistics.type.DataTypeEnum;

/** The histogram (in ten bins) of the dates of each column, read by the date parser given. */
public class StreamDateHistogramAnalyzer extends ColumnAnalyzer<StreamDateHistogramStatistics> {

	private static final int BINS = 10;

	private final DateParser parser;

	public StreamDateHistogramAnalyzer(List<ColumnMetadata> columns, DataTypeEnum[] types, DateParser parser) {
		super(types.length);
		this.parser = parser;
	}

	@Override
	protected StreamDateHistogramStatistics result(int column, List<String> columnValues) {
		List<Long> times = new ArrayList<>();
		for (String value : columnValues) {
			Date date = isEmpty(value) ? null : parser.parse(value);
			if (date != null) {
				times.add(date.getTime());
			}
		}
		return new StreamDateHistogramStatistics(times, BINS);
	}
}
