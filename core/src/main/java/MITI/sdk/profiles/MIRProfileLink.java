package MITI.sdk.profiles;

import MITI.server.services.common.mir.LinkIdentifier;

import java.util.ArrayList;

/**
 * A link of a profile entity: the link (association type) of the metamodel it follows, its role
 * name, and the names of the entities at its other end. A child link leads to the objects shown
 * below the entity's object.
 */
public class MIRProfileLink
{
	private final LinkIdentifier id;
	private final String roleName;
	private final boolean childLinkType;
	private final String[] supplierEntities;
	private MIRProfileEntity owner;
	private MIRProfileGroup ownerGroup;

	public MIRProfileLink(LinkIdentifier id, String roleName, boolean childLinkType, String[] supplierEntities)
	{
		this.id = id;
		this.roleName = roleName;
		this.childLinkType = childLinkType;
		this.supplierEntities = supplierEntities;
	}

	void setOwner(MIRProfileEntity owner, MIRProfileGroup ownerGroup)
	{
		this.owner = owner;
		this.ownerGroup = ownerGroup;
	}

	public LinkIdentifier getLinkIdentifier()
	{
		return id;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public boolean isChildLinkType()
	{
		return childLinkType;
	}

	/**
	 * The names of the entities at the other end.
	 */
	public String[] getSupplierEntities()
	{
		return supplierEntities;
	}

	public MIRProfileEntity getOwner()
	{
		return owner;
	}

	/**
	 * The group holding the link, null when the entity holds it directly.
	 */
	public MIRProfileGroup getOwnerGroup()
	{
		return ownerGroup;
	}

	/**
	 * The name of the group holding the link, "" when none does.
	 */
	public String getGroupName()
	{
		return ownerGroup == null ? "" : ownerGroup.getName();
	}

	/**
	 * The entities the link leads to, when it is a child link; none otherwise.
	 */
	public MIRProfileEntity[] getChildren()
	{
		ArrayList<MIRProfileEntity> children = new ArrayList<MIRProfileEntity>();
		if (childLinkType)
			for (String name : supplierEntities)
			{
				MIRProfileEntity e = owner.getProfile().getProfileEntity(name);
				if (e != null)
					children.add(e);
			}
		return children.toArray(new MIRProfileEntity[children.size()]);
	}
}
