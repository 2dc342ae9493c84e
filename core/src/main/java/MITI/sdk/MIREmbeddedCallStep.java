package MITI.sdk;

/**
 * A step calling another job.
 */
public class MIREmbeddedCallStep extends MIRStepElement
{
	public MIREmbeddedCallStep()
	{
	}
}
