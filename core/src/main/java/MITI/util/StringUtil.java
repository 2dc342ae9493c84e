package MITI.util;

import java.util.Collection;

/**
 * Helpers for strings.
 */
public class StringUtil {
	private StringUtil() {
	}

	/**
	 * The values' texts with the separator between them; null gives "".
	 */
	public static String join(Object[] values, String separator) {
		StringBuilder sb = new StringBuilder();
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				if (i > 0)
					sb.append(separator);
				sb.append(values[i]);
			}
		}
		return sb.toString();
	}

	/**
	 * Joined with commas.
	 */
	public static String join(Object[] values) {
		return join(values, ",");
	}

	public static String join(Collection<?> values, String separator) {
		return join(values == null ? null : values.toArray(), separator);
	}

	/**
	 * Joined with commas.
	 */
	public static String join(Collection<?> values) {
		return join(values, ",");
	}
}
