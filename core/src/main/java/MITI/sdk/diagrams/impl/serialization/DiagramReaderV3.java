/*
 * Rebuilds a Diagram from a parsed XML tree, walking each element's direct children by tag to fill
 * in styles, entities with their columns, relationships with their roles and labels, and shapes.
 * Each id in the XML goes through readId, which a subclass can override; modelId and the root
 * element are the only state the reader keeps. A missing attribute becomes empty text, null, zero
 * or false, depending on the helper used. An enum attribute that is missing or unknown throws
 * instead, and getDiagram rethrows any IllegalArgumentException from reading, bad numbers
 * included, as MIRException.
 */
package MITI.sdk.diagrams.impl.serialization;

import MITI.MIRException;
import MITI.sdk.diagrams.Box;
import MITI.sdk.diagrams.BoxStyle;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramColumn;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramFont;
import MITI.sdk.diagrams.DiagramLabel;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.diagrams.EntityDisplayOptions;
import MITI.sdk.diagrams.Point;
import MITI.sdk.diagrams.Role;
import MITI.sdk.diagrams.Shape;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a diagram written as DiagramWriter writes it (version 3). The identifiers of the XML are
 * turned into object identifiers by readId: by default object ids of the model of the given id.
 */
public class DiagramReaderV3
{
	private final int modelId;
	private final Element element;

	public DiagramReaderV3(int modelId, Element element)
	{
		this.modelId = modelId;
		this.element = element;
	}

	/**
	 * The identifier of the object the XML names; null for an empty name.
	 */
	protected ObjectIdentifier readId(String id)
	{
		// "12" gives the id (modelId, 12) and "" gives null; text such as "x1" throws
		// NumberFormatException, which getDiagram reports as a wrong diagram.
		return id.isEmpty() ? null : new ObjectIdentifier(modelId, Integer.parseInt(id));
	}

	public Diagram getDiagram() throws MIRException
	{
		// The tag is checked before the try, so a wrong root gets its own message.
		if (!element.getTagName().equals("Diagram"))
			throw new MIRException("Not a diagram: " + element.getTagName());
		try
		{
			// DOM getAttribute returns an empty string for a missing attribute, so a diagram
			// written without an id gets a null identifier.
			Diagram diagram = new Diagram(readId(element.getAttribute("id")));
			diagram.setName(element.getAttribute("name"));
			diagram.setDescription(element.getAttribute("description"));
			diagram.setNativeId(element.getAttribute("nativeId"));
			// type is required: an empty or unknown value makes valueOf throw
			// IllegalArgumentException.
			diagram.setType(Diagram.DiagramNotationType.valueOf(element.getAttribute("type")));
			diagram.setEditLevel(integer(element, "editLevel"));
			// string keeps a missing color as null, where getAttribute would give an empty string.
			diagram.setBackgroundColor(string(element, "backgroundColor"));
			diagram.setDefinitionMaxLength(integer(element, "definitionMaxLength"));
			diagram.setLinesOnTop(Boolean.parseBoolean(element.getAttribute("linesOnTop")));
			if (element.hasAttribute("entityDisplayType"))
				diagram.setEntityDisplayType(EntityDisplayOptions.EntityDisplayType.valueOf(element.getAttribute("entityDisplayType")));
			// When several such children appear, each is read in turn, so the values of the last
			// one are what remain.
			for (Element e : children(element, "DisplayOptions"))
				diagram.setEntityDisplayOptions(readOptions(e));
			// The diagram's existing default styles are filled in place rather than replaced.
			for (Element e : children(element, "EntityStyle"))
				readStyle(e, diagram.getEntityDefaultBoxStyle());
			for (Element e : children(element, "ShapeStyle"))
				readStyle(e, diagram.getShapeDefaultBoxStyle());
			for (Element e : children(element, "LabelStyle"))
				readStyle(e, diagram.getLabelDefaultBoxStyle());
			for (Element e : children(element, "Entity"))
				diagram.addEntity(readEntity(e));
			for (Element e : children(element, "Relationship"))
				diagram.addRelationship(readRelationship(e));
			for (Element e : children(element, "Shape"))
				diagram.addShape(readShape(e));
			return diagram;
		}
		catch (IllegalArgumentException e)
		{
			throw new MIRException("Wrong diagram: " + e.getMessage(), e);
		}
	}

	private static List<Element> children(Element parent, String tag)
	{
		// Only direct children are taken, in document order, so a Point inside a Label is never
		// read as a bending point of its relationship.
		ArrayList<Element> result = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node n = nodes.item(i);
			if (n instanceof Element && ((Element) n).getTagName().equals(tag))
				result.add((Element) n);
		}
		return result;
	}

	private static String string(Element e, String attribute)
	{
		return e.hasAttribute(attribute) ? e.getAttribute(attribute) : null;
	}

	private static int integer(Element e, String attribute)
	{
		// A missing attribute reads as 0, while present text that is not a number throws
		// NumberFormatException.
		return e.hasAttribute(attribute) ? Integer.parseInt(e.getAttribute(attribute)) : 0;
	}

	private static double real(Element e, String attribute)
	{
		return e.hasAttribute(attribute) ? Double.parseDouble(e.getAttribute(attribute)) : 0;
	}

	private static Point readPoint(Element e)
	{
		return new Point(real(e, "x"), real(e, "y"));
	}

	private static EntityDisplayOptions readOptions(Element e)
	{
		EntityDisplayOptions options = new EntityDisplayOptions();
		options.setDisplayGrid(Boolean.parseBoolean(e.getAttribute("grid")));
		// Cleared because a new EntityDisplayOptions starts with NAME. "DATATYPE,PRIMARY_KEY_ICON"
		// yields exactly those two; a missing or empty attribute splits into one empty string,
		// which is skipped and leaves the set empty.
		options.getAttributeDisplayTypes().clear();
		for (String t : e.getAttribute("attributes").split(","))
			if (!t.isEmpty())
				options.getAttributeDisplayTypes().add(EntityDisplayOptions.AttributeDisplayType.valueOf(t));
		return options;
	}

	private static BoxStyle readStyle(Element e, BoxStyle style)
	{
		style.setFillColor(string(e, "fillColor"));
		style.setBorderColor(string(e, "borderColor"));
		style.setFontColor(string(e, "fontColor"));
		// A missing border size or opacity becomes 0.
		style.setBorderSize(integer(e, "borderSize"));
		style.setOpacity(integer(e, "opacity"));
		for (Element f : children(e, "Font"))
		{
			// A Font without a size gets 0 rather than DiagramFont's default of 10, and one
			// without a name gets an empty name.
			DiagramFont font = new DiagramFont(f.getAttribute("name"), integer(f, "size"));
			font.setBold(Boolean.parseBoolean(f.getAttribute("bold")));
			font.setItalic(Boolean.parseBoolean(f.getAttribute("italic")));
			font.setUnderlined(Boolean.parseBoolean(f.getAttribute("underlined")));
			font.setStrikeout(Boolean.parseBoolean(f.getAttribute("strikeout")));
			style.setFont(font);
		}
		return style;
	}

	private static void readBox(Element e, Box box)
	{
		// Without a Box child the box keeps its current values; with one, the shape attribute is
		// required.
		for (Element b : children(e, "Box"))
		{
			box.setX(real(b, "x"));
			box.setY(real(b, "y"));
			box.setWidth(real(b, "width"));
			box.setHeight(real(b, "height"));
			box.setZOrder(integer(b, "z"));
			box.setShapeType(Box.DiagramShapeType.valueOf(b.getAttribute("shape")));
		}
	}

	private DiagramEntity readEntity(Element e)
	{
		DiagramEntity entity = new DiagramEntity(readId(e.getAttribute("id")));
		entity.setName(e.getAttribute("name"));
		entity.setDescription(e.getAttribute("description"));
		entity.setType(DiagramEntity.DiagramEntityType.valueOf(e.getAttribute("type")));
		entity.setOwner(e.getAttribute("owner"));
		// parseBoolean gives false for a missing attribute, so autosize and complete end up false
		// here, not the true values DiagramEntity starts with.
		entity.setAutosize(Boolean.parseBoolean(e.getAttribute("autosize")));
		entity.setComplete(Boolean.parseBoolean(e.getAttribute("complete")));
		entity.setExclusive(Boolean.parseBoolean(e.getAttribute("exclusive")));
		entity.setLayout(Boolean.parseBoolean(e.getAttribute("layout")));
		entity.setDimensionalType(integer(e, "dimensionalType"));
		// When displayType is absent, the entity's display type stays null.
		if (e.hasAttribute("displayType"))
			entity.setEntityDisplayType(EntityDisplayOptions.EntityDisplayType.valueOf(e.getAttribute("displayType")));
		readBox(e, entity.getBox());
		for (Element s : children(e, "Style"))
			entity.setStyle(readStyle(s, new BoxStyle()));
		for (Element o : children(e, "DisplayOptions"))
			entity.setEntityDisplayOptions(readOptions(o));
		for (Element c : children(e, "Column"))
		{
			DiagramColumn column = new DiagramColumn(readId(c.getAttribute("id")));
			column.setName(c.getAttribute("name"));
			column.setDescription(c.getAttribute("description"));
			column.setPhysicalName(c.getAttribute("physicalName"));
			column.setPosition(integer(c, "position"));
			column.setPhysicalPosition(integer(c, "physicalPosition"));
			column.setDomain(c.getAttribute("domain"));
			column.setTypeName(c.getAttribute("typeName"));
			column.setTypeDatatype(c.getAttribute("typeDatatype"));
			column.setPk(Boolean.parseBoolean(c.getAttribute("pk")));
			column.setFk(Boolean.parseBoolean(c.getAttribute("fk")));
			column.setAk(Boolean.parseBoolean(c.getAttribute("ak")));
			column.setIe(Boolean.parseBoolean(c.getAttribute("ie")));
			column.setNullable(Boolean.parseBoolean(c.getAttribute("nullable")));
			column.setShowPk(Boolean.parseBoolean(c.getAttribute("showPk")));
			column.setShowFk(Boolean.parseBoolean(c.getAttribute("showFk")));
			column.setShowAk(Boolean.parseBoolean(c.getAttribute("showAk")));
			// addColumn also points the column back at this entity.
			entity.addColumn(column);
		}
		return entity;
	}

	private Role readRole(Element e)
	{
		// The role holds only the id of its entity; Role.getEntity looks the entity up later
		// through the relationship's diagram.
		Role role = new Role(readId(e.getAttribute("entity")));
		role.setName(e.getAttribute("name"));
		role.setCardinality(e.getAttribute("cardinality"));
		for (Element p : children(e, "Point"))
			role.setPoint(readPoint(p));
		for (Element c : children(e, "Column"))
			role.addColumnId(readId(c.getAttribute("id")));
		return role;
	}

	private DiagramRelationship readRelationship(Element e)
	{
		DiagramRelationship r = new DiagramRelationship(readId(e.getAttribute("id")));
		// An empty entityId becomes null, and MIRClassDiagramBuilder then falls back to the
		// relationship's own id.
		r.setEntityId(readId(e.getAttribute("entityId")));
		r.setName(e.getAttribute("name"));
		r.setDescription(e.getAttribute("description"));
		r.setType(DiagramRelationship.DiagramRelationshipType.valueOf(e.getAttribute("type")));
		r.setRoutingStyle(DiagramRelationship.LineRoutingStyle.valueOf(e.getAttribute("routing")));
		r.setRoleNames(DiagramRelationship.RoleNames.valueOf(e.getAttribute("roleNames")));
		r.setColor(string(e, "color"));
		// A missing size reads as 0, not the default line width of 1.
		r.setSize(integer(e, "size"));
		// A relationship without a From or To child keeps a null role; setFrom and setTo link each
		// role they get back to r.
		for (Element f : children(e, "From"))
			r.setFrom(readRole(f));
		for (Element t : children(e, "To"))
			r.setTo(readRole(t));
		// Bending points are appended to the live list in document order.
		for (Element p : children(e, "Point"))
			r.getBendingPoints().add(readPoint(p));
		for (Element l : children(e, "Label"))
		{
			// The label's type is required, while its Point and Style children are optional, and a
			// missing one leaves the position or style null.
			DiagramLabel label = new DiagramLabel(DiagramLabel.DiagramLabelType.valueOf(l.getAttribute("type")));
			for (Element p : children(l, "Point"))
				label.setPosition(readPoint(p));
			for (Element s : children(l, "Style"))
				label.setStyle(readStyle(s, new BoxStyle()));
			r.getLabels().add(label);
		}
		return r;
	}

	private Shape readShape(Element e)
	{
		Shape s = new Shape(readId(e.getAttribute("id")));
		s.setName(e.getAttribute("name"));
		s.setDescription(e.getAttribute("description"));
		s.setHorizontalAlignment(Shape.HorizontalAlignment.valueOf(e.getAttribute("horizontal")));
		s.setVerticalAlignment(Shape.VerticalAlignment.valueOf(e.getAttribute("vertical")));
		// from and to are set only when present, and a present but empty value still becomes null
		// through readId.
		if (e.hasAttribute("from"))
			s.setFromDiagramObjectId(readId(e.getAttribute("from")));
		if (e.hasAttribute("to"))
			s.setToDiagramObjectId(readId(e.getAttribute("to")));
		readBox(e, s.getBox());
		for (Element st : children(e, "Style"))
			s.setStyle(readStyle(st, new BoxStyle()));
		for (Element p : children(e, "Point"))
			s.getBendingPoints().add(readPoint(p));
		return s;
	}
}
