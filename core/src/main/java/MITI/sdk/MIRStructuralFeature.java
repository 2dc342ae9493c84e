package MITI.sdk;

/**
 * A feature holding data.
 */
public abstract class MIRStructuralFeature extends MIRFeature
{
	protected MIRStructuralFeature()
	{
	}
}
