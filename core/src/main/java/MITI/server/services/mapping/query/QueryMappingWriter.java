/*
 * Builds a DOM document rooted at ROOT and serializes it through XmlUtil.printXml. write emits, in
 * order, the target table, source tables, column maps, joins, filter, groupings and orderings.
 * setId writes the naming attributes of each object, and appendRef and writeExpression add ref
 * children. Connections are swapped through the maps where they hold the content. Null parts
 * produce no element or attribute, which QueryMappingReader reads back as null or absent.
 */
package MITI.server.services.mapping.query;

import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.Pair;
import MITI.util.XmlUtil;

/**
 * Writes a query mapping as the XML text the repository keeps:
 * <pre>
 * &lt;queryMapping&gt;
 *   &lt;tgtTable name= pName= hash= cId=/&gt;
 *   &lt;srcTables&gt;&lt;ref .../&gt;...&lt;/srcTables&gt;
 *   &lt;mapping name= pName= hash= cId= desc= expr= simple= aggregation=&gt;&lt;ref .../&gt;&lt;ref ... control="true"/&gt;&lt;/mapping&gt;
 *   &lt;join leftname= ... rightname= ... type=&gt;&lt;expr leftname= ... rightname= .../&gt;&lt;/join&gt;
 *   &lt;filter expr=&gt;refs&lt;/filter&gt;
 *   &lt;groupings expr=&gt;refs&lt;/groupings&gt;
 *   &lt;ordering expr= type=&gt;refs&lt;/ordering&gt;
 * &lt;/queryMapping&gt;
 * </pre>
 * An object is named by its name, physical name, serialized hash id and connection (cId, the
 * connection's identifier text). Target objects take their connection from the target map,
 * source objects from the source map, both from content to connection.
 */
public class QueryMappingWriter {
	/**
	 * Name of the root element of every written text.
	 */
	public static final String ROOT = "queryMapping";

	private QueryMappingWriter() {
	}

	public static String write(QueryMapping mapping, Map<ObjectIdentifier, ObjectIdentifier> sourceConnections,
			Map<ObjectIdentifier, ObjectIdentifier> targetConnections) {
		Document doc;
		try {
			doc = XmlUtil.getDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			// A parser configuration failure cannot be handled here, so it becomes unchecked and
			// write declares no checked exception.
			throw new IllegalStateException(e);
		}
		Element root = doc.createElement(ROOT);
		doc.appendChild(root);
		// A null target table writes no tgtTable element, so the reader leaves the target null.
		if (mapping.getTargetTable() != null)
			setId(append(root, "tgtTable"), "", mapping.getTargetTable(), targetConnections);
		// srcTables is written even when empty; the reader then adds no source tables.
		Element sources = append(root, "srcTables");
		for (QueryId table : mapping.getSourceTables())
			appendRef(sources, table, sourceConnections, false);
		for (QueryColumnMap map : mapping.getFeatureMappings()) {
			Element e = append(root, "mapping");
			// Target columns take their connection from the target map, while their expression
			// refs use the source map.
			setId(e, "", map.getTargetColumn(), targetConnections);
			set(e, "desc", map.getDescription());
			// Both flags are always written as "true" or "false"; the reader parses them with
			// Boolean.parseBoolean, so a missing flag reads back as false.
			e.setAttribute("simple", String.valueOf(map.isSimple()));
			e.setAttribute("aggregation", String.valueOf(map.isAggregation()));
			writeExpression(e, map.getExpression(), sourceConnections);
		}
		for (QueryJoin join : mapping.getJoins()) {
			Element e = append(root, "join");
			setId(e, "left", join.getLeftTable(), sourceConnections);
			setId(e, "right", join.getRightTable(), sourceConnections);
			// The type is stored as its ordinal, and the reader indexes JoinType.values() with it,
			// so reordering the enum changes the meaning of stored texts. LEFT_OUTER is written as
			// "1"; a null type writes nothing and reads back as INNER.
			if (join.getType() != null)
				e.setAttribute("type", String.valueOf(join.getType().ordinal()));
			// Each column pair becomes one expr child carrying left- and right-prefixed
			// attributes.
			for (Pair<QueryId, QueryId> pair : join.getColumnPairs()) {
				Element p = append(e, "expr");
				setId(p, "left", pair.obj1, sourceConnections);
				setId(p, "right", pair.obj2, sourceConnections);
			}
		}
		if (mapping.getFilterExpression() != null)
			writeExpression(append(root, "filter"), mapping.getFilterExpression(), sourceConnections);
		// Each grouping gets its own element, so list order survives a round trip.
		for (QueryExpression groupBy : mapping.getGroupByExpressions())
			writeExpression(append(root, "groupings"), groupBy, sourceConnections);
		for (QueryOrderedColumn column : mapping.getOrderBy()) {
			Element e = append(root, "ordering");
			// The ordinal rule used for joins applies here too; a null type reads back as NONE.
			if (column.getType() != null)
				e.setAttribute("type", String.valueOf(column.getType().ordinal()));
			writeExpression(e, column.getExpression(), sourceConnections);
		}
		StringBuffer buffer = new StringBuffer();
		XmlUtil.printXml(doc.getDocumentElement(), buffer);
		return buffer.toString();
	}

	private static void writeExpression(Element e, QueryExpression expression, Map<ObjectIdentifier, ObjectIdentifier> connections) {
		// A null expression leaves the element without expr or refs; the reader then builds an
		// expression with a null operation and empty lists.
		if (expression == null)
			return;
		set(e, "expr", expression.getOperation());
		writeRefs(e, expression.getRefs(), connections, false);
		// Control refs come after plain refs and carry control="true", which the reader uses to
		// split them back apart.
		writeRefs(e, expression.getControlRefs(), connections, true);
	}

	private static void writeRefs(Element e, List<QueryId> refs, Map<ObjectIdentifier, ObjectIdentifier> connections, boolean control) {
		for (QueryId ref : refs)
			appendRef(e, ref, connections, control);
	}

	private static void appendRef(Element parent, QueryId id, Map<ObjectIdentifier, ObjectIdentifier> connections, boolean control) {
		// Null refs are skipped, matching the reader, which drops refs it cannot name.
		if (id == null)
			return;
		Element ref = append(parent, "ref");
		setId(ref, "", id, connections);
		if (control)
			ref.setAttribute("control", "true");
	}

	/**
	 * The prefix lets one element carry two objects, as with a join's leftname and rightname.
	 */
	private static void setId(Element e, String prefix, QueryId id, Map<ObjectIdentifier, ObjectIdentifier> connections) {
		// Any id whose name, physical name and hash are all null is read back as null, even when
		// it has a connection.
		if (id == null)
			return;
		set(e, prefix + "name", id.getName());
		set(e, prefix + "pName", id.getPhysicalName());
		if (id.getId() != null)
			e.setAttribute(prefix + "hash", id.getId().serialize());
		ObjectIdentifier connection = id.getConId();
		// This is the reader's substitution in the other direction, from content to connection:
		// conId M7 with map {M7→C1} writes cId C1, and content the map lacks is written as is.
		if (connection != null && connections != null && connections.get(connection) != null)
			connection = connections.get(connection);
		if (connection != null)
			e.setAttribute(prefix + "cId", connection.serialize());
	}

	private static Element append(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}

	/**
	 * Null values are omitted, so the reader's attr returns null for them rather than "".
	 */
	private static void set(Element e, String name, String value) {
		if (value != null)
			e.setAttribute(name, value);
	}
}
