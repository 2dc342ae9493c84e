/*
 * Builds a model from a WSDL file. run checks the file option, parses the XML, confirms that the
 * root is a definitions element and reads it with the javax.wsdl reader. It hands the schema
 * elements of the types section to XmlSchemaModelImport, then adds a design package per port type,
 * with a class per operation whose attributes are the input and output message parts, typed
 * through that same schema import. Types are factorized and the metadata origin, with the file
 * path as its source, is added last. test only checks that the file can be read.
 */
package MITI.bridges.W3cWsdl.Import;

import MITI.MIRException;
import MITI.bridges.W3cXmlSchema.Import.XmlSchemaModelImport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRW3cWsdl.MBI_WSDL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.wsdl.Definition;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The WSDL model bridge for importing: the schemas of the file's types are read as the XML
 * schema import reads a schema (its root elements are classes), and each operation of the port
 * types its services offer is a class, in a package named after its port type, whose attributes
 * are the parts of its input and output messages.
 */
public class MIRW3cWsdlImport extends JavaBridge implements ModelImport, ModelTest
{
	/**
	 * Namespace of the XML Schema built-in types; a part typed in it maps to a schema import type
	 * by local name.
	 */
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	private final MIRLogger logger = MIRLogger.getLogger();

	/**
	 * Set by decodeOptions, which test and run both call first.
	 */
	private String bo_filePath;

	private File getFile(String filePath) throws MIRException
	{
		// The checks run in order (missing, then directory, then unreadable), each giving its own
		// reason in the message.
		File f = new File(filePath);
		if (!f.exists())
			throw new MIRException(MBI_WSDL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file does not exist."));
		if (f.isDirectory())
			throw new MIRException(MBI_WSDL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is a directory."));
		if (!f.canRead())
			throw new MIRException(MBI_WSDL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is not readable."));
		return f;
	}

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		bo_filePath = options.getValue(MBI_WSDL.BP_FILE, true);
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		getFile(bo_filePath);
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		File input = getFile(bo_filePath);

		MBI_WSDL.PARSING_WSDL_FILE.log(logger);
		Definition definition = readDefinition(input);

		List<Element> schemas = new ArrayList<Element>();
		if (definition.getTypes() != null)
		{
			// Only Schema and unknown extension elements are kept, as raw DOM elements; other
			// extensions of the types section are skipped.
			for (Object extension : definition.getTypes().getExtensibilityElements())
			{
				if (extension instanceof Schema)
					schemas.add(((Schema) extension).getElement());
				else if (extension instanceof UnknownExtensibilityElement)
					schemas.add(((UnknownExtensibilityElement) extension).getElement());
			}
		}
		MIRMetadataOrigin origin = generateMetadataOrigin();
		// The same schema import is kept for the parts below, which look up its root classes and
		// built-in types.
		XmlSchemaModelImport schemaImport = new XmlSchemaModelImport(input, origin, true);
		MIRStoreModel model = schemaImport.importSchemas(schemas);

		for (PortType portType : portTypes(definition))
		{
			MIRDesignPackage designPackage = new MIRDesignPackage();
			designPackage.setName(portType.getQName().getLocalPart());
			designPackage.setNativeType("PortType");
			designPackage.setDescription(documentation(portType.getDocumentationElement()));
			model.addDesignPackage(designPackage);
			for (Object o : portType.getOperations())
			{
				Operation operation = (Operation) o;
				MIRClass operationClass = new MIRClass();
				operationClass.setName(operation.getName());
				operationClass.setPhysicalName(operation.getName());
				operationClass.setNativeType("Operation");
				operationClass.setDescription(documentation(operation.getDocumentationElement()));
				operationClass.setCppClassType((byte) 0);
				operationClass.setCppPersistent(true);
				designPackage.addNamespaceElementUniqueName(operationClass);
				// A one-element array serves as a position counter that addParts can advance, so
				// output parts number on from the input parts: two input parts take 1 and 2, and
				// the first output part takes 3.
				short[] position = { 1 };
				Input operationInput = operation.getInput();
				if (operationInput != null)
					addParts(model, schemaImport, operationClass, operationInput.getMessage(), "Input", position);
				Output operationOutput = operation.getOutput();
				if (operationOutput != null)
					addParts(model, schemaImport, operationClass, operationOutput.getMessage(), "Output", position);
			}
		}

		MBI_WSDL.POST_PROCESSING.log(logger);
		// Types are factorized only after every part has been typed.
		MIRTypeLib.factorizeTypes(model);
		origin.setSource(input.getPath());
		model.addMetadataOrigin(origin);
		return model;
	}

	/** The definitions of the file, whose root element must be the WSDL definitions. */
	private Definition readDefinition(File input) throws MIRException
	{
		Document document;
		try
		{
			document = MIRBridgeLib.parseXmlFile(input, logger);
		}
		catch (Exception e)
		{
			// String.valueOf keeps a null exception message from breaking the text; it shows as
			// "null".
			throw new MIRException(MBI_WSDL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(input.getPath(), String.valueOf(e.getMessage())), e);
		}
		// The root must have the local name definitions, whatever its prefix; otherwise the file
		// is refused before the WSDL reader runs.
		if (!"definitions".equals(document.getDocumentElement().getLocalName()))
			throw new MIRException(MBI_WSDL.BAD_WSDL_DEFINITIONS_HEADER_ERROR.getMessage(input.getPath()));
		try
		{
			WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
			reader.setFeature("javax.wsdl.verbose", false);
			// The reader works on the already parsed document, with the file's absolute URI as its
			// base location.
			return reader.readWSDL(input.getAbsoluteFile().toURI().toString(), document);
		}
		catch (WSDLException e)
		{
			throw new MIRException(MBI_WSDL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(input.getPath(), e.getMessage()), e);
		}
	}

	/** The port types the ports of the services bind, or all the port types when no service is defined. */
	private Set<PortType> portTypes(Definition definition)
	{
		// A linked set drops a port type bound by several ports and keeps the order in which port
		// types are first seen.
		Set<PortType> portTypes = new LinkedHashSet<PortType>();
		Map<?, ?> services = definition.getAllServices();
		// Without services, a message is logged and every port type of the definition is used.
		if (services.isEmpty())
		{
			MBI_WSDL.COULD_NOT_FIND_SERVICE_ELEMENT.log(logger);
			for (Object portType : definition.getAllPortTypes().values())
				portTypes.add((PortType) portType);
			return portTypes;
		}
		for (Object service : services.values())
		{
			for (Object port : ((Service) service).getPorts().values())
			{
				// Ports with no binding, or with a binding that has no port type, are skipped.
				if (((Port) port).getBinding() != null && ((Port) port).getBinding().getPortType() != null)
					portTypes.add(((Port) port).getBinding().getPortType());
			}
		}
		return portTypes;
	}

	/** Adds an attribute for each part of the message: of the class of its element, or of its XML schema type. */
	private void addParts(MIRStoreModel model, XmlSchemaModelImport schemaImport, MIRClass operationClass, Message message, String nativeType, short[] position)
	{
		if (message == null)
			return;
		// Parts come in the message's order.
		for (Object o : message.getOrderedParts(null))
		{
			Part part = (Part) o;
			MIRType type;
			if (part.getElementName() != null)
			{
				// The element is looked up among the schema import's root classes by local name
				// only; a missing one is logged and the part is skipped without using a position.
				MIRClass elementClass = schemaImport.getRootClass(part.getElementName().getLocalPart());
				if (elementClass == null)
				{
					couldNotFindType(part.getElementName());
					continue;
				}
				type = MIRTypeLib.createClassType(elementClass, model);
			}
			else if (part.getTypeName() != null && XSD.equals(part.getTypeName().getNamespaceURI()))
			{
				// A built-in XML Schema type becomes the schema import's type of that local name.
				type = schemaImport.getImportType(part.getTypeName().getLocalPart());
			}
			else
			{
				// Other typed parts are logged as unknown; a part with neither an element nor a
				// type is skipped silently.
				if (part.getTypeName() != null)
					couldNotFindType(part.getTypeName());
				continue;
			}
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(part.getName());
			attribute.setPhysicalName(part.getName());
			attribute.setNativeType(nativeType);
			// The position advances only for parts actually added, so the numbers stay
			// consecutive.
			attribute.setPosition(position[0]++);
			attribute.addType(type);
			operationClass.addFeatureUniqueName(attribute);
		}
	}

	private void couldNotFindType(QName name)
	{
		// Logs the local name and namespace of the part's element or type.
		MBI_WSDL.COULD_NOT_FIND_TYPE.log(logger, name.getLocalPart(), name.getNamespaceURI());
	}

	private static String documentation(Element documentation)
	{
		// Missing documentation gives null; otherwise its text is trimmed.
		return documentation == null ? null : documentation.getTextContent().trim();
	}
}
