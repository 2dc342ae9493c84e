package MITI.sdk;

/**
 * A transformation of its own kind.
 */
public class MIRGenericTransformation extends MIRTransformation
{
	public MIRGenericTransformation()
	{
	}
}
