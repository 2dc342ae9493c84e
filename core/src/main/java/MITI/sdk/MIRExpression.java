package MITI.sdk;

/**
 * An expression of a classifier map.
 */
public class MIRExpression extends MIRModelObject
{
	public MIRExpression()
	{
	}
}
