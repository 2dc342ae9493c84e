package MITI.web.common.models.diagram;

/**
 * How a line of a diagram is drawn: its color and width.
 */
public class LineStyle {
	private String lineColor;
	private int lineSize;

	public String getLineColor() {
		return lineColor;
	}

	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
	}

	public int getLineSize() {
		return lineSize;
	}

	public void setLineSize(int lineSize) {
		this.lineSize = lineSize;
	}
}
