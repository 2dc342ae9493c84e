package MITI.util.csv;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes records as CSV lines: each field between quote characters, a quote character or the
 * escape character inside a field preceded by the escape character (with the quote as escape, a
 * quote is doubled), a null field written as an empty one, lines ended by "\n".
 */
public class CSVWriter implements Closeable, Flushable {
	public static final char DEFAULT_SEPARATOR = ',';
	public static final char DEFAULT_QUOTE_CHARACTER = '"';
	public static final char DEFAULT_ESCAPE_CHARACTER = '"';
	public static final String DEFAULT_LINE_END = "\n";

	private final Writer writer;
	private final char separator;
	private final char quote;
	private final char escape;

	public CSVWriter(Writer writer) {
		this(writer, DEFAULT_SEPARATOR);
	}

	public CSVWriter(Writer writer, char separator) {
		this(writer, separator, DEFAULT_QUOTE_CHARACTER, DEFAULT_ESCAPE_CHARACTER);
	}

	public CSVWriter(Writer writer, char separator, char quote, char escape) {
		this.writer = writer;
		this.separator = separator;
		this.quote = quote;
		this.escape = escape;
	}

	/**
	 * Writes one record; null writes nothing.
	 */
	public void writeNext(String[] fields) {
		if (fields == null)
			return;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0)
				sb.append(separator);
			String field = fields[i];
			if (field == null)
				continue;
			sb.append(quote);
			for (int j = 0; j < field.length(); j++) {
				char c = field.charAt(j);
				if (c == quote || c == escape)
					sb.append(escape);
				sb.append(c);
			}
			sb.append(quote);
		}
		sb.append(DEFAULT_LINE_END);
		try {
			writer.write(sb.toString());
		}
		catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	@Override
	public void flush() throws IOException {
		writer.flush();
	}

	@Override
	public void close() throws IOException {
		// the writer flushes as it closes, and closing it again does nothing
		writer.close();
	}
}
