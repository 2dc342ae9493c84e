/*
 * Only fields with getters and setters; unlike an Axis2 ADB generated bean, it has no XML
 * serialize or parse methods and no tracking of which fields were set.
 */
package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

import com.tibco.spotfire.ws.pub._2013._03.userdir_xsd.UserPrincipal;

import java.util.Calendar;

/**
 * Stands in for an item of the Spotfire Server's library as its library web service (the
 * vendor's generated client type) describes it: a folder, a document, a data connection ...
 */
public class LibraryItem
{
	private LibraryItemId id;
	private String title;
	private String description;
	private String type;
	private Calendar created;
	private UserPrincipal createdBy;
	private Calendar modified;
	private UserPrincipal modifiedBy;
	private LibraryProperty[] properties;

	public LibraryItemId getId()
	{
		return id;
	}

	public void setId(LibraryItemId id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public Calendar getCreated()
	{
		return created;
	}

	public void setCreated(Calendar created)
	{
		this.created = created;
	}

	public UserPrincipal getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(UserPrincipal createdBy)
	{
		this.createdBy = createdBy;
	}

	public Calendar getModified()
	{
		return modified;
	}

	public void setModified(Calendar modified)
	{
		this.modified = modified;
	}

	public UserPrincipal getModifiedBy()
	{
		return modifiedBy;
	}

	public void setModifiedBy(UserPrincipal modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public LibraryProperty[] getProperties()
	{
		return properties;
	}

	public void setProperties(LibraryProperty[] properties)
	{
		this.properties = properties;
	}
}
