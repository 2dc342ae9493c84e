package MITI.sdk;

/**
 * A transformation joining the rows of its data sets.
 */
public class MIRUnionTransformation extends MIRTransformation
{
	public MIRUnionTransformation()
	{
	}
}
