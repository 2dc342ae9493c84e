package MITI.sdk;

/**
 * A transformation grouping rows.
 */
public class MIRAggregationTransformation extends MIRTransformation
{
	public MIRAggregationTransformation()
	{
	}
}
