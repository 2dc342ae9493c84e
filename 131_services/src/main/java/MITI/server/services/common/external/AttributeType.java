/*
 * Describes an attribute kind by a numeric id, a system type code and a display name, all freely
 * settable. The int constants are the system type codes: positive codes mark built-in kinds, and
 * negative ones cover UI-related kinds, favorites and lineage flags. AttributeSystemType builds
 * its read-only shared instances from these codes. Constructors that get no code leave the system
 * type at 0, which matches none of the constants.
 */
package MITI.server.services.common.external;

import java.util.Comparator;

public class AttributeType
{
	public static final int UI_ATTRIBUTE = -99;
	public static final int NAME = 1;
	public static final int PHYSICAL_NAME = 2;
	public static final int UDP = 3;
	public static final int NATIVE_ID = 4;
	public static final int POSITION = 5;
	public static final int EXTERNAL_ID = 6;
	public static final int DESCRIPTION = 7;
	public static final int OPERATION = 8;
	public static final int STORE_TYPE = 9;
	public static final int CONNECTION_USAGE = 10;
	public static final int TYPE_NAME = 11;
	public static final int TYPE_LENGTH = 12;
	public static final int TYPE_SCALE = 13;		
	public static final int CUSTOM_ATTRIBUTE = 14;
	public static final int CASE_SENSITIVITY = 15;
	public static final int DATA_STORE_TYPE = 16;
	public static final int MODEL_ORIGIN = 17;
	public static final int DATA_PROFILING = 18;
	public static final int DATA_SAMPLING = 19;
	public static final int TERM_ID = 20;
	public static final int DOMAIN_ID = 21;
	public static final int BUSINESS_NAME = 22;
	public static final int BUSINESS_DESCRIPTION = 23;
	public static final int TYPE_DATATYPE = 24;
	public static final int DATA_HIDE = 25;

	public static final int LABEL = -3;
	public static final int COMMENT = -4;
	public static final int OTHERS = -5;
	public static final int SEMANTIC_TYPE = -6;
	public static final int ENDORSEMENT = -7;
	public static final int WARNING = -8;
	public static final int CERTIFICATION = -9;
	public static final int COLLECTION = -10;
	public static final int WORKSHEET = -11;
	public static final int FAVORITE_COLLECTION = -12;
	public static final int FAVORITE_WORKSHEET = -13;
	
	// Lineage flags
	public static final int LINEAGE_FLAGS = -1000;
	public static final int HAS_SEMANTIC_USAGE = -1001;
	public static final int HAS_SEMANTIC_DEFINITION = -1002;
	
	public static final int LAST_MODIFIED_DATE = -1003;
	
	private int id;
	private int systemType;
	private String displayName;
	
	public AttributeType()
	{}
	
	public AttributeType(int id)
	{
		this.id = id;
	}
	
	public AttributeType(int id, int systemType)
	{
		this.id = id;
		this.systemType = systemType;
	}
	
	/**
	 * A null system type leaves systemType at 0 instead of failing.
	 */
	public AttributeType(int id, AttributeSystemType type)
	{
		this.id = id;
		if(type != null)
			this.systemType = type.getSystemType();
	}
	
	public int getId()
	{
		return this.id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getSystemType()
	{
		return this.systemType;
	}

	public void setSystemType(int systemType)
	{
		this.systemType = systemType;
	}
	
	public String getDisplayName() 
	{
		return this.displayName;
	}
	
	public void setDisplayName(String displayName) 
	{
		this.displayName = displayName;
	}
	
	/**
	 * E.g. id 5 with display name Position gives "5:Position", and a missing display name prints
	 * as "null".
	 */
	public String toString()
	{
		return String.valueOf(this.id) + ":" + this.displayName;
	}
	
	/**
	 * Sorts ascending by code, e.g. LABEL (-3) against NAME (1) gives -4, so LABEL comes first;
	 * ids and display names are ignored.
	 */
	public static final Comparator<AttributeType> BySystemType = new Comparator<AttributeType>()
	{
		public int compare(AttributeType attrA, AttributeType attrB)
		{
			return attrA.getSystemType() - attrB.getSystemType();
		}
	};

}
