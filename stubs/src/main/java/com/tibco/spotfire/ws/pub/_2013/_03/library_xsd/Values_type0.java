package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

/**
 * Stands in for the values of a property of a Spotfire Server library item (the vendor's
 * generated client type).
 */
public class Values_type0
{
	private final String[] value;

	public Values_type0(String[] value)
	{
		this.value = value;
	}

	public String[] getValue()
	{
		return value;
	}
}
