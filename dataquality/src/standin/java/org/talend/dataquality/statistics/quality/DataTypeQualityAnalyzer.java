/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.statistics.quality;

import java.util.List;

import org.talend.dataprep.transformation.actions.date.DateParser;
import org.talend.dataquality.common.inference.ColumnAnalyzer;
import org.talend.dataquality.common.inference.ValueQualityStatistics;
import org.talend.dataquality.statistics.type.DataTypeEnum;

/** Counts the values of each column that are empty, of the column's type (valid) or not (invalid). */
public class DataTypeQualityAnalyzer extends ColumnAnalyzer<ValueQualityStatistics> {

	private final DataTypeEnum[] types;

	private final DateParser dateParser = new DateParser();

	public DataTypeQualityAnalyzer(DataTypeEnum[] types) {
		super(types.length);
		this.types = types;
	}

	@Override
	protected ValueQualityStatistics result(int column, List<String> columnValues) {
		ValueQualityStatistics statistics = new ValueQualityStatistics();
		for (String value : columnValues) {
			if (isEmpty(value)) {
				statistics.incrementEmpty();
			} else if (isOfType(value.trim(), types[column])) {
				statistics.incrementValid();
			} else {
				statistics.incrementInvalid(value);
			}
		}
		return statistics;
	}

	private boolean isOfType(String value, DataTypeEnum type) {
		try {
			switch (type) {
			case BOOLEAN:
				return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
			case INTEGER:
				Long.parseLong(value);
				return true;
			case DOUBLE:
				Double.parseDouble(value);
				return true;
			case DATE:
			case TIME:
				return dateParser.parse(value) != null;
			default:
				return true;
			}
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
