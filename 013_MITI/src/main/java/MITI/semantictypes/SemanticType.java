/*
 * Reads semantic type definitions from XML. Each SemanticType child of the root becomes one object
 * with its name, description, type, regular expression and the value attributes of its Enum
 * children. A parse failure yields an empty collection instead of an exception. The exporter reads
 * the package-level fields directly and uses the type string to choose REGEXP, ENUM or COMPOSITE
 * handling.
 */
package MITI.semantictypes;

import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * The <code>SemanticType</code> class represents a semantic type read from an XML definition.
 * </p>
 */
public class SemanticType {

	private static String XML_SEMANTIC_TYPE = "SemanticType";
	private static String XML_NAME = "name";
	private static String XML_DESCRIPTION = "description";
	private static String XML_TYPE = "type";
	private static String XML_REGEXP = "regexp";
	private static String XML_ENUM = "Enum";
	private static String XML_VAL = "value";

	/**
	 * These are the values expected in the type attribute; the exporter compares dataType against
	 * them exactly, so case matters.
	 */
	static String REGEXP = "REGEXP";
	static String ENUM = "ENUM";
	static String COMPOSITE = "COMPOSITE";

	String name;
	String description;
	String dataType;
	String regularExpression;
	/**
	 * Holds the enumerated values of an ENUM type; for a COMPOSITE type the exporter reads these
	 * as names of other semantic types.
	 */
	List<String> possibleValues = new LinkedList<>();

	void addPossibleValue(String possibleValue) {
		possibleValues.add(possibleValue);
	}

	static Collection<SemanticType> fromXml(String input) {
		ArrayList<SemanticType> result = new ArrayList<>();
		Element root = getDocumentRoot(input);
		// Unparsable input makes getDocumentRoot return null, so the result is then empty.
		if (root != null) {
			for (Element semanticType : XmlUtil.getChildElements(root, XML_SEMANTIC_TYPE)) {
				if (semanticType == null) {
					continue;
				}
				SemanticType myType = new SemanticType();
				// DOM getAttribute returns an empty string for a missing attribute, so these
				// fields are never null for a parsed element.
				myType.name = semanticType.getAttribute(XML_NAME);
				myType.description = semanticType.getAttribute(XML_DESCRIPTION);
				myType.dataType = semanticType.getAttribute(XML_TYPE);
				myType.regularExpression = semanticType.getAttribute(XML_REGEXP);
				// Values are kept in document order, duplicates included.
				for (Element pval : XmlUtil.getChildElements(semanticType, XML_ENUM)) {
					myType.addPossibleValue(pval.getAttribute(XML_VAL));
				}
				result.add(myType);
			}
		}
		return result;
	}

	private static Element getDocumentRoot(String input) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Element root = null;
		try {
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(input))).getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// The error is swallowed here, and fromXml treats the null root as having no
			// definitions.
			return null;
		}
		return root;
	}

}
