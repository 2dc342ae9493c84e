/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.statistics.numeric.summary;

import java.util.List;

/** The minimum, maximum, sum, mean and (sample) variance of the numbers of a column. */
public class SummaryStatistics {

	private double min = Double.NaN;
	private double max = Double.NaN;
	private double sum;
	private double mean = Double.NaN;
	private double variance = Double.NaN;

	public SummaryStatistics(List<Double> numbers) {
		for (double number : numbers) {
			min = Double.isNaN(min) ? number : Math.min(min, number);
			max = Double.isNaN(max) ? number : Math.max(max, number);
			sum += number;
		}
		if (!numbers.isEmpty()) {
			mean = sum / numbers.size();
		}
		if (numbers.size() > 1) {
			double squares = 0;
			for (double number : numbers) {
				squares += (number - mean) * (number - mean);
			}
			variance = squares / (numbers.size() - 1);
		}
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public double getSum() {
		return sum;
	}

	public double getMean() {
		return mean;
	}

	public double getVariance() {
		return variance;
	}
}
