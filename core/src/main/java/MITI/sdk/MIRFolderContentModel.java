/*
 * Abstract model whose top-level items are folder contents under the FolderContent role. They can
 * be added plainly or with a unique name, found by name, iterated, listed, and removed one at a
 * time or all at once.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A model made of folders and contents.
 */
public abstract class MIRFolderContentModel extends MIRModel
{
	protected MIRFolderContentModel()
	{
	}

	public boolean addFolderContent(MIRFolderContent value)
	{
		return addLink("FolderContent", value);
	}

	public boolean addFolderContentUniqueName(MIRFolderContent value)
	{
		// Uses the same role as addFolderContent; only the naming on add differs, with '_' passed
		// to addLinkUniqueName.
		return addLinkUniqueName("FolderContent", value, '_');
	}

	public MIRFolderContent getFolderContent(String name)
	{
		return (MIRFolderContent) getLink("FolderContent", name);
	}

	public <T> Iterator<T> getFolderContentIterator()
	{
		return getLinkIterator("FolderContent");
	}

	public SortedSet<MIRFolderContent> getFolderContents()
	{
		return getLinks("FolderContent");
	}

	public boolean removeFolderContent(MIRFolderContent value)
	{
		return removeLink("FolderContent", value);
	}

	public boolean removeFolderContents()
	{
		return removeLinks("FolderContent");
	}
}
