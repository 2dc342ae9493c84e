package MITI.sdk;

/**
 * A page of a report.
 */
public class MIRReportPage extends MIRReportItem
{
	public MIRReportPage()
	{
	}
}
