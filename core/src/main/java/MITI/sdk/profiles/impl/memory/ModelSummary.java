package MITI.sdk.profiles.impl.memory;

import MITI.MIRException;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIR_Object;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What stands for a model whose objects are not walked (an OLAP model): the model, and its store
 * connections with what they hold, the objects other models are stitched to.
 */
public class ModelSummary
{
	private final MIRStoreModel model;
	private final LinkedHashSet<MIRObject> objects = new LinkedHashSet<MIRObject>();

	public ModelSummary(MIRStoreModel model) throws MIRException
	{
		this.model = model;
		objects.add(model);
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			private int inConnection = 0;

			@Override
			public boolean traverse(MIRObject object)
			{
				return true;
			}

			@Override
			public void pre_process(MIRObject object, boolean owned)
			{
				if (object instanceof MIRStoreConnection)
					inConnection++;
				if (inConnection > 0)
					objects.add(object);
			}

			@Override
			public void post_process(MIRObject object)
			{
				if (object instanceof MIRStoreConnection)
					inConnection--;
			}
		});
	}

	public MIRStoreModel getModel()
	{
		return model;
	}

	public Set<MIRObject> getObjects()
	{
		return objects;
	}
}
