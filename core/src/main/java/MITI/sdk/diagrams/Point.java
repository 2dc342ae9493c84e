package MITI.sdk.diagrams;

/**
 * A point of a diagram.
 */
public class Point
{
	private double x;
	private double y;

	/**
	 * For reading a diagram back from the JSON the diagram pages send, with the private setters
	 * below.
	 */
	private Point()
	{
	}

	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	private void setX(double x)
	{
		this.x = x;
	}

	private void setY(double y)
	{
		this.y = y;
	}
}
