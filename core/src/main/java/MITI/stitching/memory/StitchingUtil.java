package MITI.stitching.memory;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.util.ObjectCollector;

/**
 * Stitching of models held in memory.
 */
public final class StitchingUtil
{
	private StitchingUtil()
	{
	}

	/** The store connection of the given name in the model; null when it has none. */
	public static MIRStoreConnection findStoreConnection(MIRModel model, String name) throws MIRException
	{
		if (model == null || name == null)
			return null;
		for (MIRStoreConnection c : new ObjectCollector<MIRStoreConnection>(new short[] { 216 }).collect(model))
			if (name.equals(c.getName()))
				return c;
		return null;
	}
}
