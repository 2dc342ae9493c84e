/*
 * Gives a model typed access to its links and attributes by passing fixed names to the inherited
 * link and attribute helpers, and walks everything the model owns depth first. Getters cast what
 * those helpers return to the expected type. Both depthTraversal forms share the same steps:
 * traverse asks the operation first, then calls pre_process, recurses into the owned children, and
 * calls post_process last.
 */
package MITI.sdk;

import MITI.MIRException;
import java.util.Iterator;
import java.util.SortedSet;

/**
 * A model: what one import makes, with its metadata origin and its types.
 */
public abstract class MIRModel extends MIRModelObject
{
	protected MIRModel()
	{
	}

	public boolean addMetadataOrigin(MIRMetadataOrigin value)
	{
		return addLink("MetadataOrigin", value);
	}

	public boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope value)
	{
		return addLink("PropertyElementTypeScope", value);
	}

	public boolean addStoreConnection(MIRStoreConnection value)
	{
		return addLink("StoreConnection", value);
	}

	/**
	 * Unlike addStoreConnection, this goes through addLinkUniqueName with the character '_'.
	 */
	public boolean addStoreConnectionUniqueName(MIRStoreConnection value)
	{
		return addLinkUniqueName("StoreConnection", value, '_');
	}

	public boolean addSummaryMap(MIRSummaryMap value)
	{
		return addLink("SummaryMap", value);
	}

	public boolean addType(MIRType value)
	{
		return addLink("Type", value);
	}

	public String getAuthor()
	{
		return getString("Author");
	}

	public MIRContent getContent()
	{
		return (MIRContent) getLink("Content");
	}

	public MIRDate getCreationTime()
	{
		return getDate("CreationTime");
	}

	public MIRMetadataOrigin getMetadataOrigin()
	{
		return (MIRMetadataOrigin) getLink("MetadataOrigin");
	}

	public MIRDate getModificationTime()
	{
		return getDate("ModificationTime");
	}

	public String getModifier()
	{
		return getString("Modifier");
	}

	public <T> Iterator<T> getPropertyElementTypeScopeIterator()
	{
		return getLinkIterator("PropertyElementTypeScope");
	}

	public MIRStoreConnection getStoreConnection(String name)
	{
		return (MIRStoreConnection) getLink("StoreConnection", name);
	}

	public int getStoreConnectionCount()
	{
		return getLinkCount("StoreConnection");
	}

	public <T> Iterator<T> getStoreConnectionIterator()
	{
		return getLinkIterator("StoreConnection");
	}

	public SortedSet<MIRStoreConnection> getStoreConnections()
	{
		return getLinks("StoreConnection");
	}

	public MIRType getType(String name)
	{
		return (MIRType) getLink("Type", name);
	}

	public <T> Iterator<T> getTypeIterator()
	{
		return getLinkIterator("Type");
	}

	public SortedSet<MIRType> getTypes()
	{
		return getLinks("Type");
	}

	public boolean removeStoreConnection(MIRStoreConnection value)
	{
		return removeLink("StoreConnection", value);
	}

	public boolean setAuthor(String value)
	{
		return set("Author", value);
	}

	public boolean setCreationTime(MIRDate value)
	{
		return set("CreationTime", value);
	}

	public boolean setImportDate(MIRDate value)
	{
		return set("ImportDate", value);
	}

	public boolean setModificationTime(MIRDate value)
	{
		return set("ModificationTime", value);
	}

	public boolean setModifier(String value)
	{
		return set("Modifier", value);
	}

	/**
	 * Hands this model and every object it owns, depth first, to the operation: traverse decides
	 * whether an object and what it owns are visited, pre_process gets the object before what it
	 * owns and post_process after.
	 */
	public void depthTraversal(MIRTraversalOperation operation) throws MIRException
	{
		traverse(this, operation);
	}

	public <E extends Exception> void depthTraversal(MIRGenericTraversalOperation<E> operation) throws MIRException, E
	{
		traverse(this, operation);
	}

	private static void traverse(MIRObject object, MIRTraversalOperation operation) throws MIRException
	{
		// A false answer skips the object and its whole owned subtree, and post_process is then
		// never called for it.
		if (!operation.traverse(object))
			return;
		// The second argument passed to pre_process is always true.
		operation.pre_process(object, true);
		// Each child's subtree finishes before the next child starts. For example, if model A owns
		// B and C, and B owns D, the calls run pre A, pre B, pre D, post D, post B, pre C, post C,
		// post A.
		for (MIRObject child : object.owned())
			traverse(child, operation);
		operation.post_process(object);
	}

	/**
	 * This repeats the walk above as a separate generic method, so the operation's own exception
	 * type E passes unchanged through the recursion.
	 */
	private static <E extends Exception> void traverse(MIRObject object, MIRGenericTraversalOperation<E> operation) throws MIRException, E
	{
		if (!operation.traverse(object))
			return;
		operation.pre_process(object, true);
		for (MIRObject child : object.owned())
			traverse(child, operation);
		operation.post_process(object);
	}
}
