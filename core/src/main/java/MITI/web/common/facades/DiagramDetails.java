package MITI.web.common.facades;

/**
 * A diagram of a model as the pages list it: its serialized id, its name and whether it opens
 * first.
 */
public class DiagramDetails {
	private String diagramId;
	private String diagramName;
	private boolean isDefault;

	public DiagramDetails(String diagramId, String diagramName) {
		this.diagramId = diagramId;
		this.diagramName = diagramName;
	}

	public String getDiagramId() {
		return diagramId;
	}

	public String getDiagramName() {
		return diagramName;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
