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

	public Iterator getSubtypeGeneralizationRoleIterator()
	{
		return getLinkIterator("SubtypeGeneralizationRole");
	}

	public SortedSet getSubtypeGeneralizationRoles()
	{
		return getLinks("SubtypeGeneralizationRole");
	}

	public Iterator getSupertypeGeneralizationRoleIterator()
	{
		return getLinkIterator("SupertypeGeneralizationRole");
	}
}
