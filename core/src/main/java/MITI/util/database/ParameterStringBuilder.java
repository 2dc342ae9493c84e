package MITI.util.database;

import java.sql.Array;
import java.sql.Clob;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.Struct;

/**
 * Writes parameter values as text in the notation of a database, for logs. Every written value
 * ends with a comma, so that values can follow each other inside arrays and structures.
 */
public abstract class ParameterStringBuilder
{
	protected StringBuilder out = new StringBuilder();

	protected abstract String getNullString();

	protected abstract String getStringQuote();

	protected abstract String getTypeName(String typeName);

	public abstract void writeArray(Array array) throws SQLException;

	public abstract void writeStruct(Struct struct) throws SQLException;

	public void writeNull()
	{
		out.append(getNullString()).append(",");
	}

	public void writeValue(Object value) throws SQLException
	{
		if (value == null)
		{
			writeNull();
		}
		else if (value instanceof Array)
		{
			writeArray((Array) value);
		}
		else if (value instanceof Struct)
		{
			writeStruct((Struct) value);
		}
		else if (value instanceof SQLData)
		{
			out.append(getTypeName(((SQLData) value).getSQLTypeName())).append(",");
		}
		else if (value instanceof String || value instanceof Clob)
		{
			String text = value instanceof Clob ? ((Clob) value).getSubString(1, (int) ((Clob) value).length()) : (String) value;
			String quote = getStringQuote();
			out.append(quote).append(text.replace(quote, quote + quote)).append(quote).append(",");
		}
		else if (value instanceof byte[])
		{
			out.append("<").append(((byte[]) value).length).append(" bytes>,");
		}
		else
		{
			out.append(value).append(",");
		}
	}

	/**
	 * @return the values written, without the last comma
	 */
	@Override
	public String toString()
	{
		int length = out.length();
		return length > 0 && out.charAt(length - 1) == ',' ? out.substring(0, length - 1) : out.toString();
	}
}
