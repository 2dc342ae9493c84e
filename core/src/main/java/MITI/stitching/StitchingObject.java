package MITI.stitching;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object a stitching matches: its identifier and name.
 */
public abstract class StitchingObject<T extends StitchingObject<T>>
{
	private final ObjectIdentifier objectId;
	private final String name;

	protected StitchingObject(ObjectIdentifier objectId, String name)
	{
		this.objectId = objectId;
		this.name = name;
	}

	public ObjectIdentifier getObjectId()
	{
		return objectId;
	}

	public String getName()
	{
		return name;
	}
}
