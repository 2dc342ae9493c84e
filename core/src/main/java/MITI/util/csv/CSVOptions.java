package MITI.util.csv;

/**
 * How a CSV file is written or read: its field separator (a comma by default).
 */
public class CSVOptions {
	public static final char DEFAULT_SEPARATOR = ',';

	private final char separator;

	public CSVOptions() {
		this(DEFAULT_SEPARATOR);
	}

	public CSVOptions(char separator) {
		this.separator = separator;
	}

	public char getSeparator() {
		return separator;
	}
}
