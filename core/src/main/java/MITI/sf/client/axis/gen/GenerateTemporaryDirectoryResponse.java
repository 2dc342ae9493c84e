package MITI.sf.client.axis.gen;

/**
 * A new temporary directory of the agent, told by its handle (its path there).
 */
public class GenerateTemporaryDirectoryResponse {

	private String directoryHandle;

	public String getDirectoryHandle() {
		return directoryHandle;
	}

	public void setDirectoryHandle(String directoryHandle) {
		this.directoryHandle = directoryHandle;
	}

}
