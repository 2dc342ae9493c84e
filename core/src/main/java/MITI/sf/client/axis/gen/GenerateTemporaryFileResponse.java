package MITI.sf.client.axis.gen;

/**
 * A new temporary file of the agent, told by its handle (its path there).
 */
public class GenerateTemporaryFileResponse {

	private String fileHandle;

	public String getFileHandle() {
		return fileHandle;
	}

	public void setFileHandle(String fileHandle) {
		this.fileHandle = fileHandle;
	}

}
