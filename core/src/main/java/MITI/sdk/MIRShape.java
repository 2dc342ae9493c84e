package MITI.sdk;

/**
 * A shape of a diagram.
 */
public class MIRShape extends MIRModelObject
{
	public MIRShape()
	{
	}
}
