package MITI.util;

import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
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
import org.w3c.dom.Node;

/**
 * Helpers for DOM documents.
 */
public class XmlUtil {
	private XmlUtil() {
	}

	/**
	 * The text with the five XML special characters escaped; null gives "".
	 */
	public static String escapeXml(String text) {
		if (text == null)
			return "";
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * A namespace aware builder that reads no document type declaration.
	 */
	public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder();
	}

	/**
	 * The child elements, in document order.
	 */
	public static ArrayList<Element> getChildElements(Element parent) {
		return getChildElements(parent, null);
	}

	/**
	 * The child elements of the given name (local or qualified), or all of them for a null name.
	 */
	public static ArrayList<Element> getChildElements(Element parent, String name) {
		ArrayList<Element> result = new ArrayList<Element>();
		if (parent != null) {
			for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n.getNodeType() == Node.ELEMENT_NODE && (name == null || hasName(n, name)))
					result.add((Element) n);
			}
		}
		return result;
	}

	/**
	 * The first child element of the given name, or null.
	 */
	public static Element getFirstElement(Element parent, String name) {
		ArrayList<Element> children = getChildElements(parent, name);
		return children.isEmpty() ? null : children.get(0);
	}

	/**
	 * The first child element of the given local name in the given namespace, or null.
	 */
	public static Element getFirstElement(Element parent, String namespace, String name) {
		for (Element e : getChildElements(parent)) {
			if (isElementNode(e, namespace, name))
				return e;
		}
		return null;
	}

	/**
	 * Appends a new element of the namespace (none when null) to the document or element.
	 */
	public static Element appendNewElement(Node parent, String namespace, String name) {
		Document doc = parent.getNodeType() == Node.DOCUMENT_NODE ? (Document) parent : parent.getOwnerDocument();
		Element e = doc.createElementNS(namespace, name);
		parent.appendChild(e);
		return e;
	}

	/**
	 * Declares the namespace on the element: as its default namespace when it is the element's
	 * own, else with the prefix made of the namespace's last word ("urn:x:preferences" gives
	 * "preferences").
	 */
	public static void addNamespaceAttribute(Element element, String namespace) {
		if (namespace.equals(element.getNamespaceURI()) && element.getPrefix() == null) {
			element.setAttributeNS(XMLNS_NAMESPACE, "xmlns", namespace);
			return;
		}
		String[] words = namespace.split("[^A-Za-z0-9]+");
		String prefix = "ns";
		for (int i = words.length - 1; i >= 0; i--) {
			if (!words[i].isEmpty() && Character.isLetter(words[i].charAt(0))) {
				prefix = words[i];
				break;
			}
		}
		element.setAttributeNS(XMLNS_NAMESPACE, "xmlns:" + prefix, namespace);
	}

	private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

	private static boolean hasName(Node n, String name) {
		return name.equals(n.getNodeName()) || name.equals(n.getLocalName());
	}

	/**
	 * Whether the node is an element of the given local name in the given namespace; a null
	 * namespace matches any.
	 */
	public static boolean isElementNode(Node node, String namespace, String name) {
		if (node == null || node.getNodeType() != Node.ELEMENT_NODE)
			return false;
		String local = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
		return name.equals(local) && (namespace == null || namespace.equals(node.getNamespaceURI()));
	}

	/**
	 * The text the element holds.
	 */
	public static String getElementValue(Element element) {
		return element == null ? null : element.getTextContent();
	}

	/**
	 * Replaces the element's content with the text.
	 */
	public static void setElementValue(Element element, String value) {
		element.setTextContent(value);
	}

	/**
	 * Appends the node as XML text, on one line and without XML declaration.
	 */
	public static void printXml(Node node, StringBuffer buffer) {
		printXml(node, buffer, null, false);
	}

	/**
	 * Appends the node as XML text. A null indent writes it on one line; otherwise each element
	 * starts a new line, indented by the indent string's length per level. With declaration an
	 * XML declaration comes first.
	 */
	public static void printXml(Node node, StringBuffer buffer, String indent, boolean declaration) {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, declaration ? "no" : "yes");
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			if (indent != null) {
				t.setOutputProperty(OutputKeys.INDENT, "yes");
				t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(indent.length()));
			}
			StringWriter writer = new StringWriter();
			t.transform(new DOMSource(node), new StreamResult(writer));
			buffer.append(writer.toString());
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}
}
