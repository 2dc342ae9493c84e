package MITI.server.services.repository.serialization;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.util.XmlUtil;

/**
 * The XML text of a custom attribute, as kept in custom_attribute.xml (the form the database
 * update writes when it migrates the old attributes):
 * <pre>
 * &lt;CustomAttribute name=".." description=".."&gt;
 *   &lt;Value datatype="String" default=".."&gt;&lt;Enum value=".."/&gt;...&lt;/Value&gt;
 *   &lt;Scope&gt;&lt;Entity id=".."/&gt;...&lt;/Scope&gt;
 * &lt;/CustomAttribute&gt;
 * </pre>
 * A backup file holds several of them below a CustomAttributes element.
 */
public class CustomAttributeSerializer {

	private static final String CUSTOM_ATTRIBUTE = "CustomAttribute";
	private static final String NAME = "name";
	private static final String DESCRIPTION = "description";
	private static final String VALUE = "Value";
	private static final String DATATYPE = "datatype";
	private static final String DEFAULT = "default";
	private static final String ENUM = "Enum";
	private static final String VAL = "value";
	private static final String SCOPE = "Scope";
	private static final String ENTITY = "Entity";
	private static final String ID = "id";

	private CustomAttributeSerializer() {
	}

	public static String toXml(CustomAttribute ca) {
		Document document;
		try {
			document = XmlUtil.getDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		Element root = document.createElement(CUSTOM_ATTRIBUTE);
		document.appendChild(root);
		root.setAttribute(NAME, ca.getName());
		root.setAttribute(DESCRIPTION, ca.getDescription());
		Element value = newElement(root, VALUE);
		value.setAttribute(DATATYPE, ca.getDataType().toString());
		value.setAttribute(DEFAULT, ca.getDefaultValue());
		for (String e : ca.getPossibleValues())
			newElement(value, ENUM).setAttribute(VAL, e);
		Element scope = newElement(root, SCOPE);
		for (EntityType s : ca.getScopes())
			newElement(scope, ENTITY).setAttribute(ID, String.valueOf(s.getId()));
		StringBuffer sb = new StringBuffer();
		XmlUtil.printXml(root, sb, "", false);
		return sb.toString();
	}

	/**
	 * The custom attribute of the given id described by the text; unreadable text gives an
	 * attribute with the id only.
	 */
	public static CustomAttribute fromXml(int id, String xml) {
		CustomAttribute ca = new CustomAttribute(id);
		Element root = parse(xml);
		if (root != null)
			read(ca, root);
		return ca;
	}

	/**
	 * The custom attributes of a backup text (CustomAttributes holding CustomAttribute elements,
	 * or a single CustomAttribute). The text keeps no ids: the attributes are numbered 1, 2, ... in
	 * their order, so that each stays distinct. Null or unreadable text gives none.
	 */
	public static Collection<CustomAttribute> fromXml(String xml) {
		Collection<CustomAttribute> result = new ArrayList<CustomAttribute>();
		Element root = parse(xml);
		if (root == null)
			return result;
		if (CUSTOM_ATTRIBUTE.equals(root.getNodeName())) {
			result.add(read(new CustomAttribute(1), root));
			return result;
		}
		int id = 1;
		for (Element e : XmlUtil.getChildElements(root, CUSTOM_ATTRIBUTE))
			result.add(read(new CustomAttribute(id++), e));
		return result;
	}

	private static CustomAttribute read(CustomAttribute ca, Element root) {
		ca.setName(root.getAttribute(NAME));
		ca.setDescription(root.getAttribute(DESCRIPTION));
		Element value = XmlUtil.getFirstElement(root, VALUE);
		if (value != null) {
			ca.setDataType(CustomAttribute.DataType.fromString(value.getAttribute(DATATYPE)));
			ca.setDefaultValue(value.getAttribute(DEFAULT));
			for (Element e : XmlUtil.getChildElements(value, ENUM))
				ca.addPossibleValue(e.getAttribute(VAL));
		}
		Element scope = XmlUtil.getFirstElement(root, SCOPE);
		if (scope != null) {
			for (Element e : XmlUtil.getChildElements(scope, ENTITY)) {
				try {
					ca.addScope(new EntityType(Integer.parseInt(e.getAttribute(ID).trim()), 0));
				} catch (NumberFormatException ex) {
					// a scope without a readable id is left out
				}
			}
		}
		return ca;
	}

	private static Element parse(String xml) {
		if (xml == null || xml.trim().isEmpty())
			return null;
		try {
			return XmlUtil.getDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			return null;
		}
	}

	private static Element newElement(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}
}
