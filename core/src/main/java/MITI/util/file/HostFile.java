/*
 * Builds the XML text describing a host for a licence request: a HostFile root with optional Host,
 * Request, System and Database children, each filled with attributes from the matching constructor
 * value. The values are read only when getText runs, so each call builds a fresh document from
 * them.
 */
package MITI.util.file;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import MITI.server.services.common.DbInfo;
import MITI.server.services.common.HostInfo;
import MITI.server.services.common.SystemInfo;
import MITI.server.services.common.LicenseException;

/**
 * The description of the host a server runs on, as the XML text given with a licence request:
 * the host, the code given with the request, the system and the database.
 */
public class HostFile {
	private final HostInfo host;
	private final String code;
	private final SystemInfo system;
	private final DbInfo database;

	/**
	 * Any of the four values may be null; getText then leaves out its element entirely.
	 */
	public HostFile(HostInfo host, String code, SystemInfo system, DbInfo database) {
		this.host = host;
		this.code = code;
		this.system = system;
		this.database = database;
	}

	public String getText() throws LicenseException {
		try {
			// A new empty DOM document is made on each call; nothing is cached between calls.
			Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("HostFile");
			doc.appendChild(root);
			if (host != null) {
				Element e = append(root, "Host");
				set(e, "name", host.getHostName());
				set(e, "id", host.getHostId());
				set(e, "macAddress", host.getMacAddress());
			}
			// The request code is written as the only attribute of a Request element.
			if (code != null)
				set(append(root, "Request"), "code", code);
			if (system != null) {
				Element e = append(root, "System");
				set(e, "hardware", system.getHardware());
				set(e, "software", system.getSoftware());
				set(e, "encoding", system.getEncoding());
				set(e, "java", system.getJava());
			}
			if (database != null) {
				Element e = append(root, "Database");
				set(e, "type", database.getDbType());
				set(e, "version", database.getDbVersion());
				set(e, "jdbcDriver", database.getJdbcDriver());
				set(e, "jdbcDriverVersion", database.getJdbcDriverVersion());
				set(e, "transactionIsolationLevel", String.valueOf(database.getTransactionIsolationLevel()));
				set(e, "connectString", database.getDbConnectString());
				set(e, "user", database.getDbUserName());
				set(e, "repositoryVersion", database.getMirDatabaseVersion());
			}
			// An identity transformer serializes the DOM with each element on its own line; UTF-8
			// is named in the XML declaration although the result is returned as a Java string,
			// not as bytes.
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			java.io.StringWriter out = new java.io.StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		}
		catch (ParserConfigurationException | TransformerException e) {
			// Failures in parser setup or serialization are reported as a LicenseException that
			// keeps the original cause.
			throw new LicenseException(e.getMessage(), e);
		}
	}

	private static Element append(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}

	/**
	 * A null value leaves the attribute out rather than writing an empty one.
	 */
	private static void set(Element e, String name, String value) {
		if (value != null)
			e.setAttribute(name, value);
	}
}
