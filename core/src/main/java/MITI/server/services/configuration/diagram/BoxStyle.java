/*
 * Mutable holder for the drawing settings of a box, filled in through setters. DiagramWriter
 * writes each non-null field, and DiagramDeserializer sets only the fields whose attributes are
 * present.
 */
package MITI.server.services.configuration.diagram;

/**
 * How a box of a diagram is drawn: font, colors (as "#RRGGBB"), border width and opacity (0 to
 * 1).
 */
public class BoxStyle {
	private DiagramFont font;
	private String fontColor;
	private String borderColor;
	private String fillColor;
	/**
	 * Primitives default to 0, so a style whose border size or opacity was never set reads as 0
	 * and is written as "0" and "0.0".
	 */
	private int borderSize;
	private double opacity;

	public DiagramFont getFont() {
		return font;
	}

	public void setFont(DiagramFont font) {
		this.font = font;
	}

	public String getFontColor() {
		return fontColor;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public String getFillColor() {
		return fillColor;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	public int getBorderSize() {
		return borderSize;
	}

	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
	}

	public double getOpacity() {
		return opacity;
	}

	public void setOpacity(double opacity) {
		this.opacity = opacity;
	}
}
