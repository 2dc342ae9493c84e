package MITI.sdk.diagrams;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * An entity drawn on a diagram (a table, view or generalization), with its box, style and
 * columns.
 */
public class DiagramEntity extends DiagramObject
{
	public enum DiagramEntityType { TABLE, VIEW, GENERALIZATION }

	private DiagramEntityType type = DiagramEntityType.TABLE;
	private final Box box = new Box();
	private BoxStyle style;
	private boolean autosize = true;
	private boolean complete = true;
	private boolean exclusive;
	private boolean layout;
	private int dimensionalType;
	private String owner = "";
	private EntityDisplayOptions entityDisplayOptions;
	private EntityDisplayOptions.EntityDisplayType entityDisplayType;
	private final ArrayList<DiagramColumn> columns = new ArrayList<DiagramColumn>();

	public DiagramEntity()
	{
		this(null);
	}

	public DiagramEntity(ObjectIdentifier id)
	{
		super(id);
	}

	public DiagramEntityType getType()
	{
		return type;
	}

	public void setType(DiagramEntityType type)
	{
		this.type = type;
	}

	public Box getBox()
	{
		return box;
	}

	/**
	 * The style of the box, null when the diagram's default for entities applies.
	 */
	public BoxStyle getStyle()
	{
		return style;
	}

	public void setStyle(BoxStyle style)
	{
		this.style = style;
	}

	public boolean isAutosize()
	{
		return autosize;
	}

	public void setAutosize(boolean autosize)
	{
		this.autosize = autosize;
	}

	/**
	 * For a generalization: whether the subtypes listed are all there are.
	 */
	public boolean isComplete()
	{
		return complete;
	}

	public void setComplete(boolean complete)
	{
		this.complete = complete;
	}

	/**
	 * For a generalization: whether an object is of one subtype at most.
	 */
	public boolean isExclusive()
	{
		return exclusive;
	}

	public void setExclusive(boolean exclusive)
	{
		this.exclusive = exclusive;
	}

	/**
	 * Whether the entity was placed (its box given a size), rather than waiting for a layout.
	 */
	public boolean hasLayout()
	{
		return layout || box.getWidth() > 0 || box.getHeight() > 0;
	}

	public void setLayout(boolean layout)
	{
		this.layout = layout;
	}

	public int getDimensionalType()
	{
		return dimensionalType;
	}

	public void setDimensionalType(int dimensionalType)
	{
		this.dimensionalType = dimensionalType;
	}

	/**
	 * The name of what holds the entity's object, such as its schema.
	 */
	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	/**
	 * The entity's own display options, null when the diagram's apply.
	 */
	public EntityDisplayOptions getEntityDisplayOptions()
	{
		return entityDisplayOptions;
	}

	public void setEntityDisplayOptions(EntityDisplayOptions entityDisplayOptions)
	{
		this.entityDisplayOptions = entityDisplayOptions;
	}

	public EntityDisplayOptions.EntityDisplayType getEntityDisplayType()
	{
		return entityDisplayType;
	}

	public void setEntityDisplayType(EntityDisplayOptions.EntityDisplayType entityDisplayType)
	{
		this.entityDisplayType = entityDisplayType;
	}

	public DiagramColumn[] getColumns()
	{
		return columns.toArray(new DiagramColumn[columns.size()]);
	}

	public DiagramColumn getColumn(ObjectIdentifier id)
	{
		for (DiagramColumn c : columns)
			if (c.getId() != null && c.getId().equals(id))
				return c;
		return null;
	}

	public void addColumn(DiagramColumn column)
	{
		column.entity = this;
		columns.add(column);
	}

	void removeColumn(DiagramColumn column)
	{
		columns.remove(column);
	}

	/**
	 * Takes the place, size, style and display of another entity.
	 */
	public void copyGraphicalInfo(DiagramEntity other)
	{
		box.copy(other.box);
		style = other.style;
		autosize = other.autosize;
		layout = other.layout;
		entityDisplayOptions = other.entityDisplayOptions;
		entityDisplayType = other.entityDisplayType;
	}
}
