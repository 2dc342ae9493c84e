/*
 * Reports the state of one mapping between a source and a target table, named by their
 * ObjectIdentifiers, as a Status plus a message.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.common.mir.ObjectIdentifier;

public class UITableMappingStatus
{
	private ObjectIdentifier sourceTableId;
	private ObjectIdentifier targetTableId;
	/**
	 * VALID only survives the no-arg constructor; the four-argument one overwrites it with
	 * whatever is passed, null included.
	 */
	private Status status = Status.VALID;
	/**
	 * Stays null unless it is given to the constructor or to setMessage.
	 */
	private String message;
	
	public UITableMappingStatus(ObjectIdentifier sourceTableId, ObjectIdentifier targetTableId, Status status, String message)
	{
		this.sourceTableId = sourceTableId;
		this.targetTableId = targetTableId;
		this.status = status;
		this.message = message;
	}

	public UITableMappingStatus()
	{
	}

	public ObjectIdentifier getSourceTableId()
	{
		return sourceTableId;
	}

	public void setSourceTableId(ObjectIdentifier sourceTableId)
	{
		this.sourceTableId = sourceTableId;
	}

	public ObjectIdentifier getTargetTableId()
	{
		return targetTableId;
	}

	public void setTargetTableId(ObjectIdentifier targetTableId)
	{
		this.targetTableId = targetTableId;
	}

	public Status getStatus()
	{
		return status;
	}

	public void setStatus(Status status)
	{
		this.status = status;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
