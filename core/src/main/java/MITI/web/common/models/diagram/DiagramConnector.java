package MITI.web.common.models.diagram;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A drawn line that joins two nodes of a diagram without standing for a model relationship.
 */
public class DiagramConnector extends DiagramEdge {
	private ObjectIdentifier fromDiagramNode;
	private ObjectIdentifier toDiagramNode;

	public ObjectIdentifier getFromDiagramNode() {
		return fromDiagramNode;
	}

	public void setFromDiagramNode(ObjectIdentifier fromDiagramNode) {
		this.fromDiagramNode = fromDiagramNode;
	}

	public ObjectIdentifier getToDiagramNode() {
		return toDiagramNode;
	}

	public void setToDiagramNode(ObjectIdentifier toDiagramNode) {
		this.toDiagramNode = toDiagramNode;
	}
}
