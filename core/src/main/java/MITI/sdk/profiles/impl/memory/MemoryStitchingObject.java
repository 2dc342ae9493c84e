package MITI.sdk.profiles.impl.memory;

import MITI.sdk.MIRObject;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.StitchingObject;

/**
 * A model object in memory as a stitching matches it.
 */
public class MemoryStitchingObject extends StitchingObject<MemoryStitchingObject>
{
	private final MIRObject object;

	public MemoryStitchingObject(MIRObject object, ObjectIdentifier id)
	{
		super(id, object.getName());
		this.object = object;
	}

	public MIRObject getObject()
	{
		return object;
	}
}
