package MITI.sdk;

/**
 * The values of the state of a stitching, as the metamodel lists them.
 */
public final class MIRStitchingImplStatus
{
	private MIRStitchingImplStatus()
	{
	}

	public static String toString(byte value)
	{
		return MIREnumeration.get("StitchingImplStatus").toString(value);
	}
}
