/*
 * Serializes an ArchitectureDiagram to an XML string using DOM and a default Transformer.
 * DiagramDeserializer reads the result back through the same tag constants, so renaming a tag or
 * attribute here needs the same change there. getString writes the root, the optional default
 * style, and then one element per config item, annotation and edge. writeNode and writeBoxStyle
 * are shared by items and annotations. Ids are written as object ids only, because the reader
 * supplies the model. Null values are mostly left out, while numbers and booleans are always
 * written.
 */
package MITI.server.services.configuration.impl.diagram.serialization;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.server.services.configuration.diagram.BoxStyle;
import MITI.server.services.configuration.diagram.DiagramAnnotation;
import MITI.server.services.configuration.diagram.DiagramConfigItem;
import MITI.server.services.configuration.diagram.DiagramEdge;
import MITI.server.services.configuration.diagram.DiagramNode;
import MITI.server.services.configuration.diagram.Point;
import MITI.util.XmlUtil;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes the layout of a configuration diagram as XML: its default box style, the boxes of its
 * contents, its annotations and its edges. Attributes named id or ending in Id hold object ids of
 * the configuration version's model; the stitching is an object of the repository. What a diagram
 * shows of its contents is not written: it is read anew as the diagram is loaded.
 */
public class DiagramWriter {
	/**
	 * Package-private so that DiagramDeserializer looks up elements by these same names.
	 */
	static final String DIAGRAM = "ArchitectureDiagram";
	static final String BOX_STYLE = "BoxStyle";
	static final String CONFIG_ITEM = "ConfigItem";
	static final String ANNOTATION = "Annotation";
	static final String EDGE = "Edge";
	static final String BEND_POINT = "BendPoint";

	/**
	 * getString only reads the diagram and never changes it.
	 */
	private final ArchitectureDiagram diagram;

	public DiagramWriter(ArchitectureDiagram diagram) {
		this.diagram = diagram;
	}

	public String getString() throws ServiceException {
		try {
			// Any exception inside this block becomes a ServiceException. That includes a
			// NullPointerException from an annotation with no type or alignment.
			Document document = XmlUtil.getDocumentBuilder().newDocument();
			Element root = document.createElement(DIAGRAM);
			document.appendChild(root);
			writeBoxStyle(root, diagram.getDefaultBoxStyle());
			for (DiagramConfigItem item : diagram.getConfigItems()) {
				Element e = append(root, CONFIG_ITEM);
				setId(e, "id", item.getId());
				writeNode(e, item);
			}
			for (DiagramAnnotation annotation : diagram.getAnnotations()) {
				Element e = append(root, ANNOTATION);
				if (annotation.getName() != null)
					e.setAttribute("name", annotation.getName());
				// Type and both alignments are always written as enum names, which valueOf in the
				// reader turns back into constants.
				e.setAttribute("type", annotation.getAnnotationType().name());
				e.setAttribute("horizontalAlignment", annotation.getHorizontalAlignment().name());
				e.setAttribute("verticalAlignment", annotation.getVerticalAlignment().name());
				writeNode(e, annotation);
			}
			for (DiagramEdge edge : diagram.getEdges()) {
				Element e = append(root, EDGE);
				setId(e, "clientId", edge.getClientConfigContentId());
				setId(e, "supplierId", edge.getSupplierConfigContentId());
				setId(e, "connectionId", edge.getConnectionId());
				// Only the stitching's object id is kept, and the reader restores it in the
				// repository root model.
				if (edge.getStitchingId() != null)
					e.setAttribute("stitching", String.valueOf(edge.getStitchingId().getObjectId()));
				if (edge.getConnectionName() != null)
					e.setAttribute("name", edge.getConnectionName());
				// Usage, semantic and classification are primitives and are always written, so the
				// reader's check for usage finds it on every edge written here.
				e.setAttribute("usage", String.valueOf(edge.getConnectionUsage()));
				e.setAttribute("semantic", String.valueOf(edge.isSemantic()));
				e.setAttribute("classification", String.valueOf(edge.isClassification()));
				setPoint(e, "start", edge.getStartLocation());
				setPoint(e, "end", edge.getEndLocation());
				for (Point p : edge.getBendPoints()) {
					// Each bend point gets its own child element, in list order, with unprefixed x
					// and y attributes.
					setPoint(append(e, BEND_POINT), "", p);
				}
			}
			// UTF-8 only labels the XML declaration; the text itself goes to the StringWriter as
			// characters.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Creates the element through the parent's owner document, which DOM requires before
	 * appending, and returns it so attributes can be set.
	 */
	private static Element append(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}

	/**
	 * A null id writes nothing, and the reader turns that back into a null id.
	 */
	private static void setId(Element e, String name, ObjectIdentifier id) {
		if (id != null)
			e.setAttribute(name, String.valueOf(id.getObjectId()));
	}

	/**
	 * With prefix "start", the point (10.0, 20.5) becomes startx="10.0" starty="20.5". A null
	 * point writes nothing.
	 */
	private static void setPoint(Element e, String prefix, Point p) {
		if (p != null) {
			e.setAttribute(prefix + "x", String.valueOf(p.getX()));
			e.setAttribute(prefix + "y", String.valueOf(p.getY()));
		}
	}

	private static void writeNode(Element e, DiagramNode node) {
		setPoint(e, "", node.getLocation());
		if (node.getSize() != null) {
			e.setAttribute("width", String.valueOf(node.getSize().getWidth()));
			e.setAttribute("height", String.valueOf(node.getSize().getHeight()));
		}
		writeBoxStyle(e, node.getBoxStyle());
	}

	/**
	 * A null style writes no element. Font name and colors are skipped when null, but borderSize
	 * and opacity are always written, so a style read back has them even if they were never set.
	 */
	private static void writeBoxStyle(Element parent, BoxStyle style) {
		if (style == null)
			return;
		Element e = append(parent, BOX_STYLE);
		if (style.getFont() != null) {
			if (style.getFont().getName() != null)
				e.setAttribute("fontName", style.getFont().getName());
			e.setAttribute("fontSize", String.valueOf(style.getFont().getSize()));
		}
		if (style.getFontColor() != null)
			e.setAttribute("fontColor", style.getFontColor());
		if (style.getBorderColor() != null)
			e.setAttribute("borderColor", style.getBorderColor());
		if (style.getFillColor() != null)
			e.setAttribute("fillColor", style.getFillColor());
		e.setAttribute("borderSize", String.valueOf(style.getBorderSize()));
		e.setAttribute("opacity", String.valueOf(style.getOpacity()));
	}
}
