/*
 * Saves user groups to system/group.bkp as one Group element each. On restore, every saved group
 * is paired with the current group of the same name. Each group is written by building a
 * one-element DOM from a literal tag, setting its fields as attributes and printing it. Reading
 * parses the whole file and turns each Group child back into a UserGroup. Only the object part of
 * the id is stored, and restore rebuilds the full id under the root model.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Groups {

	private static final File getFile(File destination) {
		return new File(destination, "system/group.bkp");
	}

	public static void backup(File destination, UserGroup[] results) throws ServiceException {
		try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getFile(destination)), FileUtil.UTF8)) {
			out.write("<Groups>");
			out.write("\n");

			for (UserGroup group : results)
				out.write(toXml(group));
			out.write("</Groups>");
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public static Map<UserGroup, UserGroup> restore(File destination, UserGroup[] results) {
		Map<String, UserGroup> names = new HashMap<>();
		for (UserGroup group : results)
			names.put(group.getName(), group);

		// Values are null for saved groups whose name no current group has. Keys follow the
		// TreeMap's natural ordering of UserGroup.
		Map<UserGroup, UserGroup> mappings = new TreeMap<>();
		for (UserGroup group : fromXml(FileUtil.readContent(getFile(destination), FileUtil.UTF8)))
			mappings.put(group, names.get(group.getName()));

		return mappings;
	}

	private static String GROUP = "Group";
	private static String ID = "id";
	private static String NAME = "name";
	private static String EMAIL = "email";
	private static String DESCRIPTION = "description";
	private static String IS_STEWARD = "steward";
	private static String IS_BUSINESS = "business";

	private static String toXml(UserGroup group) {
		// Parsing a literal empty element is how a fresh Element is obtained for the attributes
		// below.
		Element document = getDocumentRoot("<" + GROUP + "></" + GROUP + ">");
		document.setAttribute(ID, String.valueOf(group.getId().getObjectId()));
		document.setAttribute(NAME, group.getName());
		document.setAttribute(EMAIL, group.getEmail());
		document.setAttribute(DESCRIPTION, group.getDescription());
		document.setAttribute(IS_STEWARD, String.valueOf(group.isSteward()));
		document.setAttribute(IS_BUSINESS, String.valueOf(group.isBusiness()));

		StringBuffer buffer = new StringBuffer();
		XmlUtil.printXml(document, buffer, null, false);
		return buffer.toString();
	}

	private static Collection<UserGroup> fromXml(String content) {
		ArrayList<UserGroup> groups = new ArrayList<>();

		Element document = getDocumentRoot(content);
		// A null root, from missing content or unparsable XML, yields an empty list.
		if (document != null)
			for (Element element : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(document, GROUP)) {
				UserGroup group = fromXml(element);
				// Entries whose id is not an integer come back null and are dropped here.
				if (group != null)
					groups.add(group);
			}

		return groups;
	}
	
	private static UserGroup fromXml(Element element) {
		UserGroup group = null;

		if (element != null) {
			try {
				// An absent id attribute reads as an empty string and fails parseInt, which leaves
				// group null. The boolean attributes below cannot fail, since parseBoolean gives
				// false for anything but true.
				ObjectIdentifier id = new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(element.getAttribute(ID)));
				
				group = new UserGroup ();
				group.setId(id);
				group.setName(element.getAttribute(NAME));
				group.setEmail(element.getAttribute(EMAIL));
				group.setDescription(element.getAttribute(DESCRIPTION));
				group.setSteward(Boolean.parseBoolean(element.getAttribute(IS_STEWARD)));
				group.setBusiness(Boolean.parseBoolean(element.getAttribute(IS_BUSINESS)));
			} catch (NumberFormatException e) {
			}
		}

		return group;
	}

	/**
	 * Returns the root element, or null when content is null or cannot be parsed. Errors are
	 * swallowed, so callers only need to test for null.
	 */
	private static Element getDocumentRoot(String content) {
		if (content != null)
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// backup files never carry a DOCTYPE; rejecting it blocks external entities
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				return factory.newDocumentBuilder().parse(new InputSource(new StringReader(content))).getDocumentElement();
			} catch (ParserConfigurationException | SAXException | IOException e) {
			}

		return null;
	}
}
