package MITI.sdk;

/**
 * A condition pairing features of a join.
 */
public class MIRJoinCondition extends MIRModelObject
{
	public MIRJoinCondition()
	{
	}

	public boolean addLeftFeature(MIRFeature value)
	{
		return addLink("LeftFeature", value);
	}

	public boolean addRightFeature(MIRFeature value)
	{
		return addLink("RightFeature", value);
	}
}
