package MITI.server.services.businessview.events;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Entity change event indicating that all entities within a given grouping have been removed.
 * 
 */
public class GroupEntityChangeEvent extends EntityChangeEvent
{
	private String groupId;
	
	public GroupEntityChangeEvent(ObjectIdentifier listener, EntityType groupType)
	{
		super(listener);
		// Uses the same systemType_id form as the add and remove events, so the strings can be
		// compared, e.g. "3_12".
		groupId = "" + groupType.getSystemType() + "_" + groupType.getId();
	}
	
	public String getGroupId()
	{
		return groupId;
	}
	
	@Override
	public EntityChangeEventType getEventType()
	{
		return EntityChangeEventType.GROUP;
	}
}
