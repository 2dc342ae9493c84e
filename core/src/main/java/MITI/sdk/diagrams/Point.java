package MITI.sdk.diagrams;

/**
 * A point of a diagram.
 */
public class Point
{
	private double x;
	private double y;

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
}
