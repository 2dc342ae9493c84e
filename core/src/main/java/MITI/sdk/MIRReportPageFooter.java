package MITI.sdk;

/**
 * The footer of a report page.
 */
public class MIRReportPageFooter extends MIRReportItem
{
	public MIRReportPageFooter()
	{
	}
}
