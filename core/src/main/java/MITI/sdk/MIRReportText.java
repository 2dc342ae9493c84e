package MITI.sdk;

/**
 * A text of a report page.
 */
public class MIRReportText extends MIRReportItem
{
	public MIRReportText()
	{
	}

	public boolean setValue(String value)
	{
		return set("Value", value);
	}
}
