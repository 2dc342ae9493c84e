package MITI.sdk;

/**
 * An attribute of a transformation data set.
 */
public class MIRTransformationDataAttribute extends MIRFeature
{
	public MIRTransformationDataAttribute()
	{
	}

	/**
	 * A new transformation data attribute with the attribute values of another; its links are not copied.
	 */
	public MIRTransformationDataAttribute(MIRTransformationDataAttribute other)
	{
		copyValues(other);
	}
}
