package MITI.sdk;

/**
 * The type of the objects of a class.
 */
public class MIRClassType extends MIRType
{
	public MIRClassType()
	{
	}

	public boolean addAssociatedClass(MIRClass value)
	{
		return addLink("AssociatedClass", value);
	}

	public MIRClass getAssociatedClass()
	{
		return (MIRClass) getLink("AssociatedClass");
	}
}
