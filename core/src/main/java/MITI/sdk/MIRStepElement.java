package MITI.sdk;

/**
 * A step of a data integration job.
 */
public abstract class MIRStepElement extends MIRModelObject
{
	protected MIRStepElement()
	{
	}
}
