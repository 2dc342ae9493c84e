/*
 * An in-memory java.sql.Array that holds an element array and a type name, serialized to and from
 * a Hessian stream for SQL Server. read takes a type-name string, where null means a null array,
 * then a Hessian list whose declared element type selects integer, string or SQLData decoding.
 * write emits the type name and then a list whose encoding is chosen from the class of the first
 * element. An empty array is written as an empty list tagged with the array type. Only getArray
 * and getBaseTypeName return contents; the slice and ResultSet accessors throw.
 */
package MITI.util.database.sqlserver;

import com.caucho.hessian.io.HessianInput;

import java.io.IOException;
import java.sql.Array;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.util.Map;

public class SQLArray implements Array {
	/**
	 * Set to null by read when the stream carries a null array.
	 */
	private Object[] array;
	private String arrayType;

	/**
	 * Used by SQLInputStream.readArray before read fills the array; arrayType stays null.
	 */
	public SQLArray() {
	}

	public SQLArray(final String pType, final Object[] pArray) {
		arrayType = pType;
		array = pArray;
	}

	@Override
	public Object getArray() throws SQLException {
		return array;
	}

	/**
	 * The type map is ignored, and the same array is returned.
	 */
	@Override
	public Object getArray(final Map<String, Class<?>> pArg0) throws SQLException {
		return array;
	}

	@Override
	public Object getArray(final long pArg0, final int pArg1) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public Object getArray(final long pArg0, final int pArg1, final Map<String, Class<?>> pArg2) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public int getBaseType() throws SQLException {
		// Always 0, whatever the elements are.
		return 0;
	}

	@Override
	public String getBaseTypeName() throws SQLException {
		return arrayType;
	}

	@Override
	public ResultSet getResultSet() throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public ResultSet getResultSet(final Map<String, Class<?>> pArg0) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public ResultSet getResultSet(final long pArg0, final int pArg1) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	@Override
	public ResultSet getResultSet(final long pArg0, final int pArg1, final Map<String, Class<?>> pArg2) throws SQLException {
		throw new SQLException("Not Implemented");
	}

	/**
	 * Does nothing; the elements remain available.
	 */
	@Override
	public void free() throws SQLException {
	}

	public void read(final SQLInputStream pSql, final HessianInput pInput) throws SQLException {
		try {
			String tAType = pInput.readString();
			// A null type string marks the whole array as null, and SQLInputStream.readArray then
			// returns null.
			if (tAType == null) {
				array = null;
				return;
			}
			assert tAType.equalsIgnoreCase(arrayType);
			// Read array elements
			//
			pInput.readListStart();
			// One element type name covers the whole list, so every element is decoded the same
			// way.
			String tType = pInput.readType();
			int len = pInput.readLength();

			array = new Object[len];
			for (int idx = 0; idx < len; idx++) {
				// Compares fully qualified names such as "java.lang.Integer", which are the tags
				// the write methods emit.
				if (tType.equals(Integer.class.getName())) {
					array[idx] = pInput.readInt();
				} else if (tType.equals(String.class.getName())) {
					array[idx] = pInput.readString();
				} else {
					// Any other type name is treated as a SQLData type and built by
					// SqlServerParameter from the same stream.
					array[idx] = SqlServerParameter.createSQLDataObj(pSql, tType);
				}
			}

			pInput.readListEnd();
		} catch (IOException e) {
			throw new SQLException(e.getMessage());
		}
	}

	public void write(final SQLOutputStream pSql) throws SQLException {
		pSql.writeString(arrayType);
		if (array.length > 0) {
			// The first element decides the encoding for all elements, so a mixed array fails on
			// the cast in the chosen writer.
			Object obj = array[0];
			if (obj instanceof SQLData) {
				writeSQLDataArray(pSql);
			} else if (obj instanceof Integer) {
				writeNumTable(pSql);
			} else if (obj instanceof String) {
				writeStringTable(pSql);
			} else if (obj instanceof Clob) {
				writeClobTable(pSql);
			} else {
				throw new SQLException("Unknown Type");
			}
		} else {
			// An empty list still records the array type as its list type.
			pSql.writeListBegin(array.length, arrayType);
			pSql.writeListEnd();
		}
	}

	private void writeClobTable(final SQLOutputStream pSql) throws SQLException {
		assert array.length > 0 && array[0] instanceof Clob;
		// Clobs are tagged as String lists, so read decodes them back with readString.
		pSql.writeListBegin(array.length, String.class.getName());
		for (int idx = 0; idx < array.length; idx++) {
			pSql.writeClob((Clob) array[idx]);
		}
		pSql.writeListEnd();
	}

	private void writeStringTable(final SQLOutputStream pSql) throws SQLException {
		assert array.length > 0 && array[0] instanceof String;
		pSql.writeListBegin(array.length, String.class.getName());
		for (int idx = 0; idx < array.length; idx++) {
			pSql.writeString((String) array[idx]);
		}
		pSql.writeListEnd();
	}

	private void writeNumTable(final SQLOutputStream pSql) throws SQLException {
		assert array.length > 0 && array[0] instanceof Integer;
		pSql.writeListBegin(array.length, Integer.class.getName());
		for (int idx = 0; idx < array.length; idx++) {
			pSql.writeInt((Integer) array[idx]);
		}
		pSql.writeListEnd();
	}

	private void writeSQLDataArray(final SQLOutputStream pSql) throws SQLException {
		assert array.length > 0 && array[0] instanceof SQLData;
		// The list is tagged with the first element's SQL type name, and each element is then
		// preceded by its own type name before writeSQL emits its fields.
		pSql.writeListBegin(array.length, ((SQLData) array[0]).getSQLTypeName());
		for (int idx = 0; idx < array.length; idx++) {
			SQLData sd = (SQLData) array[idx];
			pSql.writeString(sd.getSQLTypeName());
			sd.writeSQL(pSql);
		}

		pSql.writeListEnd();
	}
}
