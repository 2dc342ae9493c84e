/*
 * Holds one box style as a plain bean: setters store values as given and getters return them, with
 * no checks and no derived values.
 */
package MITI.web.common.models.diagram;

/**
 * How a box of a diagram is drawn: fill, border, font and opacity.
 */
public class BoxStyle {
	private String fillColor;
	private String borderColor;
	/**
	 * The ints start at 0 and the strings at null until they are set, and no range is enforced on
	 * borderSize or opacity.
	 */
	private int borderSize;
	/**
	 * The font is held by reference, so a change made through getFont shows in every holder of
	 * that same instance.
	 */
	private DiagramFont font;
	private String fontColor;
	private int opacity;

	public String getFillColor() {
		return fillColor;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public int getBorderSize() {
		return borderSize;
	}

	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
	}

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

	public int getOpacity() {
		return opacity;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
}
