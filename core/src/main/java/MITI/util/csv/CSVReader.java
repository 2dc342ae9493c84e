package MITI.util.csv;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads CSV records: fields split at the separator, a field between quote characters may hold
 * separators and line ends, and inside it the escape character makes the next character plain
 * (with the quote as escape, a doubled quote is one quote). Quotes are removed from the fields.
 */
public class CSVReader implements Closeable {
	public static final char DEFAULT_SEPARATOR = ',';
	public static final char DEFAULT_QUOTE_CHARACTER = '"';
	public static final char DEFAULT_ESCAPE_CHARACTER = '"';

	private final BufferedReader reader;
	private final char separator;
	private final char quote;
	private final char escape;
	private int lineNo = 0;

	public CSVReader(Reader reader) {
		this(reader, DEFAULT_SEPARATOR, DEFAULT_QUOTE_CHARACTER, DEFAULT_ESCAPE_CHARACTER);
	}

	public CSVReader(Reader reader, char separator, char quote, char escape) {
		this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
		this.separator = separator;
		this.quote = quote;
		this.escape = escape;
	}

	/**
	 * The number of lines read so far: the line where the last record read ended (1 for the
	 * first line).
	 */
	public int getCurrentLineNo() {
		return lineNo;
	}

	/**
	 * The fields of the next record; null at the end of the input. An empty line is one empty
	 * field.
	 */
	public String[] readNext() throws IOException {
		String line = reader.readLine();
		if (line == null)
			return null;
		lineNo++;
		List<String> fields = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		boolean inQuotes = false;
		int i = 0;
		while (true) {
			if (i >= line.length()) {
				if (inQuotes) {
					String next = reader.readLine();
					if (next == null)
						break;
					lineNo++;
					field.append('\n');
					line = next;
					i = 0;
					continue;
				}
				break;
			}
			char c = line.charAt(i);
			if (inQuotes) {
				if (c == escape && i + 1 < line.length() && (line.charAt(i + 1) == quote || line.charAt(i + 1) == escape)
						&& (escape != quote || line.charAt(i + 1) == quote)) {
					field.append(line.charAt(i + 1));
					i += 2;
					continue;
				}
				if (c == quote) {
					inQuotes = false;
					i++;
					continue;
				}
				field.append(c);
			}
			else if (c == quote) {
				inQuotes = true;
			}
			else if (c == separator) {
				fields.add(field.toString());
				field.setLength(0);
			}
			else {
				field.append(c);
			}
			i++;
		}
		fields.add(field.toString());
		return fields.toArray(new String[fields.size()]);
	}

	/**
	 * All the remaining records.
	 */
	public List<String[]> readAll() throws IOException {
		List<String[]> all = new ArrayList<String[]>();
		String[] next;
		while ((next = readNext()) != null)
			all.add(next);
		return all;
	}

	@Override
	public void close() throws IOException {
		reader.close();
	}
}
