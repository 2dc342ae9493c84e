/*
 * Models a relationship line between two roles, with its kind, routing, color, width, bending
 * points and labels. Setting a role also links that role back to this relationship, which is how
 * Role.getEntity reaches the relationship's diagram. copyGraphicalInfo moves only the drawn look
 * from another relationship, and leaves type, name, description and ids as they were.
 */
package MITI.sdk.diagrams;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A relationship drawn between two entities: its roles, kind, line and labels.
 */
public class DiagramRelationship extends DiagramObject
{
	public enum DiagramRelationshipType { DEFAULT, ASSOCIATION, AGGREGATION, COMPOSITION, IDENTIFYING, NON_IDENTIFYING }

	public enum LineRoutingStyle { STRAIGHT, ORTHOGONAL }

	/**
	 * Which role names a roles label shows.
	 */
	public enum RoleNames { BOTH, FROM_ONLY, TO_ONLY }

	/**
	 * A new relationship is DEFAULT, drawn straight, shows both role names, and has a line width
	 * of 1 and a null color.
	 */
	private DiagramRelationshipType type = DiagramRelationshipType.DEFAULT;
	private LineRoutingStyle routingStyle = LineRoutingStyle.STRAIGHT;
	private RoleNames roleNames = RoleNames.BOTH;
	private Role from;
	private Role to;
	/**
	 * Kept apart from the object's own id; MIRClassDiagramBuilder prefers it when it is set.
	 */
	private ObjectIdentifier entityId;
	private String color;
	private int size = 1;
	private final ArrayList<Point> bendingPoints = new ArrayList<Point>();
	private final ArrayList<DiagramLabel> labels = new ArrayList<DiagramLabel>();

	public DiagramRelationship()
	{
		this(null);
	}

	public DiagramRelationship(ObjectIdentifier id)
	{
		super(id);
	}

	public DiagramRelationshipType getType()
	{
		return type;
	}

	public void setType(DiagramRelationshipType type)
	{
		this.type = type;
	}

	public LineRoutingStyle getRoutingStyle()
	{
		return routingStyle;
	}

	public void setRoutingStyle(LineRoutingStyle routingStyle)
	{
		this.routingStyle = routingStyle;
	}

	public RoleNames getRoleNames()
	{
		return roleNames;
	}

	public void setRoleNames(RoleNames roleNames)
	{
		this.roleNames = roleNames;
	}

	public Role getFrom()
	{
		return from;
	}

	public void setFrom(Role from)
	{
		this.from = from;
		// A null role clears only this side, so a role set earlier keeps its link to this
		// relationship.
		if (from != null)
			from.relationship = this;
	}

	public Role getTo()
	{
		return to;
	}

	public void setTo(Role to)
	{
		this.to = to;
		if (to != null)
			to.relationship = this;
	}

	/**
	 * The model object (foreign key, association) the relationship stands for.
	 */
	public ObjectIdentifier getEntityId()
	{
		return entityId;
	}

	public void setEntityId(ObjectIdentifier entityId)
	{
		this.entityId = entityId;
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	/**
	 * The width of the line.
	 */
	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	/**
	 * Returns the live list, not a copy, so DiagramReaderV3 adds points straight into it.
	 */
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
	 * This is the same list as getBendingPoints, so a change through either name shows in the
	 * other.
	 */
	public List<Point> getBendPoints()
	{
		return bendingPoints;
	}

	public List<DiagramLabel> getLabels()
	{
		return labels;
	}

	/**
	 * Takes the line and labels of another relationship.
	 */
	public void copyGraphicalInfo(DiagramRelationship other)
	{
		routingStyle = other.routingStyle;
		roleNames = other.roleNames;
		color = other.color;
		size = other.size;
		// The lists are cleared first so the other's entries replace rather than append; both
		// relationships then hold the same Point and DiagramLabel objects.
		bendingPoints.clear();
		bendingPoints.addAll(other.bendingPoints);
		labels.clear();
		labels.addAll(other.labels);
		// A role point is copied only where both relationships have that role; if either side
		// lacks it, this end's point stays as it was.
		if (from != null && other.from != null)
			from.setPoint(other.from.getPoint());
		if (to != null && other.to != null)
			to.setPoint(other.to.getPoint());
	}
}
