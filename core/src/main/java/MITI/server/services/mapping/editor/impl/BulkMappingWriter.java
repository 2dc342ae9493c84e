package MITI.server.services.mapping.editor.impl;

import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.data.BulkMapping;
import MITI.server.services.mapping.query.QueryId;
import MITI.util.XmlUtil;

/**
 * Writes a bulk mapping as the XML text the repository keeps: its source and destination object,
 * each named by its name, physical name, serialized hash id and connection (cId), as a query
 * mapping names its objects:
 * <pre>
 * &lt;bulkMapping&gt;&lt;source name= pName= hash= cId=/&gt;&lt;destination .../&gt;&lt;/bulkMapping&gt;
 * </pre>
 * The links of the mapping are not written: they are kept as lineage links of the mapping.
 */
public class BulkMappingWriter {
	static final String ROOT = "bulkMapping";
	static final String SOURCE = "source";
	static final String DESTINATION = "destination";

	private BulkMappingWriter() {
	}

	/**
	 * @param sourceConnections  content to connection, for the source object
	 * @param targetConnections  content to connection, for the destination object
	 */
	public static String write(BulkMapping mapping, Map<ObjectIdentifier, ObjectIdentifier> sourceConnections,
			Map<ObjectIdentifier, ObjectIdentifier> targetConnections) {
		Document doc;
		try {
			doc = XmlUtil.getDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		Element root = doc.createElement(ROOT);
		doc.appendChild(root);
		append(root, SOURCE, mapping.getSourceId(), sourceConnections);
		append(root, DESTINATION, mapping.getDestinationId(), targetConnections);
		StringBuffer buffer = new StringBuffer();
		XmlUtil.printXml(root, buffer);
		return buffer.toString();
	}

	private static void append(Element root, String name, QueryId id, Map<ObjectIdentifier, ObjectIdentifier> connections) {
		if (id == null)
			return;
		Element e = root.getOwnerDocument().createElement(name);
		root.appendChild(e);
		if (id.getName() != null)
			e.setAttribute("name", id.getName());
		if (id.getPhysicalName() != null)
			e.setAttribute("pName", id.getPhysicalName());
		if (id.getId() != null)
			e.setAttribute("hash", id.getId().serialize());
		ObjectIdentifier connection = id.getConId();
		if (connection != null && connections != null && connections.get(connection) != null)
			connection = connections.get(connection);
		if (connection != null)
			e.setAttribute("cId", connection.serialize());
	}
}
