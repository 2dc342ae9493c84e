package MITI.util.xml;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import MITI.util.XmlUtil;

/**
 * The namespaces of the messages of the bridge services and helpers to build those messages and
 * their SOAP faults.
 */
public class SoapUtil {
	public static final String NS_SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String NS_COMMON = "urn:MITI:services:common";
	public static final String NS_CONFIG = "urn:MITI:services:config";
	public static final String NS_PREFERENCES = "urn:MITI:services:preferences";
	public static final String NS_DATAQUALITY = "urn:MITI:services:dataquality";
	public static final String NS_MIMB = "urn:MITI:services:mimb";
	public static final String NS_LOG = "urn:MITI:services:log";
	public static final String NS_LICENSE = "urn:MITI:services:license";
	public static final String NS_FILEACCESS = "urn:MITI:services:fileaccess";
	public static final String NS_FILEBROWSE = "urn:MITI:services:filebrowse";

	private SoapUtil() {
	}

	/**
	 * Declares the namespace on the element (see XmlUtil.addNamespaceAttribute).
	 */
	public static void addNamespaceAttribute(Element element, String namespace) {
		XmlUtil.addNamespaceAttribute(element, namespace);
	}

	/**
	 * Appends a copy of the element, with its attributes, text and child elements, to the target
	 * element; the copied elements are put in the namespace.
	 */
	public static void copyElementToElement(Element source, Element target, String namespace) {
		Document doc = target.getOwnerDocument();
		Element copy = doc.createElementNS(namespace, source.getLocalName() != null ? source.getLocalName() : source.getNodeName());
		NamedNodeMap attributes = source.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr a = (Attr) attributes.item(i);
			String name = a.getName();
			if (name.equals("xmlns") || name.startsWith("xmlns:"))
				continue;
			if (a.getNamespaceURI() != null)
				copy.setAttributeNS(a.getNamespaceURI(), name, a.getValue());
			else
				copy.setAttribute(name, a.getValue());
		}
		target.appendChild(copy);
		for (Node n = source.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE)
				copyElementToElement((Element) n, copy, namespace);
			else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
				copy.appendChild(doc.importNode(n, false));
		}
	}

	/**
	 * A SOAP envelope holding a fault: the fault string is the message, and the detail holds an
	 * element named after the exception with the cause's message (else its class name).
	 */
	public static Document prepareFaultMessage(Throwable cause, String message, String exceptionName) {
		Document doc;
		try {
			doc = XmlUtil.getDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		Element envelope = doc.createElementNS(NS_SOAP_ENVELOPE, "soapenv:Envelope");
		doc.appendChild(envelope);
		Element body = (Element) envelope.appendChild(doc.createElementNS(NS_SOAP_ENVELOPE, "soapenv:Body"));
		Element fault = (Element) body.appendChild(doc.createElementNS(NS_SOAP_ENVELOPE, "soapenv:Fault"));
		fault.appendChild(doc.createElement("faultcode")).setTextContent("soapenv:Server");
		fault.appendChild(doc.createElement("faultstring")).setTextContent(message);
		Element detail = (Element) fault.appendChild(doc.createElement("detail"));
		String text = cause == null ? null : cause.getMessage();
		if (text == null && cause != null)
			text = cause.getClass().getName();
		detail.appendChild(doc.createElementNS(NS_COMMON, exceptionName)).setTextContent(text);
		return doc;
	}

	/**
	 * The long of the text; 0 for null or an empty text.
	 */
	public static long getLong(String text) {
		if (text == null || text.trim().isEmpty())
			return 0;
		return Long.parseLong(text.trim());
	}
}
