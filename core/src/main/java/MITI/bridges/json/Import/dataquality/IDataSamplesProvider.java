package MITI.bridges.json.Import.dataquality;

import MITI.bridges.json.Import.JsonMetadataLoader.ArrayDataContext;
import MITI.bridges.json.Import.JsonMetadataLoader.JsonParent;
import MITI.bridges.json.Import.metadata.DbType.FieldType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;

import java.util.Stack;

/**
 * Told of each object, field, value and array the JSON metadata loader reads, with the stack of
 * the objects and arrays it is in (the document's root first, the innermost last). A provider
 * that returns false from endObject or addValue needs no more documents.
 */
public interface IDataSamplesProvider {

	void startObject(Stack<JsonParent> parentStack, MIRClassifier classifier, MIRFeature feature);

	boolean endObject(Stack<JsonParent> parentStack, JsonParent parent, MIRClassifier classifier);

	void addField(MIRFeature feature);

	boolean addValue(Stack<JsonParent> parentStack, JsonParent parent, FieldType type, String value);

	void openArray(MIRFeature feature, ArrayDataContext arrayContext);

	void closeArray(Stack<JsonParent> parentStack, JsonParent parent, ArrayDataContext arrayContext);
}
