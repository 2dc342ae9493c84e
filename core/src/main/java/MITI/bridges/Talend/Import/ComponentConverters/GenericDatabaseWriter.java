package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

/**
 * Converts a database output component into a writer transformation: the schema flowing into the
 * component feeds the table it writes (a connection data set in the schema of the component's
 * store connection).
 */
public abstract class GenericDatabaseWriter extends AbstractComponentConverter
{
	protected AbstractConnectionProperties _connectionProperties;

	/** The component name the transformations are given as native type, null for their own. */
	private String componentName;

	public GenericDatabaseWriter()
	{
	}

	public GenericDatabaseWriter(String componentName)
	{
		this.componentName = componentName;
	}

	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter);

	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRWriterTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		MIRWriterTransformation writer = (MIRWriterTransformation) transformation;
		if (componentName != null)
			writer.setNativeType(componentName);
		_connectionProperties = getConnectionProperties(this);

		MIRStoreConnection storeConnection = _connectionProperties.getStoreConnection(model);
		writer.setConnectionName(storeConnection.getName());
		writer.setDescription(_connectionProperties.getNativeType());

		IMetadata metadata = getMetadata(node);
		if (metadata == null)
		{
			MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(node.getLabel() + " (" + node.getId() + ")");
			return;
		}
		MIRTransformationDataSet input = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), metadata, node);
		writer.addInputTransformationDataSet(input);

		INodeType reject = node.getTargetNode("REJECT", -1);
		if (reject != null && reject.isEnabled())
		{
			MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(),
					node.getOutputMetadataType("REJECT"), node);
			if (rejectDataSet != null)
				writer.addErrorTransformationDataSet(rejectDataSet);
		}

		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.addSourceClassifier(input);
		writer.addClassifierMap(classifierMap);

		createConnectionDataSet(storeConnection.getName(), model, writer);
	}

	/** The schema flowing into the component, else its own FLOW schema. */
	private static IMetadata getMetadata(INodeType node)
	{
		IMetadata metadata = node.getInputMetadata();
		return metadata != null ? metadata : node.getOutputMetadataType("FLOW");
	}

	/**
	 * Adds the table the writer writes: a connection data set of the written schema named after the
	 * table, in the schema package of the store connection, as the destination of the writer's
	 * classifier map, with its columns mapped by name from the input. True when it is added.
	 */
	protected boolean createConnectionDataSet(String connectionName, MIRDiModel model, MIRWriterTransformation writer)
	{
		MIRStoreConnection storeConnection = model.getStoreConnection(connectionName);
		IMetadata metadata = getMetadata(getNode());
		if (storeConnection == null || metadata == null)
			return false;
		MIRConnectionDataSet table = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), metadata, getNode());
		String tableName = _connectionProperties.getTableName();
		if (tableName == null || tableName.isEmpty())
			MBI_TALEND.WARNING_NO_TABLE_NAME_SPECIFIED.log(getNode().getId(), parentJobItem == null ? "" : parentJobItem.getName());
		else
			table.setName(tableName);
		GenericFileReader.getPackage(storeConnection, _connectionProperties.getSchema()).addClassifier(table);
		writer.addConnectionDataSet(table);
		MIRClassifierMap classifierMap = (MIRClassifierMap) writer.getClassifierMaps().first();
		TalendHelper.connectDataset(writer.getInputTransformationDataSet(), table, classifierMap);
		return true;
	}
}
