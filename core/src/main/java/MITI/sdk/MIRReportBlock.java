package MITI.sdk;

/**
 * A block of a report page.
 */
public class MIRReportBlock extends MIRReportItem
{
	public MIRReportBlock()
	{
	}
}
