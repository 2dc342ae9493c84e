package MITI.util.database;

import java.sql.Types;

/**
 * The type of a result column: its JDBC type, the database type name of a structured or array
 * column, and an optional column name (the name of a value an Update returns).
 */
public class ColumnDef
{
	public static final ColumnDef INT = new ColumnDef(null, Types.INTEGER, null);
	public static final ColumnDef LONG = new ColumnDef(null, Types.BIGINT, null);
	/** Text of any length (a CLOB on databases that have them). */
	public static final ColumnDef STRING = new ColumnDef(null, Types.CLOB, null);
	/** A time, read as milliseconds since the epoch (UTC). */
	public static final ColumnDef DATE = new ColumnDef(null, Types.TIMESTAMP, null);
	public static final ColumnDef BYTES = new ColumnDef(null, Types.VARBINARY, null);

	private final String name;
	private final int sqlType;
	private final String dbType;

	public ColumnDef(String name, int sqlType, String dbType)
	{
		this.name = name;
		this.sqlType = sqlType;
		this.dbType = dbType;
	}

	public static ColumnDef INT(String name)
	{
		return new ColumnDef(name, Types.INTEGER, null);
	}

	public static ColumnDef STRING(String name)
	{
		return new ColumnDef(name, Types.CLOB, null);
	}

	/**
	 * @param dbType the database name of the array type, null for an array of numbers
	 */
	public static ColumnDef ARRAY(String dbType)
	{
		return new ColumnDef(null, Types.ARRAY, dbType);
	}

	public String getName()
	{
		return name;
	}

	public int getSqlType()
	{
		return sqlType;
	}

	public String getDbType()
	{
		return dbType;
	}
}
