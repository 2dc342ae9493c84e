package MITI.sdk;

/**
 * A chart of a report.
 */
public class MIRReportChart extends MIRReportBlock
{
	public MIRReportChart()
	{
	}
}
