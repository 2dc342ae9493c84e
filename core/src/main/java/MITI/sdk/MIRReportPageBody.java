package MITI.sdk;

/**
 * The body of a report page.
 */
public class MIRReportPageBody extends MIRReportItem
{
	public MIRReportPageBody()
	{
	}
}
