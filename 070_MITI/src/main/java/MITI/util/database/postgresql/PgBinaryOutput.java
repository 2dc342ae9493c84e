/*
 * Writes the PostgreSQL binary encoding of a DbType into a caller-supplied byte array from a
 * starting offset, using the write logic of PgBinaryAbstractOutput with real big-endian int4 and
 * UTF-8 output. Length fields come from a separate PgBinaryLengthOutput pass over the same object
 * or array, and type OIDs from PostgreSqlArray's type map. The array must be large enough for the
 * whole encoding, or a write past its end fails.
 */
package MITI.util.database.postgresql;

import MITI.util.database.types.DbType;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import org.postgresql.util.ByteConverter;

public class PgBinaryOutput extends PgBinaryAbstractOutput {
	private byte[] bytes;
	private int offset;
	
	public PgBinaryOutput(byte[] byteArray, int offset) {
		super();
		
		this.bytes = byteArray;
		this.offset = offset;
	}

	public static void toBytes(DbType dbObject, byte[] bytes, int offset) throws SQLException
	{
		PgBinaryOutput byteOutput;
		try
		{
			byteOutput = new PgBinaryOutput(bytes, offset);
			byteOutput.writeObject(dbObject);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}
	
	protected void writeInt4(int i) {
		ByteConverter.int4(bytes, offset, i);
		offset += 4;
	}
	
	protected void writeNullElement() {
		ByteConverter.int4(bytes, offset, -1);
		offset += 4;
	}
	
	protected int getDataLengthOfArray(String arrayType, Object[] objects) throws SQLException {
		return PgBinaryLengthOutput.getLengthOfArray(arrayType, objects);
	}

	protected int getTypeOid(DbType dbObject) throws SQLException {
		int typeOid;
		
		// The lower-cased DbType name must be a key of the type OID map, otherwise a SQLException
		// is thrown.
		String objType = DbType.getTypeName(dbObject.getClass()).toLowerCase();
		if(PostgreSqlArray.getTypeOIDMap().containsKey(objType))
			typeOid = (Integer)PostgreSqlArray.getTypeOIDMap().get(objType);
		else
			throw new SQLException("Not implemented");
		
		return typeOid;
	}

	protected int getDataLengthOfObject(DbType dbObject) throws SQLException {
		// Measures the object with the nested flag when this writer is inside an array or object,
		// then drops 4 bytes, so a 24-byte measure gives 20.
		int length = PgBinaryLengthOutput.getLengthOfObject(dbObject, this.isInsideArray() || this.isInsideObject());
		length -=4;
		
		return length;
	}

	protected int getNumberOfFields(DbType dbObject) {
		// One field per comma-separated entry of the type definition, so "a,b,c" gives 3.
		String[] fields = DbType.getTypeDef(dbObject.getClass()).split(",");
		
		return fields.length;
	}
	
	protected void writeStringWithoutType(String string) throws SQLException {
		if(string == null)
			writeNullElement();
		else {
			try {
				// The length word holds the UTF-8 byte count, not the character count, and the
				// bytes follow it directly.
				byte[] s = string.getBytes("UTF-8");
				
				writeInt4(s.length);

				for(int i = 0;i < s.length; i++)
					bytes[offset++] = s[i];
			} catch (UnsupportedEncodingException e) {
				throw new SQLException(e);
			}
		}
	}
}
