/*
 * Measures the PostgreSQL binary encoding of a DbType or array without producing bytes. It reuses
 * the write logic of PgBinaryAbstractOutput, but its writeInt4, writeNullElement and string writer
 * only add to a byte counter. PgBinaryOutput calls its static helpers to get the lengths it writes
 * before the data.
 */
package MITI.util.database.postgresql;

import MITI.util.database.types.DbType;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

public class PgBinaryLengthOutput extends PgBinaryAbstractOutput {
	private int length;
	
	public PgBinaryLengthOutput() {
		super();
		this.length = 0;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
	
	/**
	 * Each call uses a fresh counter starting at 0, so results from separate calls never add up.
	 */
	public static int getLengthOfObject(DbType dbObject, boolean insideArray) throws SQLException
	{
		PgBinaryLengthOutput byteLenOutput;
		try
		{
			byteLenOutput = new PgBinaryLengthOutput();
			byteLenOutput.setInsideArray(insideArray);
			byteLenOutput.writeObject(dbObject);
			return byteLenOutput.getLength();
		}
		catch (SQLException e)
		{
			throw e;
		}
	}
	
	public static int getLengthOfArray(String arrayType, Object[] objects) throws SQLException
	{
		PgBinaryLengthOutput byteLenOutput;
		try
		{
			byteLenOutput = new PgBinaryLengthOutput();
			byteLenOutput.writeArray(arrayType, objects);
			return byteLenOutput.getLength();
		}
		catch (SQLException e)
		{
			throw e;
		}
	}
	
	/**
	 * Counts 4 bytes whatever value is passed.
	 */
	protected void writeInt4(int i) {
		int length = getLength();
		length += 4;
		setLength(length);
	}
	
	protected void writeNullElement() {
		int length = getLength();
		length += 4;
		setLength(length);
	}
	
	protected int getDataLengthOfArray(String arrayType, Object[] objects) throws SQLException {
		return 0;
	}

	protected int getTypeOid(DbType dbObject) throws SQLException {
		return 0;
	}

	protected int getDataLengthOfObject(DbType dbObject) throws SQLException {
		return 0;
	}

	protected int getNumberOfFields(DbType dbObject) {
		return 0;
	}
	
	/**
	 * Counts 4 bytes for the length word plus the UTF-8 byte count rather than the character
	 * count, so "é" gives 4 + 2 = 6 and null gives 4.
	 */
	public void writeStringWithoutType(String string) throws SQLException {
		if(string == null)
			writeNullElement();
		else {
			writeInt4(string.length());

			if(string.length() > 0) {
				try {
					int length = getLength();
					length += string.getBytes("UTF-8").length;
					setLength(length);
				} catch (UnsupportedEncodingException e) {
					throw new SQLException(e);
				}
			}
		}
	}
}
