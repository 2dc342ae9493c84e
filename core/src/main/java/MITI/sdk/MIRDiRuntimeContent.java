package MITI.sdk;

/**
 * A content whose model is the runtime of a data integration job.
 */
public class MIRDiRuntimeContent extends MIRExternalContentComponent
{
	public MIRDiRuntimeContent()
	{
	}
}
