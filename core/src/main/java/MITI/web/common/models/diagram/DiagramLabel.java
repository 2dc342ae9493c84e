/*
 * Holds one label's type, location and style. The no-argument constructor leaves all three null,
 * while the other constructor sets only the type.
 */
package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.DiagramLabel.DiagramLabelType;
import MITI.sdk.diagrams.Point;

/**
 * A label of a diagram relationship: which text it shows, where, and in what style.
 */
public class DiagramLabel {
	private DiagramLabelType labelType;
	private Point location;
	/**
	 * Null until set. Nothing in this class falls back to the diagram's default label style.
	 */
	private BoxStyle boxStyle;

	public DiagramLabel() {
	}

	public DiagramLabel(DiagramLabelType labelType) {
		this.labelType = labelType;
	}

	public DiagramLabelType getLabelType() {
		return labelType;
	}

	public void setLabelType(DiagramLabelType labelType) {
		this.labelType = labelType;
	}

	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}

	public BoxStyle getBoxStyle() {
		return boxStyle;
	}

	public void setBoxStyle(BoxStyle boxStyle) {
		this.boxStyle = boxStyle;
	}
}
