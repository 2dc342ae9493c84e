package MITI.util.database;

import java.util.ArrayList;

/**
 * The values of one result row, read by column index (from 0). A SQL NULL reads as 0, an empty
 * text, null bytes or an empty array.
 */
public class Row
{
	private final ArrayList<Object> values;

	public Row(RowDef definition)
	{
		this.values = new ArrayList<Object>(definition.getColumnDefinitions().size());
	}

	public void addValue(Object value)
	{
		values.add(value);
	}


	public boolean isNullValue(int column)
	{
		return values.get(column) == null;
	}

	public int getInt(int column)
	{
		Object value = values.get(column);
		return value != null ? ((Number) value).intValue() : 0;
	}

	public long getLong(int column)
	{
		Object value = values.get(column);
		return value != null ? ((Number) value).longValue() : 0;
	}

	public String getString(int column)
	{
		Object value = values.get(column);
		return value != null ? value.toString() : "";
	}

	/**
	 * @return the time in milliseconds since the epoch, 0 for NULL
	 */
	public long getDate(int column)
	{
		Object value = values.get(column);
		if (value instanceof java.util.Date)
			return ((java.util.Date) value).getTime();
		return value != null ? ((Number) value).longValue() : 0;
	}

	public byte[] getBytes(int column)
	{
		return (byte[]) values.get(column);
	}

	public Object[] getArray(int column)
	{
		Object value = values.get(column);
		return value != null ? (Object[]) value : new Object[0];
	}
}
