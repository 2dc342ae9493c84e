package MITI.sdk.diagrams;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object drawn on a diagram, identified by the model object it stands for.
 */
public abstract class DiagramObject
{
	private ObjectIdentifier id;
	private String name = "";
	private String description = "";
	Diagram diagram;

	protected DiagramObject(ObjectIdentifier id)
	{
		this.id = id;
	}

	public ObjectIdentifier getId()
	{
		return id;
	}

	void setId(ObjectIdentifier id)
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

	/**
	 * Removes the object from its diagram.
	 */
	public void delete()
	{
		if (diagram != null)
			diagram.remove(this);
		diagram = null;
	}
}
