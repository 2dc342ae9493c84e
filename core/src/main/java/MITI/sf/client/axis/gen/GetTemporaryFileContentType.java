package MITI.sf.client.axis.gen;

/**
 * A part of a temporary file of the agent, and the length of the file.
 */
public class GetTemporaryFileContentType {

	private String fileHandle;
	private long offset;
	private byte[] content = new byte[0];
	private long fileLength;

	public String getFileHandle() {
		return fileHandle;
	}

	public void setFileHandle(String fileHandle) {
		this.fileHandle = fileHandle;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public long getFileLength() {
		return fileLength;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

}
