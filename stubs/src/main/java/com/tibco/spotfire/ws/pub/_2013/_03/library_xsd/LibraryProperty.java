package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

/**
 * Stands in for a property of a Spotfire Server library item (the vendor's generated client
 * type): its key and values.
 */
public class LibraryProperty
{
	private final String key;
	private final Values_type0 values;

	public LibraryProperty(String key, Values_type0 values)
	{
		this.key = key;
		this.values = values;
	}

	public String getKey()
	{
		return key;
	}

	public Values_type0 getValues()
	{
		return values;
	}
}
