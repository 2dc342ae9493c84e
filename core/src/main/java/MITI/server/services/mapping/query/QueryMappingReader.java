package MITI.server.services.mapping.query;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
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
import MITI.util.XmlUtil;

/**
 * Reads the XML text QueryMappingWriter writes back into a query mapping. The connection of each
 * object is turned into its content through the map (from connection or model to content); one
 * the map does not hold, or all of them without a map, stay as stored.
 */
public class QueryMappingReader {
	private QueryMappingReader() {
	}

	/**
	 * @param mappingId the object holding the text, named in the error of a text that is not a
	 *            query mapping
	 */
	public static QueryMapping read(ObjectIdentifier mappingId, String text, Map<ObjectIdentifier, ObjectIdentifier> contents) throws ServiceException {
		Element root;
		try {
			DocumentBuilder builder = XmlUtil.getDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			root = builder.parse(new InputSource(new StringReader(text))).getDocumentElement();
		}
		catch (SAXException | IOException | ParserConfigurationException e) {
			throw new ServiceException("The query mapping of " + mappingId + " cannot be read: " + e.getMessage(), e);
		}
		QueryMapping mapping = new QueryMapping();
		for (Element e : XmlUtil.getChildElements(root)) {
			switch (e.getTagName()) {
			case "tgtTable":
				mapping.setTargetTable(getId(e, "", contents));
				break;
			case "srcTables":
				for (Element ref : XmlUtil.getChildElements(e, "ref"))
					mapping.addSourceTables(getId(ref, "", contents));
				break;
			case "mapping":
				mapping.addFeatureMapping(new QueryColumnMap(getId(e, "", contents), attr(e, "desc"),
						Boolean.parseBoolean(e.getAttribute("aggregation")), Boolean.parseBoolean(e.getAttribute("simple")),
						getExpression(e, contents)));
				break;
			case "join": {
				QueryJoin join = new QueryJoin(getType(JoinType.values(), e), getId(e, "left", contents), getId(e, "right", contents));
				for (Element pair : XmlUtil.getChildElements(e, "expr"))
					join.addColumnPair(getId(pair, "left", contents), getId(pair, "right", contents));
				mapping.addJoin(join);
				break;
			}
			case "filter":
				mapping.setFilterExpression(getExpression(e, contents));
				break;
			case "groupings":
				mapping.addGroupByExpression(getExpression(e, contents));
				break;
			case "ordering":
				mapping.addOrderBy(new QueryOrderedColumn(getExpression(e, contents), getType(OrderType.values(), e)));
				break;
			default:
				break;
			}
		}
		return mapping;
	}

	private static <T> T getType(T[] values, Element e) {
		String type = e.getAttribute("type");
		if (type.isEmpty())
			return values[0];
		int i = Integer.parseInt(type);
		return i >= 0 && i < values.length ? values[i] : values[0];
	}

	private static QueryExpression getExpression(Element e, Map<ObjectIdentifier, ObjectIdentifier> contents) {
		List<QueryId> refs = new ArrayList<QueryId>();
		List<QueryId> controlRefs = new ArrayList<QueryId>();
		for (Element ref : XmlUtil.getChildElements(e, "ref")) {
			QueryId id = getId(ref, "", contents);
			if (id == null)
				continue;
			if (Boolean.parseBoolean(ref.getAttribute("control")))
				controlRefs.add(id);
			else
				refs.add(id);
		}
		return new QueryExpression(attr(e, "expr"), refs, controlRefs);
	}

	/**
	 * The object named by the attributes with the prefix; null when it has no name, physical name
	 * or hash.
	 */
	private static QueryId getId(Element e, String prefix, Map<ObjectIdentifier, ObjectIdentifier> contents) {
		String name = attr(e, prefix + "name");
		String physicalName = attr(e, prefix + "pName");
		String hash = attr(e, prefix + "hash");
		if (name == null && physicalName == null && hash == null)
			return null;
		ObjectIdentifier connection = ObjectIdentifier.deserialize(attr(e, prefix + "cId"));
		if (connection != null && contents != null && contents.get(connection) != null)
			connection = contents.get(connection);
		return new QueryId(hash != null ? HashId.deserialize(hash) : null, connection, name, physicalName);
	}

	private static String attr(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}
}
