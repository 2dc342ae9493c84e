package MITI.sdk;

/**
 * The pairing of a foreign key column with the key column it refers to.
 */
public class MIRAssociationRoleNameMap extends MIRModelObject
{
	public MIRAssociationRoleNameMap()
	{
	}

	public boolean addDestinationAttribute(MIRAttribute value)
	{
		return addLink("DestinationAttribute", value);
	}

	public boolean addSourceAttribute(MIRAttribute value)
	{
		return addLink("SourceAttribute", value);
	}

	public MIRAttribute getDestinationAttribute()
	{
		return (MIRAttribute) getLink("DestinationAttribute");
	}

	public MIRAttribute getSourceAttribute()
	{
		return (MIRAttribute) getLink("SourceAttribute");
	}
}
