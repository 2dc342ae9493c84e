package MITI.sdk.profiles;

import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The definition of a profiled object: the identifier and element type of its model object, and,
 * for the node of a link group shown below that object, the group's name.
 */
public class ProfiledObjectDefinition extends ObjectDefinition
{
	private static final long serialVersionUID = 1L;
	private final String groupName;

	public ProfiledObjectDefinition(ObjectIdentifier id, short objectType, String groupName)
	{
		super(id, objectType);
		this.groupName = groupName;
	}

	/**
	 * The name of the group the node stands for, null for the node of a model object.
	 */
	public String getGroupName()
	{
		return groupName;
	}
}
