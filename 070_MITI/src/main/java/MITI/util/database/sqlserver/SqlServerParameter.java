package MITI.util.database.sqlserver;

import MITI.util.database.Parameter;
import MITI.util.database.ParameterStringBuilder;
import MITI.util.database.types.DbType;

import java.io.InputStream;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A parameter to a SQL Server statement. Typically, a Parameter contains the
 * data type as well as the actual value of the parameter. If the description is
 * an output parameter, only the data type is used.
 */
public class SqlServerParameter extends Parameter
{
    
    @Override
    protected String getTypeName(Class<? extends DbType> dbTypeClass)
    {
        return DbType.getTypeName(dbTypeClass);
    }

    @Override
    protected String getArrayName(Class<? extends DbType> dbTypeClass)
    {
        return DbType.getArrayName(dbTypeClass);
    }

    @Override
    protected Array createArray(String typeName, Object[] elements) throws SQLException
    {
        Array array = null;
        // Null elements give a null Array, not an empty one.
        if (elements != null)
        {
            array = new SQLArray(typeName, elements);
        }
        return array;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object[] getArray(Array array) throws SQLException
    {
        // Elements are mapped through the DbType type map, so struct elements come back as their
        // SQLData classes.
        Object obj[] = (Object[]) array.getArray(DbType.getTypeMap());
        return obj;
    }

    @Override
    protected Clob createClob(String sqlString) throws SQLException
    {
        
        Clob clob = new SQLClob(sqlString);
        return clob;
    }

    @Override
    protected String getString(Clob clob) throws SQLException
    {
        String strValue = "";
        // A null clob and a clob with null text both yield "", so callers cannot tell them from an
        // empty string. Only SQLClob is accepted.
        if ((clob != null) && (((SQLClob) clob).getString() != null))
        {
            strValue = ((SQLClob) clob).getString();
        }
        return strValue;
    }

    @Override
    public void register(CallableStatement stmt) throws SQLException
    {
        // Struct and array OUT parameters with a known type name are
        // returned as binary data.
        if ((this.dbType != null)
                && ((this.sqlType == Types.ARRAY)
                        || (this.sqlType == Types.STRUCT)))
        {
            // Registered as binary under the dbType name to match bind, which sends these types as
            // Hessian bytes. Without a dbType, the type is left to the superclass.
            stmt.registerOutParameter(position, Types.LONGVARBINARY, dbType);
        }
        else
        {
            //In other case, the driver will attempt to use this type. 
            super.register(stmt);
        }
    }

    /**
     * Binds a statement with this parameter's data and type.
     * 
     * @param statement
     *            the statement
     * @throws SQLException
     *             if there is any type mismatch
     */
    @Override
    public void bind(PreparedStatement statement) throws SQLException
    {
        byte[] bytes;

        // STRUCT and ARRAY values are always sent as Hessian bytes, even when null. The column
        // then receives an encoded null marker, not SQL NULL.
        switch (sqlType)
        {
        //SQLData is bound as bytes
        case (Types.STRUCT):
            bytes = getObjAsBytes((SQLData) value);
            statement.setBytes(position, bytes);
            break;

        // set Array as bytes
        case (Types.ARRAY):
            bytes = getArrayAsBytes((SQLArray) value);
            statement.setBytes(position, bytes);
            break;

        default:
            if (value == null)
            {
                // Other types bind a null with its sqlType, so the driver gets a typed null.
                statement.setNull(position, sqlType);
                break;
            }
            super.bind(statement);
            break;
        }
    }

    /**
     * Returns the object as bytes.
     * 
     * @param data
     *            the data 
     * @return object data
     * @throws SQLException
     *             if there is any type mismatch
     */
    private byte[] getObjAsBytes(SQLData data) throws SQLException
    {
        SQLOutputStream sqlOutput = new SQLOutputStream();
        if (data == null)
        {
            sqlOutput.writeNull();
        }
        else
        {
            // Same layout as SQLOutputStream.writeObject: the type name, then the fields.
            // createSQLDataObj depends on this order.
            sqlOutput.writeString(data.getSQLTypeName());
            data.writeSQL(sqlOutput);
        }
        return sqlOutput.getBytes();
    }

    /**
     * Returns the ArrayAsBytes.
     * 
     * @param array
     *            the array
     * @return array data
     * @throws SQLException
     *             if there is any type mismatch
     */
    private byte[] getArrayAsBytes(SQLArray array) throws SQLException
    {
        SQLOutputStream sqlOutput = new SQLOutputStream();
        // A null array and an array with null contents both encode as a Hessian null.
        if ((array == null) || (array.getArray() == null))
        {
            sqlOutput.writeNull();
        }
        else
        {
            sqlOutput.writeArray(array);
        }
        return sqlOutput.getBytes();
    }

    /**
     * Gets a value of this output parameter from resultSet given its position.
     * @param resultSet the result set
     * @throws SQLException if there is any type mismatch
     */
    @Override
    public void getDbValue(ResultSet resultSet) throws SQLException
    {
        InputStream is;

        switch (sqlType)
        {
        //MSSQL SQLData are sent as Blobs
        case (Types.STRUCT):
            is = resultSet.getBinaryStream(position);
            // A SQL NULL column gives a null stream, which readObject turns into a null value.
            value = readObject(is);
            break;

            //MSSQL Arrays are sent as Blobs
        case (Types.ARRAY):
            is = resultSet.getBinaryStream(position);
            value = readArray(is);
            break;

        case (Types.CLOB):
            // CLOB values are read back as a String.
            value = resultSet.getString(position);
            break;

        default:
            super.getDbValue(resultSet);
            break;
        }
    }

    /**
     * Gets a value of this output parameter from the statement.
     * @param statement the prepared statement
     * @throws SQLException if there is any type mismatch
     */
    @Override
    public void getDbValue(CallableStatement statement) throws SQLException
    {
        InputStream is;

        switch (sqlType)
        {
        //MSSQL SQLData are sent as Blobs
        case (Types.STRUCT):
            Blob blob = statement.getBlob(position);
            // A SQL NULL output parameter gives no Blob; value is set to null without reading.
            if (blob == null)
            {
                value = null;
            }
            else
            {
                is = blob.getBinaryStream();
                value = readObject(is);
            }

            break;

            //MSSQL Arrays are sent as Blobs
        case (Types.ARRAY):
            Blob arrayblob = statement.getBlob(position);
            if (arrayblob == null)
            {
                value = null;
            }
            else
            {
                is = arrayblob.getBinaryStream();
                value = readArray(is);
            }
            break;

        case (Types.CLOB):
            // CLOB values are read back as a String.
            value = statement.getString(position);
            break;

        default:
            super.getDbValue(statement);
            break;
        }
    }

    /**
     * Reads and returns a SQLData from an inputStream.
     * @param inputStream the inputStream
     * @return SQLData object
     * @throws SQLException if there is any exception reading
     */
    private Object readObject(InputStream inputStream) throws SQLException
    {
        Object dataObj = null;
        if (inputStream != null)
        {
            SQLInputStream is = new SQLInputStream(inputStream);
            // dbType is passed as the expected type name for the value that is read.
            dataObj = createSQLDataObj(is, this.dbType);
        }

        return dataObj;
    }

    /**
     * Reads and returns an Array from an inputStream.
     * @param inputStream the inputStream
     * @return Array object
     * @throws SQLException if there is any exception reading
     */
    private Object readArray(InputStream inputStream) throws SQLException
    {
        Object arrayObj = null;
        if (inputStream != null)
        {
            SQLInputStream is = new SQLInputStream(inputStream);
            arrayObj = is.readArray();
        }
        return arrayObj;
    }

    /**
     * Generate a SQLData object for the given inputstream and type and return.
     * @param is SQLInputStream
     * @param sqlTypeName SQL type name
     * @return SQLData object if it can be generated
     * @throws SQLException if it cannot be generated
     */
    protected static Object createSQLDataObj(SQLInputStream is, String sqlTypeName)
            throws SQLException
    {
        // Get the sqlType name from the stream.
        String typeName = is.readString();
        // A Hessian null written for a null object reads back as a null type name, so no object is
        // created.
        if (typeName == null)
        {
            return null;
        }
        
        // Check they match.
        assert (typeName != null) && ((sqlTypeName == null) || (typeName.equals(sqlTypeName)));

        // Pick the SQLData object.
        SQLData obj = DbType.newInstance(typeName);
        // When no class is found for the name, null is returned and no fields are read from the
        // stream.
        if (obj != null)
        {
            obj.readSQL(is, typeName);
        }

        return obj;
    }

    @Override
    protected ParameterStringBuilder createParameterBuilder()
    {
        return new SqlServerParameterBuilder();
    }
}
