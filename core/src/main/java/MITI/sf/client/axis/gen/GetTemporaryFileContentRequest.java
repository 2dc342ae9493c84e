package MITI.sf.client.axis.gen;

/**
 * A request for a part of a temporary file of the agent: length bytes from the offset (the
 * rest of the file for a negative length), sent compressed or not.
 */
public class GetTemporaryFileContentRequest {

	private String fileHandle;
	private long offset;
	private long length;
	private boolean compressed;

	public GetTemporaryFileContentRequest() {
	}

	public GetTemporaryFileContentRequest(String fileHandle, long offset, long length, boolean compressed) {
		this.fileHandle = fileHandle;
		this.offset = offset;
		this.length = length;
		this.compressed = compressed;
	}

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

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public boolean isCompressed() {
		return compressed;
	}

	public void setCompressed(boolean compressed) {
		this.compressed = compressed;
	}

}
