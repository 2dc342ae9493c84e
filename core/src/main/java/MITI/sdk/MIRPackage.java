/*
 * Adds the elements a package imports to the namespace it already is, kept in a link apart from
 * the elements it holds. Each link is kept on both ends.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A package.
 */
public abstract class MIRPackage extends MIRNamespace
{
	protected MIRPackage()
	{
	}

	public boolean addImportedNamespaceElement(MIRNamespaceElement value)
	{
		return addLink("ImportedNamespaceElement", value);
	}

	public boolean addImportedNamespaceElementUniqueName(MIRNamespaceElement value)
	{
		return addLinkUniqueName("ImportedNamespaceElement", value, '_');
	}

	/**
	 * Searches only the imported elements, not those the namespace itself holds, and returns null
	 * when no name matches.
	 */
	public MIRNamespaceElement getImportedNamespaceElement(String name)
	{
		return (MIRNamespaceElement) getLink("ImportedNamespaceElement", name);
	}

	public int getImportedNamespaceElementCount()
	{
		return getLinkCount("ImportedNamespaceElement");
	}

	public SortedSet<MIRNamespaceElement> getImportedNamespaceElements()
	{
		return getLinks("ImportedNamespaceElement");
	}
}
