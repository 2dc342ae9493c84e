/*
 * Holds one diagram as a mutable bean extending ModelObject. It carries scalar settings, default
 * display options and box styles, and three content lists. Nodes, relationships and connectors
 * each start as an empty ArrayList, so their getters return a live list that callers fill in
 * place, while the setters replace the list outright. No method checks or derives a value.
 */
package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.Diagram.DiagramNotationType;
import MITI.sdk.diagrams.EntityDisplayOptions.EntityDisplayType;

import java.util.ArrayList;
import java.util.List;

/**
 * A diagram as the diagram pages show and send it: its settings, default styles, nodes,
 * relationships and connectors.
 */
public class Diagram extends ModelObject {
	private String backgroundColor;
	private boolean linesOnTop;
	/**
	 * This enum comes from the SDK's diagram package and stays null until set.
	 */
	private DiagramNotationType notationType;
	/**
	 * Stored as given and starts at 0 when never set; nothing in this class shortens text with it.
	 */
	private int definitionMaxLength;
	/**
	 * These two defaults pair with each DiagramEntity's own displayType and displayOptions fields.
	 */
	private EntityDisplayType defaultEntityDisplayType;
	private EntityDisplayOptions defaultEntityDisplayOptions;
	/**
	 * Entities, shapes and labels each have their own default style. Because the setters accept
	 * any reference, two of them can point to the same BoxStyle, or any of them can be null.
	 */
	private BoxStyle defaultEntityBoxStyle;
	private BoxStyle defaultShapeBoxStyle;
	private BoxStyle defaultLabelBoxStyle;
	/**
	 * Starts empty rather than null, unless setNodes is given null. DiagramNode is abstract, so
	 * entries are subclasses such as DiagramEntity.
	 */
	private List<DiagramNode> nodes = new ArrayList<DiagramNode>();
	private List<DiagramRelationship> relationships = new ArrayList<DiagramRelationship>();
	/**
	 * Each connector names its end nodes by ObjectIdentifier rather than holding them, so linking
	 * a connector back to entries of nodes means matching ids.
	 */
	private List<DiagramConnector> connectors = new ArrayList<DiagramConnector>();

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public boolean isLinesOnTop() {
		return linesOnTop;
	}

	public void setLinesOnTop(boolean linesOnTop) {
		this.linesOnTop = linesOnTop;
	}

	public DiagramNotationType getNotationType() {
		return notationType;
	}

	public void setNotationType(DiagramNotationType notationType) {
		this.notationType = notationType;
	}

	public int getDefinitionMaxLength() {
		return definitionMaxLength;
	}

	public void setDefinitionMaxLength(int definitionMaxLength) {
		this.definitionMaxLength = definitionMaxLength;
	}

	public EntityDisplayType getDefaultEntityDisplayType() {
		return defaultEntityDisplayType;
	}

	public void setDefaultEntityDisplayType(EntityDisplayType defaultEntityDisplayType) {
		this.defaultEntityDisplayType = defaultEntityDisplayType;
	}

	public EntityDisplayOptions getDefaultEntityDisplayOptions() {
		return defaultEntityDisplayOptions;
	}

	public void setDefaultEntityDisplayOptions(EntityDisplayOptions defaultEntityDisplayOptions) {
		this.defaultEntityDisplayOptions = defaultEntityDisplayOptions;
	}

	public BoxStyle getDefaultEntityBoxStyle() {
		return defaultEntityBoxStyle;
	}

	public void setDefaultEntityBoxStyle(BoxStyle defaultEntityBoxStyle) {
		this.defaultEntityBoxStyle = defaultEntityBoxStyle;
	}

	public BoxStyle getDefaultShapeBoxStyle() {
		return defaultShapeBoxStyle;
	}

	public void setDefaultShapeBoxStyle(BoxStyle defaultShapeBoxStyle) {
		this.defaultShapeBoxStyle = defaultShapeBoxStyle;
	}

	public BoxStyle getDefaultLabelBoxStyle() {
		return defaultLabelBoxStyle;
	}

	public void setDefaultLabelBoxStyle(BoxStyle defaultLabelBoxStyle) {
		this.defaultLabelBoxStyle = defaultLabelBoxStyle;
	}

	public List<DiagramNode> getNodes() {
		return nodes;
	}

	/**
	 * Replaces the list reference without copying, so later changes to the caller's list show here
	 * too.
	 */
	public void setNodes(List<DiagramNode> nodes) {
		this.nodes = nodes;
	}

	public List<DiagramRelationship> getRelationships() {
		return relationships;
	}

	public void setRelationships(List<DiagramRelationship> relationships) {
		this.relationships = relationships;
	}

	public List<DiagramConnector> getConnectors() {
		return connectors;
	}

	public void setConnectors(List<DiagramConnector> connectors) {
		this.connectors = connectors;
	}
}
