package MITI.lineage.links;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;

/**
 * The lineage flags of the node an object makes (see StitchingObject for their bits): the lineage
 * options the bridge gave the classifier or feature; other objects have none.
 */
public final class LineageNodeFlags
{
	private LineageNodeFlags()
	{
	}

	public static int computeFlags(MIRObject object)
	{
		if (object instanceof MIRClassifier)
			return ((MIRClassifier) object).getLineageOptions();
		if (object instanceof MIRFeature)
			return ((MIRFeature) object).getLineageOptions();
		return 0;
	}
}
