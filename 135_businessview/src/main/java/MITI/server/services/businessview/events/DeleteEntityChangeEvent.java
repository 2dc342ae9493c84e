package MITI.server.services.businessview.events;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Entity change event indicating that the given entity has been deleted. 
 * 
 */
public class DeleteEntityChangeEvent extends EntityChangeEvent
{
	
	/**
	 * Carries only the deleted entity's id, with no group or related entity.
	 */
	public DeleteEntityChangeEvent(ObjectIdentifier owner)
	{
		super(owner);
	}
	
	@Override
	public EntityChangeEventType getEventType()
	{
		return EntityChangeEventType.DELETE;
	}
}
