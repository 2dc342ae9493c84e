package MITI.web.mm.models.mapping;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The table a query mapping writes to: its id, when it resolves in the configuration, and its name.
 */
public class UITargetTable
{
	private ObjectIdentifier tableId;
	private String name;

	/**
	 * Null when the table does not resolve.
	 */
	public ObjectIdentifier getTableId()
	{
		return tableId;
	}

	public void setTableId(ObjectIdentifier tableId)
	{
		this.tableId = tableId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
