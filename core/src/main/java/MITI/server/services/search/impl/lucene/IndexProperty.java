package MITI.server.services.search.impl.lucene;

/**
 * A property of an entity to be indexed, as the database reads it: its system type (which decides
 * the index fields it goes to), its business type (the attribute id; for labels, stewards and
 * semantic types the id of the tag or steward), its name (a user id for user tags, the property
 * name of a user defined property) and its value. A SQL NULL name or value reads as empty.
 */
public class IndexProperty
{
	private int systemType;
	private int businessType;
	private String name;
	private String value;

	public IndexProperty(int systemType, int businessType, String name, String value)
	{
		this.systemType = systemType;
		this.businessType = businessType;
		this.name = name != null ? name : "";
		this.value = value != null ? value : "";
	}

	public int getSystemType()
	{
		return systemType;
	}

	public int getBusinessType()
	{
		return businessType;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
