/*
 * Base for diagram boxes, holding a location, a size that defaults to 100 by 80, and an optional
 * box style.
 */
package MITI.server.services.configuration.diagram;

public class DiagramNode extends ModelObject {

    private Point location = null;
    private Size size = new Size(100.0, 80.0);
    
    /**
     * Null unless set; this class does not fall back to the diagram's default style.
     */
    private BoxStyle boxStyle = null;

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

    public BoxStyle getBoxStyle() {
        return boxStyle;
    }

    public void setBoxStyle(BoxStyle boxStyle) {
        this.boxStyle = boxStyle;
    }

}
