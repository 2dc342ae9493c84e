package MITI.util.database.postgresql;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * An Array whose elements are parsed once, at construction. The type name is kept as given and
 * returned by getBaseTypeName.
 */
public class PostgreSqlArray implements Array {
  private Object[] array;
  private String arrayType;
  /**
   * These four maps are static and shared by every instance. The getters return the maps
   * themselves, so entries added through them are seen everywhere. HashMap is not synchronized.
   */
  private static final Map<String, Integer> TYPE_OIDS = new HashMap<String, Integer>();
  private static final Map<String, Integer> ARRAY_OIDS = new HashMap<String, Integer>();
  private static final Map<Integer, String> OID_TYPES = new HashMap<Integer, String>();
  private static final Map<Integer, String> OID_ARRAYS = new HashMap<Integer, String>();

  /**
   * Default Constructor.
   */
  public PostgreSqlArray() {

  }

  /**
   * PostgreSqlArray implementation of SQL {@link Array} interface.
   * 
   * @param inpStr
   *          - Input String
   * @param baseType
   *          - Base type of the input String
   * @throws SQLException
   */
  public PostgreSqlArray(String baseType, String inpStr) throws SQLException {
    arrayType = baseType;
    PgStringInput input = new PgStringInput(baseType, inpStr);
    // PgStringInput splits the text form, with baseType as the element type.
    array = input.buildArray();

  }

  /**
   * Constructor to construct PostgreSqlArray for a Bytea based array
   * 
   * @param baseType
   *          - Base type of Array.
   * @param data
   *          - Data in byte array
   * @param offset
   *          - Offset of the data
   * @param length
   *          - Length of the data
   * @throws SQLException
   */
  public PostgreSqlArray(String baseType, byte[] data, int offset, int length) throws SQLException {
    arrayType = baseType;
    PgBinaryInput input = new PgBinaryInput(baseType, data, offset);
    input.setInsideArray(true);
    array = input.buildArray();
  }

  public static Map<String, Integer> getTypeOIDMap() {
    return TYPE_OIDS;
  }

  public static Map<String, Integer> getArrayOIDMap() {
    return ARRAY_OIDS;
  }

  public static Map<Integer, String> getOIDTypeMap() {
    return OID_TYPES;
  }

  public static Map<Integer, String> getOIDArrayMap() {
    return OID_ARRAYS;
  }

  @Override
  public void free() throws SQLException {
    throw new SQLException("Not implemented");
  }

  @Override
  public Object getArray() throws SQLException {
    // Returns the internal array itself, so changes made by a caller show up in later calls. It is
    // null after the default constructor.
    return array;
  }

  @Override
  public Object getArray(Map<String, Class<?>> arg0) throws SQLException {
    // The type map is ignored.
    return array;
  }

  @Override
  public Object getArray(long arg0, int arg1) throws SQLException {
    throw new SQLException("Not Implemented");
  }

  @Override
  public Object getArray(long arg0, int arg1, Map<String, Class<?>> arg2) throws SQLException {
    throw new SQLException("Not Implemented");
  }

  @Override
  public int getBaseType() throws SQLException {
    throw new SQLException("Not Implemented");
  }

  @Override
  public String getBaseTypeName() throws SQLException {
    return arrayType;
  }

  @Override
  public ResultSet getResultSet() throws SQLException {
    throw new SQLException("Not Implemented");
  }

  @Override
  public ResultSet getResultSet(Map<String, Class<?>> arg0) throws SQLException {
    throw new SQLException("Not Implemented");
  }

  @Override
  public ResultSet getResultSet(long arg0, int arg1) throws SQLException {
    throw new SQLException("Not Implemented");
  }

  @Override
  public ResultSet getResultSet(long arg0, int arg1, Map<String, Class<?>> arg2) throws SQLException {
    throw new SQLException("Not Implemented");
  }

  /**
   * Returns the OID of the type.
   * 
   * @param type
   * @return the OID of the type.
   * @throws SQLException
   *           - if the type is not implemented.
   */
  public static int getElementOid(String type) throws SQLException {
    // Handle the types that reports the exact OIDs
    if (type.equalsIgnoreCase("int4")) {
      // The four built-in names are matched ignoring case. Any other name must be registered under
      // exactly that key, otherwise SQLException is raised.
      return 23;
    } else if (type.equalsIgnoreCase("int2")) {
      return 21;
    } else if (type.equalsIgnoreCase("text")) {
      return 25;
    } else if (type.equalsIgnoreCase("varchar")) {
      return 1043;
    } else if (getArrayOIDMap().containsKey(type)) {
      return getTypeOIDMap().get(type);
    }
    throw new SQLException("Not implemented");
  }

  /**
   * Returns the OID of array of the type.
   * 
   * @param type
   * @return the OID of the array type.
   * @throws SQLException
   *           - if the type is not implemented.
   */
  public static int getArrayOid(String type) throws SQLException {
    // Handle the types that reports the exact OIDs
    if (type.equalsIgnoreCase("int4")) {
      // Same matching rule as getElementOid: four built-in names ignoring case, then an exact
      // registered key.
      return 1007;
    } else if (type.equalsIgnoreCase("int2")) {
      return 1005;
    } else if (type.equalsIgnoreCase("text")) {
      return 1009;
    } else if (type.equalsIgnoreCase("varchar")) {
      return 1015;
    } else if (getArrayOIDMap().containsKey(type)) {
      return getArrayOIDMap().get(type);
    }
    throw new SQLException("Not implemented");
  }
}
