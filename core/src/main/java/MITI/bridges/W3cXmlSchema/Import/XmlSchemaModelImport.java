/*
 * Builds a store model from an XML schema in two passes. readSchema and readDeclarations collect
 * the top-level declarations of the schema, and of the existing files it includes, imports or
 * redefines, into maps keyed by local name. createModel then makes a class for each top-level
 * element and fills it. Filling walks complex types, derivations, compositors and groups
 * recursively through fill, fillComplexType, fillParticle and addElement, numbering attributes
 * with one shared position counter and stopping recursion with the expanding stack. The model,
 * design package and directory fields are set by createModel, so class and type creation need it
 * to have run; importXmlSchemaModel also factorizes the types and records the origin, while
 * importSchemas leaves that to its caller.
 */
package MITI.bridges.W3cXmlSchema.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.messages.MIRW3cXmlSchema.MBI_XSD;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads an XML schema (with the schemas it includes or imports from files beside it) into a
 * model of the file: each element declared at the top of the schema is a root, a class whose
 * attributes are the XML attributes and the child elements of its content. A child element of a
 * complex content is, in the hierarchical form, a class of its own that the parent's attribute
 * has for type; otherwise its attributes are added to the parent, named parent.child. A complex
 * type met again inside itself is skipped, with a warning.
 */
public class XmlSchemaModelImport {
	/**
	 * Only elements in this namespace count as schema constructs; isXsd skips everything else,
	 * including text, comments and elements of other namespaces.
	 */
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	private final File file;
	private final MIRMetadataOrigin origin;
	private final boolean hierarchical;
	private final MIRLogger logger = MIRLogger.getLogger();
	private final MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("XSD", 1, 0, 0));

	/**
	 * Keeps top-level elements in the order they are read, so root classes are created in that
	 * order; the other maps are only looked up by name. In every map the first declaration of a
	 * local name wins, since readDeclarations uses putIfAbsent.
	 */
	private final Map<String, Element> elements = new LinkedHashMap<String, Element>();
	private final Map<String, Element> complexTypes = new HashMap<String, Element>();
	private final Map<String, Element> simpleTypes = new HashMap<String, Element>();
	private final Map<String, Element> groups = new HashMap<String, Element>();
	private final Map<String, Element> attributeGroups = new HashMap<String, Element>();
	private final Map<String, Element> attributes = new HashMap<String, Element>();
	/**
	 * Absolute paths of the schema files already parsed, so a file named twice, or a cycle of
	 * includes, is parsed once.
	 */
	private final Set<File> read = new HashSet<File>();
	/**
	 * Complex types, groups and attribute groups being expanded at the moment; one found here
	 * again is not expanded a second time, which ends recursive definitions.
	 */
	private final Deque<Element> expanding = new ArrayDeque<Element>();
	/**
	 * Filled by createModel; getRootClass gives null before that.
	 */
	private final Map<String, MIRClass> roots = new HashMap<String, MIRClass>();

	private MIRStoreModel model;
	private MIRDesignPackage designPackage;
	private MIRFileDirectory directory;

	public XmlSchemaModelImport(File file, MIRMetadataOrigin origin, boolean hierarchical) {
		this.file = file;
		this.origin = origin;
		this.hierarchical = hierarchical;
	}

	/**
	 * Declarations must be collected before createModel uses them; a schema file that can't be
	 * parsed ends the import with a MIRException.
	 */
	public MIRStoreModel importXmlSchemaModel() throws MIRException {
		MBI_XSD.STS_PARSING_SCHEMA_FILE.log(logger);
		readSchema(file);
		createModel();

		MBI_XSD.STS_POST_PROCESSING.log(logger);
		MIRTypeLib.factorizeTypes(model);
		origin.setSource(file.getPath());
		model.addMetadataOrigin(origin);
		return model;
	}

	/**
	 * The model of the file from the schemas given as elements (the types of a WSDL file), with
	 * the files they include from beside the file; the caller completes and post-processes it.
	 */
	public MIRStoreModel importSchemas(List<Element> schemas) throws MIRException {
		// Each schema element is read as if it lay in the given file, so its relative
		// schemaLocation values are resolved beside that file.
		for (Element schema : schemas) {
			readDeclarations(schema, file);
		}
		createModel();
		return model;
	}

	/** The class of the root element with the name, or null. */
	public MIRClass getRootClass(String name) {
		return roots.get(name);
	}

	private void createModel() {
		String name = file.getName();
		model = new MIRStoreModel();
		model.setName(name);
		model.setStoreType((byte) 2);
		MIRDataTypeLib.setDataStore(model, new MIRDataStoreVersion("XSD", 1, 0, 0));
		directory = new MIRFileDirectory();
		directory.setName(name);
		model.addDataPackage(directory);
		designPackage = new MIRDesignPackage();
		designPackage.setName(name);
		designPackage.setUserDefined(false);
		model.addDesignPackage(designPackage);

		// With no top-level element the model still gets its packages, only no classes.
		if (elements.isEmpty()) {
			MBI_XSD.WRN_COULD_NOT_FIND_ROOT_ELEMENT.log(logger);
		}
		for (Element element : elements.values()) {
			MIRClass root = newClass(element.getAttribute("name"), element);
			roots.put(element.getAttribute("name"), root);
			// A one-element array serves as a counter shared by the whole recursion, so positions
			// keep rising through flattened children: a sequence holding a flattened child b with
			// x and y, followed by attribute a, numbers b.x 1, b.y 2 and a 3.
			fill(root, element, "", new short[] { 1 });
		}
	}

	/** Reads the declarations at the top of the schema file, then of the files it names. */
	private void readSchema(File schemaFile) throws MIRException {
		// add returns false for a file already read, which stops repeated and circular includes.
		if (!read.add(schemaFile.getAbsoluteFile())) {
			return;
		}
		Document document;
		try {
			document = MIRBridgeLib.parseXmlFile(schemaFile, logger);
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text null rather than
			// failing.
			throw new MIRException(MBI_XSD.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(schemaFile.getPath(), String.valueOf(e.getMessage())), e);
		}
		readDeclarations(document.getDocumentElement(), schemaFile);
	}

	/** Reads the declarations at the top of a schema, then of the files beside the file it names. */
	private void readDeclarations(Element schema, File schemaFile) throws MIRException {
		// Only the direct children of the schema are top-level declarations; nested ones are
		// reached later through the declaration that holds them.
		for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!isXsd(n)) {
				continue;
			}
			Element e = (Element) n;
			String name = e.getAttribute("name");
			switch (e.getLocalName()) {
			case "element":
				elements.putIfAbsent(name, e);
				break;
			case "complexType":
				complexTypes.putIfAbsent(name, e);
				break;
			case "simpleType":
				simpleTypes.putIfAbsent(name, e);
				break;
			case "group":
				groups.putIfAbsent(name, e);
				break;
			case "attributeGroup":
				attributeGroups.putIfAbsent(name, e);
				break;
			case "attribute":
				attributes.putIfAbsent(name, e);
				break;
			// All three only lead to another file: schemaLocation is taken relative to the folder
			// of the current file, so types/common.xsd named in /a/main.xsd gives
			// /a/types/common.xsd; an empty location, or one that is not an existing file, is
			// skipped silently.
			case "include":
			case "import":
			case "redefine":
				String location = e.getAttribute("schemaLocation");
				File other = new File(schemaFile.getAbsoluteFile().getParentFile(), location);
				if (!location.isEmpty() && other.isFile()) {
					readSchema(other);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Each class is registered both in the design package and in the file directory, with the
	 * declaration's documentation as description.
	 */
	private MIRClass newClass(String name, Element declaration) {
		MIRClass mirClass = new MIRClass();
		mirClass.setName(name);
		mirClass.setPhysicalName(name);
		mirClass.setNativeType("Element");
		mirClass.setDescription(documentation(declaration));
		mirClass.setCppClassType((byte) 0);
		mirClass.setCppPersistent(true);
		designPackage.addNamespaceElementUniqueName(mirClass);
		directory.addImportedNamespaceElement(mirClass);
		return mirClass;
	}

	/** Adds to the class the attributes the element's content declares. */
	private void fill(MIRClass mirClass, Element element, String prefix, short[] position) {
		// An element reference is followed to its top-level declaration, whose name and type then
		// apply.
		Element ref = reference(element, elements);
		if (ref != null) {
			element = ref;
		}
		// An inline complex type wins over a named one, which is looked up by the local name of
		// the type attribute.
		Element complexType = child(element, "complexType");
		if (complexType == null) {
			complexType = complexTypes.get(localName(element.getAttribute("type")));
		}
		// So a root element of type xs:int gives a class holding one attribute of its own name,
		// typed int.
		if (complexType == null) {
			// an element of simple content holds its value
			addAttribute(mirClass, prefix + element.getAttribute("name"), simpleTypeName(element), "Element", element, false, position);
			return;
		}
		// Reached when a type contains itself through elements or references; the warning names
		// the type, and the class gets nothing more from it.
		if (expanding.contains(complexType)) {
			MBI_XSD.WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY.log(logger, complexType.getAttribute("name"));
			return;
		}
		// Pushing before and popping in finally keeps the stack matched with the recursion even
		// when filling throws.
		expanding.push(complexType);
		try {
			fillComplexType(mirClass, complexType, prefix, position);
		} finally {
			expanding.pop();
		}
	}

	/**
	 * Walks the children of a complex type, or of an extension or restriction: content derivations
	 * are handled here, and compositors, groups and attributes go to fillParticle, whose default
	 * ignores anything else, such as annotations.
	 */
	private void fillComplexType(MIRClass mirClass, Element complexType, String prefix, short[] position) {
		for (Node n = complexType.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!isXsd(n)) {
				continue;
			}
			Element e = (Element) n;
			switch (e.getLocalName()) {
			case "simpleContent":
			case "complexContent":
				// An extension is looked for before a restriction.
				Element derivation = child(e, "extension");
				if (derivation == null) {
					derivation = child(e, "restriction");
				}
				if (derivation != null) {
					Element base = complexTypes.get(localName(derivation.getAttribute("base")));
					// Extending a known complex type adds the base's members first, so inherited
					// ones get the lower positions; a restriction of a complex type adds only what
					// the restriction itself lists, and a base already being expanded is skipped
					// without a warning.
					if ("extension".equals(derivation.getLocalName()) && base != null && !expanding.contains(base)) {
						expanding.push(base);
						try {
							fillComplexType(mirClass, base, prefix, position);
						} finally {
							expanding.pop();
						}
					} else if ("simpleContent".equals(e.getLocalName()) && base == null) {
						addAttribute(mirClass, prefix + "value", localName(derivation.getAttribute("base")), "Value", derivation, false, position);
					}
					// The derivation's own attributes and particles are then read by treating it
					// as a complex type.
					fillComplexType(mirClass, derivation, prefix, position);
				}
				break;
			default:
				fillParticle(mirClass, e, prefix, position, false);
				break;
			}
		}
	}

	/** The elements and attributes of a particle, a group or an attribute declaration. */
	private void fillParticle(MIRClass mirClass, Element e, String prefix, short[] position, boolean optional) {
		switch (e.getLocalName()) {
		case "sequence":
		case "choice":
		case "all":
			// Optionality only accumulates: children of a choice, or of a compositor with
			// minOccurs 0, are optional, and so is everything below an optional particle, such as
			// a required element inside an optional sequence.
			boolean childOptional = optional || "choice".equals(e.getLocalName()) || "0".equals(e.getAttribute("minOccurs"));
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (isXsd(n)) {
					fillParticle(mirClass, (Element) n, prefix, position, childOptional);
				}
			}
			break;
		case "group":
			// A group reference is resolved by local name; an unknown group, or one already being
			// expanded, adds nothing.
			Element group = reference(e, groups);
			if (group != null && !expanding.contains(group)) {
				expanding.push(group);
				try {
					for (Node n = group.getFirstChild(); n != null; n = n.getNextSibling()) {
						if (isXsd(n)) {
							// minOccurs 0 on the reference makes every member of the group
							// optional.
							fillParticle(mirClass, (Element) n, prefix, position, optional || "0".equals(e.getAttribute("minOccurs")));
						}
					}
				} finally {
					expanding.pop();
				}
			}
			break;
		case "attributeGroup":
			Element attributeGroup = reference(e, attributeGroups);
			if (attributeGroup != null && !expanding.contains(attributeGroup)) {
				expanding.push(attributeGroup);
				try {
					for (Node n = attributeGroup.getFirstChild(); n != null; n = n.getNextSibling()) {
						if (isXsd(n)) {
							fillParticle(mirClass, (Element) n, prefix, position, optional);
						}
					}
				} finally {
					expanding.pop();
				}
			}
			break;
		case "attribute":
			// Name, type and documentation come from the referenced top-level attribute when there
			// is one, but use is read from the referring element, so a ref with use=required gives
			// a required attribute.
			Element attribute = reference(e, attributes);
			Element declaration = attribute != null ? attribute : e;
			addAttribute(mirClass, prefix + declaration.getAttribute("name"), simpleTypeName(declaration), "Attribute", declaration,
					!"required".equals(e.getAttribute("use")), position);
			break;
		case "element":
			// maxOccurs is not read, so a repeated element yields one attribute or class just like
			// a single one.
			addElement(mirClass, e, prefix, position, optional || "0".equals(e.getAttribute("minOccurs")));
			break;
		default:
			break;
		}
	}

	private void addElement(MIRClass mirClass, Element e, String prefix, short[] position, boolean optional) {
		// Resolves as fill does, ref first, then an inline complex type before a named one; a
		// simple element becomes one attribute carrying the element's optionality.
		Element declaration = reference(e, elements);
		if (declaration == null) {
			declaration = e;
		}
		String name = declaration.getAttribute("name");
		Element complexType = child(declaration, "complexType");
		if (complexType == null) {
			complexType = complexTypes.get(localName(declaration.getAttribute("type")));
		}
		if (complexType == null) {
			addAttribute(mirClass, prefix + name, simpleTypeName(declaration), "Element", declaration, optional, position);
			return;
		}
		if (expanding.contains(complexType)) {
			MBI_XSD.WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY.log(logger, complexType.getAttribute("name"));
			return;
		}
		// In the flat form the child's members join the parent, named by the path of element
		// names: address holding street gives address.street, and deeper nesting gives a.b.c.
		// These attributes keep their own optionality, not the element's.
		if (!hierarchical) {
			fill(mirClass, declaration, prefix + name + ".", position);
			return;
		}
		// In the hierarchical form the child becomes a class of its own, reached through an
		// attribute typed by that class; the attribute takes the parent's next position, while the
		// child class numbers its attributes from 1.
		MIRClass childClass = newClass(name, declaration);
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		attribute.setPhysicalName(name);
		attribute.setNativeType("Element");
		attribute.setOptional(optional);
		attribute.setPosition(position[0]++);
		attribute.addType(MIRTypeLib.createClassType(childClass, model));
		mirClass.addFeatureUniqueName(attribute);
		fill(childClass, declaration, "", new short[] { 1 });
	}

	private void addAttribute(MIRClass mirClass, String name, String typeName, String nativeType, Element declaration, boolean optional, short[] position) {
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		attribute.setPhysicalName(name);
		attribute.setNativeType(nativeType);
		attribute.setOptional(optional);
		attribute.setPosition(position[0]++);
		attribute.setDescription(documentation(declaration));
		attribute.addType(getImportType(typeName));
		mirClass.addFeatureUniqueName(attribute);
	}

	/** The type of the model for the XSD type name: a derived type of its base type. */
	public MIRType getImportType(String typeName) {
		// Each call adds a new derived type to the model, deriving from the model's base type for
		// its data type; importXmlSchemaModel later runs MIRTypeLib.factorizeTypes over all of
		// them.
		MIRDerivedType type = converter.getImportType(typeName, 0, 0, typeName);
		model.addType(type);
		MIRBaseType base = MIRTypeLib.getBaseType(model, type.getDataType());
		type.addDerivedFromConcreteType(base);
		return (MIRType) type;
	}

	/** The XSD type an element or attribute of simple content has: a named one, or its base. */
	private String simpleTypeName(Element declaration) {
		// Follows the chain of restrictions: an inline simple type first, else a named one by
		// local name, each restriction's base becoming the type; a built-in name such as int is no
		// key of simpleTypes and ends the chain, so type Code restricting xs:token gives token.
		String type = localName(declaration.getAttribute("type"));
		Element simpleType = child(declaration, "simpleType");
		// Stops a loop of named types: with A restricting B and B restricting A, a walk started at
		// A stops when A comes round again and returns A.
		Set<Element> seen = new HashSet<Element>();
		while (simpleType != null || simpleTypes.containsKey(type)) {
			if (simpleType == null) {
				simpleType = simpleTypes.get(type);
			}
			if (!seen.add(simpleType)) {
				break;
			}
			Element restriction = child(simpleType, "restriction");
			if (restriction == null) {
				// A list or union is reported as string; a simple type with none of restriction,
				// list or union keeps the type reached so far.
				return child(simpleType, "list") != null || child(simpleType, "union") != null ? "string" : type;
			}
			type = localName(restriction.getAttribute("base"));
			simpleType = child(restriction, "simpleType");
		}
		// A declaration with no type at all gives string.
		return type.isEmpty() ? "string" : type;
	}

	/** The declaration a ref attribute names, else null. */
	private static Element reference(Element e, Map<String, Element> declarations) {
		// Only the local name of ref is used, so tns:Address finds the declaration named Address
		// whatever its namespace; an empty or unknown ref gives null, and fill, addElement and
		// attributes then use the element itself.
		String ref = e.getAttribute("ref");
		return ref.isEmpty() ? null : declarations.get(localName(ref));
	}

	private static String documentation(Element declaration) {
		Element annotation = child(declaration, "annotation");
		Element documentation = annotation == null ? null : child(annotation, "documentation");
		// Only the first documentation of the first annotation, trimmed; null when there is none.
		return documentation == null ? null : documentation.getTextContent().trim();
	}

	private static Element child(Element parent, String localName) {
		// Direct children only, and only those in the XSD namespace; the first match wins.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (isXsd(n) && localName.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}

	private static boolean isXsd(Node n) {
		return n instanceof Element && XSD.equals(n.getNamespaceURI());
	}

	private static String localName(String qualifiedName) {
		// Text after the first colon, or the whole text when there is none, since indexOf then
		// gives -1: xs:string gives string, and an absent attribute, read as empty text, stays
		// empty.
		return qualifiedName.substring(qualifiedName.indexOf(':') + 1);
	}
}
