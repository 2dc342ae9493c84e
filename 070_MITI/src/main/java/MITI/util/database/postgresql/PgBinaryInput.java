/*
 * Decodes PostgreSQL binary-format values from a byte buffer into DbType objects and
 * PostgreSqlArray instances through the java.sql.SQLInput interface, reading big-endian 4-byte
 * integers from a moving offset. readObject finds the value's type, creates a DbType and passes
 * this reader to that object's readSQL, which calls back into readInt, readString, readClob,
 * readArray or readObject for each field. The integer, string and clob reads advance the offset,
 * so fields must be read in their stored order. The insideObject and insideArray flags decide
 * whether a value begins with its own type OID, and readObject sets insideObject before the first
 * readSQL so nested fields are read as typed. The static lengthInBytesOf helpers give the byte
 * sizes of the same layouts.
 */
package MITI.util.database.postgresql;

import MITI.util.database.types.DbType;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.postgresql.jdbc.PgArray;
import org.postgresql.util.ByteConverter;

public class PgBinaryInput implements SQLInput {
	private byte[] bytes;
	/**
	 * Read position in bytes; readInt4 moves it by 4 and the string and clob reads by their
	 * payload length, so it must not be reset between field reads.
	 */
	private int offset;
	/**
	 * Type name used for the top-level value and, in buildArrayList, for every element that is not
	 * int4.
	 */
	private String objectType;
	
	/**
	 * When either flag is set, readObject expects a type OID and an extra header int4 before the
	 * value's data length.
	 */
	private boolean insideArray;
	private boolean insideObject;
	
	/**
	 * Only a PgStringInput receives the name; any other SQLInput is left untouched.
	 */
	public void setTypeNameInStream(SQLInput sqli, String typeName) {
		if(sqli instanceof PgStringInput)
			((PgStringInput)sqli).setTypeName(typeName);
	}

	/**
	 * Starts at the top level with both flags clear, so the first readObject takes its type from
	 * objectType rather than from the buffer.
	 */
	public PgBinaryInput(String objectType, byte[] bytes, int offset) {
		super();
		
		this.bytes = bytes;
		this.offset = offset;
		this.objectType = objectType;
		
		this.insideArray = false;
		this.insideObject = false;
	}
	
    public PgBinaryInput(InputStream inputStream)
	{
		this.bytes = null;
		this.offset = 0;
		this.objectType = null;
		
		this.insideArray = false;
		this.insideObject = false;
	}
    
	/**
	 * Reads one top-level value starting at offset; the result is null when objectType has no
	 * entry in DbType's type map.
	 */
	public static DbType setByteValue(String objectType, byte[] bytes, int offset) throws SQLException
	{
		PgBinaryInput byteInput;
		try
		{
			byteInput = new PgBinaryInput(objectType, bytes, offset);
			return (DbType)byteInput.readObject();
		}
		catch (SQLException e)
		{
			throw e;
		}
	}

	
	public boolean getInsideArray() {
		return insideArray;
	}
	public void setInsideArray(boolean insideArray) {
		this.insideArray = insideArray;
	}
	
	/**
	 * Typed int4 field: type OID, length word and 4-byte value, 12 bytes.
	 */
	public static int lengthInBytesOfInt() {
		return 4 + 4 + 4;
	}
	
	/**
	 * Length word plus value, 8 bytes, matching what readIntWithoutType consumes for a non-null
	 * value.
	 */
	public static int lengthInBytesOfIntWithoutType() {
		return 4 + 4;
	}
	
	/**
	 * Type OID and length word come before the raw bytes, so a 5-byte string gives 13.
	 */
	public static int lengthInBytesOfString(int stringLength) {
		return 4 + 4 + stringLength;
	}
	
	public static int lengthInBytesOfStringWithoutType(int stringLength) {
		return 4 + stringLength;
	}
	
	/**
	 * Same framing as an int but with a 2-byte value, giving 10 bytes.
	 */
	public static int lengthInBytesOfShort() {
		return 4 + 2 + 4;
	}
	
	public static int lengthInBytesOfShortWithoutType() {
		return 4 + 2;
	}
	
	/**
	 * One word, plus a type OID word when typed, so 4 or 8 bytes.
	 */
	public static int lengthInBytesOfObjectHeader(boolean typed) {
		int length = 4;
		
		if(typed)
			length += 4;
		
		return length;
	}
	
	/**
	 * Seven int4 words, 28 bytes, for a one-dimensional array header.
	 */
	public static int lengthInBytesOfArrayHeader() {
		return 4 /*number of dimensions*/
			 + 4 /*null*/
			 + 4 /*elements oid type*/
			 + 4 /*number of elements*/
			 + 4
			 + 4 /*last index*/
			 + 4; /*data element information starts*/
	}
	
	/**
	 * Five int4 words, 20 bytes.
	 */
	public static int lengthInBytesOfEmptyArray() {
		return 4 + 4 + 4 + 4 + 4;
	}
	
	public static int lengthInBytesOfNullArray() {
		return 4 /*number of dimensions*/
			 + 4; /*null*/
	}	
	
	public static int lengthInBytesOfNull() {
		return 4;
	}
	
	/**
	 * Counts the characters of the PostgreSqlText string, so any non-null content must be a
	 * PostgreSqlText or the cast fails; null content counts as empty and gives 8.
	 */
	public static int lengthInBytesOfClob(Clob content) {
		long contentLength = 0;
		
		if(content != null)
			contentLength = ((PostgreSqlText)content).getString().length();
		
		return lengthInBytesOfString((int)contentLength);
	}
	
	public static int lengthInBytesOfClobWithoutType(Clob content) {
		long contentLength = 0;
		
		if(content != null)
			contentLength = ((PostgreSqlText)content).getString().length();
		
		return lengthInBytesOfStringWithoutType((int)contentLength);
	}
	
	/**
	 * Only a PgArray with a byte form is scanned for a null element; any other Array, or an empty
	 * one, gives false.
	 */
	public static boolean arrayHasNullElement(Array array) throws SQLException {
		if(array instanceof PgArray) {
			PgArray pgda = (PgArray)array;
			
			Object[] objArray = null;
			if(pgda.toBytes() != null)
				objArray = (Object[])pgda.getArray();

			if(objArray!= null && objArray.length > 0)
				for(Object o: objArray)
					if(o == null)
						return true;
		}
		
		return false;
	}
	
	/**
	 * Reads a big-endian int4 at offset and moves past it; four bytes must remain in the buffer or
	 * the array access fails.
	 */
	private int readInt4() {
		int value = ByteConverter.int4(bytes, offset);
		offset += 4;
		return value;
	}
	
	/**
	 * buildArrayList always returns a list or throws, so the result here is non-null; a
	 * zero-dimension array gives an empty Object[].
	 */
	public Object[] buildArray() throws SQLException {
		ArrayList<Object> objList = buildArrayList();
		
		Object[] objArray = null;
		if(objList != null)
			objArray = objList.toArray(new Object[objList.size()]);
		
		return objArray;
	}
	
	/**
	 * Parses a one-dimensional array from the current offset; ndim 0 or below yields an empty list
	 * and more than one dimension is rejected. Being synchronized, two threads cannot interleave
	 * their offset reads through this method.
	 */
	private synchronized ArrayList<Object> buildArrayList() throws SQLException {
		ArrayList<Object> objList = new ArrayList<Object>();
		
		int ndim = readInt4();
		if (ndim == 1) {
			// null flag
			readInt4();
			int elementsType = readInt4();
			// The element count drives the loop, so 3 means three elements are read in turn.
			int numberOfElements = readInt4();
			// last index
			readInt4();
			
			while(numberOfElements-- > 0) {
				// OID 23 elements are read as length plus value, giving an Integer, or -1 for a
				// null element.
				if(elementsType == 23) {
					objList.add(readIntWithoutType());
				}
				else {
					DbType dbType;
					
					// element type oid and element length
					readInt4();
					readInt4();

					// Each such element is built from objectType, not from the element OID just
					// skipped; when no instance is created a null entry is still added.
					dbType = (DbType)DbType.newInstance(objectType.toUpperCase());
					if(dbType != null)
						dbType.readSQL(this, objectType);
					
					objList.add(dbType);					
				}
			}
		}
		else if(ndim > 1) {
			throw new SQLException("Multi-dimensional array is not Implemented");				
		}

		return objList;
	}
	
	// 	SQLInput Implementation Start.
	// The base java.sql.SQLInput implementation is changed to handle a PostgreSql byte array.
	//

	public Array readArray()
			throws SQLException
		{
			String arrayType = null;
			int arrayLength = 0;
			
			// Inside an object the array field carries its own type OID and byte length; OIDs
			// 1005, 1007, 1009 and 1015 map directly to int2, int4, text and varchar, and other
			// OIDs go through the OID array map.
			if(insideObject) {
				int typeOID = readInt4();
				arrayLength = readInt4();
				
				switch(typeOID) {
                    case 1005:
                        arrayType = new String("int2");
                        break;
                    case 1007:
                        arrayType = new String("int4");
                        break;
                    case 1009:
                        arrayType = new String("text");
                        break;
                    case 1015:
                        arrayType = new String("varchar");
                        break;
                    default:
                        arrayType = (String)PostgreSqlArray.getOIDArrayMap().get(typeOID);
                        break;
				}
			}
			else {
				// At top level the element type is objectType and the whole buffer length is
				// passed as the array length.
				arrayType = this.objectType;
				arrayLength = this.bytes.length;
			}
			
			if(arrayType != null) {
				// A length of -1 marks a null array field.
				if(arrayLength == -1)
					return null;
				
				PostgreSqlArray pgArray;
				try {
					// The PostgreSqlArray parses the buffer starting at the current offset.
					pgArray = new PostgreSqlArray(arrayType, this.bytes, this.offset, arrayLength);
				} catch (SQLException e) {
					throw e;
				}
				
				return pgArray;
			} else {
				// Reached when the type OID has no known array type name.
				throw new SQLException("Not implemented");
			}
		}

	public InputStream readAsciiStream() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public BigDecimal readBigDecimal() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public InputStream readBinaryStream() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public Blob readBlob() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public boolean readBoolean() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public byte readByte() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public byte[] readBytes() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public Reader readCharacterStream() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public Clob readClob() throws SQLException {
		int typeOID = readInt4();
		// The OID must be 25; the assert runs only with assertions enabled, otherwise any OID is
		// accepted.
		assert typeOID == 25;
		
		return readClobWithoutType();
	}

    public Clob readClobWithoutType() throws SQLException {
    	Clob clb = null;
    	
        // A length of 0 or -1 both give null, and neither consumes payload bytes; a positive
        // length is decoded as UTF-8 and skipped.
        int length = readInt4();

        if (length > 0) {
        	String value = new String(this.bytes, this.offset, length, StandardCharsets.UTF_8);
        	offset += length;
        	clb = new PostgreSqlText(value);
        }

        return clb;
    }
	
	public Date readDate() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public double readDouble() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public float readFloat() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public int readInt() throws SQLException {
		int typeOID = readInt4();
		// The OID must be 23, checked only when assertions are enabled.
		assert typeOID == 23;
		
		return readIntWithoutType();
	}

    public int readIntWithoutType() throws SQLException {
    	int value;
    	
    	// A length of -1 marks null and is returned as -1 without reading a value word; otherwise
    	// the next int4 is the value.
    	int length = readInt4();
    	if(length == -1)
    		value = length;
    	else 
    		value = readInt4();
    	

        return value;
    }
	
	public long readLong()
		throws SQLException
	{
		throw new SQLException("Not implemented");
	}

	public NClob readNClob() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public String readNString() throws SQLException {
		throw new SQLException("Not implemented");
	}


		public Object readObject()
				throws SQLException
			{
				DbType dbObject = null;
				Class<?> classType = null;
				String objType = null;
						
				//Need to handle inside array / inside object case
				if(insideArray == true || insideObject == true) {
					// Nested values carry their type OID, mapped to a type name; an unknown OID
					// leaves objType null and the method returns null without reading further.
					int typeOID = readInt4();
					objType = (String)PostgreSqlArray.getOIDTypeMap().get(typeOID);
				}
				else
					objType = this.objectType;
				
				if(objType != null)
					classType = (Class<?>)DbType.getTypeMap().get(objType.toUpperCase());

				if(classType != null) 
				{
					dbObject = (DbType)DbType.newInstance(objType.toUpperCase());
					if(dbObject != null)
					{
						if(insideObject == true || insideArray == true) {
							// Header length for the object.
							readInt4();
						}
						
						// Marking the reader as inside an object before readSQL makes every nested
						// field read its type OID first.
						if(insideObject == false) {
							insideObject = true;
						}
						
						// Data length for the object.
						readInt4();
						
					    // readSQL pulls each field back through this reader, moving the offset as
					    // it goes.
					    dbObject.readSQL(this, objType);
					}
				}
				
				return dbObject;
			}

	public Ref readRef() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public RowId readRowId() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public SQLXML readSQLXML() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public short readShort() throws SQLException {
		// Reads a typed int and narrows it, so a value outside the short range wraps: 70000
		// becomes 4464.
		return (short)readInt();
	}

    public short readShortWithoutType() throws SQLException {
        return (short)readIntWithoutType();
    }
	
	public String readString() throws SQLException {
		int typeOID = readInt4();
		// The OID must be 1015, checked only when assertions are enabled.
		assert typeOID == 1015;
		
		return readStringWithoutType();
	}

    public String readStringWithoutType() throws SQLException {
    	String string = null;
    	
        // Same framing as readClobWithoutType: 0 or -1 gives null, so an empty string reads back
        // as null.
        int length = readInt4();
        if (length > 0) {
        	string = new String(this.bytes, this.offset, length, StandardCharsets.UTF_8);
        	offset += length;
        }

        return string;
    }
	
	public Time readTime() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public Timestamp readTimestamp() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public URL readURL() throws SQLException {
		throw new SQLException("Not implemented");
	}

	public boolean wasNull() throws SQLException {
		throw new SQLException("Not implemented");
	}

	//
	//SQLInput Implementation Completion.
}
