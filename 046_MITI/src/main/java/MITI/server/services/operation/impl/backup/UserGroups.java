/*
 * Saves user-to-group memberships to system/user_group.bkp and reads them back into a map from
 * user id to the set of group ids. Each membership becomes one UserGroup element that holds only
 * the object part of both ids. Restore rebuilds full ids under the root model and regroups the
 * flat element list by user. Unlike the other backup classes here, restore does no name matching
 * and returns the rebuilt map directly.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.Pair;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UserGroups {

	private static final File getFile(File destination) {
		return new File(destination, "system/user_group.bkp");
	}

	public static void backup(File destination, Map<ObjectIdentifier, Set<ObjectIdentifier>> results) throws ServiceException {
		try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getFile(destination)), FileUtil.UTF8)) {
			out.write("<UserGroups>");
			out.write("\n");

			// Writes one element per pair: a user in groups 5 and 7 gives two elements. A user
			// with an empty set gives none, so that user is absent after restore.
			for (Map.Entry<ObjectIdentifier, Set<ObjectIdentifier>> entry : results.entrySet())
				for (ObjectIdentifier group : entry.getValue())
					out.write(toXml(entry.getKey(), group));
			out.write("</UserGroups>");
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public static Map<ObjectIdentifier, Set<ObjectIdentifier>> restore(File destination) {
		return fromXml(FileUtil.readContent(getFile(destination), FileUtil.UTF8));
	}

	private static String USER_GROUP = "UserGroup";
	private static String USER_ID = "userId";
	private static String GROUP_ID = "groupId";

	private static String toXml(ObjectIdentifier user, ObjectIdentifier group) {
		Element document = getDocumentRoot("<" + USER_GROUP + "></" + USER_GROUP + ">");
		document.setAttribute(USER_ID, String.valueOf(user.getObjectId()));
		document.setAttribute(GROUP_ID, String.valueOf(group.getObjectId()));

		StringBuffer buffer = new StringBuffer();
		XmlUtil.printXml(document, buffer, null, false);
		return buffer.toString();
	}

	private static Map<ObjectIdentifier, Set<ObjectIdentifier>> fromXml(String content) {
		// TreeMap and TreeSet keep users and their groups in ObjectIdentifier order and collapse
		// repeated pairs.
		Map<ObjectIdentifier, Set<ObjectIdentifier>> groups = new TreeMap<>();

		Element document = getDocumentRoot(content);
		if (document != null)
			for (Element element : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(document, USER_GROUP)) {
				Pair<ObjectIdentifier, ObjectIdentifier> pair = fromXml(element);
				// Malformed elements come back null and are skipped.
				if (pair != null) {
					Set<ObjectIdentifier> list = groups.get(pair.obj1);
					// A user's set is created the first time that user appears, and later elements
					// for the same user add to it.
					if (list == null) {
						list = new TreeSet<>();
						groups.put(pair.obj1, list);
					}
					list.add(pair.obj2);
				}
			}

		return groups;
	}
	
	private static Pair<ObjectIdentifier, ObjectIdentifier> fromXml(Element element) {
		Pair<ObjectIdentifier, ObjectIdentifier> pair = null;

		if (element != null) {
			try {
				// A missing or non-integer userId or groupId throws before the pair is built, so
				// the element yields null.
				ObjectIdentifier userId = new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(element.getAttribute(USER_ID)));
				ObjectIdentifier groupId = new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(element.getAttribute(GROUP_ID)));
				
				pair = new Pair<>(userId, groupId);
			} catch (NumberFormatException e) {
			}
		}

		return pair;
	}

	/**
	 * Returns null for null content or on any parse error, which fromXml turns into an empty map.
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
