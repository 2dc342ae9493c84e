/*
 * A data set read or written by a transformation, with single links back to the transformation it
 * is embedded in as input or as output.
 */
package MITI.sdk;

/**
 * A data set a transformation reads or writes.
 */
public class MIRTransformationDataSet extends MIRClassifier
{
	public MIRTransformationDataSet()
	{
	}

	public MIRTransformation getInputOfEmbeddedTransformation()
	{
		return (MIRTransformation) getLink("InputOfEmbeddedTransformation");
	}

	public MIRTransformation getOutputOfEmbeddedTransformation()
	{
		return (MIRTransformation) getLink("OutputOfEmbeddedTransformation");
	}

	public MIRAggregationTransformation getOutputOfAggregationTransformation()
	{
		MIRObject t = getLink("OutputOfEmbeddedTransformation");
		// Narrows the output link: null unless that transformation is an aggregation, including
		// when no link exists.
		return t instanceof MIRAggregationTransformation ? (MIRAggregationTransformation) t : null;
	}
}
