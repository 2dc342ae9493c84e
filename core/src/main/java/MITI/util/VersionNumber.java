package MITI.util;

/**
 * A version number major.minor.release, ordered by its parts in that order.
 */
public class VersionNumber implements Comparable<VersionNumber> {
	private final int major;
	private final int minor;
	private final int release;

	public VersionNumber(int major, int minor, int release) {
		this.major = major;
		this.minor = minor;
		this.release = release;
	}

	/**
	 * Reads "major[.minor[.release]]"; a missing part is 0 and text after the digits of a part
	 * (as in "11.0.2-SNAPSHOT") is ignored. Throws NumberFormatException when the major part has
	 * no digits.
	 */
	public static VersionNumber parse(String text) {
		String[] parts = text.trim().split("\\.");
		int[] values = new int[3];
		for (int i = 0; i < values.length && i < parts.length; i++) {
			String part = parts[i].trim();
			int end = 0;
			while (end < part.length() && Character.isDigit(part.charAt(end)))
				end++;
			if (end == 0) {
				if (i == 0)
					throw new NumberFormatException("Not a version number: " + text);
				break;
			}
			values[i] = Integer.parseInt(part.substring(0, end));
			if (end < part.length())
				break;
		}
		return new VersionNumber(values[0], values[1], values[2]);
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getRelease() {
		return release;
	}

	/**
	 * Compares major, minor and, when withRelease is true, release.
	 */
	public int compare(VersionNumber v, boolean withRelease) {
		int r = Integer.compare(major, v.major);
		if (r == 0)
			r = Integer.compare(minor, v.minor);
		if (r == 0 && withRelease)
			r = Integer.compare(release, v.release);
		return r;
	}

	@Override
	public int compareTo(VersionNumber v) {
		return compare(v, true);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof VersionNumber))
			return false;
		return compareTo((VersionNumber) o) == 0;
	}

	@Override
	public int hashCode() {
		return (major * 31 + minor) * 31 + release;
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + release;
	}
}
