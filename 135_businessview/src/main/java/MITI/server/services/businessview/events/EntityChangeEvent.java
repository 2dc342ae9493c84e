/*
 * Base for change events: keeps the identifier of the entity the event concerns, while each
 * subclass reports its own event type.
 */
package MITI.server.services.businessview.events;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Base class for all entity change events.
 *
 *
 */
public abstract class EntityChangeEvent
{
	private ObjectIdentifier entityId;
	
	public EntityChangeEvent(ObjectIdentifier owner)
	{
		this.entityId = owner;
	}
	
	public ObjectIdentifier getEntityId()
	{
		return entityId;
	}
	
	abstract public EntityChangeEventType getEventType();
}
