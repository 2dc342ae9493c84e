/*
 * Records that an entity was added to an owning entity under a particular grouping. The owner goes
 * to the base class, and the event also keeps a group key and the added entity's identifier.
 */
package MITI.server.services.businessview.events;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Entity change event indicating that an entity has been added to another entity.
 *
 */
public class AddEntityChangeEvent extends EntityChangeEvent
{
	private String groupId;
	private ObjectIdentifier addedEntityId;
	
	public AddEntityChangeEvent(ObjectIdentifier owner, EntityType groupType, ObjectIdentifier addedEntityId)
	{
		super(owner);
		// Joins system type and type id with an underscore, so system type 3 and id 17 give
		// "3_17"; the leading empty string makes both values join as text.
		groupId = "" + groupType.getSystemType() + "_" + groupType.getId();
		this.addedEntityId = addedEntityId;
	}
	
	public String getGroupId()
	{
		return groupId;
	}
	
	public ObjectIdentifier getAddedEntityId()
	{
		return addedEntityId;
	}
	
	@Override
	public EntityChangeEventType getEventType()
	{
		return EntityChangeEventType.ADD;
	}
}
