package MITI.server.services.common.mir;

import java.io.StringReader;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * How the packages (schemas) of a client model are stitched to those of a supplier: client
 * schemas mapped to supplier schemas, client schemas ignored, and the supplier schema that
 * unqualified names resolve to. Its text form, written by serialize and read by deserialize, is
 * an XML element such as
 * {@code <stitching default="dbo"><ignore name="tmp"/><map client="a" supplier="b"/></stitching>}.
 */
public class StitchingRule {
	private String defaultSchema;
	private Set<String> ignoredSchemas = new TreeSet<String>();
	private Map<String, String> mappedSchemas = new TreeMap<String, String>();

	public StitchingRule() {
	}

	public String getDefaultSchema() {
		return defaultSchema;
	}

	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

	public Set<String> getIgnoredSchemas() {
		return ignoredSchemas;
	}

	public void addIgnoredSchema(String schema) {
		ignoredSchemas.add(schema);
	}

	/**
	 * Client schema name to supplier schema name.
	 */
	public Map<String, String> getMappedSchemas() {
		return mappedSchemas;
	}

	public void addMappedSchema(String clientSchema, String supplierSchema) {
		mappedSchemas.put(clientSchema, supplierSchema);
	}

	public String serialize() {
		StringBuilder sb = new StringBuilder("<stitching");
		if (defaultSchema != null)
			sb.append(" default=\"").append(escape(defaultSchema)).append('"');
		sb.append('>');
		for (String schema : ignoredSchemas)
			sb.append("<ignore name=\"").append(escape(schema)).append("\"/>");
		for (Map.Entry<String, String> e : mappedSchemas.entrySet())
			sb.append("<map client=\"").append(escape(e.getKey())).append("\" supplier=\"").append(escape(e.getValue())).append("\"/>");
		return sb.append("</stitching>").toString();
	}

	/**
	 * Reads the form serialize writes. Null, empty or unreadable text gives an empty rule.
	 */
	public static StitchingRule deserialize(String text) {
		StitchingRule rule = new StitchingRule();
		if (text == null || text.isEmpty())
			return rule;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
			Element root = doc.getDocumentElement();
			if (root.hasAttribute("default"))
				rule.defaultSchema = root.getAttribute("default");
			NodeList ignored = root.getElementsByTagName("ignore");
			for (int i = 0; i < ignored.getLength(); i++)
				rule.addIgnoredSchema(((Element) ignored.item(i)).getAttribute("name"));
			NodeList mapped = root.getElementsByTagName("map");
			for (int i = 0; i < mapped.getLength(); i++) {
				Element e = (Element) mapped.item(i);
				rule.addMappedSchema(e.getAttribute("client"), e.getAttribute("supplier"));
			}
		} catch (Exception e) {
			return new StitchingRule();
		}
		return rule;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
