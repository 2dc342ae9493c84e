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

	public <T> Iterator<T> getSubtypeGeneralizationRoleIterator()
	{
		return getLinkIterator("SubtypeGeneralizationRole");
	}

	public SortedSet<MIRGeneralizationRole> getSubtypeGeneralizationRoles()
	{
		return getLinks("SubtypeGeneralizationRole");
	}

	public <T> Iterator<T> getSupertypeGeneralizationRoleIterator()
	{
		return getLinkIterator("SupertypeGeneralizationRole");
	}
}
