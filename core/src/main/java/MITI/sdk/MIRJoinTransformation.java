/*
 * A transformation joining data sets, linking its inputs under separate left and right roles.
 */
package MITI.sdk;

/**
 * A transformation joining two data sets.
 */
public class MIRJoinTransformation extends MIRTransformation
{
	public MIRJoinTransformation()
	{
	}

	public boolean addLeftTransformationDataSet(MIRTransformationDataSet value)
	{
		return addLink("LeftTransformationDataSet", value);
	}

	public boolean addRightTransformationDataSet(MIRTransformationDataSet value)
	{
		return addLink("RightTransformationDataSet", value);
	}
}
