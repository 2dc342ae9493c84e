/*
 * Records that an entity was removed from a group of an owning entity. It can be built from
 * explicit values or from a delete dependency, and both paths yield an owner, a group key and the
 * removed entity's identifier.
 */
package MITI.server.services.businessview.events;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.DeleteDependency;

/**
 * Entity change event indicating that the given entity has been removed from
 * the specified group.
 *
 */
public class RemoveEntityChangeEvent extends EntityChangeEvent
{
	private String groupId;
	private ObjectIdentifier removedEntityId;
	
	public RemoveEntityChangeEvent(ObjectIdentifier owner, EntityType groupType, ObjectIdentifier removedEntityId)
	{
		super(owner);
		// Uses the same "systemType_id" key format as add events.
		groupId = "" + groupType.getSystemType() + "_" + groupType.getId();
		this.removedEntityId = removedEntityId;
	}
	
	public RemoveEntityChangeEvent(DeleteDependency dependency)
	{
		super(dependency.getSrcId());
		// A nonzero group id wins over the relationship id: group 42 gives "-1_42", while group 0
		// with relationship 9 gives "-2_9".
		if (dependency.getGroupId() != 0)
		{
			groupId = "-1_" + dependency.getGroupId();
		}
		else if (dependency.getRelationshipId() != 0)
		{
			groupId = "-2_" + dependency.getRelationshipId();
		}
		else
		{
			// When both ids are zero, the key is empty rather than null.
			groupId = "";
		}
		// The dependency's source becomes the owner and its destination the removed entity.
		removedEntityId = dependency.getDstId();
	}

	public String getGroupId()
	{
		return groupId;
	}
	
	public ObjectIdentifier getRemovedEntityId()
	{
		return removedEntityId;
	}
	
	@Override
	public EntityChangeEventType getEventType()
	{
		return EntityChangeEventType.REMOVE;
	}
}
