package MITI.ddl.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the properties of a Hive table that have no place of their own in the model and
 * formats them as the property list of a Hive table definition (its TBLPROPERTIES):
 * 'name'='value' pairs separated by commas, in the order they were added. A name read with a
 * trailing colon ("OwnerType:") is written without it; a later value of the same name replaces
 * the earlier one.
 */
public class HiveTableCustomPropertyFormatter
{
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public void addPropertyValue(String propertyId, String value)
	{
		String name = propertyId.endsWith(":") ? propertyId.substring(0, propertyId.length() - 1).trim() : propertyId;
		values.put(name, value);
	}

	/** The properties formatted, or an empty text when there are none. */
	public String getAllPropertyValuesFormatted()
	{
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : values.entrySet())
		{
			if (text.length() > 0)
			{
				text.append(", ");
			}
			text.append(quote(entry.getKey())).append('=').append(quote(entry.getValue()));
		}
		return text.toString();
	}

	/** A value between single quotes, a quote or backslash in it escaped with a backslash. */
	private static String quote(String text)
	{
		return "'" + (text == null ? "" : text.replace("\\", "\\\\").replace("'", "\\'")) + "'";
	}
}
