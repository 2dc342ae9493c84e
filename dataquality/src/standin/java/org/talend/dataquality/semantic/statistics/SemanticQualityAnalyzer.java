/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.semantic.statistics;

import java.util.List;

import org.talend.dataquality.common.inference.ColumnAnalyzer;
import org.talend.dataquality.common.inference.ValueQualityStatistics;
import org.talend.dataquality.semantic.snapshot.DictionarySnapshot;

/**
 * Counts the values of each column that are empty, of the column's semantic category (valid), not
 * of it (invalid), or of a column whose category is not known (unknown).
 */
public class SemanticQualityAnalyzer extends ColumnAnalyzer<ValueQualityStatistics> {

	private final DictionarySnapshot snapshot;
	private final String[] categories;

	public SemanticQualityAnalyzer(DictionarySnapshot snapshot, String[] categories) {
		super(categories.length);
		this.snapshot = snapshot;
		this.categories = categories;
	}

	@Override
	protected ValueQualityStatistics result(int column, List<String> columnValues) {
		ValueQualityStatistics statistics = new ValueQualityStatistics();
		String category = categories[column];
		for (String value : columnValues) {
			if (isEmpty(value)) {
				statistics.incrementEmpty();
			} else if (!snapshot.isKnown(category)) {
				statistics.incrementUnknown(value);
			} else if (snapshot.isValid(category, value)) {
				statistics.incrementValid();
			} else {
				statistics.incrementInvalid(value);
			}
		}
		return statistics;
	}
}
