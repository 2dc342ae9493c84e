/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.api.dataset.statistics;

/** A bin of a histogram: its bounds and the number of values in it. */
public class HistogramRange {

	/** The bounds of a bin. */
	public static class Bounds {

		private final double min;
		private final double max;

		public Bounds(double min, double max) {
			this.min = min;
			this.max = max;
		}

		public double getMin() {
			return min;
		}

		public double getMax() {
			return max;
		}
	}

	private final Bounds range;
	private final long occurrences;

	public HistogramRange(Bounds range, long occurrences) {
		this.range = range;
		this.occurrences = occurrences;
	}

	public Bounds getRange() {
		return range;
	}

	public long getOccurrences() {
		return occurrences;
	}
}
