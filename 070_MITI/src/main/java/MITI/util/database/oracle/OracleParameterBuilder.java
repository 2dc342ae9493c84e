/*
 * Renders bound values as Oracle SQL literal text: NULL for nulls, single-quoted strings, and
 * constructor-call syntax for collections and object types. Each value is followed by a comma. The
 * array and struct writers remove the comma after their last element and then append their own, so
 * nested values stay well formed.
 */
package MITI.util.database.oracle;

import MITI.util.database.ParameterStringBuilder;
import MITI.util.database.types.DbType;

import java.sql.Array;
import java.sql.SQLException;
import java.sql.Struct;

/** 
 * {@code ParameterStringBuilder} implementation.<br>
 * 
 */
public class OracleParameterBuilder extends ParameterStringBuilder
{

	@Override
	protected String getNullString()
	{
		return "NULL";
	}

	@Override
	protected String getStringQuote()
	{
		return "'";
	}

	@Override
	protected String getTypeName(String type)
	{
		// Strips a schema prefix, so "S.T" becomes "T". A name with no dot, or one starting with a
		// dot, is returned unchanged.
		int dotPos = type.indexOf('.');
        return dotPos > 0 ? type.substring(dotPos + 1) : type;
	}

	protected String getArrayName(String type)
	{
		if (type.equals("NUMBER"))
		{
			return "NUMBER_TABLE";
		}
		else
		{
			// Names other than NUMBER are resolved through DbType.
			return DbType.getArrayName(type);
		}
	}

	/**
	 * Arrays are written in the 'ARRAY_NAME(elem0,elem1,...)' format.
	 */
	@Override
	public void writeArray(Array array) throws SQLException
	{
        if (array == null)
        {
            writeNull();
        }
        else
        {
    		String type = getTypeName(array.getBaseTypeName());
    		out.append(getArrayName(type)).append("(");
    		// Example: an empty array of type S.T is written as its array name followed by "(),"
    		// because the length check below keeps the opening parenthesis from being deleted.
    		Object [] elements = (Object []) array.getArray();
    		
    		for (Object elem : elements)
    		{
    			writeValue(elem);
    		}
    		// remove the last comma
    		if (elements.length > 0)
    		{
    			out.deleteCharAt(out.length()-1);
    		}
    		
    		// The trailing comma treats the whole array as one element of any enclosing list.
    		out.append(")").append(",");
        }
	}

	/**
	 * Structs are written in the 'TYPE(fld0,fld1,...)' format.
	 * <p/>
	 * To reduce size we don't write a property name.  
	 */
	@Override
	public void writeStruct(Struct struct) throws SQLException
	{
		if (struct == null)
		{
			writeNull();
		}
		else
		{
    		// Example: a struct of type S.P with two attributes becomes "P(", then each
    		// attribute's text, then "),".
    		String type = getTypeName(struct.getSQLTypeName());
    		out.append(type).append("(");
    		Object [] fields = struct.getAttributes();
    		
    		for (Object field : fields)
    		{
    			writeValue(field);
    		}
    		// remove the last comma
    		out.deleteCharAt(out.length()-1);
    		
    		out.append(")").append(",");		
		}
	}

}
