/*
 * Returns the listing of one directory: the path listed and one FileBrowseType per entry.
 */
package MITI.sf.client.axis.gen;

/**
 * The content of a directory of the agent's machine.
 */
public class GetDirectoryContentResponse {

	private String path;
	/**
	 * Starts empty rather than null, so an empty directory or an unset response gives zero
	 * entries.
	 */
	private FileBrowseType[] fileBrowseItem = new FileBrowseType[0];

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public FileBrowseType[] getFileBrowseItem() {
		return fileBrowseItem;
	}

	public void setFileBrowseItem(FileBrowseType[] fileBrowseItem) {
		this.fileBrowseItem = fileBrowseItem;
	}

}
