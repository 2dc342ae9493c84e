package MITI.sf.client.rest;

import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageLevelType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.rest.RestUtil;
import MITI.util.xml.SoapUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * What the clients of the bridge agent's services share: posting a request to a service, and
 * reading the faults, error responses and logs of its answers.
 */
public class MimbRestUtil {

	private MimbRestUtil() {
	}

	/**
	 * Posts the XML request to the service's URL as the XmlRequest part of a multipart request
	 * (with the OEM license token, when one is given) and gives the root of the answer. A fault
	 * answered is thrown as MimbAgentFault, an error response as MimbErrorResponse.
	 */
	public static Element postXmlRequest(URL url, String xmlRequest, OEMLicenseToken token) throws IOException {
		return postXmlRequest(url, xmlRequest, token, null);
	}

	/** Posts the request as above, with the file as its File part (none when null). */
	public static Element postXmlRequest(URL url, String xmlRequest, OEMLicenseToken token, File file) throws IOException {
		List<RestUtil.Parameter> parameters = new ArrayList<RestUtil.Parameter>();
		parameters.add(new RestUtil.Parameter("XmlRequest", xmlRequest));
		if (file != null)
			parameters.add(new RestUtil.FileParameter("File", file, null, null));
		if (token != null && token.getOemPartnerToken() != null) {
			parameters.add(new RestUtil.Parameter("oemPartnerToken", token.getOemPartnerToken()));
			if (token.getTemporaryLicenseToken() != null)
				parameters.add(new RestUtil.Parameter("temporaryLicenseToken", token.getTemporaryLicenseToken()));
		}
		HttpURLConnection connection;
		try {
			connection = RestUtil.openConnection(url);
		} catch (GeneralSecurityException e) {
			throw new IOException(e.getMessage(), e);
		}
		Document document;
		try (InputStream in = RestUtil.callRestApi(connection, RestUtil.MULTIPART_FORM_DATA, parameters)) {
			document = XmlUtil.getDocumentBuilder().parse(in);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		} finally {
			connection.disconnect();
		}
		Element root = document.getDocumentElement();
		if (root == null)
			throw new MimbErrorResponse();
		parseFaultResponse(root);
		parseErrorResponse(root);
		return root;
	}

	/**
	 * Throws the fault of the answer, a Fault element or a SOAP envelope whose body holds one: its
	 * fault code, and as error message the text of its detail (else its fault string). Any other
	 * answer is left as it is.
	 */
	public static void parseFaultResponse(Element response) throws MimbAgentFault {
		Element fault = response;
		if (XmlUtil.isElementNode(response, null, "Envelope"))
			fault = XmlUtil.getFirstElement(XmlUtil.getFirstElement(response, null, "Body"), null, "Fault");
		if (!XmlUtil.isElementNode(fault, null, "Fault"))
			return;
		String code = text(XmlUtil.getFirstElement(fault, null, "faultcode"));
		String faultString = text(XmlUtil.getFirstElement(fault, null, "faultstring"));
		Element detail = XmlUtil.getFirstElement(fault, null, "detail");
		String message = detail == null ? null : text(detail).trim();
		if (message == null || message.isEmpty())
			message = faultString;
		String localPart = code.indexOf(':') >= 0 ? code.substring(code.indexOf(':') + 1) : code;
		throw new MimbAgentFault(new QName(SoapUtil.NS_SOAP_ENVELOPE, localPart), message);
	}

	/**
	 * Throws the error response of a bridge run: its error code is the text of the first error
	 * message of its log (else its errorCode attribute), with its log.
	 */
	static void parseErrorResponse(Element response) throws MimbErrorResponse {
		if (!XmlUtil.isElementNode(response, null, "MimbErrorResponse"))
			return;
		String errorCode = response.getAttribute("errorCode");
		LogType log = parseLog(XmlUtil.getFirstElement(response, null, "Log"));
		for (MessageType m : log.getMessage()) {
			if (m.getType() == MessageLevelType.ERROR) {
				errorCode = m.get_value();
				break;
			}
		}
		throw new MimbErrorResponse(errorCode, log);
	}

	/** A new request element of the namespace (declared on it), in a document of its own. */
	static Element newRequest(String namespace, String name) {
		Document doc;
		try {
			doc = XmlUtil.getDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Element request = XmlUtil.appendNewElement(doc, namespace, name);
		SoapUtil.addNamespaceAttribute(request, namespace);
		return request;
	}

	/** The element as XML text. */
	static String toXml(Element element) {
		StringBuffer buf = new StringBuffer();
		XmlUtil.printXml(element, buf);
		return buf.toString();
	}

	/** Sets the attribute when the value is not null. */
	static void setAttribute(Element element, String name, Object value) {
		if (value != null)
			element.setAttribute(name, String.valueOf(value));
	}

	/**
	 * Checks the answer for a fault or an error response, and that it is the named response.
	 */
	static void checkResponse(Element response, String name) throws RemoteException {
		parseFaultResponse(response);
		parseErrorResponse(response);
		if (!XmlUtil.isElementNode(response, null, name))
			throw new RemoteException(name + ": " + response.getLocalName());
	}

	/** The text of the attribute, null when it is absent. */
	static String getAttribute(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/** The log of a Log element (an empty log for none). */
	static LogType parseLog(Element logElement) {
		LogType log = new LogType();
		if (logElement == null)
			return log;
		log.setHasMore(Boolean.parseBoolean(logElement.getAttribute("HasMore")));
		List<MessageType> messages = new ArrayList<MessageType>();
		for (Element e : XmlUtil.getChildElements(logElement, "Message")) {
			MessageType m = new MessageType();
			String type = e.getAttribute("type");
			if (!type.isEmpty() && !"NONE".equals(type))
				m.setType(MessageLevelType.fromValue(type));
			m.setTimestamp(parseDateTime(e.getAttribute("timestamp")));
			if (e.hasAttribute("code"))
				m.setCode(e.getAttribute("code"));
			if (e.hasAttribute("threadId"))
				m.setThreadId(e.getAttribute("threadId"));
			if (e.hasAttribute("stackTrace"))
				m.setStackTrace(e.getAttribute("stackTrace"));
			m.set_value(XmlUtil.getElementValue(e));
			messages.add(m);
		}
		log.setMessage(messages.toArray(new MessageType[messages.size()]));
		return log;
	}

	/** The time of a UTC date time text; null when there is none. */
	static Calendar parseDateTime(String text) {
		Date date = DateUtil.parseUtcDate(text);
		if (date == null)
			return null;
		Calendar calendar = DateUtil.getUtcCalendar();
		calendar.setTime(date);
		return calendar;
	}

	private static String text(Element element) {
		return element == null ? "" : XmlUtil.getElementValue(element);
	}
}
