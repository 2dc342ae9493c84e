package MITI.sdk;

/**
 * A field of a report showing features.
 */
public class MIRReportField extends MIRReportItem
{
	public MIRReportField()
	{
	}

	public boolean addFeature(MIRFeature value)
	{
		return addLink("Feature", value);
	}
}
