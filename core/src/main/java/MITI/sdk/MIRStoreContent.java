package MITI.sdk;

import java.util.SortedSet;

/**
 * A content whose model is a store model.
 */
public class MIRStoreContent extends MIRExternalContentComponent
{
	public MIRStoreContent()
	{
	}

	public boolean addReferencedByFolder(MIRFolder value)
	{
		return addLink("ReferencedByFolder", value);
	}

	public boolean addSupplierOfConnection(MIRConnection value)
	{
		return addLink("SupplierOfConnection", value);
	}

	public MIRDirectoryStructureModel getConnectionOfDirectoryStructureModel()
	{
		return (MIRDirectoryStructureModel) getLink("ConnectionOfDirectoryStructureModel");
	}

	public MIRFolder getReferencedByFolder(String name)
	{
		return (MIRFolder) getLink("ReferencedByFolder", name);
	}

	public SortedSet<MIRFolder> getReferencedByFolders()
	{
		return getLinks("ReferencedByFolder");
	}

	public int getSupplierOfConnectionCount()
	{
		return getLinkCount("SupplierOfConnection");
	}

	public SortedSet<MIRConnection> getSupplierOfConnections()
	{
		return getLinks("SupplierOfConnection");
	}

	/**
	 * A new store content with the attribute values of another; its links are not copied.
	 */
	public MIRStoreContent(MIRStoreContent other)
	{
		copyValues(other);
	}
}
