/*
 * Serializes DbType values and arrays into PostgreSQL SQL expression text, accumulated in one
 * StringBuilder. writeObject opens a parenthesis and hands this output to the value's writeSQL,
 * which writes each attribute back through writeInt, writeShort, writeLong, writeString,
 * writeClob, writeArray or a nested writeObject. Each of these puts a comma before its text unless
 * the buffer is empty or ends in an opening parenthesis or bracket, which is how attributes and
 * elements get separated. The static getValue methods create a fresh output, drive one path and
 * return the text, either a row like (1,'x') or an array like ARRAY['a','b']::text[].
 */
package MITI.util.database.postgresql;

import MITI.util.database.types.DbType;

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
 * The SQLOutput to use while writing objects as PostgreSQL SQL expressions.
 * 
 */
public class PgStringOutput implements SQLOutput {
  private static final String ELEMENT_DELIM = ",";
  private static final String EMPTY_ARRAY = "ARRAY[]";
  /**
   * Text written so far; the static getValue methods return it once writing is done.
   */
  StringBuilder buffer = new StringBuilder();

  /**
   * Returns the value as an SQL row expression.
   * 
   * @param value
   *          - Value to write
   * @return Writeable string.
   * @throws SQLException
   */
  public static String getValue(DbType value) throws SQLException {
    PgStringOutput stringObj = null;
    try {
      stringObj = new PgStringOutput();
      stringObj.writeObject(value);
    } catch (SQLException e) {
      throw e;
    }
    // For a DbType whose writeSQL writes 1 and then x, this returns (1,'x').
    return stringObj.buffer.toString();
  }

  /**
   * Returns the values as an SQL array expression cast to the given type.
   * 
   * @param strs
   *          - Values to write
   * @param strType
   *          - Element type name
   * @return Writeable string.
   * @throws SQLException
   */
  public static String getValue(Object[] strs, String strType) throws SQLException {
    PgStringOutput stringObj = null;
    try {
      stringObj = new PgStringOutput();
      if (strs != null) {
        // Elements are composites via writeObject or quoted literals of their toString via
        // writeString, so {"a","b"} with text gives ARRAY['a','b']::text[].
        stringObj.buffer.append("ARRAY[");
        for (int i = 0; i < strs.length; i++) {
          Object obj = strs[i];
          if (obj instanceof DbType)
            stringObj.writeObject((DbType) obj);
          else
            stringObj.writeString(obj.toString());
        }
        stringObj.buffer.append("]");
      } else {
        // A null array still gets the cast below, giving ARRAY[]::type[].
        stringObj.buffer.append(EMPTY_ARRAY);
      }
      stringObj.buffer.append("::").append(strType).append("[]");
    } catch (SQLException e) {
      throw e;
    }
    return stringObj.buffer.toString();
  }

  @Override
  public void writeArray(Array out) throws SQLException {
    // A comma is added unless this is the first item or follows an opening parenthesis or bracket;
    // after (1 it writes a comma first.
    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != '(' && buffer.charAt(buffer.length() - 1) != '[') {
      buffer.append(ELEMENT_DELIM);
    }
    if (out == null)
      buffer.append(EMPTY_ARRAY);
    else {
      Object[] objs = (Object[]) out.getArray();
      // The elements are rendered by a nested getValue with its own buffer, so the whole
      // ARRAY[...]::base[] text is appended as one item.
      buffer.append(getValue(objs, out.getBaseTypeName()));
    }
  }

  @Override
  public void writeAsciiStream(InputStream x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeBigDecimal(BigDecimal x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeBinaryStream(InputStream x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeBlob(Blob x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeBoolean(boolean x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeByte(byte x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeBytes(byte[] x) throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public void writeCharacterStream(Reader x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeClob(Clob x) throws SQLException {
    String val = null;
    // Only PostgreSqlText supplies a value; any other Clob is written like null, as ''::TEXT.
    if (x instanceof PostgreSqlText) {
      val = ((PostgreSqlText) x).getString();
    }
    writeString(val);
  }

  @Override
  public void writeDate(Date x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeDouble(double x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeFloat(float x) throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public void writeInt(int x) throws SQLException {
    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != '(' && buffer.charAt(buffer.length() - 1) != '[') {
      buffer.append(ELEMENT_DELIM);
    }
    buffer.append(x);
  }

  @Override
  public void writeLong(long x) throws SQLException {
    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != '(' && buffer.charAt(buffer.length() - 1) != '[') {
      buffer.append(ELEMENT_DELIM);
    }
    buffer.append(x);
  }

  @Override
  public void writeNClob(NClob arg0) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeNString(String arg0) throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public void writeObject(SQLData x) throws SQLException {
    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != '(' && buffer.charAt(buffer.length() - 1) != '[') {
      buffer.append(ELEMENT_DELIM);
    }
    // Since the buffer now ends in an opening parenthesis, the first attribute writeSQL writes
    // gets no leading comma.
    buffer.append("(");
    x.writeSQL(this);
    buffer.append(")");

  }

  @Override
  public void writeRef(Ref x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeRowId(RowId x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeSQLXML(SQLXML x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeShort(short x) throws SQLException {
    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != '(' && buffer.charAt(buffer.length() - 1) != '[') {
      buffer.append(ELEMENT_DELIM);
    }
    // The short is widened to int and appended as decimal digits.
    int strLen = x;
    buffer.append(strLen);

  }

  @Override
  public void writeString(String x) throws SQLException {
    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != '(' && buffer.charAt(buffer.length() - 1) != '[') {
      buffer.append(",");
    }

    if (x != null && !x.isEmpty()) {
      buffer.append("'");
      // Escape each backslash with a backslash
      x = x.replace("\\", "\\\\");

      // Escape each double quote with a backslash
      x = x.replace("\"", "\\\"");

      // Double single quotes so they stay inside the literal
      x = x.replace("'", "''");
      buffer.append(x);
      buffer.append("'");
    } else {
      // Null and empty strings both become an empty literal cast to TEXT.
      buffer.append("''::TEXT");
    }
  }

  @Override
  public void writeStruct(Struct x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeTime(Time x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeTimestamp(Timestamp x) throws SQLException {
    throw new SQLException("Not implemented");

  }

  @Override
  public void writeURL(URL x) throws SQLException {
    throw new SQLException("Not implemented");
  }
}
