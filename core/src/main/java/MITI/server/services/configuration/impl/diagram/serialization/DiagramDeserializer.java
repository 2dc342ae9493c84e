/*
 * Rebuilds an ArchitectureDiagram from XML written by DiagramWriter, finding elements by the tag
 * constants that class declares, so both sides use the same names. deserializeDiagram parses the
 * text and reads the optional default box style, then config items, annotations and edges, in that
 * order. readNode and readBoxStyle share the parsing of location, size and style between items and
 * annotations. Ids are stored as plain integers, and getId pairs each one with the configuration
 * model id passed in. Most absent attributes leave fields unset.
 */
package MITI.server.services.configuration.impl.diagram.serialization;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.diagram.AnnotationType;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.server.services.configuration.diagram.BoxStyle;
import MITI.server.services.configuration.diagram.DiagramAnnotation;
import MITI.server.services.configuration.diagram.DiagramConfigItem;
import MITI.server.services.configuration.diagram.DiagramEdge;
import MITI.server.services.configuration.diagram.DiagramFont;
import MITI.server.services.configuration.diagram.DiagramNode;
import MITI.server.services.configuration.diagram.Point;
import MITI.server.services.configuration.diagram.Size;
import MITI.server.services.repository.Repository;
import MITI.util.XmlUtil;

import java.io.StringReader;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads a configuration diagram that DiagramWriter wrote; an empty text is a new diagram.
 */
public class DiagramDeserializer {
	private DiagramDeserializer() {
	}

	/**
	 * @param configModelId the model the diagram's object ids belong to: the object id of the
	 *                      configuration version
	 */
	public static ArchitectureDiagram deserializeDiagram(int configModelId, String xml) throws ServiceException {
		// Null or blank text returns this empty diagram without parsing.
		ArchitectureDiagram diagram = new ArchitectureDiagram();
		if (xml == null || xml.trim().isEmpty())
			return diagram;
		Element root;
		try {
			// Any parse failure, such as malformed XML, is rethrown as a ServiceException that
			// carries the parser's message.
			root = XmlUtil.getDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			throw new ServiceException(e.getMessage(), e);
		}
		Element style = XmlUtil.getFirstElement(root, DiagramWriter.BOX_STYLE);
		if (style != null)
			diagram.setDefaultBoxStyle(readBoxStyle(style));
		for (Element e : XmlUtil.getChildElements(root, DiagramWriter.CONFIG_ITEM)) {
			DiagramConfigItem item = new DiagramConfigItem();
			// The written object id is paired with configModelId. A missing id attribute leaves
			// the item's id null.
			item.setId(getId(e, "id", configModelId));
			readNode(e, item);
			diagram.getConfigItems().add(item);
		}
		for (Element e : XmlUtil.getChildElements(root, DiagramWriter.ANNOTATION)) {
			DiagramAnnotation annotation = new DiagramAnnotation();
			if (e.hasAttribute("name"))
				annotation.setName(e.getAttribute("name"));
			if (e.hasAttribute("type"))
				annotation.setAnnotationType(AnnotationType.valueOf(e.getAttribute("type")));
			if (e.hasAttribute("horizontalAlignment"))
				annotation.setHorizontalAlignment(DiagramAnnotation.HorizontalAlignment.valueOf(e.getAttribute("horizontalAlignment")));
			if (e.hasAttribute("verticalAlignment"))
				annotation.setVerticalAlignment(DiagramAnnotation.VerticalAlignment.valueOf(e.getAttribute("verticalAlignment")));
			readNode(e, annotation);
			diagram.getAnnotations().add(annotation);
		}
		for (Element e : XmlUtil.getChildElements(root, DiagramWriter.EDGE)) {
			// Client, supplier and connection ids belong to the configuration model, and any one
			// that is absent becomes null.
			DiagramEdge edge = new DiagramEdge(getId(e, "clientId", configModelId), getId(e, "supplierId", configModelId));
			edge.setConnectionId(getId(e, "connectionId", configModelId));
			if (e.hasAttribute("stitching"))
				edge.setStitchingId(new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(e.getAttribute("stitching"))));
			if (e.hasAttribute("name"))
				edge.setConnectionName(e.getAttribute("name"));
			if (e.hasAttribute("usage"))
				edge.setConnectionUsage(Byte.parseByte(e.getAttribute("usage")));
			// DOM getAttribute returns an empty string for a missing attribute. parseBoolean gives
			// false for that, and for anything except a case-insensitive "true".
			edge.setSemantic(Boolean.parseBoolean(e.getAttribute("semantic")));
			edge.setClassification(Boolean.parseBoolean(e.getAttribute("classification")));
			edge.setStartLocation(getPoint(e, "start"));
			edge.setEndLocation(getPoint(e, "end"));
			for (Element b : XmlUtil.getChildElements(e, DiagramWriter.BEND_POINT)) {
				// Bend points keep document order, and the empty prefix reads their plain x and y
				// attributes.
				edge.getBendPoints().add(getPoint(b, ""));
			}
			diagram.getEdges().add(edge);
		}
		return diagram;
	}

	private static ObjectIdentifier getId(Element e, String name, int modelId) {
		return e.hasAttribute(name) ? new ObjectIdentifier(modelId, Integer.parseInt(e.getAttribute(name))) : null;
	}

	/**
	 * Presence is judged by the x attribute alone, and y is then required. With prefix "start",
	 * the method reads startx and starty.
	 */
	private static Point getPoint(Element e, String prefix) {
		if (!e.hasAttribute(prefix + "x"))
			return null;
		return new Point(Double.parseDouble(e.getAttribute(prefix + "x")), Double.parseDouble(e.getAttribute(prefix + "y")));
	}

	/**
	 * Location comes from the unprefixed x and y attributes. Size is set only when width exists,
	 * and height is then required.
	 */
	private static void readNode(Element e, DiagramNode node) {
		node.setLocation(getPoint(e, ""));
		if (e.hasAttribute("width"))
			node.setSize(new Size(Double.parseDouble(e.getAttribute("width")), Double.parseDouble(e.getAttribute("height"))));
		Element style = XmlUtil.getFirstElement(e, DiagramWriter.BOX_STYLE);
		if (style != null)
			node.setBoxStyle(readBoxStyle(style));
	}

	private static BoxStyle readBoxStyle(Element e) {
		// Only attributes that are present are set, so missing ones keep BoxStyle's defaults. The
		// font is built only when fontSize exists, and its name is null if fontName is absent.
		BoxStyle style = new BoxStyle();
		if (e.hasAttribute("fontSize"))
			style.setFont(new DiagramFont(e.hasAttribute("fontName") ? e.getAttribute("fontName") : null, Integer.parseInt(e.getAttribute("fontSize"))));
		if (e.hasAttribute("fontColor"))
			style.setFontColor(e.getAttribute("fontColor"));
		if (e.hasAttribute("borderColor"))
			style.setBorderColor(e.getAttribute("borderColor"));
		if (e.hasAttribute("fillColor"))
			style.setFillColor(e.getAttribute("fillColor"));
		if (e.hasAttribute("borderSize"))
			style.setBorderSize(Integer.parseInt(e.getAttribute("borderSize")));
		if (e.hasAttribute("opacity"))
			style.setOpacity(Double.parseDouble(e.getAttribute("opacity")));
		return style;
	}
}
