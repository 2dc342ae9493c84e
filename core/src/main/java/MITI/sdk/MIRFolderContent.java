/*
 * Abstract base for items kept in a folder; it links to, reads and unlinks its one parent folder
 * through the Folder role.
 */
package MITI.sdk;

/**
 * What a folder holds: folders and contents.
 */
public abstract class MIRFolderContent extends MIRRepositoryObject
{
	protected MIRFolderContent()
	{
	}

	public boolean addFolder(MIRFolder value)
	{
		return addLink("Folder", value);
	}

	public MIRFolder getFolder()
	{
		return (MIRFolder) getLink("Folder");
	}

	public boolean removeFolder()
	{
		return removeLink("Folder", getLink("Folder"));
	}
}
