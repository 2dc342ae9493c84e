/*
 * A java.sql.SQLInput that reads values in sequence from one Hessian stream, so a SQLData readSQL
 * must read fields in the order they were written. Bytes, shorts and ints come from Hessian ints,
 * and strings and clobs from Hessian strings. Dates come from UTC milliseconds, arrays are read by
 * SQLArray.read, and objects are built by SqlServerParameter.createSQLDataObj. Most other types
 * throw SQLException, and the N-type and RowId/SQLXML readers return null.
 */
package MITI.util.database.sqlserver;

import com.caucho.hessian.io.HessianInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;

public class SQLInputStream implements SQLInput
{
    /**
     * Shared by every read and handed to SQLArray.read, so each call advances the same stream
     * position.
     */
    private HessianInput input;

    /**
     * Reads the byte array from its first byte.
     */
    public SQLInputStream(byte[] pVec) {
	input = new HessianInput(new ByteArrayInputStream(pVec));
    }

    public SQLInputStream(InputStream pInputStream) {
	input = new HessianInput(pInputStream);
    }

    public Array readArray() throws SQLException {
	// The array's type name stays null, since the no-arg constructor is used.
	SQLArray array = new SQLArray();
	array.read( this, input );
	// A null array in the stream gives null here instead of an empty SQLArray.
	if ( array.getArray() == null )
	    return null;
	return array;
    }
    public byte readByte() throws SQLException {
	try {
	    // Narrows a Hessian int, so 300 becomes 44 (300 - 256).
	    return (byte) input.readInt();
	}
	catch (IOException e) {
	    // Only the message is kept; the IOException itself is not attached.
	    throw new SQLException(e.getMessage());
	}
    }

    public int readInt() throws SQLException {
	try {
	    return input.readInt();
	}
	catch (IOException e) {
	    throw new SQLException(e.getMessage());
	}
    }
    public short readShort() throws SQLException {
	try {
	    // Narrows a Hessian int, so 70000 becomes 4464 (70000 - 65536).
	    return (short) input.readInt();
	}
	catch (IOException e) {
	    throw new SQLException(e.getMessage());
	}
    }
    public String readString() throws SQLException {
	try {
	    return input.readString();
	}
	catch (IOException e) {
	    throw new SQLException(e.getMessage());
	}
    }

    public InputStream readAsciiStream() throws SQLException  {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public BigDecimal readBigDecimal() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public InputStream readBinaryStream() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public Blob readBlob() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public boolean readBoolean() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public byte[] readBytes() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public Reader readCharacterStream() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public Clob readClob() throws SQLException {
	// A null string still yields a SQLClob with null content, not a null Clob.
	return new SQLClob (readString());
    }
    public Date readDate() throws SQLException {
	try {
	    // Hessian UTC dates are epoch milliseconds, which java.sql.Date accepts directly.
	    return new Date(input.readUTCDate());
	}
	catch (IOException e) {
	    throw new SQLException(e.getMessage());
	}
    }
    public double readDouble() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public float readFloat() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public long readLong() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public Object readObject() throws SQLException {
	// No type name is passed, unlike SQLArray.read, which passes the list's element type.
	return SqlServerParameter.createSQLDataObj(this, null);
    }
    public Ref readRef() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public Time readTime() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public Timestamp readTimestamp() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public URL readURL() throws SQLException {
	throw new SQLException( "SQLInputStream Not Implemented" );
    }
    public boolean wasNull() throws SQLException {
	// Throws, so a caller cannot use wasNull to detect a null field.
	throw new SQLException( "SQLInputStream Not Implemented" );
    }

	@Override
	public NClob readNClob() throws SQLException {
		// These newer SQLInput readers return null without reading anything from the stream.
		return null;
	}

	@Override
	public String readNString() throws SQLException {
		return null;
	}

	@Override
	public RowId readRowId() throws SQLException {
		return null;
	}

	@Override
	public SQLXML readSQLXML() throws SQLException {
		return null;
	}
}
