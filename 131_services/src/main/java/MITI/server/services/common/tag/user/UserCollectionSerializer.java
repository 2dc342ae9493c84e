/*
 * Converts a user collection to and from a Collection XML element, with its name and description
 * as attributes and one Grantee child per shared grantee id. Writing builds a DOM from a template
 * string and prints it. Reading parses the text with DOCTYPE refused and rebuilds the object,
 * returning null when the text is null or unparsable.
 */
package MITI.server.services.common.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UserCollectionSerializer {
	private static final String COLLECTION = "Collection";
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String DESCRIPTION = "description";
	private static final String GRANTEE = "Grantee";

	public static String toXml(UserCollection uc) {
		Element root = getDocumentRoot("<" + COLLECTION + "></" + COLLECTION + ">");
		root.setAttribute(NAME, uc.getName());
		root.setAttribute(DESCRIPTION, uc.getDescription());
		// Only the grantee's object id is written, so fromXml rebuilds each identifier from that
		// number alone.
		for (ObjectIdentifier oid : uc.getSharedWithGranteeIds()) {
			Element gnode = newElement(root, GRANTEE);
			gnode.setAttribute(ID, String.valueOf(oid.getObjectId()));
		}

		StringBuffer buf = new StringBuffer();
		XmlUtil.printXml(root, buf, null, false);
		return buf.toString();
	}

	public static UserCollection fromXml(int id, String xml) {
		return fromXml(id, getDocumentRoot(xml));
	}

	/**
	 * A nonzero id argument wins over the id attribute. With 0 the attribute is parsed instead,
	 * and a bad value leaves the id at 0.
	 */
	public static UserCollection fromXml(int id, Element eUserCollection) {
		UserCollection userCollection = null;
		if (eUserCollection != null) {
			if (id == 0)
				try {
					id = Integer.parseInt(eUserCollection.getAttribute(ID));
				} catch (NumberFormatException e) {
				}

			userCollection = new UserCollection(id);
			userCollection.setName(eUserCollection.getAttribute(NAME));
			userCollection.setDescription(eUserCollection.getAttribute(DESCRIPTION));

			for (Element gnode : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(eUserCollection, GRANTEE)) {
				// Unlike the id attribute, a grantee id that is not numeric throws
				// NumberFormatException out of this method.
				int granteeId = Integer.parseInt(gnode.getAttribute(ID));
				userCollection.addSharedWithGranteeId(new ObjectIdentifier(-1, granteeId));
			}
		}

		return userCollection;
	}

	/**
	 * Returns null for null input or any parse failure, which callers receive as a null
	 * collection.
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

	private static Element newElement(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}
}
