package MITI.sdk.diagrams;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * One end of a relationship: the entity it ends at, the columns it joins, its name and cardinality,
 * and where it meets the entity.
 */
public class Role
{
	private ObjectIdentifier id;
	private ObjectIdentifier entityId;
	private String name = "";
	private String cardinality = "";
	private final ArrayList<ObjectIdentifier> columnIds = new ArrayList<ObjectIdentifier>();
	private Point point;
	DiagramRelationship relationship;

	public Role(ObjectIdentifier entityId)
	{
		this.entityId = entityId;
	}

	public ObjectIdentifier getId()
	{
		return id;
	}

	void setId(ObjectIdentifier id)
	{
		this.id = id;
	}

	public ObjectIdentifier getEntityId()
	{
		return entityId;
	}

	public void setEntityId(ObjectIdentifier entityId)
	{
		this.entityId = entityId;
	}

	/**
	 * The entity of the diagram the role ends at, null when the role is on no diagram or the
	 * diagram does not show that entity.
	 */
	public DiagramEntity getEntity()
	{
		if (relationship == null || relationship.diagram == null)
			return null;
		return relationship.diagram.getEntity(entityId);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCardinality()
	{
		return cardinality;
	}

	public void setCardinality(String cardinality)
	{
		this.cardinality = cardinality;
	}

	public ObjectIdentifier[] getColumnIds()
	{
		return columnIds.toArray(new ObjectIdentifier[columnIds.size()]);
	}

	public void setColumnIds(ObjectIdentifier[] ids)
	{
		columnIds.clear();
		if (ids != null)
			for (ObjectIdentifier i : ids)
				columnIds.add(i);
	}

	public void addColumnId(ObjectIdentifier columnId)
	{
		columnIds.add(columnId);
	}

	public Point getPoint()
	{
		return point;
	}

	public void setPoint(Point point)
	{
		this.point = point;
	}
}
