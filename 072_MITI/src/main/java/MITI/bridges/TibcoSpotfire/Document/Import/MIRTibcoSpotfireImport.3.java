package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataColumnCalculationDependencyCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataRelationships.DataRelationshipsCalculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataRelationships.DataRelationshipsCalculationSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Access.Modeling.ManagedDataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.BinaryLargeObject;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Calculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnType;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataComparer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFlow;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunction;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataType;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Formatters.DataFormatterBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkElement;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.ConnectorInDbDataOnDemandColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.ConnectorInDbDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemand;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.AddColumnsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.AddRowsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.CalculationColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ConnectorImportColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DataAccessColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DataTableDataSourceColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DataTransformationColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ExternalColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.FrozenColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ImmutableDataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.RemoveColumnsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.RemoveRowsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.SourceColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.DataTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.VirtualJoinView;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence.EmbeddedResource;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence.ObjectReference;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.GenericList;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemBoolean;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemDateTime;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemDecimal;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemDouble;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemInt32;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemInt64;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemSingle;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemString;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemTimeSpan;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Bridge that imports a Spotfire document into a model. The maps below live for one import and
 * make repeated lookups return the same store connection or function instead of creating
 * duplicates.
 */
public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport
{
    /** The logger. */
    private MIRLogger logger;

    /** The model. */
    private MIRStoreModel model;

    /** The library's models store connection. */
    private MIRStoreConnection libraryConnection;

    /** The data type converter. */
    private MIRDataTypeConverter dataTypeConverter;

    /** The functions by context. */
    private Map<ColumnProducerContext, DataFunction> functionsByContext = new TreeMap<ColumnProducerContext, DataFunction>();

    /** The data on demands by context. */
    private Map<ColumnProducerContext, DataOnDemand> dataOnDemandByContext = new TreeMap<ColumnProducerContext, DataOnDemand>();

    /** The information link connections. */
    private Map<String, MIRStoreConnection> informationLinkConnections = new TreeMap<String, MIRStoreConnection>();

    /** The calculation results. */
    private Map<String, String[]> calculationResults = new HashMap<String, String[]>();
    
    /**
     * Convert the specified data property value to string.
     * @param dataPropertyValue The data property value.
     * @param dataColumnType The data column type.
     */
    private String convertDataPropertyValueToString(Object dataPropertyValue, DataType dataColumnType)
    {
        // A null value gives an empty string, while an unsupported type gives null. The list
        // branch relies on this: it keeps empty strings but drops nulls.
        if (dataPropertyValue == null)
            return "";
        else if (dataPropertyValue instanceof String)
            return (String) dataPropertyValue;
        else if (dataPropertyValue instanceof BinaryLargeObject)
        {
            // A blob is shown by the name of the embedded resource its reference points to. If no
            // resource matches that id, a readable message is returned instead of null, so the
            // entry stays in any joined list.
            BinaryLargeObject blob = (BinaryLargeObject) dataPropertyValue;
            ObjectReference objectReference = blob.getEmbeddedBlob();
            EmbeddedResource embeddedResource = getEmbeddedResourceById(objectReference.getReferenceId().toString());
            if (embeddedResource != null)
                return embeddedResource.getName();
            else
                return "Embedded resource not found: " + objectReference.getId().toString();
        }
        else if (dataPropertyValue instanceof DataColumnType)
            return ((DataColumnType) dataPropertyValue).toString();
        else if (dataPropertyValue instanceof DataComparer )
        {
            // Comparers carry no value to show, so they yield null and are left out of list joins.
            return null;
        }
        else if (dataPropertyValue instanceof DataFormatterBase)
        {
            // Formatters also yield null so that list joins skip them.
            return null;
        }
        else if (dataPropertyValue instanceof SystemBoolean)
            return String.valueOf(((SystemBoolean) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemDecimal)
            return ((SystemDecimal) dataPropertyValue).toString();
        else if (dataPropertyValue instanceof SystemDateTime)
            return ((SystemDateTime) dataPropertyValue).toString(dataColumnType);
        else if (dataPropertyValue instanceof SystemDouble)
            return String.valueOf(((SystemDouble) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemInt32)
            return String.valueOf(((SystemInt32) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemInt64)
            return String.valueOf(((SystemInt64) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemSingle)
            return String.valueOf(((SystemSingle) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemString)
            return ((SystemString) dataPropertyValue).getValue();
        else if (dataPropertyValue instanceof SystemTimeSpan)
            return ((SystemTimeSpan) dataPropertyValue).toString();
        else if (dataPropertyValue instanceof GenericList)
            return convertDataPropertyValueToString(((GenericList) dataPropertyValue).getItems(), dataColumnType);
        else if (dataPropertyValue instanceof List)
        {
            // Each item is converted on its own, so nested lists flatten into one ";"-separated
            // string.
            List<?> list = (List<?>) dataPropertyValue;
            List<String> udpValueList = new ArrayList<String>();
            for (Object item : list)
            {
                String udpValue = convertDataPropertyValueToString(item, dataColumnType);
                // Items that convert to null (comparers, formatters, unsupported types) are
                // dropped. For example, [1, comparer, 3] gives "1;3", and an empty list gives "".
                if (udpValue != null)
                    udpValueList.add(udpValue);
            }
            return String.join(";", udpValueList);
        }
        // An unsupported type is only logged at debug level, and its property gets no value.
        BLIB.DBG_DEBUG.log("UDP value not supported: " + dataPropertyValue.getClass().getCanonicalName());
        return null;
    }
    
    /**
     * Create a connection.
     * @param connectionName The connection name.
     * @param storeType The store type.
     */
    private MIRStoreConnection createConnection(String connectionName, byte storeType)
    {
        // Find-or-create. An existing connection is reused only when both store type and name
        // match, and names are compared case-sensitively.
        MIRStoreConnection storeConnection = null;
        // The cast through the raw SortedSet only changes the element type. It does not copy the
        // set.
        SortedSet<MIRStoreConnection> StoreConnections = (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections();
        for (MIRStoreConnection item : StoreConnections)
        {
            if ((item.getStoreType() == storeType) && item.getName().equals(connectionName))
            {
                storeConnection = item;
                break;
            }
        }
        if (storeConnection == null)
        {
            storeConnection = new MIRStoreConnection();
            storeConnection.setName(connectionName);
            storeConnection.setStoreType(storeType);
            // A newly created connection is attached to the model immediately, so a later call
            // with the same name and type finds it.
            model.addStoreConnection(storeConnection);
        }
        return storeConnection;
    }

    /**
     * Create an information link connection.
     * @param informationLinkElement The information link element.
     */
    private MIRStoreConnection createInformationLinkConnection(InformationLinkElement informationLinkElement)
    {
        // Information link connections are cached by guid, not found by name. Two links with the
        // same name but different guids therefore get separate connections, and the same guid
        // always maps to one connection.
        MIRStoreConnection storeConnection = null;
        String guid = informationLinkElement.getGuid();
        storeConnection = informationLinkConnections.get(guid);
        if (storeConnection == null)
        {
            storeConnection = new MIRStoreConnection();
            storeConnection.setName(informationLinkElement.getName());
            storeConnection.setDescription(informationLinkElement.getDescription());
            storeConnection.setNativeId(guid);
            storeConnection.setNativeType("InformationLink");
            storeConnection.setStoreType((byte) 0);
            storeConnection.setConnection(informationLinkElement.getPath());
            model.addStoreConnection(storeConnection);
            // The cache entry is added only after the connection is attached to the model, so
            // every cached connection belongs to it.
            informationLinkConnections.put(guid, storeConnection);
        }
        return storeConnection;
    }

    /**
     * Create a connection namespace.
     * @param parentNamespaceElement The parent connection namespace.
     * @param namespaceName The namespace name.
     */
    private MIRConnectionNamespace createConnectionNamespace(MIRConnectionNamespace parentNamespaceElement, String namespaceName)
    {
        // Find-or-create under a parent namespace. Only connection-namespace children with the
        // exact same name are reused.
        MIRConnectionNamespace namespaceElement = null;
        SortedSet<MIRNamespaceElement> namespaceElements = (SortedSet<MIRNamespaceElement>) (SortedSet) parentNamespaceElement.getNamespaceElements();
        for (MIRNamespaceElement childNamespaceElement: namespaceElements)
        {
            // 321 is the connection namespace element type
            if ((childNamespaceElement.getElementType() == 321) && childNamespaceElement.getName().equals(namespaceName))
            {
                namespaceElement = (MIRConnectionNamespace) childNamespaceElement;
                break;
            }
        }
        if (namespaceElement == null)
        {
            namespaceElement = new MIRConnectionNamespace();
            namespaceElement.setName(namespaceName);
            // The new namespace is added to the parent, so repeated calls with the same name
            // return this element.
            parentNamespaceElement.addNamespaceElement(namespaceElement);
        }
        return namespaceElement;
    }
    
    /**
     * Create a connection namespace.
     * @param storeConnection The store connection.
     * @param namespaceName The namespace name.
     */
    private MIRConnectionNamespace createConnectionNamespace(MIRStoreConnection storeConnection, String namespaceName)
    {
        // Same find-or-create rule as the overload above, applied to the top-level namespaces of a
        // store connection.
        MIRConnectionNamespace namespaceElement = null;
        SortedSet<MIRNamespaceElement> namespaceElements = (SortedSet<MIRNamespaceElement>) (SortedSet) storeConnection.getConnectionNamespaces();
        for (MIRNamespaceElement childNamespaceElement: namespaceElements)
        {
            // 321 is the connection namespace element type
            if ((childNamespaceElement.getElementType() == 321) && childNamespaceElement.getName().equals(namespaceName))
            {
                namespaceElement = (MIRConnectionNamespace) childNamespaceElement;
                break;
            }
        }
        if (namespaceElement == null)
        {
            namespaceElement = new MIRConnectionNamespace();
            namespaceElement.setName(namespaceName);
            storeConnection.addConnectionNamespace(namespaceElement);
        }
        return namespaceElement;
    }
    
    /**
     * Get the library's models store connection.
     */
    private MIRStoreConnection getLibraryConnection()
    {
        // Created lazily, once per import. The data store is set only when the connection is first
        // created, so dataTypeConverter must already be set before the first call.
        if (libraryConnection == null)
        {
            // createConnection reuses a "Library" connection with this store type if the model
            // already has one.
            libraryConnection = createConnection("Library", (byte) 2);
            MIRDataTypeLib.setDataStore(libraryConnection, dataTypeConverter.getTargetDataStore());
        }
        return libraryConnection;
    }

    /**
     * Check if the specified string is null or empty.
     * @param value A string value.
     */
    private boolean isEmpty(String value)
    {
        // Treats null and "" alike.
        return (value == null) || value.isEmpty();
    }

    /**
     * Import a column producer.
     * @param tableColumnProducer A table column producer.
     * @param destinationDataset The destination dataset.
     */
    private MIRDataSet importTableColumnProducer(DataColumnProducer tableColumnProducer, MIRDataSet destinationDataset) throws MIRException
    {
        // Only non-null producers are traced. A null producer matches none of the branches below
        // and is reported as an unknown table source.
        if (tableColumnProducer != null)
        {
            // Trace the import of the producer
            String producerName = tableColumnProducer.getClass().getSimpleName();
            BLIB.DBG_DEBUG.log(logger, "Importing " + producerName);
        }

        // Import the column producer
        if ((tableColumnProducer instanceof DataTableDataSourceColumnProducer) || (tableColumnProducer instanceof SourceColumnProducer))
        {
            // Import the data flow
            DataFlow dataFlow = ((SourceColumnProducer) tableColumnProducer).getDataFlow();
            if (dataFlow != null)
            {
                String documentTitle = dataFlow.getDocumentTitle();
                // If the flow has no title, the destination data set's name is used as the
                // document title.
                if (isEmpty(documentTitle))
                    documentTitle = destinationDataset.getName();
                // Import the data source
                DataSource dataSource = dataFlow.getDataSource();
                // The source data set is fetched before the transformations are walked, because
                // the first transformation (index 0) reads from it.
                MIRDataSet dataSourceDataset = getDataSourceDataSet(dataSource, documentTitle);
                MIRDataSet lastDataset = destinationDataset;
                List<MIRFeature> lastAddedColumns = null;
                List<DataTransformation> transformations = dataFlow.getTransformations(); 
                // Transformations are walked from last to first, so columns move backward from the
                // destination toward the source. With [T0, T1]: the destination feeds T1's set, T1
                // is imported reading from T0's set, the result feeds T0's set, T0 is imported
                // reading from the source set, and that result feeds the source set.
                if (!transformations.isEmpty())
                {
                    // Import the data transformations
                    for (int i = transformations.size() - 1; i >= 0; i--)
                    {
                        DataTransformation transformation = transformations.get(i);
                        MIRDataSet transformationDataset = getDataTransformationDataSet(transformation);
                        // The columns calculated by the transformation handled in the previous
                        // step are passed along with this propagation. On the first step there is
                        // none, so null is passed.
                        propagateColumns(lastDataset, transformationDataset, lastAddedColumns);
                        MIRDataSet previousDataset;
                        if (i > 0)
                            previousDataset = getDataTransformationDataSet(transformations.get(i - 1));
                        else
                            previousDataset = dataSourceDataset;
                        lastDataset = importDataTransformation(transformation, previousDataset);
                        lastAddedColumns = getCalculatedColumnNames(transformation);
                    }
                    // The last propagation carries the columns calculated by the first
                    // transformation into the source data set.
                    propagateColumns(lastDataset, dataSourceDataset, lastAddedColumns);
                    // The data source is imported only after its data set has received all
                    // propagated columns. The branch with no transformations keeps the same order.
                    importDataSource(dataSource, documentTitle);
                }
                else
                {
                    propagateColumns(lastDataset, dataSourceDataset, null);
                    importDataSource(dataSource, documentTitle);
                }
                // Returns the source data set so a caller can chain from it. A null data flow
                // falls through and returns null.
                return dataSourceDataset;
            }
        }
        else if (tableColumnProducer instanceof DataTransformationColumnProducer)
        {
            DataTransformationColumnProducer dataTransformationColumnProducer = (DataTransformationColumnProducer) tableColumnProducer;
            // Import the original data
            DataColumnProducer originalData = dataTransformationColumnProducer.getOriginalData();
            // The original data is imported with no destination. Only its returned data set is
            // used, as the start of the transformation chain below.
            MIRDataSet originalDataset = importTableColumnProducer(originalData, null);
            MIRDataSet lastDataset = destinationDataset;
            List<MIRFeature> lastAddedColumns = null;
            List<DataTransformation> transformations = dataTransformationColumnProducer.getTransformations(); 
            // Same backward walk as for data flows, but the chain ends at the original data's set
            // and no data source is imported.
            if (!transformations.isEmpty())
            {
                // Import the data transformations
                for (int i = transformations.size() - 1; i >= 0; i--)
                {
                    DataTransformation transformation = transformations.get(i);
                    MIRDataSet transformationDataset = getDataTransformationDataSet(transformation);
                    propagateColumns(lastDataset, transformationDataset, lastAddedColumns);
                    MIRDataSet previousDataset;
                    if (i > 0)
                        previousDataset = getDataTransformationDataSet(transformations.get(i - 1));
                    else
                        previousDataset = originalDataset;
                    lastDataset = importDataTransformation(transformation, previousDataset);
                    lastAddedColumns = getCalculatedColumnNames(transformation);
                }
                propagateColumns(lastDataset, originalDataset, lastAddedColumns);
            }
            else
                propagateColumns(lastDataset, originalDataset, null);
        }
        else if (tableColumnProducer instanceof AddColumnsColumnProducer)
        {
            AddColumnsColumnProducer addColumnsColumnProducer = (AddColumnsColumnProducer) tableColumnProducer;
            DataColumnProducer addedData = addColumnsColumnProducer.getAddedData();
            DataColumnProducer originalData = addColumnsColumnProducer.getOriginalData();
            if (addColumnsColumnProducer.getSettings() != null)
            {
            }
            // Added data and original data both feed the same destination. Nothing is returned for
            // this producer.
            importTableColumnProducer(addedData, destinationDataset);
            importTableColumnProducer(originalData, destinationDataset);
        }
        else if (tableColumnProducer instanceof RemoveRowsColumnProducer)
        {
            // Don't map the rows to remove
            RemoveRowsColumnProducer removeRowsColumnProducer = (RemoveRowsColumnProducer) tableColumnProducer;
            // Only the original data's columns reach the destination.
            importTableColumnProducer(removeRowsColumnProducer.getOriginalData(), destinationDataset);
        }
        else if (tableColumnProducer instanceof ExternalColumnProducer)
        {
            ExternalColumnProducer externalColumnProducer = (ExternalColumnProducer) tableColumnProducer;
            DocumentNode needsRefreshComputer = externalColumnProducer.getNeedsRefreshComputer();
            ColumnProducerContext context = externalColumnProducer.getContext();
            // A data-on-demand producer is resolved only through its context. Any other external
            // producer is resolved as a data function.
            if (externalColumnProducer instanceof DataOnDemandColumnProducer)
            {
			    DataOnDemand dataOnDemand = null;
                // The context maps are TreeMaps built without a comparator, so lookups require the
                // context to be Comparable.
                if (context instanceof DataFunctionContext)
                {
                    // Get the data on demand by context
                    dataOnDemand = dataOnDemandByContext.get(context);
                }
                // If no data on demand is registered for the context, the table is logged as
                // having an unknown source and nothing is imported.
                if (dataOnDemand != null)
                {
                    // Import the data on demand
                    importDataOnDemandProducerImpl(dataOnDemand.getImplementation(), destinationDataset);
                }
                else
                    MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
            }
            else
            {
                if (context instanceof DataFunctionContext)
                {
                    // Get the function by context
                    DataFunction dataFunction = functionsByContext.get(context);
                    // The cast fails at runtime if the refresh computer is some other node type.
                    DataFunctionImpl dataFunctionImpl = (DataFunctionImpl) needsRefreshComputer;
                    // When a refresh computer is present, its function overrides the one found by
                    // context. Otherwise the implementation is taken from the function found by
                    // context.
                    if (dataFunctionImpl != null)
                        dataFunction = dataFunctionImpl.getFunction();
                    else if (dataFunction != null)
                        dataFunctionImpl = dataFunction.getFunctionImpl();
                    // The function is imported only if one was found by either route. A null
                    // implementation can still reach the import when the function has none.
                    if (dataFunction != null)
                    {
                        // Import the function producer
                        importDataFunctionProducer(dataFunction, dataFunctionImpl, destinationDataset);
                    }
                    else
                        MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
                }
                else
                    MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
            }
        }
        else if (tableColumnProducer instanceof RemoveColumnsColumnProducer)
        {
            // Don't map the columns to remove
            RemoveColumnsColumnProducer removeColumnsColumnProducer = (RemoveColumnsColumnProducer) tableColumnProducer;
            // Only the remaining columns' producer is followed.
            importTableColumnProducer(removeColumnsColumnProducer.getProducer(), destinationDataset);
        }
        else if (tableColumnProducer instanceof FrozenColumnProducer)
        {
            FrozenColumnProducer frozenColumnProducer = (FrozenColumnProducer) tableColumnProducer;
            // A frozen producer contributes exactly what its base producer does.
            importTableColumnProducer(frozenColumnProducer.getBaseProducer(), destinationDataset);
        }
        else if (tableColumnProducer instanceof AddRowsColumnProducer)
        {
            AddRowsColumnProducer addRowsColumnProducer = (AddRowsColumnProducer) tableColumnProducer;
            DataColumnProducer addedData = addRowsColumnProducer.getAddedData();
            DataColumnProducer originalData = addRowsColumnProducer.getOriginalData();
            // Same handling as added columns: both inputs feed the same destination.
            importTableColumnProducer(addedData, destinationDataset);
            importTableColumnProducer(originalData, destinationDataset);
        }
        else if (tableColumnProducer instanceof ConnectorImportColumnProducer)
        {
            ConnectorImportColumnProducer connectorImportColumnProducer = (ConnectorImportColumnProducer) tableColumnProducer;
            ManagedDataConnection dataSource = connectorImportColumnProducer.getDataConnection();
            ImmutableDataTableSchema immutableDataTableSchema = connectorImportColumnProducer.getTableSchema();
            SystemGuid systemGuid = connectorImportColumnProducer.getVirtualJoinViewId();
            // The connection and schema are resolved first because the view lookup needs the
            // connection.
            DataConnection dataConnection = getDataConnection(dataSource);
            DataTableSchema dataSchema = parseImmutableDataTableSchema(immutableDataTableSchema);
            // Get the data view
            VirtualJoinView dataView = getView(systemGuid, dataConnection);
            // If the connection or the view cannot be resolved, nothing is imported or logged, and
            // the method returns null.
            if ((dataConnection != null) && (dataView != null))
            {
                // Import the data view
                MIRDataSet dataset = importView(dataView, dataConnection, dataSchema);
                // The imported view's columns are connected to the destination, and the view data
                // set is returned to the caller.
                connectColumns(destinationDataset, dataset, null);
                return dataset;
            }
        }
        else if (tableColumnProducer instanceof DataAccessColumnProducer)
        {
            // Same pattern as the connector import above, except that the connection comes from a
            // reference.
            DataAccessColumnProducer dataAccessColumnProducer = (DataAccessColumnProducer) tableColumnProducer;
            ManagedDataConnection dataSource = dataAccessColumnProducer.getDataConnectionReference();
            ImmutableDataTableSchema immutableDataTableSchema = dataAccessColumnProducer.getTableSchema();
            SystemGuid systemGuid = dataAccessColumnProducer.getVirtualJoinViewId();
            DataConnection dataConnection = getDataConnection(dataSource);
            DataTableSchema dataSchema = parseImmutableDataTableSchema(immutableDataTableSchema);
            // Get the data view
            VirtualJoinView dataView = getView(systemGuid, dataConnection);
            if ((dataConnection != null) && (dataView != null))
            {
                // Import the data view
                MIRDataSet dataset = importView(dataView, dataConnection, dataSchema);
                connectColumns(destinationDataset, dataset, null);
                return dataset;
            }
        }
        else if (tableColumnProducer instanceof ConnectorInDbDataOnDemandColumnProducer)
        {
            ConnectorInDbDataOnDemandColumnProducer connectorInDbDataOnDemandColumnProducer = (ConnectorInDbDataOnDemandColumnProducer) tableColumnProducer;
            ManagedDataConnection dataSource = connectorInDbDataOnDemandColumnProducer.getDataConnection();
            ImmutableDataTableSchema immutableDataTableSchema = connectorInDbDataOnDemandColumnProducer.getTableSchema();
            SystemGuid systemGuid = connectorInDbDataOnDemandColumnProducer.getVirtualJoinViewId();
            // The on-demand part is read here but used only after the view is imported.
            ConnectorInDbDataOnDemandImpl connectorInDbDataOnDemand = connectorInDbDataOnDemandColumnProducer.getDataOnDemand();
            DataConnection dataConnection = getDataConnection(dataSource);
            DataTableSchema dataSchema = parseImmutableDataTableSchema(immutableDataTableSchema);
            // Get the data view
            VirtualJoinView dataView = getView(systemGuid, dataConnection);
            if ((dataConnection != null) && (dataView != null))
            {
                // Import the data view
                MIRDataSet dataset = importView(dataView, dataConnection, dataSchema);
                connectColumns(destinationDataset, dataset, null);
                // Input parameters are imported only after the view data set exists and its
                // columns are connected.
                if (connectorInDbDataOnDemand != null)
                {
                    // Import the data on demand input parameters
                    importDataOnDemandInputParameters(connectorInDbDataOnDemand, dataset, dataView);
                }
                return dataset;
            }
        }
        else if (tableColumnProducer instanceof CalculationColumnProducer)
        {
            CalculationColumnProducer calculationColumnProducer = (CalculationColumnProducer) tableColumnProducer;
            Calculation calculationExecution = calculationColumnProducer.getCalculationExecution();
            if (calculationExecution instanceof DataRelationshipsCalculation)
            {
                // Only data-relationship calculations are mapped. Other calculation types, and
                // calculations without settings, contribute nothing.
                DataRelationshipsCalculationSettings calculationSettings = ((DataRelationshipsCalculation) calculationExecution).getCalculationSettings();
                if (calculationSettings != null)
                {
                    String calculationMethod = calculationSettings.getComparisonMethod();
                    // Add the calculation metadata to the destination classifier
                    MIRBridgeLib.getDestinationOfClassifierMap(destinationDataset, true).setOperation(calculationMethod);
                    DataColumnCalculationDependencyCollection xColumns = calculationSettings.getColumnDependencies("XColumns");
                    DataColumnCalculationDependencyCollection yColumns = calculationSettings.getColumnDependencies("YColumns");
                    // The X and Y input column sets each feed their own feature on the
                    // destination.
                    MIRFeature xFeature = getFeatureByName(destinationDataset, "X", true);
                    MIRFeature yFeature = getFeatureByName(destinationDataset, "Y", true);
                    importDataRelationshipsCalculationColumn(xColumns, xFeature);
                    importDataRelationshipsCalculationColumn(yColumns, yFeature);
                    // Result columns are listed per comparison method. Every result column is
                    // linked to both the X and the Y inputs.
                    String[] calculationColumns = calculationResults.get(calculationMethod);
                    if (calculationColumns != null)
                    {
                        for (String calculationColumn : calculationColumns)
                        {
                            MIRFeature outputFeature = getFeatureByName(destinationDataset, calculationColumn, true);
                            importDataRelationshipsCalculationColumn(xColumns, outputFeature);
                            importDataRelationshipsCalculationColumn(yColumns, outputFeature);
                        }
                    }
                    else
                        BLIB.DBG_DEBUG.log(logger, "Calculation method not supported: " + calculationMethod);
                }
            }
        }
        else
            MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
        // Producers that do not resolve to a single source data set return null.
        return null;
    }
}
