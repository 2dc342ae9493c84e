/*
 * Rows are fed one at a time through analyze, which hands each value to a Column accumulator for
 * its position. close then turns every accumulator into a ProfiledColumn that getResults returns,
 * so all analyze calls must come before close. The first row fixes the column arrays. Each Column
 * keeps counts, distinct values up to a cap, character patterns, detected types and lengths. At
 * close the suggested type decides which further measures are built, with profileNumbers and
 * profileDates sharing the bars and quantile helpers over sorted lists.
 */
package MITI.dataquality;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Profiles rows of data column by column: how many values, empty, distinct and duplicate ones;
 * the data type each value has (the most frequent is the column's); its most frequent values and
 * character patterns; and, as asked by the analyses given (all when none are given), the summary,
 * quartiles and histogram of numeric columns, the histogram of date columns, and the values
 * valid and invalid for the column's data type. Dates are read in the time zone given (UTC when
 * none is).
 */
class DataProfiler {
	/** How many of the most frequent values and patterns a profile keeps. */
	private static final int TOP = 10;
	/** How many distinct values of a column are counted; past that no new value is. */
	private static final int MAX_DISTINCT = 100000;
	/** How many invalid values a profile keeps. */
	private static final int MAX_INVALID = 50;
	/**
	 * Bars per histogram when the values differ; bars gives a single bar when they are all equal.
	 */
	private static final int HISTOGRAM_BARS = 10;

	/**
	 * At most 18 digits, so every match fits in a long; a 19-digit number fails here and is typed
	 * DOUBLE instead.
	 */
	private static final Pattern INTEGER = Pattern.compile("[-+]?\\d{1,18}");
	/**
	 * Accepts forms such as "1.", ".5" and "2e-3"; plain integers match too, which is why typeOf
	 * tries INTEGER first.
	 */
	private static final Pattern DOUBLE = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
	/**
	 * A date, optionally followed after a space or T by hours and minutes, seconds and a fraction;
	 * parseDate must still accept the text before it counts as a date.
	 */
	private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}([ T]\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?)?");
	private static final Pattern TIME = Pattern.compile("\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?");

	private final TimeZone timeZone;
	private final EnumSet<DataAnalyzerType> analyzers;
	/**
	 * Replaced by the first row's length when 0; columns is created on that first row and results
	 * only by close.
	 */
	private int columnCount;
	private Column[] columns;
	private ProfiledColumn[] results;

	/** A column count of 0 takes that of the first row. */
	DataProfiler(int columnCount, String timeZoneId, EnumSet<DataAnalyzerType> analyzers) {
		this.columnCount = columnCount;
		this.timeZone = TimeZone.getTimeZone(timeZoneId == null ? "UTC" : timeZoneId);
		this.analyzers = analyzers == null ? EnumSet.allOf(DataAnalyzerType.class) : analyzers;
	}

	/** Adds a row; null and empty values are empty. A row longer than the columns is refused. */
	void analyze(String[] row) throws DataQualityException {
		// The first row fixes the columns. With a count of 0 and a first row of 3 values there are
		// 3 columns; a later row of 2 values leaves the third empty, and a row of 4 is refused.
		if (columns == null) {
			if (columnCount == 0) {
				columnCount = row.length;
			}
			columns = new Column[columnCount];
			for (int i = 0; i < columnCount; i++) {
				columns[i] = new Column();
			}
		}
		if (row.length > columns.length) {
			throw new DataQualityException("The row has " + row.length + " values for " + columns.length + " columns.");
		}
		for (int i = 0; i < columns.length; i++) {
			columns[i].add(i < row.length ? row[i] : null);
		}
	}

	/** Ends the profiling: the results are the profiles of the columns. */
	void close() throws DataQualityException {
		// With no rows analyzed there are no columns, so the results stay null.
		if (columns == null) {
			results = null;
			return;
		}
		results = new ProfiledColumn[columns.length];
		// One time stamp is shared by every column profile of this close.
		Date now = new Date();
		for (int i = 0; i < columns.length; i++) {
			results[i] = columns[i].profile(now);
		}
	}

	/** The profiles of the columns; null when no row was analyzed. */
	ProfiledColumn[] getResults() {
		return results;
	}

	/**
	 * The order of the tests decides the type: "1" is INTEGER though DOUBLE also matches it.
	 * "2020-13-01" matches DATE but fails the strict parse and falls through to STRING, since TIME
	 * does not match it either.
	 */
	private ProfiledColumnDataType typeOf(String value) {
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
			return ProfiledColumnDataType.BOOLEAN;
		}
		if (INTEGER.matcher(value).matches()) {
			return ProfiledColumnDataType.INTEGER;
		}
		if (DOUBLE.matcher(value).matches()) {
			return ProfiledColumnDataType.DOUBLE;
		}
		if (DATE.matcher(value).matches() && parseDate(value) != null) {
			return ProfiledColumnDataType.DATE;
		}
		if (TIME.matcher(value).matches()) {
			return ProfiledColumnDataType.TIME;
		}
		return ProfiledColumnDataType.STRING;
	}

	private Date parseDate(String value) {
		// The format is chosen by length and by the character after the date. Sixteen characters
		// ("yyyy-MM-dd HH:mm") get ":00" added, and longer than 19 is cut to 19, so
		// "2020-01-31T12:00:00.5" is parsed as "2020-01-31T12:00:00". Any value shorter than 11
		// characters is tried as a date alone.
		String pattern = value.length() <= 10 ? "yyyy-MM-dd" : value.charAt(10) == 'T' ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";
		String text = value.length() == 16 ? value + ":00" : value.length() > 19 ? value.substring(0, 19) : value;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Strict parsing rejects impossible dates such as 2020-02-30 instead of rolling them over
		// into March.
		format.setLenient(false);
		format.setTimeZone(timeZone);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(text, position);
		// The whole text must be consumed; trailing characters make the value no date.
		return date != null && position.getIndex() == text.length() ? date : null;
	}

	/**
	 * Digits become 9, upper-case letters A and lower-case letters a, and every other character is
	 * kept, e.g. "Ab-12" gives "Aa-99".
	 */
	private static String patternOf(String value) {
		StringBuilder pattern = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			pattern.append(Character.isDigit(c) ? '9' : Character.isUpperCase(c) ? 'A' : Character.isLowerCase(c) ? 'a' : c);
		}
		return pattern.toString();
	}

	/**
	 * Orders by descending count and keeps at most limit entries. The sort is stable, so tied
	 * counts keep the map's iteration order, which HashMap does not define.
	 */
	private static <T> List<FrequencyListItem<T>> top(Map<T, Long> counts, int limit) {
		List<Map.Entry<T, Long>> entries = new ArrayList<Map.Entry<T, Long>>(counts.entrySet());
		entries.sort(new Comparator<Map.Entry<T, Long>>() {
			@Override
			public int compare(Map.Entry<T, Long> a, Map.Entry<T, Long> b) {
				return Long.compare(b.getValue(), a.getValue());
			}
		});
		List<FrequencyListItem<T>> items = new ArrayList<FrequencyListItem<T>>();
		for (Map.Entry<T, Long> e : entries.subList(0, Math.min(limit, entries.size()))) {
			items.add(new FrequencyListItem<T>(e.getKey(), e.getValue()));
		}
		return items;
	}

	/** What is gathered of one column. */
	private class Column {
		/**
		 * count includes empty values. values, patterns and nonEmpty hold only values kept under
		 * the distinct cap, while types and the three length fields cover every non-empty value.
		 */
		private long count;
		private long empty;
		private final Map<String, Long> values = new HashMap<String, Long>();
		private final Map<String, Long> patterns = new HashMap<String, Long>();
		private final Map<ProfiledColumnDataType, Long> types = new HashMap<ProfiledColumnDataType, Long>();
		private final List<String> nonEmpty = new ArrayList<String>();
		private long totalLength;
		private int minLength = Integer.MAX_VALUE;
		private int maxLength;

		void add(String value) {
			count++;
			if (value == null || value.trim().isEmpty()) {
				empty++;
				return;
			}
			// Once MAX_DISTINCT distinct values are held, a new value is left out of values,
			// patterns and nonEmpty, while values already held keep being counted. Distinct
			// therefore tops out at the cap, and validity and number or date profiles see only
			// kept values.
			if (values.containsKey(value) || values.size() < MAX_DISTINCT) {
				values.merge(value, 1L, Long::sum);
				patterns.merge(patternOf(value), 1L, Long::sum);
				nonEmpty.add(value);
			}
			// The type is found on the trimmed text, but values and patterns keep the text as
			// given, so " 1" and "1" count as two values with patterns " 9" and "9".
			types.merge(typeOf(value.trim()), 1L, Long::sum);
			totalLength += value.length();
			minLength = Math.min(minLength, value.length());
			maxLength = Math.max(maxLength, value.length());
		}

		ProfiledColumn profile(Date now) {
			// All types are kept, most frequent first; the suggested type below is taken from this
			// list.
			ProfiledColumn column = new ProfiledColumn(top(types, types.size()), now);
			column.setCountAll(count);
			// Counts distinct values seen more than once, not their extra occurrences: a, a, a, b
			// gives Distinct 2 and Duplicate 1.
			long duplicates = 0;
			for (long n : values.values()) {
				if (n > 1) {
					duplicates++;
				}
			}
			column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Distinct.getName(), Long.valueOf(values.size()));
			column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Duplicate.getName(), Long.valueOf(duplicates));
			column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Empty.getName(), Long.valueOf(empty));
			column.setValueFrequency(top(values, TOP));
			column.setPatternFrequency(top(patterns, TOP));
			ProfiledColumnDataType type = ProfiledColumn.getSuggestedValue(column.getDataTypeFrequency());
			boolean numeric = type == ProfiledColumnDataType.INTEGER || type == ProfiledColumnDataType.DOUBLE;
			// Skipped when no type is suggested.
			if (analyzers.contains(DataAnalyzerType.DataTypeQuality) && type != null) {
				long valid = 0;
				Set<String> invalid = new LinkedHashSet<String>();
				for (String value : nonEmpty) {
					ProfiledColumnDataType t = typeOf(value.trim());
					// A value is valid when its type equals the column's. Integers are also valid
					// in a DOUBLE column, and any value is valid in a STRING column. In a DOUBLE
					// column "3" is valid and "abc" invalid.
					if (t == type || (type == ProfiledColumnDataType.DOUBLE && t == ProfiledColumnDataType.INTEGER) || type == ProfiledColumnDataType.STRING) {
						valid++;
					} else if (invalid.size() < MAX_INVALID) {
						invalid.add(value);
					}
				}
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Valid.getName(), Long.valueOf(valid));
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Invalid.getName(), Long.valueOf(nonEmpty.size() - valid));
				column.setInvalidValuesType(invalid);
			}
			// Number profiling has no analyzer check of its own; profileNumbers checks Summary,
			// Quantile and StreamNumberHistogram one by one.
			if (numeric) {
				profileNumbers(column);
			} else if (type == ProfiledColumnDataType.DATE && analyzers.contains(DataAnalyzerType.StreamDateHistogram)) {
				profileDates(column);
			} else if (type == ProfiledColumnDataType.STRING && !nonEmpty.isEmpty()) {
				// The divisor is every non-empty value, at least one here since nonEmpty is not
				// empty. "ab", "abcd" and "" give 6 / 2 = 3.0, with lengths 2 to 4.
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.AvgLength.getName(), Double.valueOf((double) totalLength / (count - empty)));
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.MinLength.getName(), Integer.valueOf(minLength));
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.MaxLength.getName(), Integer.valueOf(maxLength));
			}
			return column;
		}

		private void profileNumbers(ProfiledColumn column) {
			List<Double> numbers = new ArrayList<Double>();
			for (String value : nonEmpty) {
				String v = value.trim();
				// Only text matching DOUBLE is parsed, integers included, so invalid values in a
				// numeric column are skipped; the one sort below serves min, max, quantiles and
				// bars.
				if (DOUBLE.matcher(v).matches()) {
					numbers.add(Double.valueOf(v));
				}
			}
			if (numbers.isEmpty()) {
				return;
			}
			Collections.sort(numbers);
			double min = numbers.get(0);
			double max = numbers.get(numbers.size() - 1);
			if (analyzers.contains(DataAnalyzerType.Summary)) {
				double sum = 0;
				for (double d : numbers) {
					sum += d;
				}
				double mean = sum / numbers.size();
				double squares = 0;
				for (double d : numbers) {
					squares += (d - mean) * (d - mean);
				}
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Min.getName(), Double.valueOf(min));
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Max.getName(), Double.valueOf(max));
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Mean.getName(), Double.valueOf(mean));
				// Divides by n rather than n - 1: 1, 2 and 3 give mean 2, squares 2 and variance 2
				// / 3.
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Variance.getName(), Double.valueOf(squares / numbers.size()));
			}
			if (analyzers.contains(DataAnalyzerType.Quantile)) {
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Median.getName(), Double.valueOf(quantile(numbers, 0.5)));
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.LowerQuantile.getName(), Double.valueOf(quantile(numbers, 0.25)));
				column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.UpperQuantile.getName(), Double.valueOf(quantile(numbers, 0.75)));
			}
			if (analyzers.contains(DataAnalyzerType.StreamNumberHistogram)) {
				long[] bars = bars(numbers, min, max);
				List<HistogramItem<?>> histogram = new ArrayList<HistogramItem<?>>();
				// The last bar ends exactly at max rather than at a sum that rounding could leave
				// short. From 0 to 10 the bars are 0 to 1, 1 to 2, up to 9 to 10.
				double width = (max - min) / bars.length;
				for (int i = 0; i < bars.length; i++) {
					histogram.add(new HistogramItem<Double>(bars[i], min + i * width, i == bars.length - 1 ? max : min + (i + 1) * width));
				}
				column.setHistogram(histogram);
			}
		}

		private void profileDates(ProfiledColumn column) {
			List<Double> times = new ArrayList<Double>();
			for (String value : nonEmpty) {
				Date date = parseDate(value.trim());
				if (date != null) {
					// Dates are binned as epoch milliseconds; the edges are turned back into Dates
					// below, with any fraction of a millisecond cut off.
					times.add((double) date.getTime());
				}
			}
			if (times.isEmpty()) {
				return;
			}
			Collections.sort(times);
			double min = times.get(0);
			double max = times.get(times.size() - 1);
			long[] bars = bars(times, min, max);
			double width = (max - min) / bars.length;
			List<HistogramItem<?>> histogram = new ArrayList<HistogramItem<?>>();
			for (int i = 0; i < bars.length; i++) {
				histogram.add(new HistogramItem<Date>(bars[i], new Date((long) (min + i * width)), new Date((long) (i == bars.length - 1 ? max : min + (i + 1) * width))));
			}
			column.setHistogram(histogram);
		}
	}

	/** The counts of the sorted values in equal bars from min to max (one bar when they are equal). */
	private static long[] bars(List<Double> sorted, double min, double max) {
		long[] bars = new long[max > min ? HISTOGRAM_BARS : 1];
		for (double d : sorted) {
			// A value's bar is its share of the range times the bar count. From 0 to 10, 5 goes in
			// bar 5, and 10 would give 10, so it is clamped into the last bar.
			int i = max > min ? (int) ((d - min) / (max - min) * bars.length) : 0;
			bars[Math.min(i, bars.length - 1)]++;
		}
		return bars;
	}

	/** The quantile of sorted values, interpolated between the two nearest. */
	private static double quantile(List<Double> sorted, double q) {
		// Needs a non-empty list, which both callers make sure of. For [1, 2, 3, 4] and q = 0.25
		// the index is 0.75, giving 1 + (2 - 1) * 0.75 = 1.75; the median gives index 1.5 and 2.5.
		double index = q * (sorted.size() - 1);
		int below = (int) Math.floor(index);
		int above = (int) Math.ceil(index);
		return sorted.get(below) + (sorted.get(above) - sorted.get(below)) * (index - below);
	}
}
