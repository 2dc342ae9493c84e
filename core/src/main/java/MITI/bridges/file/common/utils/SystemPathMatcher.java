package MITI.bridges.file.common.utils;

import java.util.regex.Pattern;

/**
 * Recognizes the file system prefix (scheme and authority) of a path, such as file:/ or
 * hdfs://host:8020.
 */
public class SystemPathMatcher {

	/**
	 * Groups: 1 the scheme with its colon, 2 the authority with its leading //, 3 the slash that
	 * starts the path, 4 the rest of the path. "$3$4" is the path without its prefix:
	 * "hdfs://host:8020/data/a.csv" gives "/data/a.csv". A file: path has no authority: the
	 * slashes after file: but the last are in group 2, so "file://data/a.csv" gives "/data/a.csv".
	 */
	public static final Pattern commonPathPattern = Pattern.compile("^([A-Za-z][A-Za-z0-9+.-]+:)((?<=^file:)/*(?=/)|//[^/]*)?(/?)(.*)$");

	private SystemPathMatcher() {
	}

	/** True when the path starts with a scheme (a one-letter drive such as C: is none). */
	public static boolean startsWithSystemPrefix(String path) {
		return commonPathPattern.matcher(path).matches();
	}

	/** The path without its scheme and authority; the path itself when it has none. */
	public static String excludeSystemPrefix(String path) {
		return startsWithSystemPrefix(path) ? commonPathPattern.matcher(path).replaceAll("$3$4") : path;
	}
}
