/*
 * Reaches an association's roles through its AssociationRole link as a count, an iterator or a
 * sorted set.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * An association between classes.
 */
public class MIRAssociation extends MIRNamespaceElement
{
	public MIRAssociation()
	{
	}

	public boolean addAssociationRole(MIRAssociationRole value)
	{
		return addLink("AssociationRole", value);
	}

	public int getAssociationRoleCount()
	{
		return getLinkCount("AssociationRole");
	}

	/**
	 * The element type T is not checked; the caller picks it.
	 */
	public <T> Iterator<T> getAssociationRoleIterator()
	{
		return getLinkIterator("AssociationRole");
	}

	public SortedSet<MIRAssociationRole> getAssociationRoles()
	{
		return getLinks("AssociationRole");
	}
}
