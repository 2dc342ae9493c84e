/*
 * A classifier made of join roles, one per joined side, added and listed through the JoinRole
 * link.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A join between classifiers.
 */
public class MIRJoin extends MIRClassifier
{
	public MIRJoin()
	{
	}

	public boolean addJoinRole(MIRJoinRole value)
	{
		return addLink("JoinRole", value);
	}

	public SortedSet<MIRJoinRole> getJoinRoles()
	{
		return getLinks("JoinRole");
	}
}
