package MITI.sdk.diagrams;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape drawn on a diagram: a box with text, or a line between two diagram objects.
 */
public class Shape extends DiagramObject
{
	public enum HorizontalAlignment { LEFT, CENTER, RIGHT }

	public enum VerticalAlignment { TOP, CENTER, BOTTOM }

	private final Box box = new Box();
	private BoxStyle style;
	private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;
	private VerticalAlignment verticalAlignment = VerticalAlignment.CENTER;
	private ObjectIdentifier fromDiagramObjectId;
	private ObjectIdentifier toDiagramObjectId;
	private final ArrayList<Point> bendingPoints = new ArrayList<Point>();

	public Shape(ObjectIdentifier id)
	{
		super(id);
	}

	public Box getBox()
	{
		return box;
	}

	/**
	 * The style of the shape, null when the diagram's default for shapes applies.
	 */
	public BoxStyle getStyle()
	{
		return style;
	}

	public void setStyle(BoxStyle style)
	{
		this.style = style;
	}

	public HorizontalAlignment getHorizontalAlignment()
	{
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment)
	{
		this.horizontalAlignment = horizontalAlignment;
	}

	public VerticalAlignment getVerticalAlignment()
	{
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignment verticalAlignment)
	{
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * For a line: the diagram object it starts from.
	 */
	public ObjectIdentifier getFromDiagramObjectId()
	{
		return fromDiagramObjectId;
	}

	public void setFromDiagramObjectId(ObjectIdentifier id)
	{
		fromDiagramObjectId = id;
	}

	public ObjectIdentifier getToDiagramObjectId()
	{
		return toDiagramObjectId;
	}

	public void setToDiagramObjectId(ObjectIdentifier id)
	{
		toDiagramObjectId = id;
	}

	public List<Point> getBendingPoints()
	{
		return bendingPoints;
	}

	public void setBendingPoints(Point[] points)
	{
		bendingPoints.clear();
		for (Point p : points)
			bendingPoints.add(p);
	}

	/**
	 * Takes the place, size, style, alignment and bending points of another shape.
	 */
	public void copyGraphicalInfo(Shape other)
	{
		box.copy(other.box);
		style = other.style;
		horizontalAlignment = other.horizontalAlignment;
		verticalAlignment = other.verticalAlignment;
		bendingPoints.clear();
		bendingPoints.addAll(other.bendingPoints);
	}
}
