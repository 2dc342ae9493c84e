/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.statistics.numeric.quantile;

import java.util.List;

/** The quantiles of the numbers of a column (linear interpolation between the sorted values). */
public class QuantileStatistics {

	private final List<Double> sorted;

	public QuantileStatistics(List<Double> sorted) {
		this.sorted = sorted;
	}

	/** The quantile at the fraction (0 to 1); NaN for a column without numbers. */
	public double getQuantile(double fraction) {
		if (sorted.isEmpty()) {
			return Double.NaN;
		}
		double position = fraction * (sorted.size() - 1);
		int below = (int) Math.floor(position);
		int above = (int) Math.ceil(position);
		return sorted.get(below) + (position - below) * (sorted.get(above) - sorted.get(below));
	}

	public double getMedian() {
		return getQuantile(0.5);
	}

	public double getLowerQuartile() {
		return getQuantile(0.25);
	}

	public double getUpperQuartile() {
		return getQuantile(0.75);
	}
}
