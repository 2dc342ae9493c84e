/*
 * Turns a diagram into XML text by building a DOM document and serializing it. getString makes an
 * empty document, has write(d) build the Diagram element, and transforms it to a string. write(d)
 * walks down through the entities, relationships and shapes. Each of those gives back an element
 * that its caller appends, while the helpers for options, styles, boxes and points append
 * themselves to the parent they are given. Every object reference goes through
 * getObjectIdentifier, so a subclass that overrides it changes every id, entity and from/to
 * attribute together.
 */
package MITI.sdk.diagrams.impl.serialization;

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

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a diagram as XML (version 3): a Diagram element holding its display options and default
 * styles, then an Entity element for each entity (with its Box, Style and Column elements), a
 * Relationship element for each relationship (with From and To roles, bending Point elements and
 * Label elements) and a Shape element for each shape. The objects are named by the identifiers
 * getObjectIdentifier gives: their object ids.
 */
public class DiagramWriter
{
	/**
	 * The diagram is read only when getString runs, and each call reads it anew, so changes made
	 * to the diagram between calls show up in the next string.
	 */
	private final Diagram diagram;
	/**
	 * Only changes the layout of the text, never which elements or attributes are written.
	 */
	private final boolean indent;

	public DiagramWriter(Diagram diagram)
	{
		// Without the flag, the XML comes out unindented.
		this(diagram, false);
	}

	/**
	 * A writer of the diagram, indenting the XML when indent is set.
	 */
	public DiagramWriter(Diagram diagram, boolean indent)
	{
		this.diagram = diagram;
		this.indent = indent;
	}

	/**
	 * The text that names an object in the XML: its object id; "" for none.
	 */
	protected String getObjectIdentifier(ObjectIdentifier objId)
	{
		// An identifier whose object id is 42 gives "42". A null identifier still yields a value,
		// so the id attributes are written even for objects with no identifier.
		return objId == null ? "" : String.valueOf(objId.getObjectId());
	}

	public String getString()
	{
		try
		{
			// A new, empty document is made for each call, so calls share no DOM state.
			Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// The Diagram element is the document's single root.
			d.appendChild(write(d));
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// Leaving out the declaration makes the text start directly with the Diagram element.
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			if (indent)
				t.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter out = new StringWriter();
			t.transform(new DOMSource(d), new StreamResult(out));
			return out.toString();
		}
		catch (ParserConfigurationException | TransformerException e)
		{
			// Parser and transformer configuration errors are rethrown unchecked, so getString
			// declares no checked exception.
			throw new IllegalStateException(e);
		}
	}

	private Element write(Document d)
	{
		// Children come in a fixed order: DisplayOptions, the three default styles, then all
		// entities, then all relationships, then all shapes.
		Element e = d.createElement("Diagram");
		e.setAttribute("version", "3");
		e.setAttribute("id", getObjectIdentifier(diagram.getId()));
		e.setAttribute("name", diagram.getName());
		e.setAttribute("description", diagram.getDescription());
		e.setAttribute("nativeId", diagram.getNativeId());
		e.setAttribute("type", diagram.getType().name());
		e.setAttribute("editLevel", String.valueOf(diagram.getEditLevel()));
		set(e, "backgroundColor", diagram.getBackgroundColor());
		e.setAttribute("definitionMaxLength", String.valueOf(diagram.getDefinitionMaxLength()));
		e.setAttribute("linesOnTop", String.valueOf(diagram.isLinesOnTop()));
		// When the diagram has no display type, the attribute is left out rather than written
		// empty.
		if (diagram.getEntityDisplayType() != null)
			e.setAttribute("entityDisplayType", diagram.getEntityDisplayType().name());
		// This appends nothing when the diagram has no display options.
		write(d, e, diagram.getEntityDisplayOptions());
		write(d, e, "EntityStyle", diagram.getEntityDefaultBoxStyle());
		write(d, e, "ShapeStyle", diagram.getShapeDefaultBoxStyle());
		write(d, e, "LabelStyle", diagram.getLabelDefaultBoxStyle());
		for (DiagramEntity entity : diagram.getEntities())
			e.appendChild(write(d, entity));
		for (DiagramRelationship relationship : diagram.getRelationships())
			e.appendChild(write(d, relationship));
		for (Shape shape : diagram.getShapes())
			e.appendChild(write(d, shape));
		return e;
	}

	/**
	 * Leaves out the attribute for a null value, so an absent color stays distinct from an empty
	 * one.
	 */
	private static void set(Element e, String attribute, String value)
	{
		if (value != null)
			e.setAttribute(attribute, value);
	}

	/**
	 * Nothing is appended for null options, which lets diagrams and entities both call this
	 * without a check.
	 */
	private static void write(Document d, Element parent, EntityDisplayOptions options)
	{
		if (options == null)
			return;
		Element e = d.createElement("DisplayOptions");
		e.setAttribute("grid", String.valueOf(options.isDisplayGrid()));
		StringBuilder types = new StringBuilder();
		// Names are joined by commas without spaces: the types A and B give "A,B". An empty list
		// still writes attributes="".
		for (EntityDisplayOptions.AttributeDisplayType t : options.getAttributeDisplayTypes())
			types.append(types.length() > 0 ? "," : "").append(t.name());
		e.setAttribute("attributes", types.toString());
		parent.appendChild(e);
	}

	/**
	 * The tag names the role of the style: EntityStyle, ShapeStyle and LabelStyle for the diagram
	 * defaults, Style under an entity, label or shape. A null style writes nothing.
	 */
	private static void write(Document d, Element parent, String tag, BoxStyle style)
	{
		if (style == null)
			return;
		Element e = d.createElement(tag);
		set(e, "fillColor", style.getFillColor());
		set(e, "borderColor", style.getBorderColor());
		set(e, "fontColor", style.getFontColor());
		// Colors may be left out, but border size and opacity are always written as numbers.
		e.setAttribute("borderSize", String.valueOf(style.getBorderSize()));
		e.setAttribute("opacity", String.valueOf(style.getOpacity()));
		DiagramFont font = style.getFont();
		// The Font child element is only present when the style has a font.
		if (font != null)
		{
			Element f = d.createElement("Font");
			f.setAttribute("name", font.getName());
			f.setAttribute("size", String.valueOf(font.getSize()));
			f.setAttribute("bold", String.valueOf(font.isBold()));
			f.setAttribute("italic", String.valueOf(font.isItalic()));
			f.setAttribute("underlined", String.valueOf(font.isUnderlined()));
			f.setAttribute("strikeout", String.valueOf(font.isStrikeout()));
			e.appendChild(f);
		}
		parent.appendChild(e);
	}

	private static void write(Document d, Element parent, Box box)
	{
		Element e = d.createElement("Box");
		e.setAttribute("x", String.valueOf(box.getX()));
		e.setAttribute("y", String.valueOf(box.getY()));
		e.setAttribute("width", String.valueOf(box.getWidth()));
		e.setAttribute("height", String.valueOf(box.getHeight()));
		// The z attribute carries the box's z order.
		e.setAttribute("z", String.valueOf(box.getZOrder()));
		e.setAttribute("shape", box.getShapeType().name());
		parent.appendChild(e);
	}

	/**
	 * The same Point element serves for role anchors, bending points and label positions.
	 */
	private static void write(Document d, Element parent, Point p)
	{
		Element e = d.createElement("Point");
		e.setAttribute("x", String.valueOf(p.getX()));
		e.setAttribute("y", String.valueOf(p.getY()));
		parent.appendChild(e);
	}

	/**
	 * The entity's attributes come first, then Box, Style, DisplayOptions and one Column element
	 * per column, in the entity's column order.
	 */
	private Element write(Document d, DiagramEntity entity)
	{
		Element e = d.createElement("Entity");
		e.setAttribute("id", getObjectIdentifier(entity.getId()));
		e.setAttribute("name", entity.getName());
		e.setAttribute("description", entity.getDescription());
		e.setAttribute("type", entity.getType().name());
		e.setAttribute("owner", entity.getOwner());
		e.setAttribute("autosize", String.valueOf(entity.isAutosize()));
		e.setAttribute("complete", String.valueOf(entity.isComplete()));
		e.setAttribute("exclusive", String.valueOf(entity.isExclusive()));
		e.setAttribute("layout", String.valueOf(entity.hasLayout()));
		e.setAttribute("dimensionalType", String.valueOf(entity.getDimensionalType()));
		if (entity.getEntityDisplayType() != null)
			e.setAttribute("displayType", entity.getEntityDisplayType().name());
		write(d, e, entity.getBox());
		write(d, e, "Style", entity.getStyle());
		write(d, e, entity.getEntityDisplayOptions());
		for (DiagramColumn c : entity.getColumns())
		{
			Element col = d.createElement("Column");
			// Column ids go through getObjectIdentifier like role column references, so a role's
			// Column id can match a column written here.
			col.setAttribute("id", getObjectIdentifier(c.getId()));
			col.setAttribute("name", c.getName());
			col.setAttribute("description", c.getDescription());
			col.setAttribute("physicalName", c.getPhysicalName());
			col.setAttribute("position", String.valueOf(c.getPosition()));
			col.setAttribute("physicalPosition", String.valueOf(c.getPhysicalPosition()));
			col.setAttribute("domain", c.getDomain());
			col.setAttribute("typeName", c.getTypeName());
			col.setAttribute("typeDatatype", c.getTypeDatatype());
			col.setAttribute("pk", String.valueOf(c.isPk()));
			col.setAttribute("fk", String.valueOf(c.isFk()));
			col.setAttribute("ak", String.valueOf(c.isAk()));
			col.setAttribute("ie", String.valueOf(c.isIe()));
			col.setAttribute("nullable", String.valueOf(c.isNullable()));
			col.setAttribute("showPk", String.valueOf(c.isShowPk()));
			col.setAttribute("showFk", String.valueOf(c.isShowFk()));
			col.setAttribute("showAk", String.valueOf(c.isShowAk()));
			e.appendChild(col);
		}
		return e;
	}

	/**
	 * The tag is "From" or "To". The entity attribute and the Column children hold only
	 * identifiers that point at objects written elsewhere in the document, not copies of them.
	 */
	private Element write(Document d, String tag, Role role)
	{
		Element e = d.createElement(tag);
		e.setAttribute("entity", getObjectIdentifier(role.getEntityId()));
		e.setAttribute("name", role.getName());
		e.setAttribute("cardinality", role.getCardinality());
		// The anchor point is optional; without it the role element holds only its columns.
		if (role.getPoint() != null)
			write(d, e, role.getPoint());
		for (ObjectIdentifier c : role.getColumnIds())
		{
			Element col = d.createElement("Column");
			col.setAttribute("id", getObjectIdentifier(c));
			e.appendChild(col);
		}
		return e;
	}

	private Element write(Document d, DiagramRelationship r)
	{
		Element e = d.createElement("Relationship");
		e.setAttribute("id", getObjectIdentifier(r.getId()));
		e.setAttribute("entityId", getObjectIdentifier(r.getEntityId()));
		e.setAttribute("name", r.getName());
		e.setAttribute("description", r.getDescription());
		e.setAttribute("type", r.getType().name());
		e.setAttribute("routing", r.getRoutingStyle().name());
		e.setAttribute("roleNames", r.getRoleNames().name());
		set(e, "color", r.getColor());
		e.setAttribute("size", String.valueOf(r.getSize()));
		// Each role is written only when present, so a relationship may have From, To, both or
		// neither.
		if (r.getFrom() != null)
			e.appendChild(write(d, "From", r.getFrom()));
		if (r.getTo() != null)
			e.appendChild(write(d, "To", r.getTo()));
		// Bending points are appended straight under Relationship, after the roles and in list
		// order, ahead of the labels.
		for (Point p : r.getBendingPoints())
			write(d, e, p);
		for (DiagramLabel l : r.getLabels())
		{
			Element label = d.createElement("Label");
			label.setAttribute("type", l.getType().name());
			// A label without a position gets no Point child, only its optional Style.
			if (l.getPosition() != null)
				write(d, label, l.getPosition());
			write(d, label, "Style", l.getStyle());
			e.appendChild(label);
		}
		return e;
	}

	private Element write(Document d, Shape s)
	{
		Element e = d.createElement("Shape");
		e.setAttribute("id", getObjectIdentifier(s.getId()));
		e.setAttribute("name", s.getName());
		e.setAttribute("description", s.getDescription());
		e.setAttribute("horizontal", s.getHorizontalAlignment().name());
		e.setAttribute("vertical", s.getVerticalAlignment().name());
		// The null checks leave from and to out entirely; otherwise getObjectIdentifier would
		// write them as empty strings.
		if (s.getFromDiagramObjectId() != null)
			e.setAttribute("from", getObjectIdentifier(s.getFromDiagramObjectId()));
		if (s.getToDiagramObjectId() != null)
			e.setAttribute("to", getObjectIdentifier(s.getToDiagramObjectId()));
		write(d, e, s.getBox());
		write(d, e, "Style", s.getStyle());
		// The shape's bending points follow its Box and Style, in list order.
		for (Point p : s.getBendingPoints())
			write(d, e, p);
		return e;
	}
}
