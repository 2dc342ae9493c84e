package MITI.sf.common;

import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A failure of a service provider that is answered to the client as a fault message.
 */
public class ServiceFaultException extends Exception {

	private static final long serialVersionUID = 1L;

	/** The fault code of a failure the provider reports with no code of its own. */
	public static final String SERVER_FAULT = "Server";

	private final String faultCode;

	public ServiceFaultException(String message) {
		this(message, (Throwable) null);
	}

	public ServiceFaultException(String message, Throwable cause) {
		super(message, cause);
		this.faultCode = SERVER_FAULT;
	}

	/** A failure with the fault code the client tells it by (for example ERROR_LICENSE). */
	public ServiceFaultException(String message, String faultCode) {
		super(message);
		this.faultCode = faultCode;
	}

	/**
	 * The fault message: a Fault element (SOAP envelope namespace) holding the fault code, the
	 * message as fault string, and a MimbAgentFault detail with the message as its errorMessage.
	 */
	public Document generateFaultMessage() {
		Document doc;
		try {
			doc = XmlUtil.getDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Element fault = doc.createElementNS(SoapUtil.NS_SOAP_ENVELOPE, "soapenv:Fault");
		doc.appendChild(fault);
		String message = getMessage() != null ? getMessage() : getClass().getName();
		String code = faultCode.indexOf(':') < 0 ? "soapenv:" + faultCode : faultCode;
		fault.appendChild(doc.createElement("faultcode")).setTextContent(code);
		fault.appendChild(doc.createElement("faultstring")).setTextContent(message);
		Element detail = (Element) fault.appendChild(doc.createElement("detail"));
		Element agentFault = XmlUtil.appendNewElement(detail, SoapUtil.NS_COMMON, "MimbAgentFault");
		SoapUtil.addNamespaceAttribute(agentFault, SoapUtil.NS_COMMON);
		XmlUtil.appendNewElement(agentFault, SoapUtil.NS_COMMON, "errorMessage").setTextContent(message);
		return doc;
	}
}
