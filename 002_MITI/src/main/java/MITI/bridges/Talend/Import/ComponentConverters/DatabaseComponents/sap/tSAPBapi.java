/*
 * Converts an SAP BAPI call node into a connected generic transformation in the DI model.
 * internalConvert first turns each input metadata into an input data set. It then registers the
 * SAP store connection and the shared BAPI package, and adds two connection data sets named after
 * the resolved SAP_FUNCTION value: one carries an OUT attribute, the other an IN attribute. Output
 * data sets are built either per declared schema for virtual nodes or from the single FLOW output.
 * Classifier and feature maps wire OUT to every output column and, for non-virtual nodes, every
 * input column to IN; getShema2Name supplies the output-name-to-schema lookup.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPConnection;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class tSAPBapi extends AbstractComponentConverter {

	//TODO: we try to put all tables in to the same schema   
	public static String BAPI_SCHEMA_NAME = "";
	
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		// The connected kind is required because internalConvert casts to it to attach a
		// connection name and connection data sets.
		return new MIRGenericConnectedTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node,MIRDiModel model) {
		// The SAPConnection built for this converter supplies the store connection registered
		// further down.
		AbstractConnectionProperties props = new SAPConnection(this);
		MIRGenericConnectedTransformation genericTransformation = (MIRGenericConnectedTransformation)transformation;
		
		// Inputs are converted first because the non-virtual branch later checks the input count
		// and maps every input feature onto IN.
		for (IMetadata input : node.getInputMetadataList()) {
			MIRTransformationDataSet set = (MIRTransformationDataSet) convertToDataSet(model,false,new MIRTransformationDataSet(), input,node);
			genericTransformation.addInputTransformationDataSet(set);
		}
		
		MIRStoreConnection storeConnection = props.getStoreConnection(model);
		genericTransformation.setConnectionName(storeConnection.getName());
		
		model.addSourceStoreConnection(storeConnection);
		// Reuses the package if an earlier node on the same store connection already created it;
		// otherwise creates it once and registers it by unique name.
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(BAPI_SCHEMA_NAME);
		if (connectionPackage == null){
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(BAPI_SCHEMA_NAME);
			connectionPackage.setNativeType("BAPI");
			storeConnection.addConnectionPackageUniqueName(connectionPackage);
		}
		String rawTableName = node.getParameter("SAP_FUNCTION").getValue();
		// Context entries in the function name are resolved, and the result names both connection
		// data sets: for a resolved name F they become F.OUT and F.IN.
		String tableName = contextProcessor.parseContextEntries(this.getNode(), rawTableName);
		
		//create adapted source
		MIRConnectionDataSet inDataSet = new MIRConnectionDataSet();
		inDataSet.setName(tableName + ".OUT");
		inDataSet.setNativeType("BAPI");
		connectionPackage.addClassifier(inDataSet);
		genericTransformation.addConnectionDataSet(inDataSet);
		
		MIRConnectionDataAttribute outAttribute = new MIRConnectionDataAttribute();
		outAttribute.setName("OUT");
		inDataSet.addFeature(outAttribute);

		// generate IN
		MIRConnectionDataSet outDataSet = new MIRConnectionDataSet();
		outDataSet.setName(tableName + ".IN");
		outDataSet.setNativeType("BAPI");
		connectionPackage.addClassifier(outDataSet);
		genericTransformation.addConnectionDataSet(outDataSet);
		
		MIRConnectionDataAttribute inAttribute = new MIRConnectionDataAttribute();
		inAttribute.setName("IN");
		outDataSet.addFeature(inAttribute);
		
		//add placeholder type to both attributes
		MIRType fakeType = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "undefined", 0L, 0L, null);
		inAttribute.addType(fakeType);
		outAttribute.addType(fakeType);
		
		
		boolean isVirtual = node.getParameter("IS_VIRTUAL_COMPONENT").asBool();
		
		// Virtual nodes get one output data set per FLOW output whose type attribute is OUTPUT,
		// renamed to its schema; others take the single FLOW output and, unlike the virtual case,
		// also map the inputs onto IN.
		if(isVirtual){
			
			Map<String, String> shema2table = new HashMap<String, String>();
			getShema2Name(node, shema2table);
			
			for (IMetadata output : node.getOutputMetadataList("FLOW")) {
				if(output.getAttribute("type").equals("OUTPUT")){
					// Looks the schema up by output name in the map filled above and resolves any
					// context entries in it.
					String shemaName = contextProcessor.parseContextEntries(getNode(), shema2table.get(output.getName()));
					
					MIRTransformationDataSet set = (MIRTransformationDataSet) convertToDataSet(model,false,new MIRTransformationDataSet(), output,node);
					set.setName(shemaName);
					genericTransformation.addOutputTransformationDataSet(set);
					
					MIRClassifierMap classifierMap = new MIRClassifierMap();
					genericTransformation.addClassifierMap(classifierMap);
					classifierMap.addSourceClassifier(inDataSet);
					classifierMap.addDestinationClassifier(set);

					// Each destination column gets its own feature map whose only source is OUT.
					for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) set.getFeatures()) {
						MIRFeatureMap featureMap = new MIRFeatureMap();
						featureMap.addSourceFeature(outAttribute);
						featureMap.addDestinationFeature(feature);
						classifierMap.addFeatureMap(featureMap);
					}
				}
			}
		}else{
			IMetadata output = node.getOutputMetadataType("FLOW");
			MIRTransformationDataSet set = (MIRTransformationDataSet) convertToDataSet(model,false,new MIRTransformationDataSet(), output,node);
			genericTransformation.addOutputTransformationDataSet(set);
			
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			classifierMap.addDestinationClassifier(set);
			classifierMap.addSourceClassifier(inDataSet);
			genericTransformation.addClassifierMap(classifierMap);
			
			for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) set.getFeatures()) {
				MIRFeatureMap featureMap = new MIRFeatureMap();
				classifierMap.addFeatureMap(featureMap);
				featureMap.addDestinationFeature(feature);
				featureMap.addSourceFeature(outAttribute);
			}
			
			// Runs only when at least one input was converted at the top, and builds one
			// classifier map from all input data sets to the F.IN data set.
			if(genericTransformation.getInputTransformationDataSetCount() > 0){
				MIRClassifierMap inClassifier = new MIRClassifierMap();
				genericTransformation.addClassifierMap(inClassifier);
				inClassifier.addDestinationClassifier(outDataSet);
				
				// A single feature map takes every feature of every input data set as a source,
				// with IN as its one destination; two inputs of three columns each give one map
				// with six sources.
				MIRFeatureMap featureMap = new MIRFeatureMap();
				inClassifier.addFeatureMap(featureMap);
				featureMap.addDestinationFeature(inAttribute);
				
				for (MIRTransformationDataSet dataSet : (SortedSet<MIRTransformationDataSet>) (SortedSet) genericTransformation.getInputTransformationDataSets()) {
					inClassifier.addSourceClassifier(dataSet);
					
					for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) dataSet.getFeatures()) {					
						featureMap.addSourceFeature(feature);
					}
				}
			}
		}
		
	}

	/**
	 * Fills the given map from the SCHEMAS parameter, keyed by table name with the schema name as
	 * value; a missing parameter or no elementValue entries leaves it untouched. For entries s1,
	 * o1, t1, s2, o2, t2 it puts t1 to s1 and t2 to s2, the middle entry of each group is read but
	 * not stored, and a repeated table name keeps the later schema.
	 */
	private void getShema2Name(INodeType node, Map<String, String> shema2table) {
		INodeParameter schemas = node.getParameter("SCHEMAS");
		if(schemas != null){
			List params = schemas.getSubElementsByTagName("elementValue");
			if(params.size() != 0){
				// entries come in groups of three: schema name, original name, table name
				for (int i = 0; i < params.size(); i+=3) {
					INodeParameter shemaName = (INodeParameter) params.get(i);
					INodeParameter shemaOrigianlName = (INodeParameter) params.get(i+1);
					INodeParameter tableName = (INodeParameter) params.get(i+2);
					shema2table.put(tableName.getValue(), shemaName.getValue());
				}
			}
		}
	}
	
	
	/**
	 * Builds a separate generic transformation named after the node label plus Expression, which
	 * takes the node id as native id while the given data set's parent transformation has its
	 * native id overwritten. The given data set is copied into an input data set, then one output
	 * data set is created per OUTPUT flow metadata and its columns are mapped from the copy by
	 * schema-qualified name.
	 */
	private void createExpression(MIRDiModel model,INodeType node,  MIRTransformationDataSet mirTrSet ) {
		MIRGenericTransformation genericTransformation = new MIRGenericTransformation();
		genericTransformation.setName(node.getLabel() + " Expression");
		model.addTransformation(genericTransformation);
		((MIRTransformation)mirTrSet.getParent()).setNativeId("");
		genericTransformation.setNativeId(node.getId());

		MIRClassifierMap genericClassifierMap = new MIRClassifierMap();
		model.addClassifierMap(genericClassifierMap);
		genericClassifierMap.addSourceClassifier(mirTrSet);

		MIRTransformationDataSet genericDataSetInput = new MIRTransformationDataSet();
		genericDataSetInput.setName("input");
		genericClassifierMap.addDestinationClassifier(genericDataSetInput);
		genericTransformation.addInputTransformationDataSet(genericDataSetInput);

		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirTrSet.getFeatures()) {
			// Each feature is cloned into the input data set with a one-to-one feature map from
			// the original, and the clone gets the original's type.
			MIRTransformationDataAttribute dataAttribute = (MIRTransformationDataAttribute) ((MIRTransformationDataAttribute) feature).clone();
			MIRFeatureMap featureMap = new MIRFeatureMap();
			featureMap.addSourceFeature(feature);
			featureMap.addDestinationFeature(dataAttribute);
			genericClassifierMap.addFeatureMap(featureMap);
			genericDataSetInput.addFeature(dataAttribute);

			dataAttribute.addType(feature.getType());
		}
		
		Map<String, String> shema2table = new HashMap<String, String>();
		getShema2Name(node, shema2table);
		
		for (IMetadata output : node.getOutputMetadataList("FLOW")) {
			if(output.getAttribute("type").equals("OUTPUT")){
				MIRTransformationDataSet mirTrSetDestination = (MIRTransformationDataSet) convertToDataSet(model,true,new MIRTransformationDataSet(), output,node);
				genericTransformation.addOutputTransformationDataSet(mirTrSetDestination);
				
				MIRClassifierMap destinationMap = new MIRClassifierMap();
				genericTransformation.addClassifierMap(destinationMap);
				destinationMap.addDestinationClassifier(mirTrSetDestination);
				destinationMap.addSourceClassifier(genericDataSetInput);
				
				String shemaName = contextProcessor.parseContextEntries(getNode(), shema2table.get(output.getName()));
	
				for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirTrSetDestination.getFeatures()) {
					// Input features are looked up by schema-qualified name: for schema S and
					// destination column A the lookup is S.A, and a column with no match gets no
					// feature map.
					MIRFeature foundFeature = genericDataSetInput.getFeature(shemaName + "." + feature.getName());
					if (foundFeature != null) {
						MIRFeatureMap featureMap = new MIRFeatureMap();
						// The map is attached through addClassifierMap on the feature map rather
						// than addFeatureMap on the classifier map.
						featureMap.addClassifierMap(destinationMap);
						featureMap.addSourceFeature(foundFeature);
						featureMap.addDestinationFeature(feature);
					}
				}
			}
		}
	}
}
