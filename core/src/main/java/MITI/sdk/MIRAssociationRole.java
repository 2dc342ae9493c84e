/*
 * Reads and sets one end of an association: the class it reaches, its association and foreign key
 * links, and its Source, Aggregation and Multiplicity attributes, each stored under its metamodel
 * name.
 */
package MITI.sdk;

/**
 * One end of an association.
 */
public class MIRAssociationRole extends MIRModelObject
{
	public MIRAssociationRole()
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

	public MIRAssociation getAssociation()
	{
		return (MIRAssociation) getLink("Association");
	}

	public MIRForeignKey getForeignKey()
	{
		return (MIRForeignKey) getLink("ForeignKey");
	}

	public boolean getSource()
	{
		// Reads back the Source value setSource stores.
		return getBoolean("Source");
	}

	public boolean setAggregation(boolean value)
	{
		return set("Aggregation", value);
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
