package MITI.sf.client.axis.gen;

/**
 * A request for a new temporary file of the agent; a file given a name keeps it.
 */
public class GenerateTemporaryFileRequest {

	private String fileName;

	public GenerateTemporaryFileRequest() {
	}

	public GenerateTemporaryFileRequest(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
