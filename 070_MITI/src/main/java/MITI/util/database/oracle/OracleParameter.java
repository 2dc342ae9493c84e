package MITI.util.database.oracle;

import MITI.util.database.Parameter;
import MITI.util.database.ParameterStringBuilder;
import MITI.util.database.types.DbType;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;

public class OracleParameter extends Parameter
{
	/**
	 * Tmp CLOBs that should be freed at the end of statement execution
	 */
	ArrayList<Clob> tmpClobs = new ArrayList<Clob>();
	
	@Override
	protected String getTypeName(Class<? extends DbType> dbType)
	{
		return DbType.getTypeName(dbType);
	}

	@Override
	protected String getArrayName(Class<? extends DbType> dbType)
	{
		return DbType.getArrayName(dbType);
	}

	@Override
	protected Array createArray(String type, Object[] elems) throws SQLException
	{
		if (elems != null)
		{
			// createOracleArray is Oracle-specific, so the wrapped physical connection is needed.
			// Null elements give a null Array, which bind sends as SQL NULL.
			OracleConnection oracleConn = (OracleConnection) db.getPhysicalConnection();
			
			return oracleConn.createOracleArray(type, elems);
		}
		
		return null;
	}

	@Override
	protected Object[] getArray(Array col) throws SQLException
	{
		return (Object[]) col.getArray(DbType.getTypeMap());
	}
	
	@Override
	protected Clob createClob(String value) throws SQLException
	{
        // An empty string is also returned as null, so "" and null are both stored as NULL.
        if ((value == null) || (value.length() == 0)) return null;

        Clob clob = db.createClob();
        // The CLOB is registered before setString, so close frees it even if setString throws.
        tmpClobs.add(clob);
        clob.setString(1, value);

        return clob;
	}

	/**
	 * Extract a string from a CLOB
	 * 
	 * @param clob
	 * @return The CLOB as a string
	 * @throws SQLException
	 */
	@Override
	protected String getString(Clob clob) throws SQLException
	{
		// A null CLOB reads as "", not null. The int cast limits reads to CLOBs shorter than 2^31
		// characters.
		return clob != null ? clob.getSubString(1, (int) clob.length()) : "";
	}

	/**
	 * Structs are bound with setObject and arrays with setArray; everything else is bound by the base class.
	 */
	@Override
	public void bind(PreparedStatement stmt) throws SQLException
	{
		if (value == null)
		{
			// dbType is passed as the type name, so that null STRUCT and ARRAY values are bound.
			stmt.setNull(position, sqlType, dbType);
		} else
		{
			switch (sqlType)
			{
			case Types.STRUCT:
				stmt.setObject(position, value);
				break;
			case Types.ARRAY:
				stmt.setArray(position, (java.sql.Array) value);
				break;
			default:
				super.bind(stmt);
			}
		}
	}
	
	/**
	 * Release any tmp CLOBs
	 */
	@Override
	public void close()
	{
		// Each free is attempted even if an earlier one fails. The list is cleared so a second
		// close frees nothing twice.
		for (Clob clob : tmpClobs)
		{
			try
			{
				clob.free();
			} catch (SQLException ignored)
			{}
		}
		tmpClobs.clear();
		
		super.close();
	}

	/**
	 * Get Oracle type Object, so we can map to Java class
	 */
	@Override
	protected void getDbValue(ResultSet rs) throws SQLException
	{
		switch (sqlType)
		{
		case Types.STRUCT:
			value = rs.getObject(position, DbType.getTypeMap());
			break;
		case Types.ARRAY:
			value = rs.getArray(position);
			break;
		case Types.CLOB:
			// only read as a CLOB if the actual column is a CLOB, otherwise read it as a string
			if (rs.getMetaData().getColumnType(position) == Types.CLOB)
			{
				value = getString(rs.getClob(position));
			}
			else
			{
				value = rs.getString(position);
			}
			break;
		default:
			super.getDbValue(rs);
		}
	}

	@Override
	public void getDbValue(CallableStatement stmt) throws SQLException
	{
		switch(sqlType)
		{
		case Types.STRUCT:
			value = stmt.getObject(position, DbType.getTypeMap());
			break;
		case Types.ARRAY:
			value = stmt.getArray(position);
			break;
		case Types.CLOB:
			// Output parameters of CLOB type are always read through getClob.
			value = getString(stmt.getClob(position));
			break;
		default:
			super.getDbValue(stmt);
		}
	}

	@Override
	protected ParameterStringBuilder createParameterBuilder()
	{
		return new OracleParameterBuilder();
	}

}
