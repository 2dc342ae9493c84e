/*
 * Builds SQL Server text forms of parameter values, giving the inherited builder its null token,
 * quote character and constructor-style type names. Type names come from fixed cases first, then
 * the DbType type map, then the array map. Arrays are written as the type name followed by a
 * brace-delimited list of their elements.
 */
package MITI.util.database.sqlserver;

import MITI.util.database.ParameterStringBuilder;
import MITI.util.database.types.DbType;

import java.sql.Array;
import java.sql.SQLException;
import java.sql.Struct;

/**
 * Build a SQL Server string representation of a Parameter.
 */
public class SqlServerParameterBuilder extends ParameterStringBuilder
{

    @Override
    protected String getNullString()
    {
        return "null";
    }

    @Override
    protected String getStringQuote()
    {
        return "\"";
    }

    /**
     * Struct values add nothing to the output.
     */
    @Override
    public void writeStruct(Struct struct) throws SQLException
    {
    }

    @Override
    protected String getTypeName(String sqlTypeName)
    {
        String className;
        final String newStr = "new ";
        // NUMBER_TABLE and Integer both map to "new Int".
        if (sqlTypeName.equals("NUMBER_TABLE") || sqlTypeName.equals(Integer.class.getSimpleName()))
        {
            className = newStr + "Int";
        }
        else if (sqlTypeName.equals(String.class.getSimpleName()))
        {
            className = newStr + "String";
        }
        else
        {
            //class types
            Class<?> dbTypeClass = (Class<?>) DbType.getTypeMap().get(sqlTypeName);

            // Scalar types in the type map take the simple name of their mapped class.
            if (dbTypeClass != null)
            {
                className = newStr + dbTypeClass.getSimpleName();
            }
            else
            {
                //array types
                Class<?> dbArrayTypeClass = (Class<?>) DbType.getArrayMap().get(sqlTypeName);

                if (dbArrayTypeClass != null)
                {
                    className = newStr + dbArrayTypeClass.getSimpleName();
                }
                else
                {
                    // A name found in neither map still yields text rather than failing.
                    className = newStr + "Unknown Object";
                }
            }
        }

        return className;
    }

    @Override
    public void writeArray(Array array) throws SQLException
    {
        if (array == null)
        {
            writeNull();
        }
        else
        {
            String typeName = getTypeName(array.getBaseTypeName());
            // For example, base type "Integer" starts the text as "new Int[] {".
            out.append(typeName).append("[] {");
            @SuppressWarnings("unchecked")
            Object [] objects = (Object[]) array.getArray();
            for (Object obj : objects)
            {
                writeValue(obj);
            }
            // Removes the last character written before the closing brace is appended.
            out.deleteCharAt(out.length() - 1);
            out.append("}").append(",");
        }
    }

}
