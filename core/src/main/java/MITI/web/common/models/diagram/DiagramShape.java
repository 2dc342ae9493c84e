/*
 * Holds the drawing data of a free shape for the diagram page: its shape type, its horizontal and
 * vertical alignment and its bend points, each set and read through plain accessors.
 */
package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.Box.DiagramShapeType;
import MITI.sdk.diagrams.Point;
import MITI.sdk.diagrams.Shape.HorizontalAlignment;
import MITI.sdk.diagrams.Shape.VerticalAlignment;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing on a diagram (rectangle, ellipse, text, free line) that stands for no model object.
 */
public class DiagramShape extends DiagramNode {
	/**
	 * Null until set, as are the vertical alignment and shape type; nothing here gives them
	 * defaults.
	 */
	private HorizontalAlignment horizontalAlignment;
	private VerticalAlignment verticalAlignment;
	private DiagramShapeType shapeType;
	/**
	 * Starts as an empty list, so a shape with no bend points needs no setter call; getBendPoints
	 * hands out this same list, so points added to it belong to the shape.
	 */
	private List<Point> bendPoints = new ArrayList<Point>();

	public HorizontalAlignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public VerticalAlignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public DiagramShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(DiagramShapeType shapeType) {
		this.shapeType = shapeType;
	}

	public List<Point> getBendPoints() {
		return bendPoints;
	}

	public void setBendPoints(List<Point> bendPoints) {
		this.bendPoints = bendPoints;
	}
}
