/*
 * An in-memory Clob that wraps one String, produced by SQLInputStream.readClob. length and
 * getSubString work, and the stream, search and mutation methods throw SQLException naming the
 * method. free does nothing, and the ranged getCharacterStream returns null.
 */
package MITI.util.database.sqlserver;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class SQLClob implements Clob {
	/**
	 * May be null, in which case length is 0 and getSubString returns "".
	 */
	private String string = null;
	
    public SQLClob(String pDummy) {
	string = pDummy;
    }

    public String getString() {
	return string;
    }

    public String toString() {
	return string;
    }

    public InputStream getAsciiStream() throws SQLException {
	throw new SQLException( "SQLClob:getAsciiStream Not Implemented" );
    }
    public Reader getCharacterStream() throws SQLException {
	throw new SQLException( "SQLClob:getCharacterStream Not Implemented" );
    }
    /**
     * Converts the 1-based position and uses pLength as an end index: for "abcdef" with pPos 2 and
     * pLength 3 the result is substring(1, 3) = "bc".
     */
    public String getSubString(long pPos, int pLength) throws SQLException {
	String substr = "";
	int    pos    =  (int) pPos;

	if ( string == null )
	{
	    substr = "";
	}
	else
	{
	    substr = string.substring(pos - 1, pLength);
	}
	return substr;
    }
    /**
     * Counts UTF-16 code units; a null string reports 0.
     */
    public long length() throws SQLException {
	long length = 0;

	if (string == null)
	{
	    length = 0;
	}
	else
	{
	    length = string.length();
	}

	return length;
    }
    public long position(String searchstr, long start) throws SQLException {
	throw new SQLException( "SQLClob:position Not Implemented" );
    }
    public long position(Clob searchstr, long start) throws SQLException {
	throw new SQLException( "SQLClob:position Not Implemented" );
    }
    public OutputStream setAsciiStream(long pos) throws SQLException {
	throw new SQLException( "SQLClob:setAsciiStream Not Implemented" );
    }
    public Writer setCharacterStream(long pos) throws SQLException {
	throw new SQLException( "SQLClob:setCharacterStream Not Implemented" );
    }
    public int setString(long pos, String str) throws SQLException {
	throw new SQLException( "SQLClob:setString Not Implemented" );
    }
    public int setString(long pos, String str, int offset, int len) throws SQLException {
	throw new SQLException( "SQLClob:setString Not Implemented" );
    }
    public void truncate(long len) throws SQLException {
	throw new SQLException( "SQLClob:truncate Not Implemented" );
    }

	/**
	 * Leaves the string in place and never throws.
	 */
	@Override
	public void free() throws SQLException {
	
	}

	/**
	 * Returns null instead of throwing, unlike the unranged getCharacterStream.
	 */
	@Override
	public Reader getCharacterStream(long arg0, long arg1) throws SQLException {
		return null;
	}
}
