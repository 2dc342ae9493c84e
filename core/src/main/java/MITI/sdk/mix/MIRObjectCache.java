package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.HashMap;

/**
 * Finds model objects by identifier: model id and object id.
 */
public class MIRObjectCache
{
	private final HashMap<Long, MIRObject> objects = new HashMap<Long, MIRObject>();

	public ObjectIdentifier getObjectIdentifier(MIRObject object)
	{
		return new ObjectIdentifier(object.getModelId(), object.getObjectId());
	}

	/**
	 * The object of the identifier, null when the cache has none.
	 */
	public MIRObject getMirObject(ObjectIdentifier id)
	{
		return objects.get(key(id.getModelId(), id.getObjectId()));
	}

	protected void register(MIRObject object)
	{
		objects.put(key(object.getModelId(), object.getObjectId()), object);
	}

	/**
	 * Makes the object found by the identifier given.
	 */
	protected void register(ObjectIdentifier id, MIRObject object)
	{
		objects.put(key(id.getModelId(), id.getObjectId()), object);
	}

	/**
	 * Makes the model and the objects it owns found by their identifiers.
	 */
	protected void register(MIRModel model) throws MIRException
	{
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			@Override
			public boolean traverse(MIRObject object)
			{
				return true;
			}

			@Override
			public void pre_process(MIRObject object, boolean owned)
			{
				register(object);
			}

			@Override
			public void post_process(MIRObject object)
			{
			}
		});
	}

	private static Long key(int modelId, int objectId)
	{
		return ((long) modelId << 32) | (objectId & 0xFFFFFFFFL);
	}
}
