/*
 * Adds store contents under the ConnectionStoreContent role, by plain or unique-name add, and
 * looks them up by name; Type and SystemType are plain attributes.
 */
package MITI.sdk;

/**
 * A multi-model: the folders and contents of a tool, each content with its own model.
 */
public class MIRDirectoryStructureModel extends MIRFolderContentModel
{
	public MIRDirectoryStructureModel()
	{
	}

	public boolean addConnectionStoreContent(MIRStoreContent value)
	{
		return addLink("ConnectionStoreContent", value);
	}

	public boolean addConnectionStoreContentUniqueName(MIRStoreContent value)
	{
		return addLinkUniqueName("ConnectionStoreContent", value, '_');
	}

	public MIRStoreContent getConnectionStoreContent(String name)
	{
		// If the link found under this role is not a MIRStoreContent, the cast throws
		// ClassCastException.
		return (MIRStoreContent) getLink("ConnectionStoreContent", name);
	}

	public byte getType()
	{
		return getByte("Type");
	}

	public boolean setSystemType(String value)
	{
		return set("SystemType", value);
	}

	public boolean setType(byte value)
	{
		return set("Type", value);
	}
}
