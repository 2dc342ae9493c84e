package MITI.sdk;

/**
 * An axis of a report chart.
 */
public class MIRReportAxis extends MIRReportItem
{
	public MIRReportAxis()
	{
	}

	public boolean setRole(byte value)
	{
		return set("Role", value);
	}
}
