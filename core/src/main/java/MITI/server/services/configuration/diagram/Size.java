/*
 * Mutable width and height of a diagram box, both 0.0 after the no-argument constructor.
 * DiagramDeserializer reads height only when width is present.
 */
package MITI.server.services.configuration.diagram;

/**
 * The size of a box of a diagram.
 */
public class Size {
	private double width;
	private double height;

	public Size() {
	}

	public Size(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}
}
