package MITI.bridges.file.common.partitions.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A partition directory pattern of the options: a path whose [name] names the dataset the
 * partitions form and whose {column} segments name the partition columns ({*} leaves a column
 * unnamed). Three kinds: application partitions, with column directories
 * (zone/[po]/{region}/{year}/*.csv); ETL file sets, a dataset and no columns (F[*.csv],
 * F/[getDate@[yyyyMMdd]]); file based partitions, a column in the file name
 * (zone/mlcs.[dataset1]_data_{date}.csv).
 */
public class PartitionsFilter {

	/** A [dataset name] within one path segment. */
	public static final Pattern DATASET_NAME_PATTERN = Pattern.compile("\\[[^/]*\\]");
	/** A {column name} within one path segment. */
	public static final Pattern COLUMN_NAME_PATTERN = Pattern.compile("\\{[^}/]*\\}");

	private final String contentPath;
	private final String pattern;

	/** The filter of the pattern, for the content (a file of the partitions) at the path. */
	public PartitionsFilter(String contentPath, String pattern) {
		this.contentPath = contentPath;
		this.pattern = pattern;
	}

	/** The text without its enclosing brackets or braces. */
	public static String trimBrackets(String text) {
		if (text != null && text.length() >= 2 && (text.startsWith("[") && text.endsWith("]") || text.startsWith("{") && text.endsWith("}"))) {
			return text.substring(1, text.length() - 1);
		}
		return text;
	}

	/** True when a {column} is a directory of the pattern. */
	public static boolean isCustomApplicationPartitionPattern(String pattern) {
		String[] segments = pattern.split("/");
		for (int i = 0; i < segments.length - 1; i++) {
			if (COLUMN_NAME_PATTERN.matcher(segments[i]).matches()) {
				return true;
			}
		}
		return false;
	}

	/** True when the pattern names a dataset and no column. */
	public static boolean isEtlFilesOnlyPartitionPattern(String pattern) {
		return DATASET_NAME_PATTERN.matcher(pattern).find() && !COLUMN_NAME_PATTERN.matcher(pattern).find();
	}

	/** True when the file name of the pattern holds a {column}. */
	public static boolean isFilesBasedPartitionPattern(String pattern) {
		String fileName = pattern.substring(pattern.lastIndexOf('/') + 1);
		return COLUMN_NAME_PATTERN.matcher(fileName).find() && !isCustomApplicationPartitionPattern(pattern);
	}

	/** The directory of the pattern above its first segment holding a dataset or a column. */
	public static String trimPatterns(String pattern) {
		StringBuilder path = new StringBuilder();
		for (String segment : pattern.split("/", -1)) {
			int token = firstToken(segment);
			if (token >= 0) {
				if (token > 0) {
					path.append(segment, 0, token);
				} else if (path.length() > 1) {
					path.setLength(path.length() - 1);
				}
				return path.toString();
			}
			path.append(segment).append('/');
		}
		return path.length() > 1 ? path.substring(0, path.length() - 1) : path.toString();
	}

	private static int firstToken(String segment) {
		int bracket = segment.indexOf('[');
		int brace = segment.indexOf('{');
		if (bracket < 0) {
			return brace;
		}
		return brace < 0 ? bracket : Math.min(bracket, brace);
	}

	public boolean isCustomApplicationPartitionPattern() {
		return isCustomApplicationPartitionPattern(pattern);
	}

	public boolean isEtlFilesOnlyPartitionPattern() {
		return isEtlFilesOnlyPartitionPattern(pattern);
	}

	public boolean isFilesBasedPartitionPattern() {
		return isFilesBasedPartitionPattern(pattern);
	}

	/** The dataset name the pattern gives; null when it gives none. */
	public String getDatasetName() {
		Matcher matcher = DATASET_NAME_PATTERN.matcher(pattern);
		return matcher.find() ? trimBrackets(matcher.group()) : null;
	}

	/** The path of the dataset: the pattern up to its dataset name, without brackets; the content's path when it names none. */
	public String getDatasetPath() {
		Matcher matcher = DATASET_NAME_PATTERN.matcher(pattern);
		if (!matcher.find()) {
			return contentPath;
		}
		return pattern.substring(0, matcher.start()) + trimBrackets(matcher.group());
	}

	/** The names of the partition columns, in the order of the pattern ("*" for one unnamed). */
	public List<String> getColumnsNames() {
		List<String> names = new ArrayList<String>();
		Matcher matcher = COLUMN_NAME_PATTERN.matcher(pattern);
		while (matcher.find()) {
			names.add(trimBrackets(matcher.group()));
		}
		return names;
	}
}
