/*
 * Describes one relationship drawn between diagram elements, extending DiagramEdge. It adds a
 * relationship type, a description, a line routing style, optional roles at each end and a list of
 * labels. Everything is read and changed through getters and setters, except the labels, which are
 * reached only through their list.
 */
package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.DiagramRelationship.DiagramRelationshipType;
import MITI.sdk.diagrams.DiagramRelationship.LineRoutingStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A model relationship on a diagram.
 */
public class DiagramRelationship extends DiagramEdge {
	/**
	 * Starts as the DEFAULT type and the description as an empty string, so both are non-null
	 * until a setter replaces them.
	 */
	private DiagramRelationshipType relationshipType = DiagramRelationshipType.DEFAULT;
	private String description = "";
	private LineRoutingStyle routingStyle;
	private DiagramRole fromRole;
	private DiagramRole toRole;
	private List<DiagramLabel> labels;

	/**
	 * Defaults to orthogonal routing, with neither end role set and an empty label list.
	 */
	public DiagramRelationship() {
		routingStyle = LineRoutingStyle.ORTHOGONAL;
		fromRole = null;
		toRole = null;
		labels = new ArrayList<DiagramLabel>();
	}

	public DiagramRelationshipType getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(DiagramRelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public LineRoutingStyle getRoutingStyle() {
		return routingStyle;
	}

	public void setRoutingStyle(LineRoutingStyle routingStyle) {
		this.routingStyle = routingStyle;
	}

	public DiagramRole getFromRole() {
		return fromRole;
	}

	public void setFromRole(DiagramRole fromRole) {
		this.fromRole = fromRole;
	}

	public DiagramRole getToRole() {
		return toRole;
	}

	public void setToRole(DiagramRole toRole) {
		this.toRole = toRole;
	}

	/**
	 * Returns the relationship's own list and there is no setter, so callers add or remove labels
	 * through this list.
	 */
	public List<DiagramLabel> getLabels() {
		return labels;
	}
}
