package MITI.sf.client.axis.gen;

/**
 * A request to export the semantic types of a file.
 */
public class ExportSemanticTypesRequest {

	private java.io.File file;

	public ExportSemanticTypesRequest() {
	}

	public ExportSemanticTypesRequest(java.io.File file) {
		this.file = file;
	}

	public java.io.File getFile() {
		return file;
	}

	public void setFile(java.io.File file) {
		this.file = file;
	}

}
