/*
 * Carries one diagram together with the context the diagram page needs with it; a caller fills it
 * through the setters and the datatype list, and each value is kept as given, with no checks or
 * derived fields.
 */
package MITI.web.common.models.diagram;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the diagram page receives for a diagram: the diagram, its model and parent, the data
 * types its model offers and whether it may be edited.
 */
public class GetDiagramResponse {
	private ObjectIdentifier diagramId;
	private ModelInfo modelId;
	private String parentName;
	private int diagramType;
	/**
	 * Has no setter: it starts empty, and a caller adds the model's data types to the list
	 * getDatatypes returns, which is this same list.
	 */
	private List<Datatype> datatypes = new ArrayList<Datatype>();
	private Diagram diagram;
	/**
	 * False until setEditable(true) is called, so a response built without that call reports the
	 * diagram as not editable.
	 */
	private boolean editable;

	public ObjectIdentifier getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(ObjectIdentifier diagramId) {
		this.diagramId = diagramId;
	}

	public ModelInfo getModelId() {
		return modelId;
	}

	public void setModelId(ModelInfo modelId) {
		this.modelId = modelId;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public int getDiagramType() {
		return diagramType;
	}

	public void setDiagramType(int diagramType) {
		this.diagramType = diagramType;
	}

	public List<Datatype> getDatatypes() {
		return datatypes;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
