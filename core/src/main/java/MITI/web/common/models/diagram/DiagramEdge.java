package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * A line between two nodes of a diagram, with its bend points and style.
 */
public abstract class DiagramEdge extends ModelObject {
	private List<Point> bendPoints = new ArrayList<Point>();
	private LineStyle lineStyle;

	public List<Point> getBendPoints() {
		return bendPoints;
	}

	public void setBendPoints(List<Point> bendPoints) {
		this.bendPoints = bendPoints;
	}

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(LineStyle lineStyle) {
		this.lineStyle = lineStyle;
	}
}
