package MITI.sdk;

/**
 * An attribute of a connection data set.
 */
public class MIRConnectionDataAttribute extends MIRFeature
{
	public MIRConnectionDataAttribute()
	{
	}
}
