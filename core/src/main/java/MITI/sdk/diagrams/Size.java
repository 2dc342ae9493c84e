package MITI.sdk.diagrams;

/**
 * The size of a box of a diagram.
 */
public class Size
{
	private double width;
	private double height;

	/**
	 * For reading a diagram back from the JSON the diagram pages send, with the private setters
	 * below.
	 */
	private Size()
	{
	}

	public Size(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}

	private void setWidth(double width)
	{
		this.width = width;
	}

	private void setHeight(double height)
	{
		this.height = height;
	}
}
