package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataColumnCalculationDependency;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataColumnCalculationDependencyCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.KMeansCalculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.KMeansCalculationSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Dendrogram;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.HeatMapComponents.DendrogramPruning;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.CalculatedColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Calculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.CalculationColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunction;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionDefinition;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionInputCollectionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionInputExpressionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionInputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionOutputCollectionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.PropertyOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.ReplaceDataOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.TableOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.HierarchyColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkElement;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkSql;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.ExternalProducerReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.BaseDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.ConnectorImportDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFilterParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReferenceExpression;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReferenceProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReferenceRange;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandNamedParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandOutputMapping;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandParameterPropertyValue;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandParameterValue;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.InformationLinkDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.CalculatedColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.CalculationColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DerivedColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ExternalColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.HierarchyColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.RemovedDataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.VirtualJoinView;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.KeyedZombieHolder;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.PersistedZombieCrossReference;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.Tools.NetworkCalculation;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.Tools.NetworkCalculationSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * MIRTibcoSpotfireImport imports Tibco Spotfire model for the given model.
 * 
 */
public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport
{
    private MIRLogger logger;

    /** Document properties by name. */
    private Map<String, DataProperty> documentPropertiesByName = new HashMap<String, DataProperty>();
    
    /**
     * Definitions already handed to parseData, checked by contains() (equals, linear scan).
     * Entries are never removed, so they live for the whole import.
     */
    private List<DataFunctionDefinition> parsedFunctionDefinitions = new ArrayList<DataFunctionDefinition>();
    
    /**
     * Output field names per calculation type, for example "LinearRegression" yields six fields,
     * from "Df" to "p-value".
     */
    private Map<String, String[]> calculationResults = new HashMap<String, String[]>();
    private void initializeCalculationResults()
    {
        calculationResults.put("Anova", new String[] { "p-value", "FStat", "S2Btwn", "S2Wthn", "dfBtwn", "dfWthn", "N" });
        calculationResults.put("LinearRegression", new String[] { "Df", "FStat", "R", "RSq", "N", "p-value" });
    }

    private void importDataRelationshipsCalculationColumn(DataColumnCalculationDependencyCollection depColl, MIRFeature destinationFeature)
    {
        // Does nothing when either the dependency collection or the destination feature is null.
        if ( (depColl != null) && (destinationFeature != null) )
        {
            MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationFeature, true);
            for (DataColumnCalculationDependency dep : depColl.getDependencies())
            {
                SystemObject source = dep.getDependency();
                if (source instanceof DataColumn)
                {
                    MIRFeature sourceFeature = getFeature((DataColumn)source);
                    MIRBridgeLib.addSourceFeature(dependentFeatureMap, sourceFeature);
                } 
                else if (source instanceof PersistedZombieCrossReference)
                {
                    // A dependency on a removed column has no feature to link, so it is only
                    // logged; no source is added. The zombie is cast to RemovedDataColumn, so any
                    // other zombie type fails here.
                    KeyedZombieHolder holder = ((PersistedZombieCrossReference)source).getZombieHolder();
                    if (holder != null)
                    {
                        // Get the Removed column for this holder which still has columnName 
                        RemovedDataColumn removed = (RemovedDataColumn)holder.getZombie();
                        if (removed != null)
                        {
                            BLIB.DBG_DEBUG.log(logger, "Detected dependency on removed column: " + removed.getName());
                        }
                    }
                }
            }
        }
    }
    
    private void importTableCalculatedColumn(DataColumn datacolumn)
    {
        MIRFeature sourceFeature = getFeature(datacolumn);
        DataColumnImpl impl = datacolumn.getSource();
        DataColumnProducer dataColumnProducer = null;
        // Stays "" for producers with no expression text (for example calculation columns), and
        // the map's operation is then set to the empty string.
        String operationExpression = "";
        if (impl instanceof CalculatedColumnImpl)
        {
            dataColumnProducer = ((CalculatedColumnImpl)impl).getColumnProducer();
            if (dataColumnProducer instanceof CalculatedColumnProducer)
            {
                operationExpression = ((CalculatedColumnProducer)dataColumnProducer).getExpressionTexts().getExpression();
            }
        }
        else if (impl instanceof CalculationColumnImpl)
        {
            dataColumnProducer = ((CalculationColumnImpl)impl).getProducer();
        }
        else if (impl instanceof HierarchyColumnImpl)
        {
            dataColumnProducer = ((HierarchyColumnImpl)impl).getColumnProducer();
            if (dataColumnProducer instanceof HierarchyColumnProducer)
            {
                operationExpression =((HierarchyColumnProducer)dataColumnProducer).getExpressionTexts().getExpression();
            }
        }

        MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(sourceFeature, true);
        dependentFeatureMap.setOperation(operationExpression);

        // The producer may still be null here, when the column's source is none of the three known
        // kinds. Then no branch matches and only the operation is set.
        if (dataColumnProducer instanceof DerivedColumnProducer)
        {
            DerivedColumnProducer calculated_column = (DerivedColumnProducer)dataColumnProducer;
            // Every column named by the mapper becomes a source of this calculated column.
            List<MIRFeature> dependentTargetFeatures = getFeatures(calculated_column.getMapper());
            for (MIRFeature tf : dependentTargetFeatures)
            {
                // map each calculated column to its target
                MIRBridgeLib.addSourceFeature(dependentFeatureMap, tf);
            }
        }
        else if (dataColumnProducer instanceof ExternalColumnProducer)
        {
            ExternalColumnProducer ext_calc_col = (ExternalColumnProducer)dataColumnProducer;
            DocumentNode needsRefreshComputer = ext_calc_col.getNeedsRefreshComputer();
            if (needsRefreshComputer != null)
            {
                if (needsRefreshComputer instanceof DendrogramPruning)
                {
                    DendrogramPruning dp = (DendrogramPruning)needsRefreshComputer;
                    Dendrogram dendrogram = dp.getDendrogram();
                    if (dendrogram != null)
                    {
                        DataTable table_reference = dendrogram.getDataTableReference();
                        if (table_reference != null)
                        {
                            DataColumnCollection columns = table_reference.getColumns();
                            if (columns != null)
                            {
                                // A pruned dendrogram column depends on every column of the
                                // dendrogram's table, so each one becomes a source.
                                for (DataColumn dc : columns.getItems())
                                {
                                    MIRFeature sf = getFeature(dc);
                                    MIRBridgeLib.addSourceFeature(dependentFeatureMap, sf);
                                }
                            }
                        }
                    }
                }
                else if (needsRefreshComputer instanceof DataFunctionImpl)
                {
                    DataFunctionImpl dfi = (DataFunctionImpl)needsRefreshComputer;
                    DataFunctionInputCollectionImpl inputs = dfi.getInputs();
                    // Maps each of the input expressions to the target of the data function
                    connectDestinationFeatureToAllFunctionInputs(inputs, sourceFeature);
                }
                else
                {
                    BLIB.DBG_DEBUG.log("TODO: support CalculatedColumnProducer: " + needsRefreshComputer.getClass().getSimpleName());
                }
            }
        }
        else if (dataColumnProducer instanceof CalculationColumnProducer)
        {
            CalculationColumnProducer cc = (CalculationColumnProducer)dataColumnProducer;
            Calculation c = cc.getCalculationExecution();
            if (c instanceof NetworkCalculation)
            {
                NetworkCalculation net = (NetworkCalculation)c;
                NetworkCalculationSettings settings = net.getCalculationSettings();
                if (settings != null)
                {
                    // For network calculations only the id column is linked as a source. Other
                    // settings add no lineage.
                    DataColumn idcol = settings.getIdColumn();
                    if (idcol != null)
                    {
                        MIRFeature idfeat = getFeature(idcol);
                        MIRBridgeLib.addSourceFeature(dependentFeatureMap, idfeat);
                    }
                }
            }
            else if (c instanceof KMeansCalculation) {
                KMeansCalculation kmc = (KMeansCalculation)c;
                KMeansCalculationSettings jc = kmc.getCalculationSettings();
                if (jc != null) {
                    // Only the "InputColumns" dependency group of the k-means settings is used as
                    // lineage.
                    DataColumnCalculationDependencyCollection ic = jc.getColumnDependencies("InputColumns");
                    if (ic != null) {
                        importDataRelationshipsCalculationColumn(ic, sourceFeature);
                    }

                }
            }
            else
            {
                BLIB.DBG_DEBUG.log("TODO: support CalculationColumnProducer: " + c.getClass().getSimpleName());
            }
        }
    }

    /**
     * importDataOnDemandInputReference convert the document input parameters to attributes, and maps
     * as needed the source expression used to compute the parameters.
     * 
     * @param inputReference the input reference used to identify the input parameters.
     * @param producerTable the producer for the data on demand producer
     * @param dataAccessPlanView the view that contains the prompt for the data access plan.
     * @param dfd the function definition.
     */
    private void importDataOnDemandInputReference(DataOnDemandFunctionInputReference inputReference, MIRDataSet producerTable, VirtualJoinView dataAccessPlanView, DataFunctionDefinition dfd)
    {
        MIRFeature inputAttribute = null;
        List<MIRFeature> sourceFeatures;
        // Find the source of the input reference
        if (inputReference instanceof DataOnDemandFunctionInputReferenceExpression)
        {
            // Even though the expression may be a range, it is the only case where the output
            // are expression fields and not parameters. Thus, they should be treated exactly like
            // the normal expression.
            DataOnDemandParameter parameter = ((DataOnDemandFunctionInputReferenceExpression)inputReference).getParameter();
            // Source features are computed before the parameter kind is known. Only a filter
            // parameter uses them; for a named parameter they are dropped.
            sourceFeatures = getFeatures(((DataOnDemandFunctionInputReferenceExpression)inputReference).getExpression());

            DataOnDemandParameterValue parameterValue = null;

            if (parameter instanceof DataOnDemandFilterParameter)
            {
                // this is a column prompt
                DataOnDemandFilterParameter columnPrompt = (DataOnDemandFilterParameter)parameter;
                String promptName = (columnPrompt.getSignature()).getName();
                // The prompt becomes a column of the producer table, named by the filter
                // signature. Expression columns are added as control features, not sources,
                // because they filter the rows rather than feed the values.
                inputAttribute = createColumn(producerTable, promptName, null);
                addControlFeatures(inputAttribute, sourceFeatures);
            }
            else if (parameter instanceof DataOnDemandNamedParameter)
            {
                // this is a data access plan prompt
                DataOnDemandNamedParameter dap = (DataOnDemandNamedParameter)parameter;
                String daPromptName = dap.getParameterName();

                // look up the prompt in the data access plan view
                if ((dataAccessPlanView != null ? dataAccessPlanView.getPromptDefinition(daPromptName) : null) != null)
                {
                }
            }
        }
        else if (inputReference instanceof DataOnDemandFunctionInputReferenceRange)
        {
            DataOnDemandParameter parameter = ((DataOnDemandFunctionInputReferenceRange)inputReference).getParameter();

            if (parameter instanceof DataOnDemandFilterParameter)
            {
                DataOnDemandFilterParameter columnPrompt = (DataOnDemandFilterParameter)parameter;
                String promptName = (columnPrompt.getSignature()).getName();
                // Only a filter parameter creates the attribute. For any other kind,
                // inputAttribute stays null and the bound features below are ignored by
                // addControlFeatures.
                inputAttribute = createColumn(producerTable, promptName, null);
            }

            // Input is a range. Try to put both bounds in the attribute
            DataOnDemandFunctionInputReference lb = ((DataOnDemandFunctionInputReferenceRange)inputReference).getLowerBound();
            DataOnDemandFunctionInputReference ub = ((DataOnDemandFunctionInputReferenceRange)inputReference).getUpperBound();

            // Each bound adds its own control features, so a range over two columns yields both.
            // Bounds that are not expressions add nothing.
            if (lb instanceof DataOnDemandFunctionInputReferenceExpression)
            {
                sourceFeatures = getFeatures(((DataOnDemandFunctionInputReferenceExpression)lb).getExpression());
                addControlFeatures(inputAttribute, sourceFeatures);
            }
            if (ub instanceof DataOnDemandFunctionInputReferenceExpression)
            {
                sourceFeatures = getFeatures(((DataOnDemandFunctionInputReferenceExpression)ub).getExpression());
                addControlFeatures(inputAttribute, sourceFeatures);
            }
        }

        else if (inputReference instanceof DataOnDemandFunctionInputReferenceProperty)
        {
            DataOnDemandParameter parameter = ((DataOnDemandFunctionInputReferenceProperty)inputReference).getParameter();
            if (parameter instanceof DataOnDemandNamedParameter)
            {
                // this is a data access plan prompt
                DataOnDemandNamedParameter dap = (DataOnDemandNamedParameter)parameter;
                String daPromptName = dap.getParameterName();

                // Find the parameter
                if ((dataAccessPlanView != null ? dataAccessPlanView.getPromptDefinition(daPromptName) : null) != null)
                {
                }
            }

            DataOnDemandParameterValue value = ((DataOnDemandFunctionInputReferenceProperty)inputReference).getValue();
            if (value instanceof DataOnDemandParameterPropertyValue)
            {
                DataOnDemandParameterPropertyValue propertyValue = (DataOnDemandParameterPropertyValue)value;
                String propertyClass = propertyValue.getPropertyClass();
                String propertyName = propertyValue.getPropertyName();

                // Only properties of class "Document" are looked up, by name, in
                // documentPropertiesByName. The comparison is case-sensitive.
                if (propertyClass.equals("Document"))
                {
                    DataProperty property = documentPropertiesByName.get(propertyName);
                    if (property != null)
                    {
                    }
                }
            }

        }
        else
        {
            // Other kinds of input references are only logged
            if (inputReference != null)
            {
                // A null input reference is skipped silently; any other kind is only logged.
                BLIB.DBG_DEBUG.log(inputReference.getClass().getSimpleName() + " is not supported yet");
            }
        }
    }
    
    /**
     * Adds every controlling feature as a control, not a source, of the controlled feature's map.
     * A null controlled feature is a no-op; controllingFeatures must not be null.
     */
    private void addControlFeatures(MIRFeature controlledFeature, List<MIRFeature> controllingFeatures) {
        if (controlledFeature != null) {
            MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(controlledFeature, true);
            for (MIRFeature f : controllingFeatures)
            {
                MIRBridgeLib.addControlFeature(dependentFeatureMap, f);
            }
        }
    }

    private DataFunctionDefinition getFunctionDefinition(DataFunctionImpl dataFunction) throws MIRException
    {
        DataFunctionDefinition functionDefinition = dataFunction.getFunctionDefinition();
        // A definition is recorded before parseData runs, so each one is parsed at most once per
        // import. This holds even though importDataOnDemandProducerImpl and
        // importDataOnDemandInputParameters both ask for it. If parseData throws, the definition
        // stays recorded, and later calls return it unparsed without retrying. A null definition
        // is returned as is and never recorded.
        if (functionDefinition != null && !parsedFunctionDefinitions.contains(functionDefinition))
        {
            // Parse the function definition. If it runs into problems, just throw an exception
            parsedFunctionDefinitions.add(functionDefinition);
            functionDefinition.parseData(logger);
        }
        return functionDefinition;
    }
    
    private void importDataFunctionProducer(DataFunction function, DataFunctionImpl dataFunction, MIRDataSet producedDataSet)
    {
        if (dataFunction != null)
        {
            // The produced data set's classifier map takes the data function's name as its
            // operation.
            MIRClassifierMap m = MIRBridgeLib.getDestinationOfClassifierMap(producedDataSet, true);
            m.setOperation(function.getName());
            DataFunctionInputCollectionImpl inputs = dataFunction.getInputs();
            // Maps each of the input expression to all columns of the output table.
            SortedSet<MIRFeature> producerAttributes = (SortedSet<MIRFeature>) (SortedSet) producedDataSet.getFeatures();
            for (MIRFeature producerAttribute : producerAttributes)
            {
                connectDestinationFeatureToAllFunctionInputs(inputs, producerAttribute);
            }

            DataFunctionOutputCollectionImpl ouputs = dataFunction.getOutputs();
            if (ouputs != null)
            {
                // Find the tables modified by the data function
                Map<String, ?> _ouputs = ouputs.getOutputs();
                // Each output is cast to DataFunctionOutputImpl before its type test, so a value
                // of another class throws here.
                for (Map.Entry<String, ?> output : _ouputs.entrySet())
                {
                    DataFunctionOutputImpl o = (DataFunctionOutputImpl)output.getValue();
                    if (o instanceof ReplaceDataOutputImpl)
                    {
                        // Replace-data outputs are skipped
                        continue;
                    }
                    else if (o instanceof PropertyOutputImpl)
                    {
                        // The output is a data function property, skipped as well
                        continue;
                    }
                    else if (o instanceof TableOutputImpl)
                    {
                        TableOutputImpl table = (TableOutputImpl)o;
                        // Table outputs are expected to carry an ExternalProducerReference; any
                        // other reference type fails the cast.
                        ExternalProducerReference eref = (ExternalProducerReference)table.getReference();

                        if (eref != null)
                        {
                        }
                    }
                    else
                    {
                        BLIB.DBG_DEBUG.log("TODO: support DataFunctionOutputImpl: " + o.getClass().getSimpleName());
                    }
                }
            }
        }
    }

    private void connectDestinationFeatureToAllFunctionInputs(
            DataFunctionInputCollectionImpl inputs, MIRFeature producerAttribute)
    {
        // The destination map is fetched even when inputs is null; in that case no sources are
        // added.
        MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(producerAttribute, true);
        if (inputs != null)
        {
            Map<String, ?> _inputs = inputs.getInputs();
            for (Map.Entry<String, ?> input : _inputs.entrySet())
            {
                // So for example for each of the input expression, find the list of attributes on which it depends.
                DataFunctionInputImpl i = (DataFunctionInputImpl)input.getValue();
                // Only expression inputs contribute sources. Every other input type is logged and
                // skipped, so the feature may end up with no sources at all.
                if (i instanceof DataFunctionInputExpressionImpl)
                {
                    DataFunctionInputExpressionImpl expressionInput = (DataFunctionInputExpressionImpl)i;
                    List<MIRFeature> sourceFeatures = getFeatures(expressionInput.getExpression());

                    // Of the sources and destination
                    for (MIRFeature sf : sourceFeatures)
                    {
                        MIRBridgeLib.addSourceFeature(dependentFeatureMap, sf);
                    }
                }
                else
                {
                    BLIB.DBG_DEBUG.log("TODO: support DataFunctionInputImpl: " + i.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * importDataOnDemandProducerImpl builds a view of the data on demand producer, filling in
     * the parametric information and the connections in the producer.
     * 
     * @param dataFunctionImpl the class of the producer.
     * @param producerTable the producer table to fill in the data on demand connections
     * @throws MIRException 
     */
    private void importDataOnDemandProducerImpl(BaseDataOnDemandImpl dataFunctionImpl, MIRDataSet producerTable) throws MIRException
    {
        DataFunctionDefinition fd = getFunctionDefinition(dataFunctionImpl);

        // Connector-based producers resolve a managed data connection and a virtual join view from
        // the ids stored in the parsed definition.
        if (dataFunctionImpl instanceof ConnectorImportDataOnDemandImpl)
        {
            String mdcGUIDString = fd.getManagedDataConnectionId();
            String vjvGUIDString = fd.getVirtualJoinViewId();

            DataConnection dci = getDataConnection(mdcGUIDString);
            // The view is looked up within the connection found just above, so it depends on that
            // lookup.
            VirtualJoinView vjv = getView(vjvGUIDString, dci);

            MIRDataSet usedTable = null;
            if ((dci != null) && (vjv != null))
            {
                // The view's base table is imported first, then producerTable's columns are
                // connected to it. The used table must exist before parameters are mapped onto it.
                usedTable = importView(vjv, dci, dci.getTable(vjv.getBaseTableName()));
                connectColumns(producerTable, usedTable, null);
                // Input parameters are attached to the imported view's table, not to
                // producerTable, and prompts are resolved against the same view. When the
                // connection or view is not found, no parameters are imported on this path.
                importDataOnDemandInputParameters(dataFunctionImpl, usedTable, vjv);
            }

            DataFunctionInputCollectionImpl inputs = dataFunctionImpl.getInputs();
            if (inputs != null)
            {
                Map<String, ?> _inputs = inputs.getInputs();
                for (String inputKey : _inputs.keySet())
                {
                    DataFunctionInputImpl i = (DataFunctionInputImpl)_inputs.get(inputKey);
                    if (i instanceof DataFunctionInputExpressionImpl)
                    {
                        DataFunctionInputExpressionImpl inputExpressionImpl = (DataFunctionInputExpressionImpl)i;
                        if (inputExpressionImpl.getExpression() != null)
                        {
                        }
                    }

                }
            }

            DataFunctionOutputCollectionImpl outputs = dataFunctionImpl.getOutputs();
            if (outputs != null)
            {
                Map<String, ?> _inputs = outputs.getOutputs();
                for (String outKey : _inputs.keySet())
                {
                    DataFunctionOutputImpl o = (DataFunctionOutputImpl)_inputs.get(outKey);
                    if (o instanceof DataOnDemandOutputMapping)
                    {
                    }
                }

            }
        }
        else if (dataFunctionImpl instanceof InformationLinkDataOnDemandImpl)
        {
            InformationLinkDataOnDemandImpl ildimpl = (InformationLinkDataOnDemandImpl)dataFunctionImpl;
            InformationLinkElement lnkSql = ildimpl.getInformationLink();
            if (lnkSql != null)
            {
                importInformationLink(lnkSql, producerTable);
            }

            // Information links have no data access plan view, so named prompts never resolve
            // here. Only filter-parameter prompts create attributes, on producerTable itself.
            importDataOnDemandInputParameters(dataFunctionImpl, producerTable, (VirtualJoinView)null);
        }
    }

    private void importDataOnDemandInputParameters(BaseDataOnDemandImpl dataFunctionImpl,
            MIRDataSet producerTable, VirtualJoinView publishedView) throws MIRException {
        // Served from parsedFunctionDefinitions when already parsed, so this does not parse twice.
        DataFunctionDefinition fd = getFunctionDefinition(dataFunctionImpl);
        // Src is the mapping of the DataOnDemand function inputs, to the corresponding producer inputs
        for (DataOnDemandFunctionInputReference parameter : dataFunctionImpl.getInputReferences())
        {
            DataOnDemandFunctionInputReference inputReference = parameter;
            importDataOnDemandInputReference(inputReference, producerTable, publishedView, fd);
        }
    }

    private void importInformationLink(InformationLinkElement lnk,
            MIRDataSet producerTable) throws MIRException {

        MIRStoreConnection conx = createInformationLinkConnection(lnk);

        // The connection type is checked once per information link, before any SQL element is
        // parsed.
        checkGenericOdbcConnectionType(conx);

        MIRClassifierMap cmap = MIRBridgeLib.getDestinationOfClassifierMap(producerTable, true);
        for (InformationLinkSql sqlexp : lnk.getSql())
        {
            String query = sqlexp.getGeneratedQuery();
            // The generated query wins. The modified query is used only when the generated one is
            // null or empty, e.g. a generated "" falls back to the modified text.
            if( (query==null) || (query.isEmpty()) )
                query = sqlexp.getModifiedQuery();

            // The classifier map's operation is set again for every SQL element, right before that
            // element's query is parsed into the same map.
            cmap.setOperation(query);
            SQLExpressionParser sqlparser = new SQLExpressionParser(logger, this);
            // The connection type is set on the parser before the connection itself, and both
            // before parse() runs.
            setConnectionType(sqlparser, conx);
            sqlparser.setConnection(conx);
            sqlparser.parse(cmap);
        }
    }
}
