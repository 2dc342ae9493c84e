package MITI.sf.client.axis.gen;

/**
 * A request to delete a temporary directory of the agent with its content.
 */
public class DeleteTemporaryDirectoryRequest {

	private String directoryHandle;

	public DeleteTemporaryDirectoryRequest() {
	}

	public DeleteTemporaryDirectoryRequest(String directoryHandle) {
		this.directoryHandle = directoryHandle;
	}

	public String getDirectoryHandle() {
		return directoryHandle;
	}

	public void setDirectoryHandle(String directoryHandle) {
		this.directoryHandle = directoryHandle;
	}

}
