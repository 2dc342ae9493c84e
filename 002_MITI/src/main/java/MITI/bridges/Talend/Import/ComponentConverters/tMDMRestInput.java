/*
 * Converts an MDM REST input node into a reader transformation. Its output data set is the node's
 * FLOW schema, and its sources are connection data sets derived from the fields of the node's
 * query text. One classifier map links every source data set to the output. Each query field adds
 * a connection feature, an output feature when one is missing, and a feature map between them. All
 * source data sets go into the "" package of the MDM store connection.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MDMConnection;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.MDMQuery.MDMQuery;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import org.json.simple.parser.ParseException;

/**
 * Implementation for the tMDMRestInput MDM Input component connection and schema extraction
 */
public class tMDMRestInput extends AbstractComponentConverter {
	/**
	 * Recreated on each internalConvert call and used there only to reach the store connection.
	 */
	private AbstractConnectionProperties _connectionProperties = null;

	/**
	 * Creates a Database connection configuration object for this component
	 * 
	 * @param nodeType
	 * @return a new MDMConnection for this component
	 */
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter compConverter, INodeType nodeType) {
		return new MDMConnection(compConverter);
	}

	/**
	 * Creates and returns an MIRTransformation object.
	 * 
	 * @param nodeType
	 * @return an MIRTransformationobject.
	 */
	@Override
	protected MIRTransformation createMirTransformation(INodeType nodeType) {
		return new MIRReaderTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType nodeType, MIRDiModel model) {
		// create a Database connection properties object
		_connectionProperties = this.getConnectionProperties(this, nodeType);

		MIRReaderTransformation mirReaderTransformation = (MIRReaderTransformation) mirTransformation;

		IMetadata outputFlowMetadata = nodeType.getOutputMetadataType("FLOW");
		MIRTransformationDataSet mirOutputTds = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), outputFlowMetadata, nodeType);

		mirReaderTransformation.addOutputTransformationDataSet(mirOutputTds);

		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.addDestinationClassifier(mirOutputTds);

		mirReaderTransformation.addClassifierMap(classifierMap);

		MIRStoreConnection storeConnection = _connectionProperties.getStoreConnection(model);

		// Get the default connection package
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage("");

		// if no package set, create one
		if (connectionPackage == null) {
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName("");
			storeConnection.addConnectionPackage(connectionPackage);
		}

		// Get the input REST query
		String restRequest = nodeType.getParameter("QUERY_TEXT").getValue();

		try {
			// Each single quote becomes a backslash-escaped double quote. Context entries are then
			// resolved between the replaceRN and replaceRNPlaceHolder steps, and only that result
			// is parsed by MDMQuery.
			String parsedRestRequest = TalendHelper.replaceRN(restRequest.replace("'", "\\\""));
			parsedRestRequest = contextProcessor.parseContextEntries(nodeType, parsedRestRequest);
			parsedRestRequest = TalendHelper.replaceRNPlaceHolder(parsedRestRequest);
			MDMQuery mdmQuery = MDMQuery.buildQuery(parsedRestRequest);
			for (MDMQuery.MDMField field : mdmQuery.getFields().getFields()) {

				String tableName = field.getParentName();
				// A field without a parent name has no table to come from and is left out of the
				// lineage.
				if (tableName == null) {
					continue;
				}

				// One connection data set per parent name: the first field of a table creates it
				// and adds it to the classifier map and the package, and later fields of that
				// table reuse it.
				MIRConnectionDataSet cds = mirReaderTransformation.getConnectionDataSet(tableName);
				if (cds == null) {
					cds = new MIRConnectionDataSet();
					cds.setName(tableName);
					mirReaderTransformation.addConnectionDataSet(cds);
					classifierMap.addSourceClassifier(cds);
					connectionPackage.addClassifier(cds);
				}

				String columnName = field.getName();
				MIRFeature connFeature = cds.getFeature(columnName);

				if (connFeature == null) {
					// adding the feature name
					connFeature = new MIRConnectionDataAttribute();
					connFeature.setName(columnName);
					// importing the type for this feature
					connFeature.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0L, 0L, null));
					cds.addFeature(connFeature);
				}

				// The output feature is looked up by the field's alias, while a newly created one
				// takes the column name; both sides are given the string type.
				MIRFeature tdsFeature = mirOutputTds.getFeature(field.getAlias());
				if (tdsFeature == null) {
					// adding the feature name
					tdsFeature = new MIRTransformationDataAttribute();
					tdsFeature.setName(columnName);
					// importing the type for this feature
					tdsFeature.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0L, 0L, null));
					mirOutputTds.addFeature(tdsFeature);
				}

				// Create the mapping from source to destination
				MIRFeatureMap fm = tdsFeature.getDestinationOfFeatureMap();
				if (fm == null) {
					// create a feature map
					fm = new MIRFeatureMap();
					// add it to the classifier map
					classifierMap.addFeatureMap(fm);
					fm.addDestinationFeature(tdsFeature);
				}
				fm.addSourceFeature(connFeature);
			}

		}
		catch (ParseException e) {
			e.printStackTrace();
			MBI_TALEND.ERR_MDM_QUERY_PARSING_FAILED.log(restRequest, e.toString());
		}

	}

}
