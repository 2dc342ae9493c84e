package MITI.sdk;

/**
 * An attribute of a dimension.
 */
public class MIRDimensionAttribute extends MIRFeature
{
	public MIRDimensionAttribute()
	{
	}
}
