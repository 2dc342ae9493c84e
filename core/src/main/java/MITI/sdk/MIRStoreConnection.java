/*
 * Typed access to a store connection's attributes and links: each getter and setter passes an
 * attribute or link name to the methods inherited from its model-object base. Namespaces and
 * packages can be looked up by name, counted or listed, and packages can also be iterated. The
 * mapping models it is the source or destination of are read as single links.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A connection of a model to a store.
 */
public class MIRStoreConnection extends MIRModelObject
{
	public MIRStoreConnection()
	{
	}

	public boolean addConnectionNamespace(MIRConnectionNamespace value)
	{
		return addLink("ConnectionNamespace", value);
	}

	public boolean addConnectionPackage(MIRConnectionPackage value)
	{
		return addLink("ConnectionPackage", value);
	}

	/**
	 * Writes the same link as addConnectionPackage, but through the inherited unique-name variant,
	 * with '_' as its character argument.
	 */
	public boolean addConnectionPackageUniqueName(MIRConnectionPackage value)
	{
		return addLinkUniqueName("ConnectionPackage", value, '_');
	}

	public String getConnection()
	{
		return getString("Connection");
	}

	public MIRConnectionNamespace getConnectionNamespace(String name)
	{
		return (MIRConnectionNamespace) getLink("ConnectionNamespace", name);
	}

	public int getConnectionNamespaceCount()
	{
		return getLinkCount("ConnectionNamespace");
	}

	public SortedSet<MIRConnectionNamespace> getConnectionNamespaces()
	{
		return getLinks("ConnectionNamespace");
	}

	public MIRConnectionPackage getConnectionPackage(String name)
	{
		return (MIRConnectionPackage) getLink("ConnectionPackage", name);
	}

	public int getConnectionPackageCount()
	{
		return getLinkCount("ConnectionPackage");
	}

	/**
	 * The caller picks T, but the elements are package links, so any other T fails with a cast
	 * error when an element is used.
	 */
	public <T> Iterator<T> getConnectionPackageIterator()
	{
		return getLinkIterator("ConnectionPackage");
	}

	public SortedSet<MIRConnectionPackage> getConnectionPackages()
	{
		return getLinks("ConnectionPackage");
	}

	public MIRMappingModel getDestinationOfMappingModel()
	{
		return (MIRMappingModel) getLink("DestinationOfMappingModel");
	}

	public MIRMappingModel getSourceOfMappingModel()
	{
		return (MIRMappingModel) getLink("SourceOfMappingModel");
	}

	/**
	 * MIRStoreType converts such byte values to and from text.
	 */
	public byte getStoreType()
	{
		return getByte("StoreType");
	}

	public String getSystemType()
	{
		return getString("SystemType");
	}

	public boolean setConnection(String value)
	{
		return set("Connection", value);
	}

	public boolean setStoreType(byte value)
	{
		return set("StoreType", value);
	}

	public boolean setSystemType(String value)
	{
		return set("SystemType", value);
	}

	/**
	 * A new store connection with the attribute values of another; its links are not copied.
	 */
	public MIRStoreConnection(MIRStoreConnection other)
	{
		copyValues(other);
	}
}
