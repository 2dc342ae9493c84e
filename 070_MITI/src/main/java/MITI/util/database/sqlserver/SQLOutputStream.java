package MITI.util.database.sqlserver;

import com.caucho.hessian.io.HessianOutput;

import java.io.ByteArrayOutputStream;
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
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLOutput;
import java.sql.SQLXML;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * An object of this class converts SQLData objects to a binary representation
 */
public class SQLOutputStream implements SQLOutput
{

    /**
     * Every value is written into this one in-memory buffer. getBytes returns everything written
     * so far, so callers create a fresh instance per value, as getObjAsBytes and getArrayAsBytes
     * do.
     */
    ByteArrayOutputStream byteStream;
    HessianOutput output;

    public SQLOutputStream()
    {
        byteStream = new ByteArrayOutputStream();
        // The Hessian writer wraps the byte buffer, so every write lands in byteStream in Hessian
        // encoding. The reader must decode with the matching Hessian reads, in the same order.
        output = new HessianOutput(byteStream);
    }

    /**
     * Write an array value
     * @param array the value to write
     * @throws SQLException
     */
    @Override
    public void writeArray(Array array) throws SQLException
    {
        // A null array is still encoded as a Hessian null, so the reader finds a null marker at
        // this position instead of losing its place in the stream.
        if (array == null)
        {
            writeNull();
        }
        else
        {
            // Only SQLArray is accepted; any other Array implementation fails with
            // ClassCastException, not SQLException. SQLArray writes its elements back through this
            // same stream.
            SQLArray sqlArray = (SQLArray) array;
            sqlArray.write(this);
        }
    }

    /**
     * Write a data object.
     * @param data the data to write
     * @throws SQLException if there is a problem writing the data
     */
    @Override
    public void writeObject(SQLData data) throws SQLException
    {
        if (data == null)
        {
            writeNull();
        }
        else
        {
            // The type name goes first so the reading side can pick the SQLData class before
            // reading fields, as createSQLDataObj does. writeSQL must then write fields in the
            // order readSQL reads them.
            writeString(data.getSQLTypeName());
            data.writeSQL(this);
        }
    }

    /**
     * Write a null object.
     * @throws SQLException if there is a problem Writing the data
     */ 
    public void writeNull() throws SQLException
    {
        try
        {
            output.writeNull();
        }
        catch (IOException e)
        {
            // The IOException is rethrown as a SQLException carrying only its message.
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Write a boolean object.
     * 
     * @param value the boolean value to write
     * @throws SQLException if there is a problem writing the data
     */ 
    @Override
    public void writeBoolean(boolean value) throws SQLException
    {
        try
        {
            output.writeBoolean(value);
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Write an int object.
     * 
     * @param value the int value to write
     * @throws SQLException if there is a problem writing the data
     */ 
    @Override
    public void writeInt(int value) throws SQLException
    {
        try
        {
            output.writeInt(value);
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Write a long int object.
     * 
     * @param value the long int value to write
     * @throws SQLException if there is a problem writing the data
     */ 
    @Override
    public void writeLong(long value) throws SQLException
    {
        try
        {
            output.writeLong(value);
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Write a short object.
     * 
     * @param value the short value to write
     * @throws SQLException if there is a problem writing the data
     */ 
    @Override
    public void writeShort(short value) throws SQLException
    {
        try
        {
            // A short is widened to a Hessian int, so the reader must read it back with an int
            // read.
            output.writeInt(value);
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Write a string object.
     * 
     * @param value the String value to write
     * @throws SQLException if there is a problem writing the data
     */ 
    @Override
    public void writeString(String value) throws SQLException
    {
        try
        {
            output.writeString(value);
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * @return the resulting byte array from writing a data object.
     */ 
    public byte[] getBytes()
    {
        // Returns a copy of all bytes written so far. Later writes keep adding to the same buffer.
        return byteStream.toByteArray();
    }

    /**
     * Write a List Begin mark with a length and type.
     * @param length length of the list, 
     *        -1 to indicate variable-length
     * @param type the type of the list
     * @throws SQLException if there is a problem writing the data
     */
    public void writeListBegin(int length, String type) throws SQLException
    {
        try
        {
            // A length of -1 marks a variable-length list. Each call must be paired with
            // writeListEnd, or the list is left open in the encoding.
            output.writeListBegin(length, type);
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Write a List End mark.
     * @throws SQLException if there is a problem writing the data
     */
    public void writeListEnd() throws SQLException
    {
        try
        {
            output.writeListEnd();
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeAsciiStream(InputStream arg0) throws SQLException
    {
        // Unsupported types throw instead of writing nothing, so a SQLData that uses them fails
        // while being bound rather than producing bytes with a field missing.
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeBigDecimal(BigDecimal arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeBinaryStream(InputStream arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeBlob(Blob arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Writes an int for this byte.
     */
    @Override
    public void writeByte(byte value) throws SQLException
    {
        // The sign is kept, so byte -5 is written as int -5 and must be read back with an int
        // read.
        writeInt((int) value);
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeBytes(byte[] arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeCharacterStream(Reader arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    @Override
    public void writeClob(Clob clob) throws SQLException
    {
        // Only SQLClob is accepted. Its text is written as a plain Hessian string, so it is read
        // back with a string read.
        SQLClob sqlClob = (SQLClob) clob;
        writeString(sqlClob.getString());
    }

    @Override
    public void writeDate(Date value) throws SQLException
    {
        try
        {
            // value must not be null. getTime gives milliseconds since the epoch in UTC, which is
            // written as a Hessian UTC date.
            long time = value.getTime();
            output.writeUTCDate(time);
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeDouble(double arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeFloat(float arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeStruct(Struct arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeTime(Time arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeTimestamp(Timestamp arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeURL(URL arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeRef(Ref arg0) throws SQLException
    {
        throw new SQLException("SQLOutputStream Not Implemented");
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeNClob(NClob arg0) throws SQLException
    {
        
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeNString(String arg0) throws SQLException
    {
        
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeRowId(RowId arg0) throws SQLException
    {
        
    }

    /***
     * Not Implemented
     */
    @Override
    public void writeSQLXML(SQLXML arg0) throws SQLException
    {
    }
}
