/*
 * One end of a generalization, reading the class it is attached to and its foreign key.
 */
package MITI.sdk;

/**
 * One end of a generalization.
 */
public class MIRGeneralizationRole extends MIRModelObject
{
	public MIRGeneralizationRole()
	{
	}

	public MIRClass getAssociatedClass()
	{
		return (MIRClass) getLink("AssociatedClass");
	}

	public MIRForeignKey getForeignKey()
	{
		return (MIRForeignKey) getLink("ForeignKey");
	}
}
