/*
 * Turns a merge actions XML file into MergeAction objects. parse loads the document, walks the
 * root's child elements in file order and builds one action per element from its name. The id and
 * number helpers read identifier and integer XML attributes, attributes reads the Attribute
 * children and relationshipType serves the reference actions. A malformed id or number, an
 * unreadable file or an unknown element name stops the parse with a MIRException, so the caller
 * gets all the actions or none.
 */
package MITI.server.services.comparison.merge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import MITI.MIRException;
import MITI.comparison.complete.Relationship;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.XmlUtil;

/**
 * Reads the merge actions file a complete compare writes:
 * <pre>
 * &lt;MergeActions&gt;
 *   &lt;CreateObject id="m:o" type="n" withChildren="true|false"&gt;
 *     &lt;Attribute type="n" systemType="n"&gt;value&lt;/Attribute&gt;...
 *     &lt;Dependent id="m:o" type="n" relationshipType="n"/&gt;...
 *   &lt;/CreateObject&gt;
 *   &lt;SetObjectProperties id="m:o" type="n" targetId="m:o" targetType="n"&gt;&lt;Attribute .../&gt;...&lt;/SetObjectProperties&gt;
 *   &lt;DeleteObject id="m:o" type="n"/&gt;
 *   &lt;CreateReference parentId="m:o" parentType="n" id="m:o" type="n" relationshipType="n"/&gt;
 *   &lt;DeleteReference parentId="m:o" parentType="n" id="m:o" type="n" relationshipType="n"/&gt;
 * &lt;/MergeActions&gt;
 * </pre>
 * A CreateObject without Attribute elements takes the attributes of its source object, and one
 * without Dependent elements reads its dependents from the source model.
 */
public final class MergeActions {

	/**
	 * Only static methods are offered, so no instance is made.
	 */
	private MergeActions() {
	}

	/** The actions of the file, in its order, in a list the merge may change. */
	public static List<MergeAction> parse(File file) throws MIRException {
		Element root;
		try {
			// Any failure to get a parser or to read and parse the file surfaces as one
			// MIRException that names the file and keeps the cause.
			root = XmlUtil.getDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new MIRException("Cannot read the merge actions " + file + ": " + e.getMessage(), e);
		}
		List<MergeAction> actions = new ArrayList<MergeAction>();
		for (Element e : XmlUtil.getChildElements(root)) {
			// getLocalName gives null for elements parsed without namespace support, so the node
			// name is used instead.
			String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
			switch (name) {
			case "CreateObject": {
				List<Attribute> attributes = attributes(e);
				List<Relationship> dependents = new ArrayList<Relationship>();
				for (Element d : XmlUtil.getChildElements(e, "Dependent")) {
					Entity entity = new Entity();
					entity.setId(id(d, "id"));
					entity.setEntityType(new EntityType(number(d, "type"), 0));
					dependents.add(new Relationship(entity, new RelationshipType(number(d, "relationshipType"), 0)));
				}
				// Boolean.parseBoolean is true only for "true" in any case, so a missing
				// withChildren, which getAttribute gives as "", means false. An empty attribute or
				// dependent list is passed as null, the value CreateObjectAction reads as "take
				// them from the source"; SetObjectProperties gets its list even when it is empty.
				actions.add(new CreateObjectAction(id(e, "id"), number(e, "type"), attributes.isEmpty() ? null : attributes,
						Boolean.parseBoolean(e.getAttribute("withChildren")), dependents.isEmpty() ? null : dependents.toArray(new Relationship[dependents.size()])));
				break;
			}
			case "SetObjectProperties":
				actions.add(new SetObjectPropertiesAction(id(e, "id"), number(e, "type"), id(e, "targetId"), number(e, "targetType"), attributes(e)));
				break;
			case "DeleteObject":
				actions.add(new DeleteObjectAction(id(e, "id"), number(e, "type")));
				break;
			case "CreateReference":
				actions.add(new CreateReferenceAction(id(e, "parentId"), number(e, "parentType"), id(e, "id"), number(e, "type"), relationshipType(e)));
				break;
			case "DeleteReference":
				actions.add(new DeleteReferenceAction(id(e, "parentId"), number(e, "parentType"), id(e, "id"), number(e, "type"), relationshipType(e)));
				break;
			default:
				// An unknown element name aborts the whole parse, and the actions already built
				// are dropped.
				throw new MIRException("Unknown merge action " + name + " in " + file);
			}
		}
		return actions;
	}

	private static List<Attribute> attributes(Element action) throws MIRException {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (Element a : XmlUtil.getChildElements(action, "Attribute")) {
			// The value is the element's whole text content, untrimmed, so whitespace around it is
			// kept.
			Attribute attribute = new Attribute(number(a, "type"), a.getTextContent());
			// Without systemType, the type keeps what the Attribute constructor gave it.
			if (a.hasAttribute("systemType"))
				attribute.getType().setSystemType(number(a, "systemType"));
			attributes.add(attribute);
		}
		return attributes;
	}

	private static RelationshipType relationshipType(Element e) throws MIRException {
		RelationshipType type = new RelationshipType();
		type.setId(number(e, "relationshipType"));
		return type;
	}

	private static ObjectIdentifier id(Element e, String name) throws MIRException {
		// deserialize gives null both for a missing attribute, which getAttribute returns as "",
		// and for text such as "1:x", and either one ends the parse here.
		ObjectIdentifier id = ObjectIdentifier.deserialize(e.getAttribute(name));
		if (id == null)
			throw new MIRException("Wrong " + name + " '" + e.getAttribute(name) + "' in merge action " + e.getNodeName());
		return id;
	}

	private static int number(Element e, String name) throws MIRException {
		try {
			// Surrounding blanks are allowed, so " 7 " parses as 7, but a missing attribute ("")
			// or "7a" throws.
			return Integer.parseInt(e.getAttribute(name).trim());
		} catch (NumberFormatException ex) {
			throw new MIRException("Wrong " + name + " '" + e.getAttribute(name) + "' in merge action " + e.getNodeName());
		}
	}
}
