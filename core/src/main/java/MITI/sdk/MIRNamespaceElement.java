/*
 * Gives a namespace element its owning namespace and the packages that import it; both are links,
 * so the other side holds the same link.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * An element that a namespace can hold.
 */
public abstract class MIRNamespaceElement extends MIRModelElement
{
	protected MIRNamespaceElement()
	{
	}

	public boolean addImportedByPackage(MIRPackage value)
	{
		return addLink("ImportedByPackage", value);
	}

	public <T> Iterator<T> getImportedByPackageIterator()
	{
		return getLinkIterator("ImportedByPackage");
	}

	public SortedSet<MIRPackage> getImportedByPackages()
	{
		return getLinks("ImportedByPackage");
	}

	public MIRNamespace getNamespace()
	{
		return (MIRNamespace) getLink("Namespace");
	}

	/**
	 * Returns false when no namespace is set, because the null it passes on is refused.
	 */
	public boolean removeNamespace()
	{
		return removeLink("Namespace", getLink("Namespace"));
	}
}
