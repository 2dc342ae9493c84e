package MITI.processor.diagram;

import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Model objects filed under the identifiers a diagram names them by.
 */
public class ObjectCache extends MIRObjectCache
{
	public void put(ObjectIdentifier id, MIRObject object)
	{
		register(id, object);
	}
}
