package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

/**
 * Stands in for the id of an item of the Spotfire Server's library (the vendor's generated
 * client type): its GUID.
 */
public class LibraryItemId
{
	private final String guid;

	public LibraryItemId(String guid)
	{
		this.guid = guid;
	}

	public String getGUID()
	{
		return guid;
	}
}
