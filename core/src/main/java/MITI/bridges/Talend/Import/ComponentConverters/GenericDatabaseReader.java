package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Converts a database input component into a reader transformation: the table it reads (a
 * connection data set in the schema of the component's store connection) feeds the component's
 * output schema, through a classifier map whose operation is the component's query.
 */
public abstract class GenericDatabaseReader extends AbstractComponentConverter
{
	protected AbstractConnectionProperties _connectionProperties;

	/** The component name the transformations are given as native type, null for their own. */
	private String componentName;

	public GenericDatabaseReader()
	{
	}

	public GenericDatabaseReader(String componentName)
	{
		this.componentName = componentName;
	}

	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter);

	/** The connector of the output schema. */
	protected String getConnectorName()
	{
		return "FLOW";
	}

	/** The query of the component (its QUERY parameter). */
	protected String getQuery(INodeType node)
	{
		return node.isParameterExists("QUERY") ? node.getParameter("QUERY").getValue() : "";
	}

	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRReaderTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		MIRReaderTransformation reader = (MIRReaderTransformation) transformation;
		if (componentName != null)
			reader.setNativeType(componentName);
		_connectionProperties = getConnectionProperties(this);

		IMetadata metadata = node.getOutputMetadataType(getConnectorName());
		if (metadata == null)
		{
			MBI_TALEND.WARN_COULD_NOT_FIND_OUTPUT_METADATA.log(node.getLabel() + " (" + node.getId() + ")", parentJobItem == null ? "" : parentJobItem.getName());
			return;
		}
		MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), metadata, node);
		reader.addOutputTransformationDataSet(output);

		INodeType reject = node.getTargetNode("REJECT", -1);
		if (reject != null && reject.isEnabled())
		{
			MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(),
					node.getOutputMetadataType("REJECT"), node);
			if (rejectDataSet != null)
				reader.addErrorTransformationDataSet(rejectDataSet);
		}

		MIRStoreConnection storeConnection = _connectionProperties.getStoreConnection(model);
		reader.setConnectionName(storeConnection.getName());
		reader.setDescription(_connectionProperties.getNativeType());

		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.addDestinationClassifier(output);
		String query = getQuery(node);
		if (query != null && !query.trim().isEmpty())
			classifierMap.setOperation(contextProcessor == null ? query : contextProcessor.parseContextEntries(node, query));
		reader.addClassifierMap(classifierMap);

		createConnectionDataSet(storeConnection.getName(), model, reader);
	}

	/**
	 * Adds the table the reader reads: a connection data set of the output schema named after the
	 * table, in the schema package of the store connection, as the source of the reader's classifier
	 * map, with its columns mapped by name to the output. True when it is added.
	 */
	protected boolean createConnectionDataSet(String connectionName, MIRDiModel model, MIRReaderTransformation reader)
	{
		MIRStoreConnection storeConnection = model.getStoreConnection(connectionName);
		IMetadata metadata = getNode().getOutputMetadataType(getConnectorName());
		if (storeConnection == null || metadata == null)
			return false;
		MIRConnectionDataSet table = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), metadata, getNode());
		String tableName = _connectionProperties.getTableName();
		if (tableName == null || tableName.isEmpty())
			MBI_TALEND.WARNING_NO_TABLE_NAME_SPECIFIED.log(getNode().getId(), parentJobItem == null ? "" : parentJobItem.getName());
		else
			table.setName(tableName);
		GenericFileReader.getPackage(storeConnection, _connectionProperties.getSchema()).addClassifier(table);
		reader.addConnectionDataSet(table);
		MIRClassifierMap classifierMap = (MIRClassifierMap) reader.getClassifierMaps().first();
		TalendHelper.connectDataset(table, reader.getOutputTransformationDataSet(), classifierMap);
		return true;
	}
}
