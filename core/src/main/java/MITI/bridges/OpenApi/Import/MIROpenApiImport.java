/*
 * Reads a Swagger 2.0 JSON file into a store model: definitions and path operations become classes
 * of two design packages, and their properties, parameters and responses become attributes whose
 * types come from the type method. Run creates the model and its file directory first, because
 * newClass adds every class to both a package and the directory, and type adds types to the model.
 * Every definition class is created and recorded in definitionClasses before any property is read,
 * so a $ref to a definition declared later still resolves. Once all classes exist, the model's
 * types are factorized and a metadata origin naming the input file is added.
 */
package MITI.bridges.OpenApi.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIROpenApi.MBI_API;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The OpenAPI (Swagger 2.0) model bridge for importing a .json file: each definition is a class
 * whose attributes are its properties (a reference to a definition, or an array of them, has the
 * definition's class for type; an object declared in place is a class of its own), and each
 * operation of the paths is a class, named after its method and path, whose attributes are its
 * parameters and responses. The values of an enumeration are the values of the property's type.
 */
public class MIROpenApiImport extends JavaBridge implements ModelImport, ModelTest
{
	/**
	 * A $ref with this prefix names a local definition; the rest is the key into
	 * definitionClasses, so #/definitions/Pet gives Pet.
	 */
	private static final String DEFINITIONS = "#/definitions/";
	/**
	 * Only these keys of a path item are read as operations, in this order; other keys, such as
	 * parameters, are not.
	 */
	private static final String[] METHODS = { "get", "put", "post", "delete", "options", "head", "patch" };

	private final MIRLogger logger = MIRLogger.getLogger();
	/**
	 * Converts JSON type names to model data types for data store JSON 1.0.0, the same store run
	 * sets on the model.
	 */
	private final MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("JSON", 1, 0, 0));
	/**
	 * Definition name to its class; filled by run before properties are read, then looked up by
	 * type to resolve references.
	 */
	private final Map<String, MIRClass> definitionClasses = new HashMap<String, MIRClass>();

	private String bo_filePath;
	private MIRStoreModel model;
	private MIRFileDirectory directory;

	/**
	 * The checks run in order of existence, not a directory, then readable, each failing with its
	 * own reason.
	 */
	private File getFile(String filePath) throws MIRException
	{
		File f = new File(filePath);
		if (!f.exists())
			throw new MIRException(MBI_API.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file does not exist."));
		if (f.isDirectory())
			throw new MIRException(MBI_API.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is a directory."));
		if (!f.canRead())
			throw new MIRException(MBI_API.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is not readable."));
		return f;
	}

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		bo_filePath = options.getValue(MBI_API.BP_FILE, true);
	}

	/**
	 * Only the file is checked, not parsed, so a file with malformed JSON still passes the test.
	 */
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

		MBI_API.PARSING_FILE.log(logger);
		JsonNode root;
		try
		{
			root = new ObjectMapper().readTree(input);
		}
		catch (JsonProcessingException e)
		{
			// Caught before IOException, its superclass, so a syntax error reports the parser's
			// message rather than the path.
			throw new MIRException(MBI_API.JSON_ERROR.getMessage(e.getOriginalMessage()), e);
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_API.UNABLE_TO_OPEN_INPUT_FILE.getMessage(input.getPath(), String.valueOf(e.getMessage())), e);
		}
		// A top-level array, a scalar or an empty document is refused, since all later reads
		// expect the fields of an object.
		if (root == null || !root.isObject())
			throw new MIRException(MBI_API.JSON_ERROR.getMessage(input.getPath()));

		model = new MIRStoreModel();
		// Without an info title, path yields a missing node and asText falls back to the file
		// name.
		model.setName(root.path("info").path("title").asText(input.getName()));
		model.setDescription(text(root.path("info"), "description"));
		model.setStoreType((byte) 2);
		MIRDataTypeLib.setDataStore(model, new MIRDataStoreVersion("JSON", 1, 0, 0));
		directory = new MIRFileDirectory();
		directory.setName(input.getName());
		model.addDataPackage(directory);

		MIRDesignPackage definitions = newPackage("definitions");
		for (Iterator<String> names = root.path("definitions").fieldNames(); names.hasNext();)
		{
			String name = names.next();
			definitionClasses.put(name, newClass(definitions, name, "Definition", root.path("definitions").path(name)));
		}
		// Second pass: each definition's properties are added to the class created for it in the
		// first pass.
		for (Iterator<Map.Entry<String, JsonNode>> it = root.path("definitions").fields(); it.hasNext();)
		{
			Map.Entry<String, JsonNode> definition = it.next();
			addProperties(definitions, definitionClasses.get(definition.getKey()), definition.getKey(), definition.getValue());
		}

		MIRDesignPackage paths = newPackage("paths");
		for (Iterator<Map.Entry<String, JsonNode>> it = root.path("paths").fields(); it.hasNext();)
		{
			Map.Entry<String, JsonNode> path = it.next();
			// For path /pets with get and post, this yields classes GET /pets and POST /pets, in
			// METHODS order, each also given the path-level parameters.
			for (String method : METHODS)
			{
				JsonNode operation = path.getValue().get(method);
				if (operation != null)
					addOperation(paths, method.toUpperCase(Locale.ROOT) + " " + path.getKey(), operation, path.getValue().path("parameters"));
			}
		}

		// Factorized only after every attribute exists, because type creates a new derived type
		// for each attribute.
		MIRTypeLib.factorizeTypes(model);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setSource(input.getPath());
		model.addMetadataOrigin(origin);
		return model;
	}

	private MIRDesignPackage newPackage(String name)
	{
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(name);
		designPackage.setUserDefined(false);
		model.addDesignPackage(designPackage);
		return designPackage;
	}

	private MIRClass newClass(MIRDesignPackage designPackage, String name, String nativeType, JsonNode node)
	{
		MIRClass mirClass = new MIRClass();
		mirClass.setName(name);
		mirClass.setPhysicalName(name);
		mirClass.setNativeType(nativeType);
		mirClass.setDescription(text(node, "description"));
		mirClass.setCppClassType((byte) 0);
		mirClass.setCppPersistent(true);
		designPackage.addNamespaceElementUniqueName(mirClass);
		directory.addImportedNamespaceElement(mirClass);
		return mirClass;
	}

	/** The properties of an object schema, the required ones not optional. */
	private void addProperties(MIRDesignPackage designPackage, MIRClass mirClass, String className, JsonNode schema)
	{
		Set<String> required = new HashSet<String>();
		schema.path("required").forEach(r -> required.add(r.asText()));
		// Positions count from 1 in the order the properties appear; a name in required with no
		// matching property has no effect.
		short position = 1;
		for (Iterator<Map.Entry<String, JsonNode>> it = schema.path("properties").fields(); it.hasNext();)
		{
			Map.Entry<String, JsonNode> property = it.next();
			MIRAttribute attribute = addAttribute(designPackage, mirClass, className, property.getKey(), "Property", property.getValue(), position++);
			attribute.setOptional(!required.contains(property.getKey()));
		}
	}

	/** Adds the parameters of the path and of the operation, then its responses, to the operation's class. */
	private void addOperation(MIRDesignPackage designPackage, String name, JsonNode operation, JsonNode pathParameters)
	{
		MIRClass operationClass = newClass(designPackage, name, "Operation", operation);
		// An operation without a description falls back to its summary, which may also be null.
		if (operationClass.getDescription() == null)
			operationClass.setDescription(text(operation, "summary"));
		short position = 1;
		// Path-level parameters come first, then the operation's own, numbered in one sequence
		// that the responses continue: one path parameter, two operation parameters and responses
		// 200 and default give positions 1 to 3, then 4 and 5.
		for (JsonNode parameters : new JsonNode[] { pathParameters, operation.path("parameters") })
		{
			for (JsonNode parameter : parameters)
			{
				// A body parameter holds its type under schema; other parameters carry type,
				// format, items and enum themselves, so the parameter node serves as the schema.
				JsonNode schema = parameter.has("schema") ? parameter.get("schema") : parameter;
				MIRAttribute attribute = addAttribute(designPackage, operationClass, name, parameter.path("name").asText(), "Parameter (" + parameter.path("in").asText() + ")",
						schema, position++);
				// A parameter without required reads false and is optional.
				attribute.setOptional(!parameter.path("required").asBoolean(false));
				// The schema's description takes precedence; for a non-body parameter the schema
				// is the parameter itself, so both read the same field.
				if (attribute.getDescription() == null)
					attribute.setDescription(text(parameter, "description"));
			}
		}
		for (Iterator<Map.Entry<String, JsonNode>> it = operation.path("responses").fields(); it.hasNext();)
		{
			Map.Entry<String, JsonNode> response = it.next();
			// A response without schema passes a missing node, which type turns into a data type
			// named object.
			MIRAttribute attribute = addAttribute(designPackage, operationClass, name, response.getKey(), "Response", response.getValue().path("schema"), position++);
			// Here the response's own description replaces the schema's, unlike for parameters.
			attribute.setDescription(text(response.getValue(), "description"));
		}
	}

	private MIRAttribute addAttribute(MIRDesignPackage designPackage, MIRClass mirClass, String className, String name, String nativeType, JsonNode schema, short position)
	{
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		attribute.setPhysicalName(name);
		attribute.setNativeType(nativeType);
		attribute.setPosition(position);
		attribute.setDescription(text(schema, "description"));
		// The dotted name, such as Pet.status, names any in-place object class or enumeration type
		// this attribute needs.
		attribute.addType(type(designPackage, className + "." + name, schema));
		mirClass.addFeatureUniqueName(attribute);
		return attribute;
	}

	/**
	 * The type of a schema: the class of the definition it refers to (that of its items for an
	 * array), a class of its own for an object declared in place, else its data type.
	 */
	private MIRType type(MIRDesignPackage designPackage, String name, JsonNode schema)
	{
		// For an array the items schema decides the type, so an array of Pet references is typed
		// as class Pet.
		JsonNode items = "array".equals(schema.path("type").asText()) ? schema.path("items") : schema;
		String reference = items.path("$ref").asText();
		// A $ref to an unknown definition or outside #/definitions/ falls through to the steps
		// below.
		if (reference.startsWith(DEFINITIONS) && definitionClasses.containsKey(reference.substring(DEFINITIONS.length())))
			return MIRTypeLib.createClassType(definitionClasses.get(reference.substring(DEFINITIONS.length())), model);
		if (items.has("properties"))
		{
			// An object declared in place becomes a class of native type Object, its properties
			// added through addProperties, which recurses into nested objects.
			MIRClass objectClass = newClass(designPackage, name, "Object", items);
			addProperties(designPackage, objectClass, name, items);
			return MIRTypeLib.createClassType(objectClass, model);
		}
		String type = items.path("type").asText("object");
		String format = items.path("format").asText(null);
		// E.g. type integer with format int64 looks up int64 with native type integer(int64); type
		// number without format looks up numeric with native type number.
		MIRDerivedType derivedType = converter.getImportType(typeName(type, format), 0, 0, format == null ? type : type + "(" + format + ")");
		model.addType(derivedType);
		derivedType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, derivedType.getDataType()));
		if (items.has("enum"))
		{
			// An enumeration's type takes the dotted attribute name and is marked user defined.
			derivedType.setName(name);
			derivedType.setUserDefined(true);
			Set<String> values = new HashSet<String>();
			for (JsonNode value : items.get("enum"))
			{
				// Values compare by text, so a repeated value, or 1 next to "1", is logged and
				// skipped, leaving each text once.
				if (!values.add(value.asText()))
				{
					MBI_API.INVALID_ENUMERATION.log(logger, value.asText(), name);
					continue;
				}
				MIRTypeValue typeValue = new MIRTypeValue();
				typeValue.setName(value.asText());
				typeValue.setValue(value.asText());
				derivedType.addTypeValue(typeValue);
			}
		}
		return derivedType;
	}

	/** The type name the data type is read from: the format of a number or a date, else the type. */
	private static String typeName(String type, String format)
	{
		if ("date-time".equals(format))
			return "timestamp";
		if ("int32".equals(format) || "int64".equals(format) || "float".equals(format) || "double".equals(format) || "date".equals(format))
			return format;
		// A number without a listed format becomes numeric; other types pass unchanged, so string
		// with format byte stays string.
		return "number".equals(type) ? "numeric" : type;
	}

	private static String text(JsonNode node, String field)
	{
		// A field that is missing or JSON null gives null rather than the text null.
		return node.hasNonNull(field) ? node.get(field).asText() : null;
	}
}
