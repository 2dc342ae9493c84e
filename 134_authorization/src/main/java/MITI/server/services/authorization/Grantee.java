/*
 * Holds the identity and descriptive fields shared by users and user groups, and bases equality,
 * ordering and hashing on the ObjectIdentifier alone. The string fields start empty and each
 * setter turns null into an empty string, so their getters never return null.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A user or user group that roles can be granted to.
 */
public class Grantee implements Comparable<Grantee>
{
	/**
	 * id must be set before compareTo, equals or hashCode is called, because each of them
	 * dereferences it.
	 */
	private ObjectIdentifier id;
	private String name        = "";
	private String description = "";
	private String email       = "";
	private boolean isSteward  = false;
	private int type;
	
	public Grantee()
	{
	}
	
	/**
	 * Copies each field by reference, so the copy and the source share the same ObjectIdentifier
	 * instance.
	 */
	public Grantee(Grantee value)
	{
		id          = value.id;
		name        = value.name;
		description = value.description;
		email       = value.email;
		isSteward   = value.isSteward;
		type        = value.type;
	}
	
	public ObjectIdentifier getId()
	{
		return id;
	}
	
	public void setId(ObjectIdentifier value)
	{
		id = value;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String value)
	{
		name = value == null ? "" : value;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String value)
	{
		description = value == null ? "" : value;
	}
	
	public String getEmail()
	{
		return email;
	}
	
	public void setEmail(String value)
	{
		email = value == null ? "" : value;
	}
	
	public boolean isSteward()
	{
		return isSteward;
	}
	
	public void setSteward(boolean value)
	{
		isSteward = value;
	}
	
	public int getType()
	{
		return type;
	}
	
	public void setType(int value)
	{
		type = value;
	}
	
	/**
	 * Grantees with the same id compare as equal even if their name or type differ, so in a
	 * TreeMap keyed or ordered this way the later one replaces the earlier one.
	 */
	public int compareTo(Grantee o)
	{
		return id.compareTo(o.id);
	}
	
	public boolean equals(Object obj)
	{
		return obj instanceof Grantee ? id.equals(((Grantee)obj).id) : false;
	}
	
	public int hashCode()
	{
		return id.hashCode();
	}
	
	/**
	 * Returns the name only, which stays empty until setName receives a non-null value.
	 */
	public String toString()
	{
		return name;
	}
}
