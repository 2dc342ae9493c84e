/*
 * Converts a worksheet to and from a Worksheet XML element. Name, description, where, orderby and
 * display mode become attributes, while select fields, filter fields and grantees become child
 * elements. Writing builds a DOM from a template string and prints it. Reading parses with DOCTYPE
 * refused and sets each field back, returning null when the text is null or unparsable.
 */
package MITI.server.services.common.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WorksheetSerializer {
	private static final String WORKSHEET = "Worksheet";
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String DESCRIPTION = "description";
	private static final String SELECT = "select";
	private static final String WHERE = "where";
	private static final String ORDERBY = "orderby";
	private static final String DISPLAY_MODE = "displayMode";
	private static final String FILTER_FIELDS = "FilterFields";
	private static final String FIELD = "Field";
	private static final String GRANTEE = "Grantee";

	public static String toXml(Worksheet w) {
		Element root = getDocumentRoot("<" + WORKSHEET + "></" + WORKSHEET + ">");
		root.setAttribute(NAME, w.getName());
		root.setAttribute(DESCRIPTION, w.getDescription());
		// A null or empty select list writes no select element at all, so on reading, the
		// worksheet's select is left unset rather than set to an empty list.
		if (w.getSelect() != null && !w.getSelect().isEmpty()) {
			Element st = newElement(root, SELECT);
			for (String f : w.getSelect()) {
				Element field = newElement(st, FIELD);
				field.setAttribute(NAME, f);
			}
		}

		root.setAttribute(WHERE, w.getWhere());
		root.setAttribute(ORDERBY, w.getOrderby());
		// The display mode is stored by its enum constant name, which matches the valueOf call in
		// fromXml.
		root.setAttribute(DISPLAY_MODE, w.getDisplayMode().name());
		if (w.getFilterFieldNames() != null && !w.getFilterFieldNames().isEmpty()) {
			Element ff = newElement(root, FILTER_FIELDS);
			for (String f : w.getFilterFieldNames()) {
				Element field = newElement(ff, FIELD);
				field.setAttribute(NAME, f);
			}
		}

		for (ObjectIdentifier oid : w.getSharedWithGranteeIds()) {
			Element gnode = newElement(root, GRANTEE);
			gnode.setAttribute(ID, String.valueOf(oid.getObjectId()));
		}

		StringBuffer buf = new StringBuffer();
		XmlUtil.printXml(root, buf, null, false);
		return buf.toString();
	}

	public static Worksheet fromXml(int id, String xml) {
		return fromXml(id, getDocumentRoot(xml));
	}

	/**
	 * The id argument is used as given. The id attribute is never read here, and toXml never
	 * writes one.
	 */
	public static Worksheet fromXml(int id, Element eWorksheet) {
		Worksheet w = null;
		if (eWorksheet != null) {
			w = new Worksheet(id);
			w.setName(eWorksheet.getAttribute(NAME));
			w.setDescription(eWorksheet.getAttribute(DESCRIPTION));

			Element stNode = XmlUtil.getFirstElement(eWorksheet, SELECT);
			if (stNode != null) {
				List<String> select = new ArrayList<>();
				for (Element fieldNode : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(stNode, FIELD)) {
					String f = fieldNode.getAttribute(NAME);
					if (f != null)
						select.add(f);
				}
				w.setSelect(select);
			}

			w.setWhere(eWorksheet.getAttribute(WHERE));
			w.setOrderby(eWorksheet.getAttribute(ORDERBY));
			// valueOf throws IllegalArgumentException when the attribute is absent or names no
			// constant, so loading fails for such a worksheet.
			w.setDisplayMode(Worksheet.DisplayMode.valueOf(eWorksheet.getAttribute(DISPLAY_MODE)));

			// Filter fields follow the same rule as select: when the element is absent, the setter
			// is not called.
			Element ffNode = XmlUtil.getFirstElement(eWorksheet, FILTER_FIELDS);
			if (ffNode != null) {
				List<String> fields = new ArrayList<>();
				for (Element fieldNode : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(ffNode, FIELD)) {
					String f = fieldNode.getAttribute(NAME);
					if (f != null)
						fields.add(f);
				}
				w.setFilterFieldNames(fields);
			}

			for (Element gnode : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(eWorksheet, GRANTEE)) {
				// A non-numeric grantee id throws NumberFormatException out of fromXml.
				int granteeId = Integer.parseInt(gnode.getAttribute(ID));
				w.addSharedWithGranteeId(new ObjectIdentifier(-1, granteeId));
			}
		}

		return w;
	}

	/**
	 * Returns the document element, or null for null input or any parse or configuration failure.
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
	 * Creates the child in the parent's document so it can be appended directly.
	 */
	private static Element newElement(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}
}
