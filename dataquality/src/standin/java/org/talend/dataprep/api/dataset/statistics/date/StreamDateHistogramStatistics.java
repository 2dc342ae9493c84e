/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.api.dataset.statistics.date;

import java.util.ArrayList;
import java.util.List;

import org.talend.dataprep.api.dataset.statistics.HistogramRange;

/**
 * The histogram of the dates of a column: bins of equal length (in milliseconds) from the earliest
 * date to the latest, each counting the dates in it.
 */
public class StreamDateHistogramStatistics {

	/** The bins of the histogram, in order. */
	public static class Histogram {

		private final List<HistogramRange> items = new ArrayList<>();

		public List<HistogramRange> getItems() {
			return items;
		}
	}

	private final Histogram histogram = new Histogram();

	public StreamDateHistogramStatistics(List<Long> times, int numberOfBins) {
		if (times.isEmpty()) {
			return;
		}
		long min = Long.MAX_VALUE;
		long max = Long.MIN_VALUE;
		for (long time : times) {
			min = Math.min(min, time);
			max = Math.max(max, time);
		}
		int bins = max == min ? 1 : numberOfBins;
		double width = (double) (max - min) / bins;
		long[] counts = new long[bins];
		for (long time : times) {
			int bin = width == 0 ? 0 : (int) ((time - min) / width);
			counts[Math.min(bin, bins - 1)]++;
		}
		for (int i = 0; i < bins; i++) {
			histogram.items.add(new HistogramRange(new HistogramRange.Bounds(min + i * width, i == bins - 1 ? max : min + (i + 1) * width), counts[i]));
		}
	}

	public Histogram getHistogram() {
		return histogram;
	}
}
