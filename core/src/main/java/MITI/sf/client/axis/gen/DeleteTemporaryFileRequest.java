package MITI.sf.client.axis.gen;

/**
 * A request to delete a temporary file of the agent.
 */
public class DeleteTemporaryFileRequest {

	private String fileHandle;

	public DeleteTemporaryFileRequest() {
	}

	public DeleteTemporaryFileRequest(String fileHandle) {
		this.fileHandle = fileHandle;
	}

	public String getFileHandle() {
		return fileHandle;
	}

	public void setFileHandle(String fileHandle) {
		this.fileHandle = fileHandle;
	}

}
