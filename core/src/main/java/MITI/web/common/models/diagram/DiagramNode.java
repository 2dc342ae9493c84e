package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.Point;
import MITI.sdk.diagrams.Size;

/**
 * A box of a diagram. Its metaClass, the simple name of its class, tells the deserializer which
 * kind of node the page sends back.
 */
public abstract class DiagramNode extends ModelObject {
	private Point location;
	private Size size;
	private int zOrder;
	private BoxStyle boxStyle;

	public String getMetaClass() {
		return getClass().getSimpleName();
	}

	/**
	 * Null when the node has no layout and the page places it.
	 */
	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}

	public Size getSize() {
		return size;
	}

	public void setSize(Size size) {
		this.size = size;
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	/**
	 * Null when the node takes the diagram's default style.
	 */
	public BoxStyle getBoxStyle() {
		return boxStyle;
	}

	public void setBoxStyle(BoxStyle boxStyle) {
		this.boxStyle = boxStyle;
	}
}
