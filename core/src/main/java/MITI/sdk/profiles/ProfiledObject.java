package MITI.sdk.profiles;

import MITI.sdk.MIRObject;

/**
 * A model object as a profile presents it, with the entity standing for it and the type of the
 * metamodel link through which it was reached (3 when its owner holds it). A node of a link group
 * has the object holding the group and the group's name in its definition.
 */
public class ProfiledObject
{
	private final MIRObject object;
	private final ProfiledObjectDefinition definition;
	private final MIRProfileEntity entity;
	private final byte linkType;

	public ProfiledObject(MIRObject object, ProfiledObjectDefinition definition, MIRProfileEntity entity, byte linkType)
	{
		this.object = object;
		this.definition = definition;
		this.entity = entity;
		this.linkType = linkType;
	}

	public MIRObject getObject()
	{
		return object;
	}

	public ProfiledObjectDefinition getObjectDefinition()
	{
		return definition;
	}

	public MIRProfileEntity getEntity()
	{
		return entity;
	}

	/**
	 * The name of the entity, or of the group for a group node.
	 */
	public String getEntityName()
	{
		return definition.getGroupName() != null ? definition.getGroupName() : entity.getName();
	}

	public byte getLinkType()
	{
		return linkType;
	}

	@Override
	public String toString()
	{
		return getEntityName() + " " + object.getName() + " [" + definition.serialize() + "]";
	}
}
