package MITI.util.database;

import MITI.util.database.types.DbType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * One value of a statement: an input value bound at its position, or an output (a call's output
 * parameter, or a result column) read at its position. Each database has its subclass (see
 * MIRDataSource.createParameter) for the types that its driver handles in its own way.
 * <p>
 * Times are held as milliseconds since the epoch and stored in UTC.
 */
public abstract class Parameter
{
	protected MIRConnection db;
	protected int position;
	protected int sqlType;
	/** The database's name of a structured or array type, else null. */
	protected String dbType;
	protected Object value;
	private boolean output = false;
	private File file = null;
	private InputStream fileInput = null;

	protected abstract ParameterStringBuilder createParameterBuilder();

	protected abstract String getTypeName(Class<? extends DbType> type);

	protected abstract String getArrayName(Class<? extends DbType> type);

	protected abstract Array createArray(String type, Object[] elements) throws SQLException;

	protected abstract Object[] getArray(Array array) throws SQLException;

	protected abstract Clob createClob(String text) throws SQLException;

	protected abstract String getString(Clob clob) throws SQLException;

	private static Calendar utc()
	{
		return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	}

	void init(MIRConnection db, int sqlType, String dbType, Object value, boolean output)
	{
		this.db = db;
		this.sqlType = sqlType;
		this.dbType = dbType;
		this.value = value;
		this.output = output;
	}

	boolean isOutput()
	{
		return output;
	}

	void setPosition(int position)
	{
		this.position = position;
	}

	/**
	 * An array of database objects, e.g. OBJID_RECORD elements, under the database's array type.
	 */
	void setArray(Class<? extends DbType> type, Object[] elements) throws SQLException
	{
		sqlType = Types.ARRAY;
		dbType = getArrayName(type);
		value = createArray(dbType, elements);
	}

	/**
	 * An object of a database type, e.g. OBJID_RECORD.
	 */
	void setStruct(DbType object)
	{
		sqlType = Types.STRUCT;
		dbType = getTypeName(object.getClass());
		value = object;
	}

	/**
	 * As input: the file's content is the value. As output: the value is written to the file.
	 */
	public void setFile(File file)
	{
		this.file = file;
		if (!output)
			value = file;
	}

	public Object getValue()
	{
		return value;
	}

	/**
	 * Binds this input value at its position.
	 */
	public void bind(PreparedStatement stmt) throws SQLException
	{
		if (value == null)
		{
			stmt.setNull(position, sqlType);
			return;
		}
		switch (sqlType)
		{
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.TINYINT:
			stmt.setInt(position, ((Number) value).intValue());
			break;
		case Types.BIGINT:
			stmt.setLong(position, ((Number) value).longValue());
			break;
		case Types.VARCHAR:
		case Types.CHAR:
			stmt.setString(position, value.toString());
			break;
		case Types.CLOB:
			Clob clob = createClob(value.toString());
			if (clob == null)
				stmt.setNull(position, Types.CLOB);
			else
				stmt.setClob(position, clob);
			break;
		case Types.TIMESTAMP:
		case Types.DATE:
			stmt.setTimestamp(position, new Timestamp(((Number) value).longValue()), utc());
			break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB:
			if (value instanceof File)
			{
				try
				{
					fileInput = new FileInputStream((File) value);
				}
				catch (IOException e)
				{
					throw new SQLException(e.getMessage(), e);
				}
				stmt.setBinaryStream(position, fileInput, ((File) value).length());
			}
			else
			{
				stmt.setBytes(position, (byte[]) value);
			}
			break;
		case Types.ARRAY:
			stmt.setArray(position, (Array) value);
			break;
		default:
			stmt.setObject(position, value, sqlType);
			break;
		}
	}

	/**
	 * Registers this output parameter of a call.
	 */
	public void register(CallableStatement stmt) throws SQLException
	{
		if (dbType != null)
			stmt.registerOutParameter(position, sqlType, dbType);
		else
			stmt.registerOutParameter(position, sqlType);
	}

	/**
	 * Reads this column of the current row into value.
	 */
	protected void getDbValue(ResultSet rs) throws SQLException
	{
		switch (sqlType)
		{
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.TINYINT:
			int i = rs.getInt(position);
			value = rs.wasNull() ? null : Integer.valueOf(i);
			break;
		case Types.BIGINT:
			long l = rs.getLong(position);
			value = rs.wasNull() ? null : Long.valueOf(l);
			break;
		case Types.TIMESTAMP:
		case Types.DATE:
			Timestamp ts = rs.getTimestamp(position, utc());
			value = ts != null ? Long.valueOf(ts.getTime()) : null;
			break;
		case Types.CLOB:
			Clob clob = rs.getClob(position);
			value = clob != null ? getString(clob) : null;
			break;
		case Types.VARCHAR:
		case Types.CHAR:
			value = rs.getString(position);
			break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB:
			value = rs.getBytes(position);
			break;
		case Types.ARRAY:
			value = rs.getArray(position);
			break;
		case Types.STRUCT:
			value = rs.getObject(position, DbType.getTypeMap());
			break;
		default:
			value = rs.getObject(position);
			break;
		}
	}

	/**
	 * Reads this output parameter of an executed call into value.
	 */
	public void getDbValue(CallableStatement stmt) throws SQLException
	{
		switch (sqlType)
		{
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.TINYINT:
			int i = stmt.getInt(position);
			value = stmt.wasNull() ? null : Integer.valueOf(i);
			break;
		case Types.BIGINT:
			long l = stmt.getLong(position);
			value = stmt.wasNull() ? null : Long.valueOf(l);
			break;
		case Types.TIMESTAMP:
		case Types.DATE:
			Timestamp ts = stmt.getTimestamp(position, utc());
			value = ts != null ? Long.valueOf(ts.getTime()) : null;
			break;
		case Types.CLOB:
			Clob clob = stmt.getClob(position);
			value = clob != null ? getString(clob) : null;
			break;
		case Types.VARCHAR:
		case Types.CHAR:
			value = stmt.getString(position);
			break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB:
			value = stmt.getBytes(position);
			break;
		case Types.ARRAY:
			value = stmt.getArray(position);
			break;
		case Types.STRUCT:
			value = stmt.getObject(position, DbType.getTypeMap());
			break;
		default:
			value = stmt.getObject(position);
			break;
		}
	}

	/**
	 * @return this column of the current row; an array column as its elements
	 */
	public Object getValue(ResultSet rs) throws SQLException
	{
		getDbValue(rs);
		if (value instanceof Array)
			value = getArray((Array) value);
		return value;
	}

	/**
	 * Reads this column of the current row: into the file when one is set (the column's bytes
	 * replace the file's content), else into value.
	 */
	public void getValues(ResultSet rs) throws SQLException
	{
		if (file == null)
		{
			getValue(rs);
			return;
		}
		InputStream in = rs.getBinaryStream(position);
		try (OutputStream out = new FileOutputStream(file))
		{
			if (in != null)
				in.transferTo(out);
		}
		catch (IOException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					// read to the end already
				}
			}
		}
	}

	/**
	 * Frees what binding opened.
	 */
	public void close()
	{
		if (fileInput != null)
		{
			try
			{
				fileInput.close();
			}
			catch (IOException e)
			{
				// nothing left to do with it
			}
			fileInput = null;
		}
	}

	@Override
	public String toString()
	{
		ParameterStringBuilder builder = createParameterBuilder();
		try
		{
			builder.writeValue(value);
		}
		catch (SQLException e)
		{
			return String.valueOf(value);
		}
		return builder.toString();
	}
}
