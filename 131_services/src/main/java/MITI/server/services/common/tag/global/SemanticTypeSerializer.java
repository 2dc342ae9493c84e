/*
 * Converts a semantic type to and from a single XML element whose attributes hold its scalar
 * fields and whose children hold its list values and an optional term reference. Writing builds a
 * fresh DOM from a template string and prints it. Reading parses the text with DOCTYPE
 * declarations refused and rebuilds the object field by field. Parse failures yield null or an
 * empty collection rather than an exception.
 */
package MITI.server.services.common.tag.global;

import MITI.sdk.util.HashUtil;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SemanticTypeSerializer {

	private static final String SEMANTIC_TYPE = "SemanticType";
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String DESCRIPTION = "description";
	private static final String PERSONAL = "personal";
	private static final String TYPE = "type";
	private static final String REGEXP = "regexp";
	private static final String ENUM = "Enum";
	private static final String VAL = "value";
	private static final String TERM = "Term";
	private static final String CONTENT = "content";
	private static final String HASH = "hash";

	public static String toXml(SemanticType st) {
		Element root = getDocumentRoot("<" + SEMANTIC_TYPE + "></" + SEMANTIC_TYPE + ">");
		root.setAttribute(PERSONAL, String.valueOf(st.isPersonal()));
		root.setAttribute(ID, String.valueOf(st.getId()));
		root.setAttribute(NAME, st.getName());
		root.setAttribute(DESCRIPTION, st.getDescription());
		root.setAttribute(TYPE, st.getDataType().toString());

		// The extra content depends on the data type: composite and enum types add one Enum child
		// per entry, a regexp type adds an attribute, and other types add nothing.
		switch (st.getDataType()) {
		case COMPOSITE:
			// Composite types reuse the Enum element name, so the reader tells the two lists apart
			// only by the type attribute.
			for (String ct : st.getCompositeTypes()) {
				Element n = newElement(root, ENUM);
				n.setAttribute(VAL, ct);
			}
			break;
		case ENUM:
			for (String pv : st.getPossibleValues()) {
				Element n = newElement(root, ENUM);
				n.setAttribute(VAL, pv);
			}
			break;
		case REGEXP:
			root.setAttribute(REGEXP, st.getRegularExpression());
			break;
		default:
			break;
		}

		// The term is written as its content object id plus its hash in hex, the two pieces
		// fromXml needs to rebuild it.
		if (st.getTermId() != null) {
			Element term = newElement(root, TERM);
			term.setAttribute(CONTENT, String.valueOf(st.getTermId().getContentId().getObjectId()));
			term.setAttribute(HASH, HashUtil.toHexString(st.getTermId().getHashId().getHash()));
		}

		StringBuffer buf = new StringBuffer();
		XmlUtil.printXml(root, buf, null, false);
		return buf.toString();
	}

	/**
	 * Parses one SemanticType element; a nonzero id given here overrides the id attribute.
	 */
	public static SemanticType fromXml(int id, String xml) {
		return fromXml(id, getDocumentRoot(xml));
	}

	/**
	 * Expects a wrapper element whose SemanticType children are each read with id 0, so every id
	 * comes from its own attribute; unparsable input gives an empty collection.
	 */
	public static Collection<SemanticType> fromXml(String xml) {
		Collection<SemanticType> stl = new ArrayList<>();
		Element root = getDocumentRoot(xml);
		if (root != null)
			for (Element st : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(root, SEMANTIC_TYPE))
				stl.add(fromXml(0, st));
		return stl;
	}

	private static SemanticType fromXml(int id, Element st) {
		SemanticType semanticType = null;
		if (st != null) {
			// A missing or non-numeric id attribute is ignored, which leaves the id at 0.
			if (id == 0)
				try {
					id = Integer.parseInt(st.getAttribute(ID));
				} catch (NumberFormatException e) {
				}
			semanticType = new SemanticType(id);
			semanticType.setPersonal(Boolean.parseBoolean(st.getAttribute(PERSONAL)));
			semanticType.setName(st.getAttribute(NAME));
			semanticType.setDescription(st.getAttribute(DESCRIPTION));
			semanticType.setDataType(SemanticType.DataType.fromString(st.getAttribute(TYPE)));

			switch (semanticType.getDataType()) {
			case COMPOSITE:
				for (Element en : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(st, ENUM))
					semanticType.addCompositeType(en.getAttribute(VAL));
				break;
			case ENUM:
				for (Element en : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(st, ENUM))
					semanticType.addPossibleValue(en.getAttribute(VAL));
				break;
			case REGEXP:
				semanticType.setRegularExpression(st.getAttribute(REGEXP));
				break;
			default:
				break;
			}

			Element term = XmlUtil.getFirstElement(st, TERM);
			if (term != null) {
				// The term is kept only when both a nonzero content id and a decoded hash are
				// present; otherwise it is dropped without error.
				int contentId = 0;
				try {
					contentId = Integer.parseInt(term.getAttribute(CONTENT));
				} catch (NumberFormatException e) {
				}
				byte[] hash = HashUtil.fromHexString(term.getAttribute(HASH));
				if (contentId != 0 && hash != null)
					semanticType.setTermId(new ContentIdentifier(new ObjectIdentifier(-1, contentId),
							new HashId(HashId.HashType.OBJECT_ID, hash)));
			}
		}
		return semanticType;
	}

	/**
	 * Returns the parsed document element, or null for null input or any parse or configuration
	 * failure.
	 */
	private static Element getDocumentRoot(String xml) {
		if (xml != null)
			try {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// reject DOCTYPE declarations so no external entities get resolved
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				DocumentBuilder db = dbf.newDocumentBuilder();
				InputSource is = new InputSource(new StringReader(xml));
				Document doc = db.parse(is);
				return doc.getDocumentElement();
			} catch (ParserConfigurationException | SAXException | IOException e) {
			}
		return null;
	}

	/**
	 * Creates the child in the parent's own document so it can be appended without importing.
	 */
	private static Element newElement(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}

}
