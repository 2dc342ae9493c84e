/*
 * Holds namespace elements through one link, with lookup by name, count, iteration and removal.
 * The UniqueName adders rename an element whose name clashes before they link it.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * An element holding other elements by name.
 */
public abstract class MIRNamespace extends MIRNamespaceElement
{
	protected MIRNamespace()
	{
	}

	public boolean addNamespaceElement(MIRNamespaceElement value)
	{
		return addLink("NamespaceElement", value);
	}

	/**
	 * Uses '_' as the separator: a second element named Orders is added as Orders_1, and a third
	 * as Orders_2 because Orders_1 is then taken.
	 */
	public boolean addNamespaceElementUniqueName(MIRNamespaceElement value)
	{
		return addLinkUniqueName("NamespaceElement", value, '_');
	}

	public boolean addNamespaceElementUniqueName(MIRNamespaceElement value, char separator)
	{
		return addLinkUniqueName("NamespaceElement", value, separator);
	}

	/**
	 * Returns the first element with that name in creation order, or null when there is none;
	 * MIRObjectCollections decides whether case counts.
	 */
	public MIRNamespaceElement getNamespaceElement(String name)
	{
		return (MIRNamespaceElement) getLink("NamespaceElement", name);
	}

	public int getNamespaceElementCount()
	{
		return getLinkCount("NamespaceElement");
	}

	public <T> Iterator<T> getNamespaceElementIterator()
	{
		return getLinkIterator("NamespaceElement");
	}

	public SortedSet<MIRNamespaceElement> getNamespaceElements()
	{
		return getLinks("NamespaceElement");
	}

	public boolean removeNamespaceElement(MIRNamespaceElement value)
	{
		return removeLink("NamespaceElement", value);
	}
}
