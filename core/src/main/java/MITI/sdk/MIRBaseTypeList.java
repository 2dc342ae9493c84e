package MITI.sdk;

/**
 * The base data types of the model: each with its data type name (an SQL type code such as
 * SQL_VARCHAR, or "undefined"), the logical name a base type of a model is named after, and its
 * kind: string, numeric, date and time, binary or other.
 */
public final class MIRBaseTypeList
{
	private static final int OTHER = 0, STRING = 1, NUMERIC = 2, DATE = 3, BINARY = 4;

	private static final Object[][] TYPES = {
		{"undefined", "undefined", OTHER},
		{"SQL_CHAR", "CHAR", STRING},
		{"SQL_VARCHAR", "VARCHAR", STRING},
		{"SQL_LONGVARCHAR", "LONGVARCHAR", STRING},
		{"SQL_WCHAR", "WCHAR", STRING},
		{"SQL_WVARCHAR", "WVARCHAR", STRING},
		{"SQL_WLONGVARCHAR", "WLONGVARCHAR", STRING},
		{"SQL_GUID", "GUID", STRING},
		{"SQL_DECIMAL", "DECIMAL", NUMERIC},
		{"SQL_NUMERIC", "NUMERIC", NUMERIC},
		{"SQL_TINYINT", "TINYINT", NUMERIC},
		{"SQL_SMALLINT", "SMALLINT", NUMERIC},
		{"SQL_INTEGER", "INTEGER", NUMERIC},
		{"SQL_BIGINT", "BIGINT", NUMERIC},
		{"SQL_REAL", "REAL", NUMERIC},
		{"SQL_FLOAT", "FLOAT", NUMERIC},
		{"SQL_DOUBLE", "DOUBLE", NUMERIC},
		{"SQL_BIT", "BIT", NUMERIC},
		{"SQL_TYPE_DATE", "DATE", DATE},
		{"SQL_TYPE_TIME", "TIME", DATE},
		{"SQL_TYPE_TIMESTAMP", "TIMESTAMP", DATE},
		{"SQL_INTERVAL", "INTERVAL", DATE},
		{"SQL_BINARY", "BINARY", BINARY},
		{"SQL_VARBINARY", "VARBINARY", BINARY},
		{"SQL_LONGVARBINARY", "LONGVARBINARY", BINARY},
		{"SQL_BOOLEAN", "BOOLEAN", OTHER},
	};

	private MIRBaseTypeList()
	{
	}

	/**
	 * The row of a data type name or logical name, compared without case; null for others.
	 */
	private static Object[] find(String name)
	{
		if (name != null)
			for (Object[] t : TYPES)
				if (((String) t[0]).equalsIgnoreCase(name) || ((String) t[1]).equalsIgnoreCase(name))
					return t;
		return null;
	}

	public static String[] getDataTypes()
	{
		String[] result = new String[TYPES.length];
		for (int i = 0; i < TYPES.length; i++)
			result[i] = (String) TYPES[i][0];
		return result;
	}

	public static String[] getLogicalNames()
	{
		String[] result = new String[TYPES.length];
		for (int i = 0; i < TYPES.length; i++)
			result[i] = (String) TYPES[i][1];
		return result;
	}

	/**
	 * The logical name of a data type (or logical) name; the undefined type for a name not in the
	 * list.
	 */
	public static String getLogicalName(String name)
	{
		Object[] t = find(name);
		return (String) (t == null ? TYPES[0] : t)[1];
	}

	/**
	 * The data type name of a logical (or data type) name; the undefined type for a name not in
	 * the list.
	 */
	public static String getDataTypeName(String name)
	{
		Object[] t = find(name);
		return (String) (t == null ? TYPES[0] : t)[0];
	}

	private static boolean is(String name, int kind)
	{
		Object[] t = find(name);
		return t != null && ((Integer) t[2]) == kind;
	}

	public static boolean isMIRString(String name)
	{
		return is(name, STRING);
	}

	public static boolean isMIRNumeric(String name)
	{
		return is(name, NUMERIC);
	}

	public static boolean isMIRDate(String name)
	{
		return is(name, DATE);
	}

	public static boolean isMIRBinary(String name)
	{
		return is(name, BINARY);
	}
}
