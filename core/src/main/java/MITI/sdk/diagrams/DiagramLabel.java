/*
 * Records which relationship text a label shows, where it sits and its own style, each kept
 * exactly as the setters give it.
 */
package MITI.sdk.diagrams;

/**
 * A label of a relationship: which text it shows, where, and how.
 */
public class DiagramLabel
{
	public enum DiagramLabelType { RELATIONSHIP_NAME, RELATIONSHIP_ROLES, FROM_ROLE, TO_ROLE, FROM_CARDINALITY, TO_CARDINALITY }

	/**
	 * A label made with the no-argument constructor shows the relationship name, and its position
	 * and style start null.
	 */
	private DiagramLabelType type = DiagramLabelType.RELATIONSHIP_NAME;
	private Point position;
	private BoxStyle style;

	public DiagramLabel()
	{
	}

	public DiagramLabel(DiagramLabelType type)
	{
		this.type = type;
	}

	public DiagramLabelType getType()
	{
		return type;
	}

	public void setType(DiagramLabelType type)
	{
		this.type = type;
	}

	public Point getPosition()
	{
		return position;
	}

	public void setPosition(Point position)
	{
		this.position = position;
	}

	public BoxStyle getStyle()
	{
		return style;
	}

	public void setStyle(BoxStyle style)
	{
		this.style = style;
	}
}
