package MITI.sdk;

/**
 * A type of its own: a base type or a derived type.
 */
public abstract class MIRConcreteType extends MIRType
{
	protected MIRConcreteType()
	{
	}

	public int getDerivedTypeCount()
	{
		return getLinkCount("DerivedType");
	}
}
