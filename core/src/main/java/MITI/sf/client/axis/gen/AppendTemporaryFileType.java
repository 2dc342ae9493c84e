/*
 * Holds one piece of content for the FileAccess append operation: the handle of the agent
 * temporary file, the bytes, and whether they are compressed.
 */
package MITI.sf.client.axis.gen;

/**
 * Content to append to a temporary file of the agent, sent compressed or not.
 */
public class AppendTemporaryFileType {

	private String fileHandle;
	/**
	 * Starts as an empty array, not null, so a bean made by the no-argument constructor carries
	 * zero bytes.
	 */
	private byte[] content = new byte[0];
	private boolean compressed;

	public AppendTemporaryFileType() {
	}

	public AppendTemporaryFileType(String fileHandle, byte[] content, boolean compressed) {
		this.fileHandle = fileHandle;
		this.content = content;
		this.compressed = compressed;
	}

	public String getFileHandle() {
		return fileHandle;
	}

	public void setFileHandle(String fileHandle) {
		this.fileHandle = fileHandle;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public boolean isCompressed() {
		return compressed;
	}

	public void setCompressed(boolean compressed) {
		this.compressed = compressed;
	}

}
