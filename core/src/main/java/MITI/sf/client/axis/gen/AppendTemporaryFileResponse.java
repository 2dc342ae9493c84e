package MITI.sf.client.axis.gen;

/**
 * The length of a temporary file after an append.
 */
public class AppendTemporaryFileResponse {

	private String fileHandle;
	private long fileLength;

	public String getFileHandle() {
		return fileHandle;
	}

	public void setFileHandle(String fileHandle) {
		this.fileHandle = fileHandle;
	}

	public long getFileLength() {
		return fileLength;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

}
