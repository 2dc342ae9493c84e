package MITI.sf.client.axis.gen;

/**
 * A request for the content of a directory of the agent's machine (the default directory for
 * none).
 */
public class GetDirectoryContentRequest {

	private String path;

	public GetDirectoryContentRequest() {
	}

	public GetDirectoryContentRequest(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
