/*
 * Maps a two-int database record (model id, object id) to Java through SQLData. DbType's static
 * initializer calls getTypeName, getTypeDef and getArrayName on this class by reflection to
 * register it in the shared type maps, and getArray uses those maps to turn a database array into
 * records.
 */
package MITI.util.database.types;

import java.sql.Array;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

/**
 * OBJID_RECORD
 *
 */
public class ObjIdRecord extends DbType {
	
	private static final String TYPE_NAME = "OBJID_RECORD"; 
	private static final String TYPE_DEF  = "objid_record(modelId, objectId)"; 
	
	private static final ObjIdRecord[] EMPTY_ARRAY = new ObjIdRecord[0];

	private int modelId  = 0;
	private int objectId = 0;

	@Override
	public String getSQLTypeName() {
		return TYPE_NAME;
	}

	@Override
	public void readSQL(SQLInput stream, String typeName) throws SQLException {
		// The read order must match writeSQL: modelId first, then objectId.
		this.modelId  = stream.readInt();
		this.objectId = stream.readInt();
	}

	@Override
	public void writeSQL(SQLOutput stream) throws SQLException {
		stream.writeInt(modelId);
		stream.writeInt(objectId);
	}
	
	/**
	 * DbType finds this through getDeclaredMethod, so renaming it makes registration throw
	 * IllegalArgumentException.
	 */
	protected static String getTypeName() {
		return TYPE_NAME;
	}

	protected static String getTypeDef() {
		return TYPE_DEF;
	}
	
	public static ObjIdRecord[] getArray(Array array) throws SQLException {
		if (array == null) {
			// A null array yields the shared zero-length array, never null.
			return EMPTY_ARRAY;
		}
		
		// Passing TYPES_MAP asks the driver to map elements by type name, where OBJID_RECORD maps
		// to this class.
		Object[] data = (Object[]) array.getArray(TYPES_MAP);
		int length = data.length;
		ObjIdRecord[] ret = new ObjIdRecord[length];
		
		for (int i=0; i<length; i++) {
			ret[i] = (ObjIdRecord) data[i];
		}
		
		return ret;
	}

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}
	
	protected static String getArrayName() {
		return "OBJID_TABLE";
	}
}
