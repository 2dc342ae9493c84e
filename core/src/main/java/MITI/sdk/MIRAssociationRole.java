package MITI.sdk;

/**
 * One end of an association.
 */
public class MIRAssociationRole extends MIRModelObject
{
	public MIRAssociationRole()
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

	public boolean getSource()
	{
		return getBoolean("Source");
	}

	public boolean setMultiplicity(String value)
	{
		return set("Multiplicity", value);
	}

	public boolean setSource(boolean value)
	{
		return set("Source", value);
	}
}
