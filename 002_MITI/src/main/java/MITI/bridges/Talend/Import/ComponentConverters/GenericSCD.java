/*
 * Converts a slowly changing dimension writer node into a writer transformation. Columns named by
 * the node's SCD parameters are picked from its FLOW output metadata. They become an input
 * transformation data set and a connection data set named after the target table, and an enabled
 * REJECT target adds an error data set. When both sets exist, TalendHelper connects them, and a
 * second, model-level classifier map takes the input set as destination. Feature maps on that
 * second map record how the L3 and start-date columns get their values. Each selected column's
 * description is set to the parameter that chose it.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.LinkedList;
import java.util.List;

public abstract class GenericSCD extends GenericDatabaseWriter {

	@Override
	protected void internalConvert(MIRTransformation mirTransformation,
			INodeType node, MIRDiModel mirDiModel) {
		// Stored in the inherited field first, because the table name and the store connection
		// below both read it.
		_connectionProperties = getConnectionProperties(this);

		MIRWriterTransformation t = (MIRWriterTransformation)mirTransformation; 
		
		MIRTransformationDataSet outputMirTDS = null;
		MIRConnectionDataSet outputMirCDS = null;
		
		// Without FLOW metadata only a warning is logged. The store connection, connection package
		// and reject set are still built, but no classifier maps are.
		if (node.getOutputMetadataType("FLOW") != null) {
			List<IColumn> list = getInputColumns(node);
			outputMirTDS = (MIRTransformationDataSet) convertToDataSetStatic(mirDiModel, true, list, new MIRTransformationDataSet());
			
			if(outputMirTDS != null) {
				outputMirTDS.setName("FLOW");
				t.addInputTransformationDataSet(outputMirTDS);
				IMetadata sourceMetadata = node.getInputMetadata();
				if (sourceMetadata != null)
					outputMirTDS.setComment(getDataSetId(node, sourceMetadata));
			}
						
			outputMirCDS = (MIRConnectionDataSet) convertToDataSetStatic(mirDiModel, true, list, new MIRConnectionDataSet());
			
			if (outputMirCDS != null) {
				t.addConnectionDataSet(outputMirCDS);
				// The connection data set takes the target table name, while the input set is
				// always named FLOW.
				outputMirCDS.setName(_connectionProperties.getTableName());
			}

		} else {
			MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(node.getLabel() + " (" + node.getId() + ")");
		}
		
		MIRStoreConnection mirsc = _connectionProperties.getStoreConnection(mirDiModel);
		t.setConnectionName(mirsc.getName());
		
		MIRConnectionPackage mircp = new MIRConnectionPackage();
		// The package goes onto the store connection here. It is attached to the connection data
		// set further down, and only when both data sets exist.
		mirsc.addConnectionPackageUniqueName(mircp);
		
		INodeType targetNode = node.getTargetNode("REJECT", -1);
		// A reject data set is built only when a REJECT target exists and is enabled; a disabled
		// target adds nothing.
		if (targetNode != null && targetNode.isEnabled()) {
			IMetadata sourceMetadata = node.getOutputMetadataType("REJECT");
			MIRTransformationDataSet mirTDS = (MIRTransformationDataSet) convertToDataSet(mirDiModel, true, new MIRTransformationDataSet(), sourceMetadata, node);
			if (mirTDS != null)
				t.addErrorTransformationDataSet(mirTDS);
		}
		
		if (outputMirTDS != null && outputMirCDS != null) {
			MIRClassifierMap classifierMap = TalendHelper.connectInputOutputDatasets(outputMirTDS, outputMirCDS);
			
			outputMirCDS.addConnectionDataPackage(mircp);
			t.addClassifierMap(classifierMap);
			
			// This second map is registered on the model and only gets a destination here.
			// setColumnsDescription then adds feature maps to it for the L3 and start-date
			// columns.
			classifierMap = new MIRClassifierMap();
			mirDiModel.addClassifierMap(classifierMap);
			classifierMap.addDestinationClassifier(outputMirTDS);
			
			setColumnsDescription(node, outputMirTDS, classifierMap);
		}
	}

	/**
	 * Gathers names from the list parameters and from the single-valued key, date, active and
	 * version parameters, then keeps the FLOW columns whose names appear. The result follows the
	 * metadata's column order, a name listed twice still yields one column, and unnamed columns
	 * are dropped. Example: SOURCE_KEYS [id], SURROGATE_KEY "sk" and FLOW columns [sk, id, name]
	 * give [sk, id].
	 */
	private List<IColumn> getInputColumns(INodeType inputNode) {
		List<IColumn> list = new LinkedList<IColumn>();
		
		List<String> colNames = new LinkedList<String>();
		
		colNames.addAll(getColumnNames(inputNode, "L0_FIELDS"));
		colNames.addAll(getColumnNames(inputNode, "L1_FIELDS"));
		colNames.addAll(getColumnNames(inputNode, "L2_FIELDS"));
		colNames.addAll(getColumnNames(inputNode, "L3_FIELDS"));
		colNames.addAll(getColumnNames(inputNode, "SOURCE_KEYS"));
		
		if (inputNode.isParameterExists("SURROGATE_KEY")) {
			String p = inputNode.getParameter("SURROGATE_KEY").getValue();
			if (!BridgeUtils.isNullOrEmpty(p)) {
				colNames.add(p);
			}
		}
		if (inputNode.isParameterExists("L2_STARTDATE_FIELD")) {
			String p = inputNode.getParameter("L2_STARTDATE_FIELD").getValue();
			if (!BridgeUtils.isNullOrEmpty(p)) {
				colNames.add(p);
			}
		}
		if (inputNode.isParameterExists("L2_ENDDATE_FIELD")) {
			String p = inputNode.getParameter("L2_ENDDATE_FIELD").getValue();
			if (!BridgeUtils.isNullOrEmpty(p)) {
				colNames.add(p);
			}
		}
		// Active and version columns count only when their USE_ flag is on, while the start and
		// end date columns are taken whenever they are set.
		if (inputNode.getParameter("USE_L2_ACTIVE").asBool() && inputNode.isParameterExists("L2_ACTIVE_FIELD")) {
			String p = inputNode.getParameter("L2_ACTIVE_FIELD").getValue();
			if (!BridgeUtils.isNullOrEmpty(p)) {
				colNames.add(p);
			}
		}
		if (inputNode.getParameter("USE_L2_VERSION").asBool() && inputNode.isParameterExists("L2_VERSION_FIELD")) {
			String p = inputNode.getParameter("L2_VERSION_FIELD").getValue();
			if (!BridgeUtils.isNullOrEmpty(p)) {
				colNames.add(p);
			}
		}
		
		IMetadata outputMData = inputNode.getOutputMetadataType("FLOW");
		List<IColumn> dataOutput = outputMData.getColumns();
		for (IColumn c : dataOutput) {
			if (colNames.contains(c.getName()))
				list.add(c);
		}
		
		return list;
	}

	/**
	 * Returns the values of the parameter's elementValue children, or an empty list when the
	 * parameter is absent.
	 */
	private List<String> getColumnNames(INodeType inputNode, String parameterName) {
		List<String> list = new LinkedList<String>();
		
		if (! inputNode.isParameterExists(parameterName))
			return list;
		
		for (INodeParameter l3 : inputNode.getParameter(parameterName).getSubElementsByTagName("elementValue")) {
			list.add(l3.getValue());
		}
		
		return list;
	}
	
	/**
	 * Later calls overwrite earlier descriptions, so a column in both L1_FIELDS and SOURCE_KEYS
	 * ends up described as SOURCE_KEYS. The L3 and start-date steps also add feature maps to the
	 * given classifier map.
	 */
	private void setColumnsDescription(INodeType node, MIRTransformationDataSet mirTDS, MIRClassifierMap classifierMap) {
		setColumnsDescription(node, mirTDS, "L0_FIELDS");
		setColumnsDescription(node, mirTDS, "L1_FIELDS");
		setColumnsDescription(node, mirTDS, "L2_FIELDS");
		setColumnsDescriptionL3(node, mirTDS, classifierMap);
		setColumnsDescription(node, mirTDS, "SOURCE_KEYS");
		setColumnDescription(node, mirTDS, "SURROGATE_KEY");
		setColumnDescription(node, mirTDS, "L2_STARTDATE_FIELD");
		processStartDateField(node, mirTDS, classifierMap);
		setColumnDescription(node, mirTDS, "L2_ENDDATE_FIELD");
		setColumnDescription(node, mirTDS, "L2_ACTIVE_FIELD");
		setColumnDescription(node, mirTDS, "L2_VERSION_FIELD");
	}

	/**
	 * Acts only when L2_STARTDATE_VALUE is exactly INPUT_FIELD and both L2_STARTDATE_INPUT_FIELD
	 * and L2_STARTDATE_FIELD exist. It then adds a feature map into the start-date column whose
	 * operation is the chosen input field name. A start-date column missing from the data set is
	 * skipped.
	 */
	private void processStartDateField(INodeType node, MIRTransformationDataSet mirTDS, MIRClassifierMap classifierMap) {
		if (! node.isParameterExists("L2_STARTDATE_VALUE"))
			return;
		
		String value = node.getParameter("L2_STARTDATE_VALUE").getValue();
		if (!value.equals("INPUT_FIELD"))
			return;
		
		if (! node.isParameterExists("L2_STARTDATE_INPUT_FIELD"))
			return;
		
		String functionField = node.getParameter("L2_STARTDATE_INPUT_FIELD").getValue();
		
		if (! node.isParameterExists("L2_STARTDATE_FIELD"))
			return;
		
		MIRFeature feature = mirTDS.getFeature(node.getParameter("L2_STARTDATE_FIELD").getValue());
		
		if (feature != null) {
			MIRFeatureMap fm = new MIRFeatureMap();
			classifierMap.addFeatureMap(fm);
			fm.addDestinationFeature(feature);
			fm.setOperation(functionField);
		}
	}

	/**
	 * Skips a missing data set or parameter. Otherwise each listed column gets the parameter name
	 * as its description.
	 */
	private void setColumnsDescription(INodeType node, MIRTransformationDataSet mirTDS, String parameterName) {
		if (mirTDS == null)
			return;
		
		if (!node.isParameterExists(parameterName))
			return;
		
		for (INodeParameter l3 : node.getParameter(parameterName).getSubElementsByTagName("elementValue")) {
			setColumnDescription(mirTDS, l3.getValue(), parameterName);
		}
	}

	private void setColumnsDescriptionL3(INodeType node, MIRTransformationDataSet mirTDS, MIRClassifierMap classifierMap) {
		String parameterName = "L3_FIELDS";
		
		if (mirTDS == null)
			return;
		
		if (!node.isParameterExists(parameterName))
			return;
		
		List<INodeParameter> list = node.getParameter(parameterName).getSubElementsByTagName("elementValue");
		// Elements are read two at a time, and the first of each pair becomes the operation of a
		// feature map into the second. Example: the pair (city, ref R1), (old_city, ref R2)
		// describes city as "R1 of city, L3_FIELDS" and old_city as "R2 of city, L3_FIELDS", and
		// maps into old_city with operation "city".
		for (int i=0; i<list.size(); i+=2) {
			INodeParameter column1 = list.get(i);
			INodeParameter column2 = list.get(i+1);
			
			String column1Value = column1.getValue();
			String column1Ref = column1.getAttribute("elementRef");
			
			String column2Value = column2.getValue();
			String column2Ref = column2.getAttribute("elementRef");

			setColumnDescription(mirTDS, column1Value, column1Ref + " of " + column1Value + ", " + parameterName);
			setColumnDescription(mirTDS, column2Value, column2Ref + " of " + column1Value + ", " + parameterName);

			MIRFeature feature = mirTDS.getFeature(column2Value);
			if (feature != null) {
				MIRFeatureMap fm = new MIRFeatureMap();
				classifierMap.addFeatureMap(fm);
				fm.addDestinationFeature(feature);
				fm.setOperation(column1Value);
			}
		}
	}
	
	/**
	 * For a single-valued parameter, the parameter's value is the column name and the parameter
	 * name becomes that column's description.
	 */
	private void setColumnDescription(INodeType node, MIRTransformationDataSet mirTDS, String parameterName) {
		if (node.isParameterExists(parameterName))
			setColumnDescription(mirTDS, node.getParameter(parameterName).getValue(), parameterName);
	}
	
	/**
	 * Null or empty names, and names with no matching feature in the data set, are ignored. A
	 * parameter naming a column that is absent from FLOW therefore does nothing.
	 */
	private void setColumnDescription(MIRTransformationDataSet mirTDS, String column1Value, String operationName) {
		if (BridgeUtils.isNullOrEmpty(column1Value))
			return;
		
		MIRFeature feature = mirTDS.getFeature(column1Value);
		if (feature != null)
			feature.setDescription(operationName);
	}

}
