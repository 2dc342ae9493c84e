/*
 * A diagram owns lists of entities, relationships and shapes. Adding an element sets its back
 * reference to this diagram, and removal drops it from whichever list holds it. The list getters
 * return copies, so membership changes only through the add and remove methods. Shapes created
 * here get negative ids counting down, and getDiagramObjects indexes everything by id.
 * copyGraphicalInfo carries layout and styles over from another diagram, matching elements by id.
 */
package MITI.sdk.diagrams;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A diagram of a model: its entities, relationships and shapes, and the defaults they are drawn
 * with.
 */
public class Diagram extends DiagramObject
{
	public enum DiagramNotationType { OBJECT_MODELING, IDEF1X, INFORMATION_ENGINEERING }

	private String nativeId = "";
	private DiagramNotationType type = DiagramNotationType.OBJECT_MODELING;
	private int editLevel;
	private String backgroundColor;
	private int definitionMaxLength;
	private boolean linesOnTop;
	private EntityDisplayOptions.EntityDisplayType entityDisplayType = EntityDisplayOptions.EntityDisplayType.ATTRIBUTE;
	private EntityDisplayOptions entityDisplayOptions = new EntityDisplayOptions();
	private BoxStyle entityDefaultBoxStyle = new BoxStyle();
	private BoxStyle shapeDefaultBoxStyle = new BoxStyle();
	private BoxStyle labelDefaultBoxStyle = new BoxStyle();
	private final ArrayList<DiagramEntity> entities = new ArrayList<DiagramEntity>();
	private final ArrayList<DiagramRelationship> relationships = new ArrayList<DiagramRelationship>();
	private final ArrayList<Shape> shapes = new ArrayList<Shape>();
	/**
	 * The lowest shape object id seen, kept at 0 or below; createShape takes the next id below it.
	 */
	private int lastShapeId = 0;

	public Diagram()
	{
		this(null);
	}

	public Diagram(ObjectIdentifier id)
	{
		super(id);
	}

	public String getNativeId()
	{
		return nativeId;
	}

	public void setNativeId(String nativeId)
	{
		this.nativeId = nativeId;
	}

	public DiagramNotationType getType()
	{
		return type;
	}

	public void setType(DiagramNotationType type)
	{
		this.type = type;
	}

	public int getEditLevel()
	{
		return editLevel;
	}

	public void setEditLevel(int editLevel)
	{
		this.editLevel = editLevel;
	}

	public String getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	/**
	 * How many characters of a definition an entity shows; 0 for none.
	 */
	public int getDefinitionMaxLength()
	{
		return definitionMaxLength;
	}

	public void setDefinitionMaxLength(int definitionMaxLength)
	{
		this.definitionMaxLength = definitionMaxLength;
	}

	public boolean isLinesOnTop()
	{
		return linesOnTop;
	}

	public void setLinesOnTop(boolean linesOnTop)
	{
		this.linesOnTop = linesOnTop;
	}

	public EntityDisplayOptions.EntityDisplayType getEntityDisplayType()
	{
		return entityDisplayType;
	}

	public void setEntityDisplayType(EntityDisplayOptions.EntityDisplayType entityDisplayType)
	{
		this.entityDisplayType = entityDisplayType;
	}

	public EntityDisplayOptions getEntityDisplayOptions()
	{
		return entityDisplayOptions;
	}

	public void setEntityDisplayOptions(EntityDisplayOptions entityDisplayOptions)
	{
		this.entityDisplayOptions = entityDisplayOptions;
	}

	public BoxStyle getEntityDefaultBoxStyle()
	{
		return entityDefaultBoxStyle;
	}

	public BoxStyle getShapeDefaultBoxStyle()
	{
		return shapeDefaultBoxStyle;
	}

	public BoxStyle getLabelDefaultBoxStyle()
	{
		return labelDefaultBoxStyle;
	}

	public List<DiagramEntity> getEntities()
	{
		return new ArrayList<DiagramEntity>(entities);
	}

	public DiagramEntity getEntity(ObjectIdentifier id)
	{
		// A linear scan by id. An entity without an id is never returned, and the first match wins
		// if ids repeat.
		for (DiagramEntity e : entities)
			if (e.getId() != null && e.getId().equals(id))
				return e;
		return null;
	}

	public void addEntity(DiagramEntity entity)
	{
		entity.diagram = this;
		entities.add(entity);
	}

	public void removeEntity(DiagramEntity entity)
	{
		// Goes through the shared remove, which tries all three lists. The entity's back reference
		// to the diagram is left unchanged.
		remove(entity);
	}

	public List<DiagramRelationship> getRelationships()
	{
		return new ArrayList<DiagramRelationship>(relationships);
	}

	public DiagramRelationship getRelationship(ObjectIdentifier id)
	{
		for (DiagramRelationship r : relationships)
			if (r.getId() != null && r.getId().equals(id))
				return r;
		return null;
	}

	public void addRelationship(DiagramRelationship relationship)
	{
		relationship.diagram = this;
		relationships.add(relationship);
	}

	public void removeRelationship(DiagramRelationship relationship)
	{
		remove(relationship);
	}

	public List<Shape> getShapes()
	{
		return new ArrayList<Shape>(shapes);
	}

	/**
	 * A new shape on the diagram, with an id of its own.
	 */
	public Shape createShape()
	{
		// The model id comes from the diagram's id, or 0 without one. The counter is decremented
		// first, so on a fresh diagram the first shape gets -1 and the next -2.
		Shape shape = new Shape(new ObjectIdentifier(getId() == null ? 0 : getId().getModelId(), --lastShapeId));
		addShape(shape);
		return shape;
	}

	public void addShape(Shape shape)
	{
		// Keeps the counter at the lowest id seen. Adding a shape with id -5 when the counter is
		// -2 moves it to -5, so the next created shape gets -6. Positive ids leave the counter
		// alone.
		if (shape.getId() != null && shape.getId().getObjectId() <= lastShapeId)
			lastShapeId = shape.getId().getObjectId();
		shape.diagram = this;
		shapes.add(shape);
	}

	/**
	 * The diagram itself, its entities, their columns, the relationships and the shapes, by id.
	 */
	public Map<ObjectIdentifier, DiagramObject> getDiagramObjects()
	{
		// Insertion order is kept: the diagram, then each entity followed by its columns, then
		// relationships, then shapes. A repeated id keeps its first position but holds the last
		// object put.
		LinkedHashMap<ObjectIdentifier, DiagramObject> all = new LinkedHashMap<ObjectIdentifier, DiagramObject>();
		all.put(getId(), this);
		for (DiagramEntity e : entities)
		{
			all.put(e.getId(), e);
			for (DiagramColumn c : e.getColumns())
				all.put(c.getId(), c);
		}
		for (DiagramRelationship r : relationships)
			all.put(r.getId(), r);
		for (Shape s : shapes)
			all.put(s.getId(), s);
		return all;
	}

	void remove(DiagramObject object)
	{
		// ArrayList.remove drops only the first equal element, and a list without the object is
		// left unchanged.
		entities.remove(object);
		relationships.remove(object);
		shapes.remove(object);
	}

	/**
	 * Takes the drawing of another diagram: its defaults, and the place and style of each of its
	 * entities, relationships and shapes this diagram also has.
	 */
	public void copyGraphicalInfo(Diagram other)
	{
		backgroundColor = other.backgroundColor;
		linesOnTop = other.linesOnTop;
		entityDisplayType = other.entityDisplayType;
		// The display options and default styles are shared with the other diagram rather than
		// copied, so later edits to them show in both diagrams.
		entityDisplayOptions = other.entityDisplayOptions;
		entityDefaultBoxStyle = other.entityDefaultBoxStyle;
		shapeDefaultBoxStyle = other.shapeDefaultBoxStyle;
		labelDefaultBoxStyle = other.labelDefaultBoxStyle;
		// Entities and relationships with no counterpart of the same id in the other diagram keep
		// their own layout.
		for (DiagramEntity e : entities)
		{
			DiagramEntity o = other.getEntity(e.getId());
			if (o != null)
				e.copyGraphicalInfo(o);
		}
		for (DiagramRelationship r : relationships)
		{
			DiagramRelationship o = other.getRelationship(r.getId());
			if (o != null)
				r.copyGraphicalInfo(o);
		}
		// Every matching shape is copied in turn, so when ids repeat in the other diagram the last
		// match wins.
		for (Shape s : shapes)
			for (Shape o : other.shapes)
				if (o.getId() != null && o.getId().equals(s.getId()))
					s.copyGraphicalInfo(o);
	}
}
