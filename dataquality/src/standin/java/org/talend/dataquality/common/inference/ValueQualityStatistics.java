/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.common.inference;

import java.util.Set;
import java.util.TreeSet;

/** The counts of the empty, valid, invalid and unknown values of a column, with the invalid and unknown values. */
public class ValueQualityStatistics {

	private long emptyCount;
	private long validCount;
	private long invalidCount;
	private long unknownCount;
	private final Set<String> invalidValues = new TreeSet<>();
	private final Set<String> unknownValues = new TreeSet<>();

	public void incrementEmpty() {
		emptyCount++;
	}

	public void incrementValid() {
		validCount++;
	}

	public void incrementInvalid(String value) {
		invalidCount++;
		invalidValues.add(value);
	}

	public void incrementUnknown(String value) {
		unknownCount++;
		unknownValues.add(value);
	}

	public long getCount() {
		return emptyCount + validCount + invalidCount + unknownCount;
	}

	public long getEmptyCount() {
		return emptyCount;
	}

	public long getValidCount() {
		return validCount;
	}

	public long getInvalidCount() {
		return invalidCount;
	}

	public long getUnknownCount() {
		return unknownCount;
	}

	public Set<String> getInvalidValues() {
		return invalidValues;
	}

	public Set<String> getUnknownValues() {
		return unknownValues;
	}
}
