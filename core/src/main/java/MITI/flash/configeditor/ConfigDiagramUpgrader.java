/*
 * Parses a configuration diagram from XML text, rewrites its id attributes in place with the given
 * old-to-new id map, and serializes the result on demand. The constructor parses and then walks
 * the whole element tree once, so getString always returns the rewritten diagram. Parse and
 * serialization failures both reach the caller as an SQLException that wraps the cause and carries
 * its message.
 */
package MITI.flash.configeditor;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import org.xml.sax.InputSource;

/**
 * Rewrites the object ids of a configuration diagram: every id attribute (named "id" or ending
 * in "Id") whose value is a key of the id map gets the mapped id.
 */
public class ConfigDiagramUpgrader
{
	private final Document document;
	/**
	 * Maps an old id to a new one. Each attribute is looked up only once, so with 1→2 and 2→3 an
	 * attribute "1" becomes "2", not "3".
	 */
	private final Map<Integer, Integer> ids;

	public ConfigDiagramUpgrader(String diagram, Map<Integer, Integer> ids) throws SQLException
	{
		this.ids = ids;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			// Entity references stay as nodes of their own instead of being expanded into
			// elements. Since upgrade only descends into Element children, ids inside them are
			// left as they are.
			factory.setExpandEntityReferences(false);
			document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(diagram)));
		}
		catch (Exception e)
		{
			throw new SQLException(e.getMessage(), e);
		}
		upgrade(document.getDocumentElement());
	}

	private void upgrade(Element element)
	{
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
		{
			Attr attribute = (Attr) attributes.item(i);
			String name = attribute.getName();
			// The match is case-sensitive: "id" and "parentId" qualify, but "ID" and "Identity" do
			// not.
			if (name.equals("id") || name.endsWith("Id"))
			{
				Integer mapped = null;
				try
				{
					// The value is trimmed before parsing, so " 42 " looks up 42. A non-numeric or
					// out-of-int-range value throws, which leaves the attribute untouched.
					mapped = ids.get(Integer.valueOf(attribute.getValue().trim()));
				}
				catch (NumberFormatException e)
				{
					// not an object id
				}
				// Replacing a value keeps the attribute count the same, so the index loop stays
				// valid. A value missing from the map keeps its original text, whitespace
				// included.
				if (mapped != null)
					attribute.setValue(mapped.toString());
			}
		}
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			Node child = children.item(i);
			if (child instanceof Element)
				upgrade((Element) child);
		}
	}

	/**
	 * @return the rewritten diagram
	 */
	public String getString() throws SQLException
	{
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(out));
			return out.toString();
		}
		catch (Exception e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}
}
