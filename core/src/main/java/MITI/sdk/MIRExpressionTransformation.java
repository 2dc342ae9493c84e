package MITI.sdk;

/**
 * A transformation computing expressions.
 */
public class MIRExpressionTransformation extends MIRTransformation
{
	public MIRExpressionTransformation()
	{
	}
}
