/*
 * Folder that owns folder contents under FolderContent and only refers to others under
 * ReferencedFolderContent. Owned contents have counts, lookups by name and removal. A copy
 * constructor takes another folder's attribute values.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A folder.
 */
public class MIRFolder extends MIRFolderContent
{
	public MIRFolder()
	{
	}

	public boolean addFolderContent(MIRFolderContent value)
	{
		return addLink("FolderContent", value);
	}

	public boolean addFolderContentUniqueName(MIRFolderContent value)
	{
		return addLinkUniqueName("FolderContent", value, '_');
	}

	public boolean addReferencedFolderContent(MIRFolderContent value)
	{
		return addLink("ReferencedFolderContent", value);
	}

	public MIRFolderContent getFolderContent(String name)
	{
		return (MIRFolderContent) getLink("FolderContent", name);
	}

	public int getFolderContentCount()
	{
		return getLinkCount("FolderContent");
	}

	public SortedSet<MIRFolderContent> getFolderContents()
	{
		return getLinks("FolderContent");
	}

	public int getReferencedFolderContentCount()
	{
		return getLinkCount("ReferencedFolderContent");
	}

	public boolean removeFolderContent(MIRFolderContent value)
	{
		return removeLink("FolderContent", value);
	}

	/**
	 * A new folder with the attribute values of another; its links are not copied.
	 */
	public MIRFolder(MIRFolder other)
	{
		// Because the new folder starts with no folder contents, copying a tree needs each child
		// copied and added in turn.
		copyValues(other);
	}
}
