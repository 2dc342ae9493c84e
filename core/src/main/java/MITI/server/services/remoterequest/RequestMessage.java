package MITI.server.services.remoterequest;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import MITI.util.XmlUtil;

/**
 * A request for a remote agent: its id, the service it is for, the request text, the time after
 * which it expires and the OEM partner and licence tokens sent with it. Its XML form is
 * &lt;RequestMessage id= service= expiration= oemPartnerToken= licenseToken=&gt;&lt;Text&gt;text&lt;/Text&gt;&lt;/RequestMessage&gt;.
 */
public class RequestMessage {
	private long id;
	private String serviceName;
	private String text;
	/**
	 * Written as a plain number in toXML; 0 when never set or read from a missing attribute.
	 */
	private long expirationTime;
	private String oemPartnerToken;
	private String licenseToken;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public String getOemPartnerToken() {
		return oemPartnerToken;
	}

	public void setOemPartnerToken(String oemPartnerToken) {
		this.oemPartnerToken = oemPartnerToken;
	}

	public String getLicenseToken() {
		return licenseToken;
	}

	public void setLicenseToken(String licenseToken) {
		this.licenseToken = licenseToken;
	}

	/**
	 * Builds a new document each call and prints only its root element. Id and expiration are
	 * always written, while null service and token fields are left out.
	 */
	public String toXML() {
		Document doc;
		try {
			doc = XmlUtil.getDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			// Turned into an unchecked exception, so callers of toXML handle no checked exception.
			throw new IllegalStateException(e);
		}
		Element root = doc.createElement("RequestMessage");
		doc.appendChild(root);
		root.setAttribute("id", String.valueOf(id));
		if (serviceName != null)
			root.setAttribute("service", serviceName);
		root.setAttribute("expiration", String.valueOf(expirationTime));
		if (oemPartnerToken != null)
			root.setAttribute("oemPartnerToken", oemPartnerToken);
		if (licenseToken != null)
			root.setAttribute("licenseToken", licenseToken);
		Element t = doc.createElement("Text");
		// A null text gives an empty Text element, which parseXml reads back as an empty string.
		t.setTextContent(text);
		root.appendChild(t);
		StringBuffer sb = new StringBuffer();
		XmlUtil.printXml(root, sb);
		return sb.toString();
	}

	/** Reads the XML form of toXML. */
	public void parseXml(Element root) {
		id = parseLong(root.getAttribute("id"));
		// hasAttribute tells a missing attribute from an empty one, so a field that toXML left out
		// comes back as null rather than "".
		serviceName = root.hasAttribute("service") ? root.getAttribute("service") : null;
		expirationTime = parseLong(root.getAttribute("expiration"));
		oemPartnerToken = root.hasAttribute("oemPartnerToken") ? root.getAttribute("oemPartnerToken") : null;
		licenseToken = root.hasAttribute("licenseToken") ? root.getAttribute("licenseToken") : null;
		Element t = XmlUtil.getFirstElement(root, "Text");
		// A missing Text element gives null text.
		text = t != null ? t.getTextContent() : null;
	}

	private static long parseLong(String s) {
		// A missing attribute reads as "" and gives 0, so id="" yields 0; non-numeric text throws
		// NumberFormatException.
		return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
	}
}
