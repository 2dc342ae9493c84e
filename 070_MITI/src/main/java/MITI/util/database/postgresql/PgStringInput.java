/*
 * Parses PostgreSQL text forms of composite values and one-dimensional arrays into DbType objects,
 * serving as the SQLInput a DbType reads its attributes from. A single cursor walks inputString.
 * The first readObject call strips the outer parentheses, creates a DbType for the type name and
 * passes this input to its readSQL. That readSQL then pulls each attribute in order through
 * readInt, readShort, readString, readClob, readArray or a nested readObject, each taking the next
 * delimited field and moving the cursor past it. buildArray instead splits a brace-delimited array
 * literal and turns each element into a DbType through a separate top-level parse; readers for
 * other types throw SQLException.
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
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * SQL Input for database types. Reads the attributes of the given data from
 * their PostgreSQL string form (a composite value or an array).
 * 
 */
public class PgStringInput implements SQLInput {
  private static final char ELEMENT_DELIM = ',';

  /**
   * The text being parsed; readObject replaces it with its parenthesis-stripped form and
   * buildArrayList with its unescaped form, so later reads see the changed text.
   */
  private String inputString;
  private String typeName;
  /**
   * True until the first readObject call, which treats the whole input as the value; any later
   * call parses the next field as a nested composite.
   */
  private boolean isTopLevel = true;

  /**
   * Index into inputString where the next field starts; shared by every field reader and moved
   * only through advance.
   */
  private int cursor;

  public PgStringInput(String theTypeName, String inputVal) {
    typeName = theTypeName;
    inputString = inputVal;
    cursor = 0;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setTypeName(String theTypeName) {
    typeName = theTypeName;
  }

  /**
   * Reads the value of given type from String.
   * 
   * @param typeName
   *          - Postgresql type name.
   * @param inputValue
   *          - Input value i.e. String
   * @return - The value read, or null.
   * @throws SQLException
   */
  public static DbType setValue(String typeName, String inputValue) throws SQLException {
    PgStringInput input;
    DbType value = null;
    try {
      // A new instance is used so its cursor and top-level flag start fresh for this one value.
      input = new PgStringInput(typeName, inputValue);
      value = input.readObject();
    } catch (SQLException e) {
      throw e;
    }
    return value;
  }

  /**
   * Parses SQL array values from string.
   * 
   * @param values
   *          - Not filled by this method.
   * @param typeName
   *          - Postgresql type name.
   * @param inputValue
   *          - Input value i.e. String
   * @throws SQLException
   */
  public static void setValue(Object[] values, String typeName, String inputValue) throws SQLException {
    PgStringInput input;
    try {
      input = new PgStringInput(typeName, inputValue);
      values = input.buildArray();
    } catch (SQLException e) {
      throw e;
    }
  }

  public Object[] buildArray() throws SQLException {
    ArrayList<DbType> strings;
    Object[] values = null;

    strings = buildArrayList();
    // buildArrayList returns a list or throws, so this check passes and an empty literal yields a
    // zero-length array.
    if (strings != null) {
      int count = strings.size();
      int arraycnt = 0;
      values = new DbType[count];
      while (count > 0) {
        // The left index is taken before arraycnt is incremented and the right side sees the
        // incremented value, so each pass copies list element k into slot k.
        values[arraycnt++] = strings.get(arraycnt - 1);
        count--;
      }
    }
    return values;
  }

  /**
   * Splits a literal such as {1,"a b",NULL} into elements: the quoted element keeps its inner
   * space and the unquoted NULL becomes a null entry, giving three entries.
   */
  private synchronized ArrayList<DbType> buildArrayList() throws SQLException {
    StringBuilder builder = null;
    boolean insideString = false;
    boolean wasInsideString = false; // needed for checking NULL
    // vs "NULL"
    ArrayList<DbType> ret = new ArrayList<DbType>();
    // This pass drops a quote or backslash whenever the next character is the same one, so a""b
    // becomes a"b, and the result overwrites inputString.
    if (inputString != null) {
      char[] inpstr = inputString.toCharArray();
      StringBuilder bldr = new StringBuilder();
      for (int i = 0; i < inpstr.length; i++) {
        if (inpstr[i] == '\"') {
          if (i == (inpstr.length - 1) || inpstr[i + 1] != '\"')
            bldr.append(inpstr[i]);
        } else if (inpstr[i] == '\\') {
          if (i == (inpstr.length - 1) || inpstr[i + 1] != '\\')
            bldr.append(inpstr[i]);
        } else
          bldr.append(inpstr[i]);
      }
      inputString = bldr.toString();
    }
    boolean insideArray = false;
    if (inputString != null) {
      char[] chars = inputString.toCharArray();
      for (int i = 0; i < chars.length; i++) {
        // escape character: skip it and keep the escaped character
        if (chars[i] == '\\') {
          // The escaped character is appended as is, even a quote, brace or comma; before the
          // opening brace builder is null and it is dropped.
          i++;
          if (builder != null) {
            builder.append(chars[i]);
          }
        }

        // subarray start
        else if (!insideString && chars[i] == '{') {
          // A second opening brace, or one following the first after only whitespace, means a
          // nested array and raises SQLException.
          if (!insideArray) { // Only handle 1-D arrays.
            insideArray = true;
            // skip all the whitespace till we find the next
            // element
            int j = i + 1;
            char ch;
            while (j < chars.length) {
              ch = chars[j];
              if (Character.isWhitespace(ch)) {
                j++;
              } else if (ch == '{') { // Multi-Dimensions
                throw new SQLException("Multi-dimensional array is not Implemented");
              } else {
                break;
              }
            }
            builder = new StringBuilder();
          } else { // Its the second one
            throw new SQLException("Multi-dimensional array is not Implemented");
          }
        }

        // Handling strings
        else if (chars[i] == '\"' && (i == 0 || chars[i - 1] != '\\')) {
          // wasInsideString marks the element as quoted, so an empty "" still yields an element
          // and a quoted "NULL" stays text.
          insideString = !insideString;
          wasInsideString = true;
          continue;
        }

        else if (!insideString && Character.isWhitespace(chars[i])) {
          continue;
        }

        // array end or element end
        else if ((!insideString // Inside array and found next
            // element
        && (chars[i] == ELEMENT_DELIM || chars[i] == '}')) || i == chars.length - 1) {
          if (chars[i] != '\"' && chars[i] != '}' && chars[i] != ELEMENT_DELIM && builder != null) {
            builder.append(chars[i]);
          }

          String temp = builder == null ? null : builder.toString();
          // Empty unquoted elements, such as the gap in {1,,2}, produce no entry.
          if (temp != null && (temp.length() > 0 || wasInsideString)) {
            // Each element goes through a fresh top-level readObject, so an element like (1,2)
            // becomes one composite of typeName.
            DbType value = setValue(typeName, temp);
            // an unquoted NULL is added as a null element
            ret.add((!wasInsideString && temp.equals("NULL")) ? null : value);
          }
          wasInsideString = false;
          builder = new StringBuilder();
          if (chars[i] == '}') {
            // With builder null after the closing brace, characters after it are not collected.
            builder = null;
          }
        }

        else if (builder != null) {
          builder.append(chars[i]);
        }
      }
    }
    return ret;
  }

  /**
   * Moves only for a positive step that stays inside the string; with length 5 and cursor 2,
   * advance(4) leaves the cursor at 2.
   */
  private void advance(int val) {
    if (val > 0 && cursor + val < inputString.length()) {
      cursor += val;
    }
  }

  /**
   * Returns the text from the cursor up to the next comma or closing parenthesis outside double
   * quotes and not after a backslash, without moving the cursor. It returns null when the cursor
   * is on or past the last character or sits on a delimiter, and the rest of the string when none
   * follows; for cursor 2 in 1,"a,b",3 it returns "a,b" with its quotes.
   */
  private String getNextField() {
    int pos = cursor;
    int strPos = 0;

    if (cursor >= (inputString.length() - 1)) {
      return null;
    }

    String workString = inputString.substring(cursor, (inputString.length()));

    int strlen = workString.length();
    char[] input = workString.toCharArray();
    boolean inquote = false;

    while (strPos < strlen) {

      if (!inquote && ((input[strPos] == ',') || input[strPos] == ')')) {
        if (strPos == 0) {
          return null; // no more fields
        }
        if (input[strPos - 1] != '\\') {
          return inputString.substring(pos, pos + strPos);
        }
      } else if (input[strPos] == '"') {
        inquote = !inquote; // a quote may either introduce
        // or end a quoted substring
      }

      strPos++;
    }

    return inputString.substring(cursor, (inputString.length()));

  }

  @Override
  public Array readArray() throws SQLException {
    String strVal = getNextField();

    if (strVal != null) {
      // The extra one skips the delimiter that ended the field.
      advance(strVal.length() + 1);
      strVal = remove(strVal, "\"", "\"");
      if (strVal.length() > 0)
        try {
          // The remaining brace literal is split by PostgreSqlArray using this input's typeName
          // for the elements.
          return new PostgreSqlArray(typeName, strVal);
        } catch (SQLException e) {
          throw e;
        }
      else
        return null;
    }
    // An empty field still has its delimiter skipped and reads as null.
    advance(1);
    return null;
  }

  @Override
  public InputStream readAsciiStream() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public BigDecimal readBigDecimal() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public InputStream readBinaryStream() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public Blob readBlob() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public boolean readBoolean() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public byte readByte() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public byte[] readBytes() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public Reader readCharacterStream() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public Clob readClob() throws SQLException {
    String strVal = getNextField();
    if (strVal != null) {
      advance(strVal.length() + 1);
      strVal = remove(strVal, "\"", "\"");
      // The text is trimmed, and an empty field gives empty text rather than null.
      return new PostgreSqlText(strVal.trim());
    }
    advance(1);
    return new PostgreSqlText("");
  }

  @Override
  public Date readDate() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public double readDouble() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public float readFloat() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public int readInt() throws SQLException {
    String strVal = getNextField();
    if (strVal != null) {
      advance(strVal.length() + 1);
      try {
        strVal = strVal.trim();
        // Spaces around the number are trimmed; non-numeric text raises SQLException, and an empty
        // field reads as 0.
        return Integer.parseInt(strVal);
      } catch (NumberFormatException e) {
        throw new SQLException("Integer parsing error");
      }

    }
    advance(1);
    return 0;
  }

  @Override
  public long readLong() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public NClob readNClob() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public String readNString() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public DbType readObject() throws SQLException {
    if (inputString == null || typeName == null) {
      return null;
    }
    String strVal = null;
    if (isTopLevel) {
      isTopLevel = false;

      // Only a value wrapped at both ends loses one parenthesis each, so (1,abc) becomes 1,abc
      // with the cursor at its first attribute.
      if (inputString.charAt(0) == '(' && inputString.charAt(inputString.length() - 1) == ')') {
        inputString = remove(inputString, "(", ")");
      }
      // An empty composite () reads as null.
      if (inputString.length() == 0) {
        return null;
      }
      strVal = inputString;

    } else {
      // it is nested object so we must parse it
      strVal = this.getNextField();
      if (strVal != null && strVal.length() >= 4 && strVal.charAt(0) == '\"' && strVal.charAt(1) == '('
          && strVal.charAt(strVal.length() - 2) == ')' && strVal.charAt(strVal.length() - 1) == '\"') {
        strVal = remove(strVal, "\"(", ")\"");
        // For attributes 1,"(2,3)",4 with the cursor at 2, the field is "(2,3)"; this step moves
        // to the 2, the inner reads leave the cursor on the closing quote at 8, and the step after
        // readSQL lands on the 4.
        advance(2);
      }
    }
    if (strVal != null) {
      // A field that is empty or only commas stands for a null composite.
      if (isNullObject(strVal)) {
        advance(strVal.length());
        return null;
      }

      DbType ret = (DbType) DbType.newInstance(typeName.toUpperCase());
      if (ret != null) {
        // readSQL reads the attributes through this same cursor, so the next field read after it
        // belongs to the enclosing value.
        ret.readSQL(this, typeName);
        advance(2);
      }
      return ret;
    } else {
      return null;
    }
  }

  /**
   * Strips left from the start and right from the end independently, once each; "ab" with quote
   * markers gives ab, and a side missing its marker is kept.
   */
  private static String remove(String value, String left, String right) {
    if (value.startsWith(left)) {
      value = value.substring(left.length());
    }
    if (value.endsWith(right)) {
      value = value.substring(0, value.length() - right.length());
    }
    return value;
  }

  /**
   * True for null, the empty string and strings of only commas such as ",,"; any other character
   * makes it false.
   */
  private static boolean isNullObject(String strVal) {
    if (strVal == null) {
      return true;
    }
    int strLen = strVal.length();
    for (int i = 0; i < strLen; i++) {
      char c = strVal.charAt(i);
      if (c != ',') {
        return false;
      }
    }
    return true;
  }

  @Override
  public Ref readRef() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public RowId readRowId() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public SQLXML readSQLXML() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public short readShort() throws SQLException {
    String strVal = getNextField();
    if (strVal != null) {
      advance(strVal.length() + 1);
      try {
        strVal = strVal.trim();
        // Parsed as an int then narrowed, so out-of-range values wrap: 70000 becomes 4464.
        return (short) Integer.parseInt(strVal);
      } catch (NumberFormatException e) {
        throw new SQLException("Integer parsing error");
      }
    }
    advance(1);
    return 0;
  }

  @Override
  public String readString() throws SQLException {
    String strVal = getNextField();
    if (strVal != null) {
      advance(strVal.length() + 1);
      strVal = remove(strVal, "\"", "\"");
      // Quotes are stripped once and whitespace trimmed; an empty field gives null, unlike
      // readClob's empty text.
      return strVal.trim();
    }
    advance(1);
    return null;
  }

  @Override
  public Time readTime() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public Timestamp readTimestamp() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public URL readURL() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public boolean wasNull() throws SQLException {
    // Unsupported, so a caller cannot tell a 0 from readInt apart from an empty field.
    throw new SQLException("Not implemented");
  }
}
