/*
 * Binds and reads PostgreSQL parameter values on top of the generic Parameter base class.
 * Structured DbType values travel inside PGObjectWrapper objects, and text CLOBs are carried as
 * PostgreSqlText. Arrays are built as driver PgArray objects from a binary encoding: createArray
 * wraps the elements, then createArrayOf picks the array OID, sizes a buffer with
 * PgBinaryLengthOutput and fills it with PgBinaryOutput. Reading reverses this through
 * PostgreSqlArray and PGObjectWrapper, and every other SQL type falls through to the base class.
 */
package MITI.util.database.postgresql;

import MITI.util.database.Parameter;
import MITI.util.database.ParameterStringBuilder;
import MITI.util.database.types.DbType;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.postgresql.core.BaseConnection;
import org.postgresql.core.Oid;
import org.postgresql.jdbc.PgArray;

public class PostgreSqlParameter extends Parameter {

	/**
	 * Replaced on each STRUCT bind with the wrapper that was just passed to the statement; it is
	 * never cleared.
	 */
	private PGObjectWrapper pgwrapper = null;

	@Override
	protected ParameterStringBuilder createParameterBuilder() {
		return new PostgreSqlParameterBuilder();
	}

	@Override
	protected String getTypeName(final Class<? extends DbType> pType) {
		return DbType.getTypeName(pType).toLowerCase();
	}

	@Override
	protected String getArrayName(final Class<? extends DbType> pType) {
		return DbType.getTypeName(pType).toLowerCase();
	}

	@Override
	protected Array createArray(String pType, final Object[] pArray) throws SQLException {
		// The physical connection is required because createArrayOf casts it to the driver's
		// BaseConnection.
		final Connection physConnection = db.getPhysicalConnection();
		Object[] tableItems = null;
		// A null input becomes an empty array, and DbType elements are wrapped, so [dbTypeA, 5]
		// becomes [PGObjectWrapper(dbTypeA), 5].
		if (pArray != null) {
			tableItems = new Object[pArray.length];
			for (int i = 0; i < pArray.length; i++) {
				if (pArray[i] instanceof DbType) {
					tableItems[i] = new PGObjectWrapper((DbType) pArray[i]);
				} else {
					tableItems[i] = pArray[i];
				}
			}
		} else {
			tableItems = new Object[0];
		}

		// Number tables are passed as int4 arrays.
		if (pType.equals("NUMBER_TABLE")) {
			pType = "int4";
		}
		// The OID map lookup in createArrayOf is a case-sensitive containsKey, so the lowercased
		// name is the one that must match its keys.
		return createArrayOf(physConnection, pType.toLowerCase(), tableItems);
	}

	@Override
	protected Object[] getArray(final Array pArray) throws SQLException {
		// Only driver PgArray values are decoded; any other Array implementation yields an empty
		// array, not null.
		if (pArray instanceof PgArray) {
			return (Object[]) new PostgreSqlArray(((PgArray) pArray).getBaseTypeName(), ((PgArray) pArray).toBytes(), 0, 0).getArray();
		}
		Object[] array = new Object[0];
		return array;
	}

	@Override
	protected Clob createClob(final String pText) throws SQLException {
		// Null text gives a null Clob rather than an empty PostgreSqlText.
		if (pText == null) {
			return null;
		}
		return new PostgreSqlText(pText);
	}

	@Override
	protected String getString(final Clob pClob) throws SQLException {
		String tStringRtn = "";
		// The cast means any Clob that is not a PostgreSqlText throws ClassCastException; a null
		// clob or null content returns "".
		if (pClob != null && ((PostgreSqlText) pClob).getString() != null) {
			tStringRtn = ((PostgreSqlText) pClob).getString();
		}
		return tStringRtn;
	}

	@Override
	public void bind(final PreparedStatement pStmt) throws SQLException {
		// setNull receives the dbType name along with the SQL type code.
		if (value == null) {
			pStmt.setNull(position, sqlType, dbType);
			return;
		}

		switch (sqlType) {
		case Types.STRUCT:
			// Structured values are bound through a PGobject wrapper.
			pgwrapper = new PGObjectWrapper((DbType) value);
			pStmt.setObject(position, pgwrapper);
			break;
		case Types.ARRAY:
			// An ARRAY value must already be a java.sql.Array, such as the result of createArray.
			pStmt.setArray(position, (Array) value);
			break;
		default:
			super.bind(pStmt);
			break;
		}
	}

	@Override
	protected void getDbValue(final ResultSet pSet) throws SQLException {
		switch (sqlType) {
		case Types.STRUCT:
			// CLOB columns come back as a plain String, not a Clob.
			value = ((PGObjectWrapper) pSet.getObject(position)).getDbType();
			break;
		case Types.ARRAY:
			value = pSet.getArray(position);
			break;
		case Types.CLOB:
			value = pSet.getString(position);
			break;
		default:
			super.getDbValue(pSet);
			break;
		}
	}

	/**
	 * Mirrors the ResultSet overload for output parameters of callable statements.
	 */
	@Override
	public void getDbValue(final CallableStatement pStatement) throws SQLException {
		switch (sqlType) {
		case Types.STRUCT:
			value = ((PGObjectWrapper) pStatement.getObject(position)).getDbType();
			break;
		case Types.ARRAY:
			value = pStatement.getArray(position);
			break;
		case Types.CLOB:
			value = pStatement.getString(position);
			break;
		default:
			super.getDbValue(pStatement);
			break;
		}
	}

	private static Array createArrayOf(final Connection pConn, final String pType, Object[] array) throws SQLException {
		if (null == array) {
			array = new Object[0];
		}

		// The -1 never reaches PgArray, because an unmatched type throws first.
		int oid = -1;

		// Map the element type name to the OID of its array type.
		if (pType.equalsIgnoreCase("int4")) {
			oid = Oid.INT4_ARRAY;
		} else if (pType.equalsIgnoreCase("int2")) {
			oid = Oid.INT2_ARRAY;
		} else if (pType.equalsIgnoreCase("text")) {
			oid = Oid.TEXT_ARRAY;
		} else if (pType.equalsIgnoreCase("varchar")) {
			oid = Oid.VARCHAR_ARRAY;
		} else if (PostgreSqlArray.getArrayOIDMap().containsKey(pType)) {
			oid = (Integer) PostgreSqlArray.getArrayOIDMap().get(pType);
		} else {
			throw new SQLException("Not implemented");
		}

		// Two passes: the exact encoded length is computed first, then the array is written into
		// that buffer from offset 0.
		final byte[] arrayOfBytes = new byte[PgBinaryLengthOutput.getLengthOfArray(pType, array)];
		new PgBinaryOutput(arrayOfBytes, 0).writeArray(pType, array);

		return new PgArray((BaseConnection) pConn, oid, arrayOfBytes);
	}
}
