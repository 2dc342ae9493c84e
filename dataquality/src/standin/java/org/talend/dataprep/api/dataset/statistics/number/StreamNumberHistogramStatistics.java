/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.api.dataset.statistics.number;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.talend.dataquality.statistics.numeric.histogram.Range;

/**
 * The minimum, maximum and mean of the numbers of a column, and their histogram: bins of equal
 * width from the minimum to the maximum, each counting the numbers in it (the last bin includes
 * the maximum).
 */
public class StreamNumberHistogramStatistics {

	private final int numberOfBins;
	private final long numberOfValues;
	private double min = Double.NaN;
	private double max = Double.NaN;
	private double mean = Double.NaN;
	private final Map<Range, Long> histogram = new LinkedHashMap<>();

	public StreamNumberHistogramStatistics(List<Double> numbers, int numberOfBins) {
		this.numberOfBins = numberOfBins;
		this.numberOfValues = numbers.size();
		if (numbers.isEmpty()) {
			return;
		}
		double sum = 0;
		for (double number : numbers) {
			min = Double.isNaN(min) ? number : Math.min(min, number);
			max = Double.isNaN(max) ? number : Math.max(max, number);
			sum += number;
		}
		mean = sum / numbers.size();
		double width = (max - min) / numberOfBins;
		long[] counts = new long[numberOfBins];
		for (double number : numbers) {
			int bin = width == 0 ? 0 : (int) ((number - min) / width);
			counts[Math.min(bin, numberOfBins - 1)]++;
		}
		for (int i = 0; i < numberOfBins && (i == 0 || width > 0); i++) {
			histogram.put(new Range(min + i * width, i == numberOfBins - 1 ? max : min + (i + 1) * width), counts[i]);
		}
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public double getMean() {
		return mean;
	}

	public int getNumberOfBins() {
		return numberOfBins;
	}

	public long getNumberOfValues() {
		return numberOfValues;
	}

	public Map<Range, Long> getHistogram() {
		return histogram;
	}
}
