package MITI.sf.client.axis.gen;

/**
 * A request for the files below a temporary directory of the agent.
 */
public class ListTemporaryFilesRequest {

	private String directoryHandle;

	public ListTemporaryFilesRequest() {
	}

	public ListTemporaryFilesRequest(String directoryHandle) {
		this.directoryHandle = directoryHandle;
	}

	public String getDirectoryHandle() {
		return directoryHandle;
	}

	public void setDirectoryHandle(String directoryHandle) {
		this.directoryHandle = directoryHandle;
	}

}
