package MITI.sdk;

/**
 * A data set of a report.
 */
public class MIRReportDataSet extends MIRClassifier
{
	public MIRReportDataSet()
	{
	}
}
