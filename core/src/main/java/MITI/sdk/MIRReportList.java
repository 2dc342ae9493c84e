package MITI.sdk;

/**
 * A list of a report.
 */
public class MIRReportList extends MIRReportBlock
{
	public MIRReportList()
	{
	}
}
