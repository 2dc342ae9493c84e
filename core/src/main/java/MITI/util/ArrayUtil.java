package MITI.util;

import java.util.Collection;

/**
 * Helpers for arrays.
 */
public class ArrayUtil {
	private ArrayUtil() {
	}

	/**
	 * Whether the array holds a value equal to the given one; a null array holds nothing.
	 */
	public static boolean containsObject(Object[] array, Object value) {
		if (array != null) {
			for (Object o : array) {
				if (o == null ? value == null : o.equals(value))
					return true;
			}
		}
		return false;
	}

	public static boolean containsObject(int[] array, int value) {
		if (array != null) {
			for (int v : array) {
				if (v == value)
					return true;
			}
		}
		return false;
	}

	public static boolean containsObject(short[] array, short value) {
		if (array != null) {
			for (short v : array) {
				if (v == value)
					return true;
			}
		}
		return false;
	}

	/**
	 * The values in the collection's order; null gives an empty array.
	 */
	public static int[] toIntArray(Collection<Integer> values) {
		if (values == null)
			return new int[0];
		int[] result = new int[values.size()];
		int i = 0;
		for (Integer v : values)
			result[i++] = v;
		return result;
	}
}
