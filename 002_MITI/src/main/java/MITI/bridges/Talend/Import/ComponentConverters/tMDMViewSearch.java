/*
 * Converts an MDM view search node into a reader transformation. Its source is a connection data
 * set named after the VIEWNAME parameter, and its destination is the node's FLOW output data set.
 * The view data set carries a single attribute named result and goes into the "" package of the
 * MDM store connection. One classifier map links source to destination, but no feature maps are
 * created, so lineage stays at the data set level.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MDMConnection;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tMDMViewSearch extends AbstractComponentConverter
{
	/**
	 * Recreated on each conversion and used only to fetch the store connection.
	 */
	private AbstractConnectionProperties _connectionProperties = null;

	/**
	 * Creates a Database connection configuration object for this component
	 * 
	 * @param nodeType
	 * @return a new MDMConnection for this component
	 */
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter compConverter, INodeType nodeType)
	{
		return new MDMConnection(compConverter);
	}

	/**
	 * Creates and returns an MIRTransformation object.
	 * 
	 * @param nodeType
	 * @return an MIRTransformationobject.
	 */
	@Override
	protected MIRTransformation createMirTransformation(INodeType nodeType)
	{
		return new MIRReaderTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType nodeType, MIRDiModel model)
	{
		// create a Database connection properties object
		_connectionProperties = this.getConnectionProperties(this, nodeType);

		MIRReaderTransformation mirReaderTransformation = (MIRReaderTransformation) mirTransformation;

		IMetadata outputFlowMetadata = nodeType.getOutputMetadataType("FLOW");
		MIRTransformationDataSet mirOutputTds = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), outputFlowMetadata, nodeType);
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		// When no output data set is produced, the classifier map is still registered, holding
		// only the view as its source.
		if (mirOutputTds != null)
		{
			mirReaderTransformation.addOutputTransformationDataSet(mirOutputTds);
			classifierMap.addDestinationClassifier(mirOutputTds);
		}

		mirReaderTransformation.addClassifierMap(classifierMap);

		MIRStoreConnection storeConnection = _connectionProperties.getStoreConnection(model);

		// Get the default connection package
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage("");

		// if no package set, create one
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName("");
			storeConnection.addConnectionPackage(connectionPackage);
		}

		// Get the name of the view as the table name

		String viewName = nodeType.getParameter("VIEWNAME").getValue();
		// Context entries in the view name are resolved before it becomes the data set name.
		viewName = contextProcessor.parseContextEntries(nodeType, viewName);
		// A new data set is created on each conversion, not looked up by name. It becomes the
		// classifier map's source and joins the package.
		MIRConnectionDataSet mirViewCds = new MIRConnectionDataSet();
		mirViewCds.setName(viewName);
		mirReaderTransformation.addConnectionDataSet(mirViewCds);
		classifierMap.addSourceClassifier(mirViewCds);
		connectionPackage.addClassifier(mirViewCds);
		// For the result field
		MIRConnectionDataAttribute attr = new MIRConnectionDataAttribute();
		attr.setName("result");
		mirViewCds.addFeature(attr);
	}

}
