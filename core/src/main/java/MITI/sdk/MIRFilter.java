package MITI.sdk;

/**
 * A filter of a report.
 */
public class MIRFilter extends MIRClassifier
{
	public MIRFilter()
	{
	}
}
