/*
 * Streams JSON tokens with Jackson and keeps a stack of JsonParent frames, one per open object or
 * array; the top frame says which class and attribute the next token belongs to. Field names
 * create or reuse attributes, scalar values widen an attribute's recorded FieldType, and nested
 * objects create classes with class or array types. featureTypes records each attribute's current
 * kind so its type is replaced only on a change. After the stream ends, null-only attributes
 * become strings and the model's types are factorized. The samples provider is fed every event
 * until it declines; the profiler gets non-null scalar values.
 */
package MITI.bridges.json.Import;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.json.Import.dataquality.IDataSamplesProvider;
import MITI.bridges.json.Import.dataquality.JsonDataProfiler;
import MITI.bridges.json.Import.metadata.DbType.FieldType;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Reads the structure of JSON documents (one or more documents one after another, or an array
 * of them) into a store model: the documents are objects of the root class; each field becomes
 * an attribute of the class of its object, typed by its values (numbers as LONG or DOUBLE, text,
 * booleans; a field with values of several types as the wider one); an object held by a field is
 * of a class of its own (named parent.field), which the attribute takes as its class type, and an
 * array of objects is an array of such a class. A samples provider and a data profiler, when
 * given, are told of what is read.
 */
public class JsonMetadataLoader {

	/** An array being read: how many elements it had so far, and the attribute holding it (none for an array of documents). */
	public static class ArrayDataContext {
		/**
		 * Scalars are counted when read, while objects and nested arrays are counted when they
		 * close.
		 */
		public int elementsCount;
		private final MIRFeature arrayParentAttribute;

		public ArrayDataContext(MIRFeature arrayParentAttribute) {
			this.arrayParentAttribute = arrayParentAttribute;
		}

		public MIRFeature getArrayParentAttribute() {
			return arrayParentAttribute;
		}
	}

	/** An object or an array being read, with the class its values go to. */
	public static class JsonParent {
		private final MIRClassifier classifier;
		/**
		 * Non-null only for an array frame; feature is the attribute whose value opened the frame,
		 * null for the base frame.
		 */
		private final ArrayDataContext array;
		private final MIRFeature feature;

		JsonParent(MIRClassifier classifier, MIRFeature feature, ArrayDataContext array) {
			this.classifier = classifier;
			this.feature = feature;
			this.array = array;
		}

		public boolean isArray() {
			return array != null;
		}

		public ArrayDataContext getArray() {
			return array;
		}

		public MIRClassifier getClassifier() {
			return classifier;
		}

		public MIRFeature getFeature() {
			return feature;
		}
	}

	private final MIRStoreModel model;
	private final MIRDesignPackage designPackage;
	private final MIRDataPackage dataPackage;
	private final MIRClass rootClass;
	private final MIRDataTypeConverter converter;
	private IDataSamplesProvider samplesProvider;
	private final JsonDataProfiler profiler;
	/**
	 * The current kind of each attribute: a scalar type, NULL while only nulls were seen, or
	 * OBJECT or ARRAY once a class type is set, which is never replaced afterwards.
	 */
	private final Map<MIRFeature, FieldType> featureTypes = new HashMap<MIRFeature, FieldType>();
	private long documentsCount;

	public JsonMetadataLoader(MIRStoreModel model, MIRDesignPackage designPackage, MIRDataPackage dataPackage, String rootName,
			MIRDataTypeConverter converter, IDataSamplesProvider samplesProvider, JsonDataProfiler profiler) {
		this.model = model;
		this.designPackage = designPackage;
		this.dataPackage = dataPackage;
		this.converter = converter;
		this.samplesProvider = samplesProvider;
		this.profiler = profiler;
		// rootClass is still null during this call, which is how getClass makes this first class a
		// Document imported into the data package.
		rootClass = getClass(rootName);
	}

	public MIRClass getRootClass() {
		return rootClass;
	}

	/** The number of documents read. */
	public long getDocumentsCount() {
		return documentsCount;
	}

	public void load(InputStream in) throws IOException {
		// The base frame for the root class sits under every document; a document object itself
		// opens a second frame.
		Stack<JsonParent> stack = new Stack<JsonParent>();
		stack.push(new JsonParent(rootClass, null, null));
		String fieldName = null;
		try (JsonParser parser = new JsonFactory().createParser(in)) {
			JsonToken token;
			while ((token = parser.nextToken()) != null) {
				JsonParent top = stack.peek();
				MIRFeature feature = null;
				if (token == JsonToken.FIELD_NAME) {
					// A field name only creates the attribute and remembers the name; the value
					// token that follows looks the attribute up again by fieldName.
					fieldName = parser.getCurrentName();
					feature = getAttribute(top.getClassifier(), fieldName);
					if (samplesProvider != null) {
						samplesProvider.addField(feature);
					}
					continue;
				}
				// Inside an object below the base frame, a value belongs to the last field named.
				// Inside an array it belongs to the array's attribute, and at top level feature
				// stays null.
				if (!top.isArray() && stack.size() > 1 && fieldName != null) {
					feature = top.getClassifier().getFeature(fieldName);
				} else if (top.isArray()) {
					feature = top.getArray().getArrayParentAttribute();
				}
				switch (token) {
				case START_OBJECT: {
					MIRClassifier classifier = rootClass;
					if (feature != null) {
						// Example: field customer of root class orders.json gives class
						// orders.json.customer, reused for the same path in every document.
						classifier = getClass(feature.getClassifier().getName() + "." + feature.getName());
						setClassType(feature, (MIRClass) classifier, top.isArray());
					}
					// Counts a document when a root-class object opens at top level (only the base
					// frame on the stack) or directly inside a top-level array (base frame plus
					// the array frame). For example, [{...},{...}] counts 2.
					if (classifier == rootClass && (stack.size() == 1 || stack.size() == 2 && top.isArray())) {
						documentsCount++;
					}
					stack.push(new JsonParent(classifier, feature, null));
					if (samplesProvider != null) {
						samplesProvider.startObject(stack, classifier, feature);
					}
					break;
				}
				case END_OBJECT: {
					JsonParent closed = stack.peek();
					// endObject sees the stack before the pop. A provider that returns false is
					// dropped for the rest of the stream.
					if (samplesProvider != null && !samplesProvider.endObject(stack, closed, closed.getClassifier())) {
						samplesProvider = null;
					}
					stack.pop();
					// The closed object counts as one element of the array holding it, if any.
					countElement(stack);
					break;
				}
				case START_ARRAY: {
					// At top level feature is null, so objects in this array become root-class
					// documents.
					ArrayDataContext array = new ArrayDataContext(feature);
					if (feature != null) {
						feature.setNativeType("Array");
					}
					stack.push(new JsonParent(top.getClassifier(), feature, array));
					if (samplesProvider != null) {
						samplesProvider.openArray(feature, array);
					}
					break;
				}
				case END_ARRAY: {
					JsonParent closed = stack.peek();
					if (samplesProvider != null) {
						samplesProvider.closeArray(stack, closed, closed.getArray());
					}
					stack.pop();
					countElement(stack);
					break;
				}
				default: {
					FieldType type = getFieldType(token);
					// A null literal goes to the samples provider as the text "null"; the profiler
					// never gets it.
					String value = token == JsonToken.VALUE_NULL ? "null" : parser.getText();
					if (feature != null) {
						// A null value alone gives the attribute no type until the end of load.
						setScalarType(feature, type, top.isArray());
						if (profiler != null && type != FieldType.NULL) {
							profiler.addAttributeValue(feature, value);
						}
					}
					if (samplesProvider != null && !samplesProvider.addValue(stack, top, type, value)) {
						samplesProvider = null;
					}
					// Scalars are counted here because they open no frame for countElement to
					// close.
					if (top.isArray()) {
						top.getArray().elementsCount++;
					}
				}
				}
				// Reset when an object opens or closes so that a later value is not taken for a
				// field of another object.
				if (token == JsonToken.END_OBJECT || token == JsonToken.START_OBJECT) {
					fieldName = null;
				}
			}
		}
		// Attributes seen only with null values get a STRING type so none stays untyped;
		// featureTypes keeps NULL for them.
		for (Map.Entry<MIRFeature, FieldType> entry : featureTypes.entrySet()) {
			if (entry.getValue() == FieldType.NULL) {
				addType(entry.getKey(), FieldType.STRING);
			}
		}
		MIRTypeLib.factorizeTypes(model);
	}

	/** An element of the array holding the value just read is done. */
	private static void countElement(Stack<JsonParent> stack) {
		if (!stack.isEmpty() && stack.peek().isArray()) {
			stack.peek().getArray().elementsCount++;
		}
	}

	/**
	 * Any other scalar token is read as STRING.
	 */
	private static FieldType getFieldType(JsonToken token) {
		switch (token) {
		case VALUE_NUMBER_INT:
			return FieldType.LONG;
		case VALUE_NUMBER_FLOAT:
			return FieldType.DOUBLE;
		case VALUE_TRUE:
		case VALUE_FALSE:
			return FieldType.BOOLEAN;
		case VALUE_NULL:
			return FieldType.NULL;
		default:
			return FieldType.STRING;
		}
	}

	private MIRClass getClass(String name) {
		// Classes are found by name in the design package, so each field path maps to one class
		// across all documents.
		MIRClass mirClass = (MIRClass) designPackage.getNamespaceElement(name);
		if (mirClass == null) {
			mirClass = new MIRClass();
			mirClass.setName(name);
			mirClass.setCppClassType((byte) 0);
			mirClass.setCppPersistent(true);
			// Only the first class made, the root, is a Document and imported into the data
			// package; later classes are Objects.
			mirClass.setNativeType(rootClass == null ? "Document" : "Object");
			designPackage.addNamespaceElement(mirClass);
			if (rootClass == null) {
				dataPackage.addImportedNamespaceElement(mirClass);
			}
		}
		return mirClass;
	}

	private MIRFeature getAttribute(MIRClassifier classifier, String name) {
		MIRFeature feature = classifier.getFeature(name);
		if (feature == null) {
			feature = new MIRAttribute();
			feature.setName(name);
			((MIRAttribute) feature).setPhysicalName(name);
			// Positions are 1-based in order of first appearance: the third new field of a class
			// gets 3.
			feature.setPosition((short) (classifier.getFeatureCount() + 1));
			feature.setNativeType("Field");
			classifier.addFeature(feature);
		}
		return feature;
	}

	private void setClassType(MIRFeature feature, MIRClass nested, boolean array) {
		// The first structured kind wins. A field first seen holding one object keeps its class
		// type even if a later document holds an array of objects or a scalar there.
		if (featureTypes.get(feature) == FieldType.OBJECT || featureTypes.get(feature) == FieldType.ARRAY) {
			return;
		}
		MIRClassType classType = new MIRClassType();
		classType.setName(nested.getName());
		classType.addAssociatedClass(nested);
		model.addType(classType);
		MIRType type = classType;
		// An object read inside an array gives the attribute a derived array type, such as
		// orders.json.items[], over the class type.
		if (array) {
			MIRDerivedType arrayType = new MIRDerivedType();
			arrayType.setName(nested.getName() + "[]");
			arrayType.setDataType("SQL_ARRAY");
			arrayType.addArrayOfType(classType);
			model.addType(arrayType);
			type = arrayType;
		}
		// Any earlier scalar type of the attribute is replaced.
		if (feature.getType() != null) {
			feature.removeType();
		}
		feature.addType(type);
		featureTypes.put(feature, array ? FieldType.ARRAY : FieldType.OBJECT);
	}

	private void setScalarType(MIRFeature feature, FieldType type, boolean array) {
		FieldType current = featureTypes.get(feature);
		if (current == FieldType.OBJECT || current == FieldType.ARRAY) {
			return;
		}
		// Example: LONG then DOUBLE widens to DOUBLE, DOUBLE then BOOLEAN to STRING, NULL then
		// LONG to LONG. An unchanged kind returns early, so no duplicate type is added.
		FieldType widened = current == null ? type : current.widen(type);
		if (widened == current) {
			return;
		}
		featureTypes.put(feature, widened);
		if (widened != FieldType.NULL) {
			addType(feature, widened);
		}
	}

	private void addType(MIRFeature feature, FieldType fieldType) {
		// The converter maps the FieldType name to a model type. The type is added to the model
		// and derived from the base type of its data type before replacing the attribute's type.
		MIRDerivedType type = converter.getImportType(fieldType.name(), 0, 0, fieldType.name());
		model.addType(type);
		MIRBaseType base = MIRTypeLib.getBaseType(model, type.getDataType());
		type.addDerivedFromConcreteType(base);
		if (feature.getType() != null) {
			feature.removeType();
		}
		feature.addType(type);
	}
}
