/*
 * Converts an MDM trigger output node into a writer transformation. Its FLOW schema is copied into
 * both an input data set and a connection data set named after the node label, and one classifier
 * map pairs their features by name. The connection data set goes into the package of a store
 * connection with the fixed name MDMTriggerOutput, so every such node converted into one model
 * shares it.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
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

import java.util.SortedSet;

public class tMDMTriggerOutput extends AbstractComponentConverter
{

	/**
	 * Creates and returns an MIRTransformation object.
	 * 
	 * @param nodeType
	 * @return an MIRTransformationobject.
	 */
	@Override
	protected MIRTransformation createMirTransformation(INodeType nodeType)
	{
		return new MIRWriterTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType nodeType, MIRDiModel model)
	{

		MIRWriterTransformation mirWriterTransformation = (MIRWriterTransformation) mirTransformation;

		// The node's FLOW output schema serves as this writer's input schema, and the same
		// metadata builds both data sets.
		IMetadata inputMetadata = nodeType.getOutputMetadataType("FLOW");
		MIRTransformationDataSet mirinputTds = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), inputMetadata,
				nodeType);

		mirWriterTransformation.addInputTransformationDataSet(mirinputTds);
		MIRConnectionDataSet mirOutputCds = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), inputMetadata, nodeType);
		mirOutputCds.setName(nodeType.getLabel());

		mirWriterTransformation.addConnectionDataSet(mirOutputCds);
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		mirWriterTransformation.addClassifierMap(classifierMap);
		classifierMap.addDestinationClassifier(mirOutputCds);
		classifierMap.addSourceClassifier(mirinputTds);
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirinputTds.getFeatures())
		{
			MIRFeature outputFeature = mirOutputCds.getFeature(feature.getName());
			if (outputFeature != null)
			{
				MIRFeatureMap fMap = new MIRFeatureMap();
				fMap.addDestinationFeature(outputFeature);
				fMap.addSourceFeature(feature);
				classifierMap.addFeatureMap(fMap);
			}
		}

		MIRConnectionPackage pack = getMDMConnectionPackage(model);
		pack.addClassifier(mirOutputCds);
	}

	public static MIRConnectionPackage getMDMConnectionPackage(MIRDiModel model)
	{
		String storeConnectionName = "MDMTriggerOutput";
		// Looked up by a fixed name, so repeated calls for one model return a single store
		// connection. On first use it is registered both as a destination store connection and as
		// a store connection of the model.
		MIRStoreConnection storeConnection = model.getStoreConnection(storeConnectionName);
		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(storeConnectionName);
			model.addDestinationStoreConnection(storeConnection);
			model.addStoreConnection(storeConnection);
		}
		// get the packages and create a default one if there is none
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage("");
		// The package found under "" is reused; when none is found, a new package is added to the
		// store connection and returned.
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			storeConnection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}
}
