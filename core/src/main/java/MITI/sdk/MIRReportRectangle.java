package MITI.sdk;

/**
 * A rectangle of a report page.
 */
public class MIRReportRectangle extends MIRReportItem
{
	public MIRReportRectangle()
	{
	}
}
