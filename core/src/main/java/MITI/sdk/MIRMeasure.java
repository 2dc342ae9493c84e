/*
 * Measure adds nothing to its parent feature; its constructor is empty.
 */
package MITI.sdk;

/**
 * A measure.
 */
public class MIRMeasure extends MIRFeature
{
	public MIRMeasure()
	{
	}
}
