/*
 * Answers a temporary-file listing with a directory handle and one TemporaryFileType per file.
 */
package MITI.sf.client.axis.gen;

/**
 * The files below a temporary directory of the agent.
 */
public class ListTemporaryFilesResponse {

	private String directoryHandle;
	/**
	 * Starts empty, so an unset or empty listing gives zero files rather than null.
	 */
	private TemporaryFileType[] file = new TemporaryFileType[0];

	public String getDirectoryHandle() {
		return directoryHandle;
	}

	public void setDirectoryHandle(String directoryHandle) {
		this.directoryHandle = directoryHandle;
	}

	public TemporaryFileType[] getFile() {
		return file;
	}

	public void setFile(TemporaryFileType[] file) {
		this.file = file;
	}

}
