package MITI.mimb.engine;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Stands in for the native bridge engine (the separate MIMB program that runs the bridges not
 * written in Java); that engine is not part of this code. It answers every request with an error
 * response saying that the bridge the request names is not available.
 */
public class NativeBridgeEngine {

	private NativeBridgeEngine() {
	}

	/** The engine's answer to a request, as a MimbErrorResponse document. */
	public static String execute(String xmlRequest) {
		String bridgeId = bridgeIdOf(xmlRequest);
		String text = "The bridge " + bridgeId + " runs in the native bridge engine, which this installation does not include.";
		return "<MimbErrorResponse><Log><Message type='ERROR'>" + escape(text) + "</Message></Log></MimbErrorResponse>";
	}

	private static String bridgeIdOf(String xmlRequest) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xmlRequest))).getDocumentElement();
			if (!root.getAttribute("BridgeIdentifier").isEmpty()) {
				return root.getAttribute("BridgeIdentifier");
			}
			for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && !((Element) n).getAttribute("BridgeIdentifier").isEmpty()) {
					return ((Element) n).getAttribute("BridgeIdentifier");
				}
			}
		} catch (Exception e) {
			// an unreadable request names no bridge
		}
		return "(unnamed)";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
