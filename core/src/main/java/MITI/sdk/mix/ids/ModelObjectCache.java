package MITI.sdk.mix.ids;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRObjectCache;

import java.util.ArrayList;

/**
 * Finds the objects of models held in memory. A model added takes the cache's model id, and its
 * objects without an object id get one, after the highest id the model has.
 */
public class ModelObjectCache extends MIRObjectCache
{
	private final int modelId;

	public ModelObjectCache(int modelId)
	{
		this.modelId = modelId;
	}

	public void add(MIRModel model) throws MIRException
	{
		ArrayList<MIRObject> objects = new ArrayList<MIRObject>();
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
				objects.add(object);
			}

			@Override
			public void post_process(MIRObject object)
			{
			}
		});
		int last = 0;
		for (MIRObject o : objects)
			last = Math.max(last, o.getObjectId());
		for (MIRObject o : objects)
		{
			if (o.getObjectId() == 0)
				o.setObjectId(++last);
			o.setModelId(modelId);
		}
		register(model);
	}
}
