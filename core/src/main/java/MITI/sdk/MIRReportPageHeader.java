package MITI.sdk;

/**
 * The header of a report page.
 */
public class MIRReportPageHeader extends MIRReportItem
{
	public MIRReportPageHeader()
	{
	}
}
