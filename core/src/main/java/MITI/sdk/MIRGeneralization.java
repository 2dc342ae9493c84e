/*
 * A generalization reached through its roles, subtype and supertype, each readable as a count, an
 * iterator or a sorted set. All six methods are read-only and forward the role name to inherited
 * link methods.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A generalization of classes.
 */
public class MIRGeneralization extends MIRNamespaceElement
{
	public MIRGeneralization()
	{
	}

	public int getSubtypeGeneralizationRoleCount()
	{
		return getLinkCount("SubtypeGeneralizationRole");
	}

	/**
	 * The iterator's element type is chosen by the caller and is unchecked.
	 */
	public <T> Iterator<T> getSubtypeGeneralizationRoleIterator()
	{
		return getLinkIterator("SubtypeGeneralizationRole");
	}

	public SortedSet<MIRGeneralizationRole> getSubtypeGeneralizationRoles()
	{
		return getLinks("SubtypeGeneralizationRole");
	}

	public int getSupertypeGeneralizationRoleCount()
	{
		return getLinkCount("SupertypeGeneralizationRole");
	}

	public <T> Iterator<T> getSupertypeGeneralizationRoleIterator()
	{
		return getLinkIterator("SupertypeGeneralizationRole");
	}

	public SortedSet<MIRGeneralizationRole> getSupertypeGeneralizationRoles()
	{
		return getLinks("SupertypeGeneralizationRole");
	}
}
