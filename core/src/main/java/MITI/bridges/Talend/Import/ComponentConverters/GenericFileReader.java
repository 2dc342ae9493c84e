/*
 * Turns a file-reading component into a reader transformation whose output is the node's FLOW
 * schema, with an error data set for an enabled REJECT target. internalConvert keeps the model in
 * a field and asks the subclass for connection properties and a flat file descriptor. It builds a
 * store connection named after the file path, then calls createConnectionDataSets, which needs
 * both that stored model and the output already added. The file becomes a connection data set of
 * native type FILE, mapped into the output through the output's classifier map.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Converts a file-reading component into a reader transformation: the file (a connection data set
 * of a store connection named after the file's path) feeds the component's FLOW schema, with the
 * file's layout as flat file descriptor.
 */
public abstract class GenericFileReader extends AbstractComponentConverter
{
	/** The native type of the connection data set of a file. */
	public static final String FILE = "FILE";

	/** The model being converted into. */
	protected MIRDiModel model;

	/**
	 * Supplies the store, system and native types of the connection, and, when the result also
	 * implements IPathInfo, the path that names the store connection. internalConvert calls its
	 * getters without a null check, so it is expected to return an object.
	 */
	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node);

	/**
	 * The layout of the file, added to the reader; a null result adds none.
	 */
	protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node);

	/** The package of the store connection with the name, made when it has none; null for no name. */
	public static MIRConnectionPackage getPackage(MIRStoreConnection storeConnection, String name)
	{
		// A null name is looked up and stored as the empty name, so null and "" reach the same
		// package.
		String packageName = name == null ? "" : name;
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(packageName);
		// The package is made and added only when the store connection has none of that name, so
		// repeated calls return the same package.
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(packageName);
			storeConnection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRReaderTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		// Kept in the field because createConnectionDataSets, called at the end, reads it.
		this.model = model;
		MIRReaderTransformation reader = (MIRReaderTransformation) transformation;
		AbstractConnectionProperties connection = getConnectionProperties(this, node);

		IMetadata metadata = node.getOutputMetadataType("FLOW");
		// Without a FLOW schema the reader stays empty, with no data sets, store connection or
		// file data set. The warning names the node as "label (id)" and the parent job, or is
		// empty when there is no parent job.
		if (metadata == null)
		{
			MBI_TALEND.WARN_COULD_NOT_FIND_OUTPUT_METADATA.log(node.getLabel() + " (" + node.getId() + ")", parentJobItem == null ? "" : parentJobItem.getName());
			return;
		}
		// The output must be added before createConnectionDataSets runs, since that method reads
		// it back through getOutputTransformationDataSet.
		MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), metadata, node);
		reader.addOutputTransformationDataSet(output);

		// An error data set is made only when a REJECT target exists and is enabled, and a null
		// conversion result is skipped.
		INodeType reject = node.getTargetNode("REJECT", -1);
		if (reject != null && reject.isEnabled())
		{
			MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(),
					node.getOutputMetadataType("REJECT"), node);
			if (rejectDataSet != null)
				reader.addErrorTransformationDataSet(rejectDataSet);
		}

		MIRFlatFileDescriptor descriptor = collectFlatFileDescriptor(node);
		if (descriptor != null)
			reader.addFlatFileDescriptor(descriptor);

		// This map has the output as destination but no source yet; createConnectionDataSets later
		// passes this same map to TalendHelper.connectDataset to link the file columns.
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.addDestinationClassifier(output);
		reader.addClassifierMap(classifierMap);

		// Properties without IPathInfo give an empty path. After a warning, the empty path still
		// names the classifier map operation, the store connection and the reader's connection.
		String path = connection instanceof IPathInfo ? ((IPathInfo) connection).getPathInfo() : "";
		if (path.isEmpty())
			MBI_TALEND.WARN_FILE_NAME_IS_EMPTY.log(node.getLabel(), node.getId());
		classifierMap.setOperation(path);
		MIRStoreConnection storeConnection = new MIRStoreConnection();
		storeConnection.setName(path);
		reader.setConnectionName(path);
		// Added to the model before its types are set. All three types come from the same
		// connection properties, and the native type doubles as the reader's description.
		model.addStoreConnectionUniqueName(storeConnection);
		storeConnection.setStoreType(connection.getStoreType());
		storeConnection.setSystemType(connection.getSystemType());
		storeConnection.setNativeType(connection.getNativeType());
		reader.setDescription(connection.getNativeType());

		createConnectionDataSets(reader);
	}

	/**
	 * The data set of the file, made from the FLOW schema and mapped by name to the reader's
	 * output.
	 */
	protected MIRConnectionDataSet createConnectionDataSets(MIRReaderTransformation transformation)
	{
		// Relies on internalConvert having set the model field and added the output; called
		// earlier, both would be missing.
		MIRTransformationDataSet output = transformation.getOutputTransformationDataSet();
		// The FLOW schema is converted a second time, now as a connection data set with true as
		// the second argument, so the file and the output hold separate columns of the same names.
		MIRConnectionDataSet dataSet = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), _node.getOutputMetadataType("FLOW"),
				_node);
		dataSet.setNativeType(FILE);
		transformation.addConnectionDataSet(dataSet);
		// Links the file's columns to the output through the classifier map made in
		// internalConvert.
		TalendHelper.connectDataset(dataSet, output, output.getDestinationOfClassifierMap());
		return dataSet;
	}
}
