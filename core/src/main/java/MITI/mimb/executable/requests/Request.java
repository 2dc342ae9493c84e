package MITI.mimb.executable.requests;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;

import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A request to run a bridge, as the bridge web services send it:
 * <pre>
 * &lt;RunMimbRequest&gt;
 *   &lt;Import BridgeIdentifier="PositionalFileImport"&gt;
 *     &lt;BridgeParameter BridgeParameterIdentifier="File"&gt;/data/orders.pos&lt;/BridgeParameter&gt;
 *   &lt;/Import&gt;
 *   &lt;Export BridgeIdentifier="..."&gt;...&lt;/Export&gt;   (optional)
 * &lt;/RunMimbRequest&gt;
 * &lt;TestRequest Direction="IMPORT" BridgeIdentifier="..."&gt; parameters &lt;/TestRequest&gt;
 * &lt;BrowseRequest Direction="IMPORT" BridgeIdentifier="..." BrowseParameterIdentifier="node"&gt; parameters &lt;/BrowseRequest&gt;
 * </pre>
 * A parameter's value is the element's text.
 */
public class Request {

	public enum Operation {
		RUN, TEST, BROWSE
	}

	/** A bridge of the request with its parameter values, by parameter id. */
	public static class BridgeCall {
		private final String bridgeId;
		private final boolean export;
		private final Map<String, String> parameters = new LinkedHashMap<String, String>();

		BridgeCall(String bridgeId, boolean export) {
			this.bridgeId = bridgeId;
			this.export = export;
		}

		public String getBridgeId() {
			return bridgeId;
		}

		public boolean isExport() {
			return export;
		}

		public Map<String, String> getParameters() {
			return parameters;
		}
	}

	private final Operation operation;
	private final BridgeCall bridge;
	private final BridgeCall exportBridge;
	private final String browseNode;
	private final String browseFile;
	private final String xml;

	private Request(Operation operation, BridgeCall bridge, BridgeCall exportBridge, String browseNode, String browseFile, String xml) {
		this.operation = operation;
		this.bridge = bridge;
		this.exportBridge = exportBridge;
		this.browseNode = browseNode;
		this.browseFile = browseFile;
		this.xml = xml;
	}

	/** Reads a request element; one that is none of the requests above is refused. */
	public static Request decodeXmlRequest(Element element) throws MIRException {
		String name = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
		String xml = toXml(element);
		if ("RunMimbRequest".equals(name)) {
			Element importElement = child(element, "Import");
			Element exportElement = child(element, "Export");
			if (importElement == null) {
				throw new MIRException(MBCM.ERR_INVALID_MIMB_REQUEST.getMessage(name + " has no Import"));
			}
			return new Request(Operation.RUN, readBridge(importElement, false), exportElement == null ? null : readBridge(exportElement, true), null, null, xml);
		}
		Operation operation = "TestRequest".equals(name) ? Operation.TEST : "BrowseRequest".equals(name) ? Operation.BROWSE : null;
		if (operation == null) {
			throw new MIRException(MBCM.ERR_INVALID_MIMB_REQUEST.getMessage(name));
		}
		boolean export = "EXPORT".equalsIgnoreCase(element.getAttribute("Direction"));
		String node = operation == Operation.BROWSE ? element.getAttribute("BrowseParameterIdentifier") : null;
		String file = operation == Operation.BROWSE && !element.getAttribute("File").isEmpty() ? element.getAttribute("File") : null;
		return new Request(operation, readBridge(element, export), null, node, file, xml);
	}

	private static BridgeCall readBridge(Element element, boolean export) throws MIRException {
		String id = element.getAttribute("BridgeIdentifier");
		if (id.isEmpty()) {
			throw new MIRException(MBCM.ERR_INVALID_MIMB_REQUEST.getMessage(element.getTagName() + " has no BridgeIdentifier"));
		}
		BridgeCall call = new BridgeCall(id, export);
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "BridgeParameter".equals(localName(n))) {
				Element p = (Element) n;
				call.parameters.put(p.getAttribute("BridgeParameterIdentifier"), p.getTextContent());
			}
		}
		return call;
	}

	private static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(localName(n))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String localName(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	private static String toXml(Element element) throws MIRException {
		try {
			javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(element), new StreamResult(out));
			return out.toString();
		} catch (TransformerException e) {
			throw new MIRException(MBCM.ERR_INVALID_MIMB_REQUEST.getMessage(e.getMessage()), e);
		}
	}

	public Operation getOperation() {
		return operation;
	}

	/** The bridge the request runs: the import of a run, the bridge of a test or a browse. */
	public BridgeCall getBridge() {
		return bridge;
	}

	/** The export bridge of a run; null when the run only imports. */
	public BridgeCall getExportBridge() {
		return exportBridge;
	}

	public String getBrowseNode() {
		return browseNode;
	}

	/** The file a browse writes the structure it gives to; null when none is given. */
	public String getBrowseFile() {
		return browseFile;
	}

	/** The request as XML text. */
	public String getXml() {
		return xml;
	}
}
