package MITI.sdk;

/**
 * A table of a report.
 */
public class MIRReportTable extends MIRReportBlock
{
	public MIRReportTable()
	{
	}
}
