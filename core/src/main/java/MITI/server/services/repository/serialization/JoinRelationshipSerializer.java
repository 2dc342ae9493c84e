package MITI.server.services.repository.serialization;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.util.Pair;
import MITI.util.XmlUtil;

/**
 * The text a join relationship keeps in a content relationship (type 6): its name, description
 * and native id, and its column pairs named by the hash ids of the columns:
 * <pre>
 * &lt;JoinRelationship name=".." description=".." nativeId=".."&gt;
 *   &lt;Column from="NATIVE_ID:..." to="..."/&gt;
 * &lt;/JoinRelationship&gt;
 * </pre>
 */
public class JoinRelationshipSerializer {

	private static final String JOIN = "JoinRelationship";
	private static final String NAME = "name";
	private static final String DESCRIPTION = "description";
	private static final String NATIVE_ID = "nativeId";
	private static final String COLUMN = "Column";
	private static final String FROM = "from";
	private static final String TO = "to";

	private JoinRelationshipSerializer() {
	}

	public static String toXml(String name, String description, String nativeId, List<Pair<HashId, HashId>> columns) {
		StringBuilder sb = new StringBuilder();
		sb.append('<').append(JOIN);
		attribute(sb, NAME, name);
		attribute(sb, DESCRIPTION, description);
		attribute(sb, NATIVE_ID, nativeId);
		sb.append('>');
		if (columns != null) {
			for (Pair<HashId, HashId> column : columns) {
				sb.append('<').append(COLUMN);
				attribute(sb, FROM, column.obj1 == null ? null : column.obj1.serialize());
				attribute(sb, TO, column.obj2 == null ? null : column.obj2.serialize());
				sb.append("/>");
			}
		}
		sb.append("</").append(JOIN).append('>');
		return sb.toString();
	}

	/**
	 * Sets the name, description and native id of the text on the join and returns its column
	 * pairs (hash ids of the from and to columns), in order. Null or unreadable text sets nothing
	 * and gives no pairs.
	 */
	public static List<Pair<HashId, HashId>> fromXml(JoinRelationship join, String xml) {
		List<Pair<HashId, HashId>> columns = new ArrayList<Pair<HashId, HashId>>();
		if (xml == null || xml.isEmpty())
			return columns;
		Element root;
		try {
			Document document = XmlUtil.getDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			root = document.getDocumentElement();
		} catch (Exception e) {
			return columns;
		}
		if (join != null) {
			join.setName(value(root, NAME));
			join.setDescription(value(root, DESCRIPTION));
			join.setNativeId(value(root, NATIVE_ID));
		}
		for (Element column : XmlUtil.getChildElements(root, COLUMN))
			columns.add(new Pair<HashId, HashId>(HashId.deserialize(value(column, FROM)), HashId.deserialize(value(column, TO))));
		return columns;
	}

	private static void attribute(StringBuilder sb, String name, String value) {
		if (value != null)
			sb.append(' ').append(name).append("=\"").append(XmlUtil.escapeXml(value)).append('"');
	}

	private static String value(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
