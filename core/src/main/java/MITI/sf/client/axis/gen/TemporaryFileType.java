package MITI.sf.client.axis.gen;

/**
 * A file below a temporary directory: its handle, its path relative to the directory, and
 * whether it is a directory.
 */
public class TemporaryFileType {

	private String fileHandle;
	private String name;
	private boolean isDirectory;
	private long length;

	public String getFileHandle() {
		return fileHandle;
	}

	public void setFileHandle(String fileHandle) {
		this.fileHandle = fileHandle;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isIsDirectory() {
		return isDirectory;
	}

	public void setIsDirectory(boolean isDirectory) {
		this.isDirectory = isDirectory;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

}
