package MITI.sdk;

/**
 * A transformation filtering rows.
 */
public class MIRFilteringTransformation extends MIRTransformation
{
	public MIRFilteringTransformation()
	{
	}
}
