/*
 * Defines a user-created attribute by its id, name and description, and by a sorted set of
 * EntityType scopes it applies to. It also carries a data type with a default value, a list of
 * allowed values and an optional user group. The copy constructor rebuilds scopes and the group
 * identifier instead of sharing them with the source. The array getters return new arrays on each
 * call. Instances order by id, and a name with the "system." prefix marks a system attribute.
 */
package MITI.server.services.common.external;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.TreeSet;

public class CustomAttribute implements Comparable<CustomAttribute>
{
	public static final String SYSTEM_UDP = "system";
	
	public static enum DataType
	{
		STRING("String"),
		ENUM("Enum"),
		MULTI_ENUM("Multivalued Enum"), 
		TEXT("Text"),
		HTML("HTML"),
		INTEGER("Integer"),
		DATE("Date"),
		DATETIME("DateTime");
		
		private final String displayName;
		
		private DataType(String displayName) 
		{
			this.displayName = displayName;
		}
		
		public String toString()
		{
			return this.displayName;
		}
		
		/**
		 * Matches the display label exactly, not the constant name, e.g. "Multivalued Enum" gives
		 * MULTI_ENUM while "MULTI_ENUM" or null gives null.
		 */
		public static DataType fromString(String label)
		{
			for(DataType dType : DataType.values())
			{
				if(dType.toString().equals(label))
					return dType;
			}
			return null;
		}
	}
	
    private int id;
    private String name = "";
    private String description = "";
    /**
     * Because this is a TreeSet, order and duplicate checks go through EntityType's compareTo, and
     * entries it sees as equal are kept once.
     */
    private TreeSet<EntityType> scopes;
    private DataType dataType;
    private String defaultValue;
    private ArrayList<String> possibleValues;
    ObjectIdentifier userGroupId;
    
    public CustomAttribute(int id)
    {
    	this.id = id;
    	this.scopes = new TreeSet<EntityType>();
    	this.dataType = DataType.STRING;
    	this.defaultValue = "";
    	this.possibleValues = new ArrayList<String>();
    	this.userGroupId = null;
    }
    
    public CustomAttribute(CustomAttribute attr)
    {
    	this.scopes = new TreeSet<EntityType>();
    	this.possibleValues = new ArrayList<String>();
    	this.id = attr.id;
    	this.name = attr.name;
    	this.description = attr.description;
    	
    	for(EntityType eType : attr.scopes)
    	{
    		// Each scope is rebuilt from its id, system type and display name, so later edits to
    		// the source's scope objects don't reach this copy.
    		EntityType eTypeCopy = new EntityType(eType.getId(), eType.getSystemType());
    		eTypeCopy.setDisplayName(eType.getDisplayName());
    		this.addScope(eTypeCopy);
    	}
    	
    	this.dataType = attr.dataType;
    	this.defaultValue = attr.defaultValue;
    	
    	for(String possibleValue : attr.possibleValues)
    	{
    		this.addPossibleValue(possibleValue);
    	}

    	// A new identifier is built from the source's one, and null stays null.
    	this.userGroupId = (attr.userGroupId != null) ? new ObjectIdentifier(attr.userGroupId) : null;
    }
    
    public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName() 
	{
		return name;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public String getDescription() 
	{
		return description;
	}

	public void setDescription(String description) 
	{
		this.description = description;
	}

	public boolean appliesTo(int typeId)
    {
    	// Only the id is known, so the probe carries system type 0. TreeSet.contains decides
    	// membership through compareTo, not equals.
    	EntityType toCheck = new EntityType(typeId, 0);
    	return this.scopes.contains(toCheck);
    }
    
    public void addScope(EntityType scope) 
    {
    	this.scopes.add(scope);
    }
    
    public EntityType[] getScopes()
    {
    	return this.scopes.toArray(new EntityType[this.scopes.size()]);
    }
    
    public void setScopes(EntityType [] types)
    {
    	// The set is cleared before the null check, so passing null removes all scopes instead of
    	// keeping the old ones.
    	this.scopes.clear();
    	if(types != null)
    	{
    		for(EntityType type : types)
    		{
    			this.addScope(type);
    		}
    	}
    }
    
    public DataType getDataType()
	{
		return dataType;
	}

	public void setDataType(DataType dataType)
	{
		// A null data type is ignored, so the field never becomes null and keeps STRING unless set
		// otherwise.
		if(dataType != null)
			this.dataType = dataType;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public void addPossibleValue(String possibleValue) 
	{
		this.possibleValues.add(possibleValue);
	}
	
	public String[] getPossibleValues()
	{
		return this.possibleValues.toArray(new String[this.possibleValues.size()]);
	}
	
	public void setPossibleValues(String[] types)
	{
		// As with setScopes, passing null empties the list; duplicates and order are kept as
		// given.
		this.possibleValues.clear();
		if(types != null)
		{
			for(String type : types)
			{
				this.addPossibleValue(type);
			}
		}
	}

	public ObjectIdentifier getUserGroupId()
	{
		return userGroupId;
	}

	public void setUserGroupId(ObjectIdentifier userGroupId) 
	{
		this.userGroupId = userGroupId;
	}

	public boolean system()
	{
		// E.g. "system.owner" counts as system, while "system" alone or "systemowner" does not,
		// because the dot is part of the prefix.
		return this.name.startsWith(SYSTEM_UDP + ".");
	}

	public int compareTo(CustomAttribute attr)
	{
		// Sorts ascending by id through subtraction, e.g. ids 3 and 10 give -7, so id 3 sorts
		// first.
		return this.id - attr.id;
	}
}
