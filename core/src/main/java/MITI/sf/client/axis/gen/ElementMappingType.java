package MITI.sf.client.axis.gen;

/**
 * An element of a metamodel mapping: its name and comment in the import and the export
 * bridge, and its name in the repository metamodel.
 */
public class ElementMappingType {

	private String importName;
	private String importComment;
	private String exportName;
	private String exportComment;
	private String mirName;

	public String getImportName() {
		return importName;
	}

	public void setImportName(String importName) {
		this.importName = importName;
	}

	public String getImportComment() {
		return importComment;
	}

	public void setImportComment(String importComment) {
		this.importComment = importComment;
	}

	public String getExportName() {
		return exportName;
	}

	public void setExportName(String exportName) {
		this.exportName = exportName;
	}

	public String getExportComment() {
		return exportComment;
	}

	public void setExportComment(String exportComment) {
		this.exportComment = exportComment;
	}

	public String getMirName() {
		return mirName;
	}

	public void setMirName(String mirName) {
		this.mirName = mirName;
	}

}
