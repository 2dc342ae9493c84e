/*
 * Parses the XML of a bulk mapping back into a BulkMapping that has only its source and
 * destination set. read parses the text, checks the root tag against BulkMappingWriter.ROOT, and
 * builds each end through getId. getId replaces each stored connection with its content through
 * the given map. The tag names come from BulkMappingWriter's constants, so writer and reader must
 * change together.
 */
package MITI.server.services.mapping.editor.impl;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.data.BulkMapping;
import MITI.server.services.mapping.query.QueryId;
import MITI.util.XmlUtil;

/**
 * Reads the text BulkMappingWriter writes; the mapping has no links yet.
 */
public class BulkMappingReader {
	/**
	 * Only static methods are offered, so no instance is ever made.
	 */
	private BulkMappingReader() {
	}

	/**
	 * @param mappingId the object holding the text, named in the error of a text that is not a
	 *            bulk mapping
	 * @param contents  connection to content, for the connections of the objects
	 */
	public static BulkMapping read(ObjectIdentifier mappingId, String text, Map<ObjectIdentifier, ObjectIdentifier> contents) throws ServiceException {
		Element root;
		try {
			DocumentBuilder builder = XmlUtil.getDocumentBuilder();
			// DefaultHandler ignores warnings and recoverable errors and throws on fatal ones, so
			// a malformed text ends in the SAXException caught below.
			builder.setErrorHandler(new DefaultHandler());
			root = builder.parse(new InputSource(new StringReader(text))).getDocumentElement();
		}
		catch (SAXException | IOException | ParserConfigurationException e) {
			// Any parse or configuration failure becomes a ServiceException that names the mapping
			// object and keeps the cause.
			throw new ServiceException("The bulk mapping of " + mappingId + " cannot be read: " + e.getMessage(), e);
		}
		// A well-formed document of another kind, such as one rooted at queryMapping, is refused
		// here rather than read as a mapping with no ends.
		if (!BulkMappingWriter.ROOT.equals(root.getTagName()))
			throw new ServiceException("The bulk mapping of " + mappingId + " cannot be read: it is no bulk mapping.");
		// A missing source or destination element gives a null end through getId.
		return new BulkMapping(null, getId(XmlUtil.getFirstElement(root, BulkMappingWriter.SOURCE), contents),
				getId(XmlUtil.getFirstElement(root, BulkMappingWriter.DESTINATION), contents));
	}

	private static QueryId getId(Element e, Map<ObjectIdentifier, ObjectIdentifier> contents) {
		// Unlike the query mapping reader, an element is read even when it has no name, physical
		// name or hash; only a missing element gives null.
		if (e == null)
			return null;
		ObjectIdentifier connection = ObjectIdentifier.deserialize(attr(e, "cId"));
		// The connection is swapped for its content only when the map holds it; otherwise, or with
		// no map, it stays as stored. For example, cId C1 with contents {C1→M7} gives conId M7.
		if (connection != null && contents != null && contents.get(connection) != null)
			connection = contents.get(connection);
		String hash = attr(e, "hash");
		return new QueryId(hash != null ? HashId.deserialize(hash) : null, connection, attr(e, "name"), attr(e, "pName"));
	}

	private static String attr(Element e, String name) {
		// An absent attribute gives null, not the empty string getAttribute returns, so callers
		// can tell an absent value from an empty one.
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}
}
