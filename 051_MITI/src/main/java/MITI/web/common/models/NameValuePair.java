/*
 * Name-value pair for UI models, ordered and matched by name alone, with the value never taken
 * into account.
 */
package MITI.web.common.models;

/**
 * Properties of a single instance of name-value pair class used in UI models
 */
public class NameValuePair implements Comparable<NameValuePair>
{
	/**
	 * Class properties used when serializing an instance to JSON format
	 */
	public static String[] keys = {"name", "value"};
	
	public String name;
	public String value;	

	public NameValuePair() {}
	
	public NameValuePair(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
	
	/**
	 * Orders names case-insensitively with null names last, and two null names count as equal.
	 * Example: "b" against null returns -1, so "b" sorts first.
	 */
	public int compareTo(NameValuePair o) 
	{		
		if( (this.name == null) && (o.name == null) )
		{
			return 0;
		}
		if( this.name == null )
		{
			return 1;
		}
		if( o.name == null )
		{
			return -1;
		}
		return this.name.compareToIgnoreCase(o.name);
	}
	
	@Override
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// A null name or value prints as the text null inside the quotes; only the value has
		// newlines turned into \n.
		sb.append("name").append(":'").append(name != null ? name.replace("'","\\'") : null).append("',");
		sb.append("value").append(":'").append( (value != null) ?  value.replace("'","\\'").replace("\n", "\\n")  : null ).append("'");
		sb.append("}");
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object o)
	{
		NameValuePair test = (NameValuePair)o;
		
		// Two null names are equal; otherwise equality is an exact, case-sensitive match of names,
		// unlike the case-insensitive compareTo.
		if( (test.name == null) && (this.name == null) )
		{
			return true;
		}
		
		if( test.name == null )
		{
			return false;
		}
		
		return test.name.equals(this.name);
	}
	
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

}
