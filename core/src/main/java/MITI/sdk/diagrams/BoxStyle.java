/*
 * A plain mutable holder of a box's drawing style, with no checks on the values it is given.
 */
package MITI.sdk.diagrams;

/**
 * How a box is drawn: its colours (as "#rrggbb"; null for none), border, opacity (in percent)
 * and font.
 */
public class BoxStyle
{
	private String fillColor;
	private String borderColor;
	private String fontColor;
	/**
	 * A new style draws a one-unit border at full opacity, with no colours or font set.
	 */
	private int borderSize = 1;
	private int opacity = 100;
	/**
	 * Null until set. The font object is kept as passed, so changes to it show in every style
	 * holding it.
	 */
	private DiagramFont font;

	public String getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(String fillColor)
	{
		this.fillColor = fillColor;
	}

	public String getBorderColor()
	{
		return borderColor;
	}

	public void setBorderColor(String borderColor)
	{
		this.borderColor = borderColor;
	}

	public String getFontColor()
	{
		return fontColor;
	}

	public void setFontColor(String fontColor)
	{
		this.fontColor = fontColor;
	}

	public int getBorderSize()
	{
		return borderSize;
	}

	public void setBorderSize(int borderSize)
	{
		this.borderSize = borderSize;
	}

	public int getOpacity()
	{
		return opacity;
	}

	public void setOpacity(int opacity)
	{
		this.opacity = opacity;
	}

	public DiagramFont getFont()
	{
		return font;
	}

	public void setFont(DiagramFont font)
	{
		this.font = font;
	}
}
