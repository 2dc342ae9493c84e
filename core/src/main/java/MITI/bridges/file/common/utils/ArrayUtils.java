package MITI.bridges.file.common.utils;

/**
 * Searches in texts and in arrays of texts.
 */
public class ArrayUtils {

	private ArrayUtils() {
	}

	/** True when the array holds the text. */
	public static boolean stringArrayContains(String text, String[] array) {
		for (String s : array) {
			if (s.equals(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The index of the nth occurrence (from 1) of the searched text in the text; -1 when it occurs
	 * fewer times (or n is below 1).
	 */
	public static int ordinalIndexOf(String text, String searched, int n) {
		int index = -1;
		for (int i = 0; i < n; i++) {
			index = text.indexOf(searched, index + 1);
			if (index < 0) {
				return -1;
			}
		}
		return n < 1 ? -1 : index;
	}
}
