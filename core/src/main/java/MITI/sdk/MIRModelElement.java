package MITI.sdk;

/**
 * An element a diagram can show.
 */
public abstract class MIRModelElement extends MIRModelObject
{
	protected MIRModelElement()
	{
	}
}
