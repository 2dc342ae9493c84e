/*
 * Holds the geometry of a drawn diagram object in plain mutable fields. copy lets other code of
 * the package take all of it over in one call.
 */
package MITI.sdk.diagrams;

/**
 * Where a diagram object is drawn: its place, size, stacking order and shape.
 */
public class Box
{
	public enum DiagramShapeType { RECTANGLE, ROUNDED_RECTANGLE, ELLIPSE, LINE }

	private double x;
	private double y;
	private double width;
	private double height;
	private int zOrder;
	/**
	 * The shape defaults to a rectangle; coordinates, size and stacking order start at zero.
	 */
	private DiagramShapeType shapeType = DiagramShapeType.RECTANGLE;

	public double getX()
	{
		return x;
	}

	public void setX(double x)
	{
		this.x = x;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public double getWidth()
	{
		return width;
	}

	public void setWidth(double width)
	{
		this.width = width;
	}

	public double getHeight()
	{
		return height;
	}

	public void setHeight(double height)
	{
		this.height = height;
	}

	public int getZOrder()
	{
		return zOrder;
	}

	public void setZOrder(int zOrder)
	{
		this.zOrder = zOrder;
	}

	public DiagramShapeType getShapeType()
	{
		return shapeType;
	}

	public void setShapeType(DiagramShapeType shapeType)
	{
		this.shapeType = shapeType;
	}

	/**
	 * Copies every field, and all of them are primitives or an enum constant, so later changes to
	 * either box leave the other unchanged.
	 */
	void copy(Box other)
	{
		x = other.x;
		y = other.y;
		width = other.width;
		height = other.height;
		zOrder = other.zOrder;
		shapeType = other.shapeType;
	}
}
