/*
 * Describes one entry in a listing of the agent's machine: its name and path, last modification
 * time, length, and whether it is a directory, hidden, readable and writable. The flags and the
 * length are primitives, so an entry whose fields were never set reads as false and zero.
 */
package MITI.sf.client.axis.gen;

/**
 * A file or directory of the agent's machine.
 */
public class FileBrowseType {

	private String name;
	private String filePath;
	/**
	 * A Calendar, so unlike the primitive fields it stays null when not set.
	 */
	private java.util.Calendar lastModified;
	private long length;
	private boolean isDirectory;
	private boolean isHidden;
	private boolean canRead;
	private boolean canWrite;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public java.util.Calendar getLastModified() {
		return lastModified;
	}

	public void setLastModified(java.util.Calendar lastModified) {
		this.lastModified = lastModified;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	/**
	 * Named isIsDirectory because the field name itself already starts with is.
	 */
	public boolean isIsDirectory() {
		return isDirectory;
	}

	public void setIsDirectory(boolean isDirectory) {
		this.isDirectory = isDirectory;
	}

	public boolean isIsHidden() {
		return isHidden;
	}

	public void setIsHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}

	public boolean isCanRead() {
		return canRead;
	}

	public void setCanRead(boolean canRead) {
		this.canRead = canRead;
	}

	public boolean isCanWrite() {
		return canWrite;
	}

	public void setCanWrite(boolean canWrite) {
		this.canWrite = canWrite;
	}

}
