package MITI.sdk;

/**
 * A column of a query table.
 */
public class MIRQueryColumn extends MIRTransformationDataAttribute
{
	public MIRQueryColumn()
	{
	}
}
