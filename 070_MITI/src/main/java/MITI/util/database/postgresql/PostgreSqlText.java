/*
 * An in-memory Clob that wraps one String, created by PostgreSqlParameter to carry text values.
 * Only getString, toString, getSubString and length work. Every other Clob method, free included,
 * throws SQLException.
 */
package MITI.util.database.postgresql;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class PostgreSqlText implements Clob {

	/**
	 * May be null; length then reports 0 and getSubString returns "".
	 */
	private String string = null;

	/**
	 * Stores the reference as given, and null is accepted.
	 */
	public PostgreSqlText(final String pDummy) {
		string = pDummy;
	}

	public String getString() {
		return string;
	}

	@Override
	public String toString() {
		// Returns null when the wrapped text is null.
		return string;
	}

	@Override
	public void free() throws SQLException {
		// Throws even here, so code that frees every Clob it is given fails on this class.
		throw new SQLException("Not implemented");
	}

	@Override
	public InputStream getAsciiStream() throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public Reader getCharacterStream() throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public Reader getCharacterStream(final long arg0, final long arg1) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public String getSubString(final long pPos, final int pLength) throws SQLException {
		String substr = "";
		// The narrowing cast truncates positions above Integer.MAX_VALUE.
		int pos = (int) pPos;

		if (string == null) {
			//String to substring is null, just return empty string
			return substr;
		} else {
			// The 1-based Clob position becomes a 0-based index, and pLength is passed as the end
			// index: for "abcdef" with pPos 2 and pLength 3 this is substring(1, 3) = "bc".
			// Out-of-range values throw StringIndexOutOfBoundsException.
			substr = string.substring(pos - 1, pLength);
		}

		return substr;
	}

	@Override
	public long length() throws SQLException {
		long length = 0;

		if (string == null) {
			//String to check length is null, just return length of 0
			return length;
		} else {
			// Counts UTF-16 code units, as String.length does.
			length = string.length();
		}
		
		return length;
	}

	@Override
	public long position(final String arg0, final long arg1) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public long position(final Clob arg0, final long arg1) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public OutputStream setAsciiStream(final long arg0) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public Writer setCharacterStream(final long arg0) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public int setString(final long arg0, final String arg1) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public int setString(final long arg0, final String arg1, final int arg2, final int arg3) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public void truncate(final long arg0) throws SQLException {
		throw new SQLException("Not Implemented");
	}

}
