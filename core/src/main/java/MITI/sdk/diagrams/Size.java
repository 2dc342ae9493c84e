package MITI.sdk.diagrams;

/**
 * The size of a box of a diagram.
 */
public class Size
{
	private double width;
	private double height;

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
}
