package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Document;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunction;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionDefinition;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataRelation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.DataTableReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.BaseDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemand;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ImmutableDataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataAccessPlan;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataColumnSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataTableNamedParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.LibraryItem;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Imports a Spotfire document into a MIR model. The maps keyed by ColumnProducerContext,
 * DataConnection and MIRDataSet are TreeMaps, so those keys must be Comparable, and keys comparing
 * equal replace one another. datatypesByName lets function arguments and columns that name the
 * same type share one MIRType.
 */
public class MIRTibcoSpotfireImport extends
        JavaBridge
        implements ModelTest, ModelImport {
    private MIRLogger logger;
    private MIRStoreModel model;
    private MIRDesignPackage tablesPackage;
    private MIRDesignPackage queriesPackage;
    private Map<String, MIRType> datatypesByName = new HashMap<String, MIRType>(); // unique data types
    private Map<ColumnProducerContext, DataFunction> functionsByContext = new TreeMap<ColumnProducerContext, DataFunction>();
    private Map<ColumnProducerContext, DataOnDemand> dataOnDemandByContext = new TreeMap<ColumnProducerContext, DataOnDemand>();
    private Map<DataConnection, MIRStoreConnection> connections =
            new TreeMap<DataConnection, MIRStoreConnection>();
    private Map<MIRDataSet, MIRStoreConnection> customQueries =
            new TreeMap<MIRDataSet, MIRStoreConnection>();
    private SpotfireExpressionEvaluator expressionEvaluator;
    
    /**
     * Imports a Spotfire DataRelation.
     */
    private void importDataRelation( DataRelation dataRelation )
    {
        // tables used: DataTableReference => DataTable
        // features used: NameMapper
        String relationExpression = dataRelation.getExpression();
        NameMapper leftExpressionMapper = dataRelation.getLeftMapper();
        NameMapper rightExpressionMapper = dataRelation.getRightMapper();
        String leftTableName = dataRelation.getLeftTableName();
        String rightTableName = dataRelation.getRightTableName();

        MIRJoin mirJoin = new MIRJoin();
        mirJoin.setName(relationExpression);
        mirJoin.setNativeId(dataRelation.getDocumentNodeId());
        mirJoin.setNativeType("DataRelation");
        tablesPackage.addNamespaceElementUniqueName(mirJoin);

        // One classifier map lists every participating table as a source of the join.
        MIRClassifierMap mirJoinTablesClassifierMap =
                MIRBridgeLib.getDestinationOfClassifierMap(mirJoin, true);
        for (DataTableReference dataTableReference : dataRelation.getTableMapper().getItems()) 
        {
            DataTable dataTable = dataTableReference.getDataTable();
            MIRDataSet mirJoinTable = getTable(dataTable);
            // Tables with no imported data set are left out of both the join roles and the
            // classifier map.
            if (mirJoinTable == null)
                continue;
            // Roles are first set from the relation's left and right table names. A table matching
            // neither keeps the role getJoinRole gave it until connectJoinFeatures marks it.
            MIRJoinRole mirJoinRole = getJoinRole(mirJoin, mirJoinTable);
            if (dataTable.getName().equals(leftTableName))
                mirJoinRole.setLeft(true);
            else if (dataTable.getName().equals(rightTableName))
                mirJoinRole.setLeft(false);
            MIRBridgeLib.addSourceClassifier(mirJoinTablesClassifierMap, mirJoinTable);
        }
        List<MIRFeature> leftMirJoinProperties = getFeatures(leftExpressionMapper);
        List<MIRFeature> rightMirJoinProperties = getFeatures(rightExpressionMapper);

        // validate
        if ((leftMirJoinProperties.isEmpty()) || (rightMirJoinProperties.isEmpty())) 
        {
            MBI_TISF.WRN_RELATION_MISSING_COLUMN
                .log(relationExpression);
        }
        // create the join condition
        MIRCondition mirCondition = new MIRCondition();
        mirCondition.setName("");
        mirJoin.addFeature(mirCondition);
        MIRFeatureMap mirJoinOperation = MIRBridgeLib.getDestinationOfFeatureMap(mirCondition, true);
        mirJoinOperation.setOperation(relationExpression);
        // Left features are connected first and right ones last, so a table owning features on
        // both sides ends with a right role. These calls also override the roles set from the
        // table names in the loop above.
        connectJoinFeatures(mirJoin, mirJoinOperation, leftMirJoinProperties, true);
        connectJoinFeatures(mirJoin, mirJoinOperation, rightMirJoinProperties, false);
    }
    
    // adds the features as sources of the join condition and
    // marks the join roles of their owners as left or right
    private void connectJoinFeatures(MIRJoin mirJoin, MIRFeatureMap mirJoinOperation,
            List<MIRFeature> mirProperties, boolean isLeft) 
    {
        for (MIRFeature mirFeature : mirProperties) 
        {
            MIRBridgeLib.addSourceFeature(mirJoinOperation, mirFeature);
            MIRClassifier mirOwner = mirFeature.getClassifier();
            MIRJoinRole mirRole = getJoinRole(mirJoin, mirOwner);
            mirRole.setLeft(isLeft);
        }
    }

    // finds or creates the join role of the classifier and returns it
    private MIRJoinRole getJoinRole(MIRJoin mirJoin, MIRClassifier mirOwner) {
        MIRJoinRole mirRole = null;
        // The raw-type double cast only retypes the returned set for the loop; it is unchecked.
        SortedSet<MIRJoinRole> mirRoles = (SortedSet<MIRJoinRole>) (SortedSet) mirJoin.getJoinRoles();
        for (MIRJoinRole mirSearchRole : mirRoles) 
        {
            // Roles are matched by classifier identity, not equality, so each classifier object
            // gets at most one role.
            if (mirSearchRole.getClassifier() == mirOwner) 
            {
                mirRole = mirSearchRole;
                break;
            }
        }
        if (mirRole == null) 
        {
            mirRole = new MIRJoinRole();
            mirRole.addClassifier(mirOwner);
            mirJoin.addJoinRole(mirRole);
        }
        return mirRole;
    }

    /**
     * Imports a Spotfire DataFunction.
     */
    private void importDataFunction( 
            DataFunction dataFunction, MIRDesignPackage mirPackage ) throws MIRException
    {
        MIRStoredProcedure mirFunction = new MIRStoredProcedure();
        mirFunction.setName(dataFunction.getName());
        mirFunction.setNativeId(dataFunction.getDocumentNodeId());
        mirPackage.addNamespaceElementUniqueName(mirFunction);
        
        // if the implementation is accessible register the function by its context
        DataFunctionImpl functionImpl = dataFunction.getFunctionImpl();
        // A function without an implementation gets only its name and id: no description, script,
        // arguments or native type.
        if (functionImpl != null) 
        {
            ColumnProducerContext context = functionImpl.getContext();
            if (context != null) 
            {
                // A later function whose context compares equal replaces the earlier one in this
                // map.
                functionsByContext.put(context, dataFunction);
            }
            // definition is accessible from the implementation
            DataFunctionDefinition dataFunctionDefinition = getFunctionDefinition(functionImpl); // throws MIRException
            if (dataFunctionDefinition != null) 
            {
                mirFunction.setDescription(dataFunctionDefinition.getDescription());
                String script = dataFunctionDefinition.getScript();
                mirFunction.setSemantics(script);
                // One position counter runs across inputs and outputs, with kind 1 for inputs and
                // 2 for outputs. For example, two inputs and one output get positions 1, 2 and 3.
                short position = 1;

                List<DataFunctionDefinition.Argument> inputArguments = dataFunctionDefinition.getInputArguments();
                for ( DataFunctionDefinition.Argument inputArgument : inputArguments )
                {
                    importDataFunctionArgument(
                        inputArgument, mirFunction, (byte)1, position++);
                }
                List<DataFunctionDefinition.Argument> outputResults = dataFunctionDefinition.getOutputResults();
                for ( DataFunctionDefinition.Argument outputArgument : outputResults )
                {
                    importDataFunctionArgument(
                            outputArgument, 
                            mirFunction, (byte)2, position++);
                }
                String serviceType = dataFunctionDefinition.getServiceType();
                mirFunction.setNativeType(serviceType);
            }
        }
    }

    private void importDataFunctionArgument(
            DataFunctionDefinition.Argument dataFunctionDefinitionArgument,
            MIRStoredProcedure mirFunction, 
            byte kind,
            short position )
    {
        // get defined attributes of argument
        String functionArgumentName = dataFunctionDefinitionArgument.getName();
        String functionArgumentDisplayName = dataFunctionDefinitionArgument.getDisplayName();
        String functionArgumentDescription = dataFunctionDefinitionArgument.getDescription();
        String functionArgumentType = dataFunctionDefinitionArgument.getArgumentType();
        List<String> functionArgumentAllowedTypes = dataFunctionDefinitionArgument.getAllowedTypes();
        // Only the first allowed type is used. With none, the argument gets the type named
        // "Undefined".
        String functionArgumentAllowedType = "Undefined";
        if (functionArgumentAllowedTypes.size() >= 1) 
        {
            functionArgumentAllowedType = functionArgumentAllowedTypes.get(0);
        }
        
        // create MIRArgument
        MIRType mirArgumentType =  datatypesByName.get(functionArgumentAllowedType);
        // The cache makes each type name import once and be shared by later arguments and columns.
        if ( mirArgumentType == null ) 
        { // type newly referenced
            mirArgumentType = importDataType(functionArgumentAllowedType);
            datatypesByName.put(functionArgumentAllowedType, mirArgumentType);
        }
        MIRArgument mirArgument = new MIRArgument();
        // The display name is preferred when non-empty, while the physical name always stays the
        // argument name.
        if ((functionArgumentDisplayName != null) && (!functionArgumentDisplayName.isEmpty())) 
            mirArgument.setName(functionArgumentDisplayName);
        else
            mirArgument.setName(functionArgumentName);
        
        mirArgument.setPhysicalName(functionArgumentName);
        mirArgument.setDescription(functionArgumentDescription);
        mirArgument.setKind(kind);
        mirArgument.setPosition(position);
        mirArgument.addType(mirArgumentType);
        // Argument types other than Matrix, Vector and Scalar leave the stereotype unset.
        if (functionArgumentType.equals("Matrix")) 
        {
            mirArgument.setStereotype("Table");
        } 
        else if (functionArgumentType.equals("Vector")) 
        {
            mirArgument.setStereotype("Column");
        } 
        else if (functionArgumentType.equals("Scalar")) 
        {
            mirArgument.setStereotype("Value");
        }
        mirFunction.addArgumentUniqueName(mirArgument);
    }
    
    /**
     * Imports a Spotfire DataConnection.
     */
    private MIRStoreConnection importDataConnection( DataConnection dataConnection )
    {
        String systemType = "ODBC";
        // The TreeMap compares keys, so connections that compare equal share one
        // MIRStoreConnection.
        MIRStoreConnection mirStoreConnection = this.connections.get(dataConnection);
        if (null == mirStoreConnection) // not yet configured or referenced
        {
            mirStoreConnection = new MIRStoreConnection();
            String name = dataConnection.getName();
            String id = dataConnection.getId();
            String connectionString = "";
            String libraryItemId = "";
            LibraryItem libraryItem = dataConnection.getLibraryItem();
            MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataSource dataSource = 
                    dataConnection.getDataConnectionLink().getDataSource();
            String adapterTypeName = "";
            AdapterType adapterType = null;
            
            if ( dataSource != null )
            {
                // A library item on the connection takes precedence over the one on the data
                // source.
                if (libraryItem == null) {
                    libraryItem = dataSource.getLibraryItem();
                }
                adapterTypeName = dataSource.getAdapterType();
                adapterType = AdapterType.getAdapterType(adapterTypeName);
                connectionString = dataSource.getConnectionString();
            }
            if (libraryItem != null) libraryItemId = libraryItem.getId();

            // markup the connection with the adapterType or ODBC if we don't recognize it
            if (adapterType != null) {
                MIRDataTypeLib.setDataStore(mirStoreConnection, adapterType);
            } else {
                AdapterType.complainUnknownType(adapterTypeName);
                // use the default
                mirStoreConnection.setSystemType(systemType);
            }
            mirStoreConnection.setName(name);
            mirStoreConnection.setNativeId(id);
            mirStoreConnection.setNativeType(adapterTypeName);
            mirStoreConnection.setStereotype(libraryItemId);
            mirStoreConnection.setConnection(connectionString);
            model.addStoreConnectionUniqueName(mirStoreConnection);
            // Cached so later references to the same connection return this object instead of
            // adding another.
            connections.put(dataConnection, mirStoreConnection);
        }
        return mirStoreConnection;
    }

    /**
     * Constructs a DataTableSchema from the XML of the ImmutableDataTableSchema,
     * or returns null if there is none or its root element is not a DataTableSchema.
     */
    private DataTableSchema parseImmutableDataTableSchema(
            ImmutableDataTableSchema immutableDataTableSchema ) throws MIRException
    {
        DataTableSchema dataTableSchema = null;
        if (immutableDataTableSchema != null) 
        {
            String xml = immutableDataTableSchema.getXml();
            MIRDOMElement dataTableSchemaDOMElement = new MIRDOM(logger).parseString(xml);
            String rootTagName = dataTableSchemaDOMElement.getTagName();
            // Only a root element named exactly DataTableSchema is accepted; any other root yields
            // null.
            if (rootTagName.equals("DataTableSchema")) // we're one of these
            {
                dataTableSchema = new DataTableSchema(dataTableSchemaDOMElement);
            }
        }
        return dataTableSchema;
    }

    /**
     * Imports the tables in the DataTableSchema. They may have an associated DataTable defined if they
     * correspond to a dimension.
     */
    private Map<String, MIRClassifier> importDataTableSchema(DataTableSchema sourceDataTableSchema, 
            MIRStoreConnection connection, MIRDataSet dataTable) 
    {
        MIRClassifier connectionTable = null; // assume not found until given to a real MIRClassifier
                            
        // The map starts empty on every call, so dimension tables are shared only between columns
        // of this one DataTableSchema. Across schemas, reuse comes from the name lookup in
        // createConnectionTable.
        Map<String, MIRClassifier> knownTables = new HashMap<String, MIRClassifier>(); // tables from this source
        
        String tableSchemaName = sourceDataTableSchema.getName();
        String tableSchemaDisplayName = sourceDataTableSchema.getDisplayName();
        BLIB.DBG_DEBUG.log(logger, "uses DataTableSchema: " + tableSchemaName);
        Map<String, String> attributes = sourceDataTableSchema.getAttributes();
        String group = attributes.get("Group");
        
        String isCustomQuery = attributes.get("IsCustomQuery");
        String customQuery = attributes.get("CustomQuery");
        String isStoredProcedure = attributes.get("IsStoredProcedure");
        
        String caseSensitive = attributes.get("CaseInsensitiveCollation");
        // The attribute names a case-insensitive collation, so only an explicit "false" makes the
        // schema case sensitive. A missing attribute leaves it case insensitive.
        boolean isCaseSensitive = "false".equalsIgnoreCase(caseSensitive);
        
        // custom query entry corresponding to this DataTableSchema?
        if ((isCustomQuery != null) && !isCustomQuery.equalsIgnoreCase("false")) 
        {
            // this is a custom query definition
            connectionTable = new MIRDataSet();
            connectionTable.setName(tableSchemaDisplayName);
            connectionTable.setPhysicalName(tableSchemaName);
            connectionTable.setNativeType("Custom Query");
            queriesPackage.addNamespaceElementUniqueName(connectionTable);
            
            // Records which store connection the custom query runs on.
            customQueries.put((MIRDataSet)connectionTable, connection); // cache
            
            // set the custom query script
            MIRBridgeLib.getDestinationOfClassifierMap(
                    connectionTable, true).setOperation(customQuery);
            knownTables.put(tableSchemaName, connectionTable);
        } 
        // stored proc entry corresponding to this DataTableSchema?
        else if (isStoredProcedure != null && isStoredProcedure.equalsIgnoreCase("true") )
        {
            // search known tables for schema
            connectionTable = knownTables.get(tableSchemaName);
            if (null == connectionTable) 
            {
                // not found by name
                connectionTable = createStoredProcedure(connection, tableSchemaName, tableSchemaDisplayName, group, sourceDataTableSchema.getNamedParameters());
                knownTables.put(tableSchemaName, connectionTable); // cache
            }
        }
        // - DataTableSchema created from a database table
        else 
        {
            // search known tables for schema
            connectionTable = knownTables.get(tableSchemaName);
            if (null == connectionTable) 
            {
                // not found by name
                connectionTable = createConnectionTable( connection, tableSchemaName, tableSchemaDisplayName, group );
                knownTables.put(tableSchemaName, connectionTable); // cache
            }
        }
        
         // mark up the table schema with dimension infos
        List<DataColumnSchema> dataColumnSchemas = sourceDataTableSchema.getColumns();
        for ( DataColumnSchema dataColumnSchema : dataColumnSchemas )
        {
            Map<String, String> dataColumnAttributes = dataColumnSchema.getAttributes();
            String dimensionTableName = dataColumnAttributes.get("VirtualJoinView.OriginDimension");
            String dimensionColumnName = dataColumnAttributes.get("VirtualJoinView.OriginColumn");
            // A column originating from a dimension gets two features. One is in the data table
            // under the schema's column name, the other in the dimension table under the origin
            // column name. The dimension feature is mapped as the source of the data table
            // feature.
            if ( (null != dimensionTableName) && (!dimensionTableName.isEmpty()) )
            {
                // get it from the one we created to represent the dimension table from which
                // this column originates
                MIRClassifier mirReferencedTableFeature = null;
                MIRNamespaceElement mirNamespaceElement = knownTables.get(dimensionTableName);
                if ( mirNamespaceElement != null )
                {
                    if ( mirNamespaceElement instanceof MIRClassifier )
                        mirReferencedTableFeature = (MIRClassifier)mirNamespaceElement;
                }
                if (mirReferencedTableFeature == null) 
                {
                    // Create the Classifier; a dimension name of the form group#table
                    // gives the group of the table

                    String[] groupTableDim = dimensionTableName.split("#");
                    if (groupTableDim.length == 2)
                        group = groupTableDim[0];
                    mirReferencedTableFeature =
                            createConnectionTable(connection, dimensionTableName, "", group);
                    knownTables.put(dimensionTableName, mirReferencedTableFeature);
                }
                
                MIRFeature mirDimensionColumn = importDataConnectionTableColumn( dataTable,
                        dataColumnSchema, "" ); // use the name defined for the column
                // construct the feature necessary to connect to the dimension table
                MIRFeature dimensionFeature = importDataConnectionTableColumn(
                        mirReferencedTableFeature, dataColumnSchema, dimensionColumnName );
                MIRFeatureMap mirFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirDimensionColumn, true);
                MIRBridgeLib.addSourceFeature(mirFeatureMap, dimensionFeature);
                
            } 
            else  if (dataTable != null)
            {
                // set up feature tracking from the table columns (ones defined for table)
                // to the target (ones defined in the schema)
                MIRFeature dataTableColumn = importDataConnectionTableColumn( dataTable,
                            dataColumnSchema, "" ); // use the name defined for the column

                // connect to a column defined for the connected schema (usually a query/table)
                MIRFeature mirColumn = importDataConnectionTableColumn(
                        connectionTable, dataColumnSchema, "" );
                // The lineage option is set only on the connection-side column, and only when the
                // schema is case sensitive.
                if (isCaseSensitive)
                    mirColumn.setLineageOption(4096);
                MIRFeatureMap mirFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(dataTableColumn, true);                
                MIRBridgeLib.addSourceFeature(mirFeatureMap, mirColumn);
            }
            else
            {
                // no data table for this model yet, store the column in the class/classifier
                importDataConnectionTableColumn( 
                        connectionTable, dataColumnSchema, "" ); // use the name defined for the column
            }
        }
        // Returns the schema's table together with any dimension tables created here, keyed by
        // their raw names including any group prefix.
        return knownTables;
    }

    private MIRClassifier createStoredProcedure(MIRStoreConnection mirConnection, 
            String tableSchemaName, String displayName, String package_, List<DataTableNamedParameter> parms) {
        String sphnp = "";
        MIRConnectionPackage mirConnectionPackage = null;
        String name = null;
        if (  null != package_ && !package_.isEmpty() )
            if ( tableSchemaName.startsWith( package_ + '#' ))
            {
                mirConnectionPackage = createSchema(mirConnection, package_);

                // Strips the package prefix and its '#', so package "dbo" and schema name
                // "dbo#Orders" give "Orders". Names without that prefix go to the default schema
                // under their full name.
                name = tableSchemaName.substring(package_.length() + 1);
            }
            
        if ( mirConnectionPackage == null )
        {
            mirConnectionPackage = createSchema(mirConnection, "");
            name = tableSchemaName;
        }
        // first create the result 
        MIRClassifier sproc_rs = null;
        MIRNamespaceElement namespaceElement = mirConnectionPackage.getNamespaceElement(name);

        // existent stored procedure
        if (namespaceElement != null && namespaceElement instanceof MIRStoredProcedure)
        {
            MIRStoredProcedure sp = (MIRStoredProcedure) namespaceElement;
            sproc_rs = (MIRClassifier) sp.getResultDataSet();
        } else {
            MIRStoredProcedure sp = new MIRStoredProcedure();
            sp.setName(displayName);
            sp.setPhysicalName(name);
            sp.setNativeType("Stored Procedure");
            sproc_rs = new MIRDataSet();
            sproc_rs.setName(displayName);
            sproc_rs.setPhysicalName(name);
            sproc_rs.setNativeType("Result DataSet");
            sp.addResultDataSet((MIRDataSet) sproc_rs);
            mirConnectionPackage.addNamespaceElementUniqueName(sp);

            for (DataTableNamedParameter p : parms) {
                MIRArgument sp_arg = new MIRArgument();
                sp_arg.setName(p.getName());
                sp_arg.setKind((byte) 1);
                sp_arg.addType(importDataType(p.getValueType()));
                sp.addArgument(sp_arg);
                // The position is read after the argument is added, so parameters are numbered 1,
                // 2, 3 in list order.
                sp_arg.setPosition((short) sp.getArgumentCount());
            }
        }
        
        return sproc_rs;
    }

    /**
     * Finds or creates the connection MIRClassifier for the given table name.
     * A name of the form package#table is placed in the schema of that package,
     * any other name in the default schema.
     * The display name, if not empty, becomes the name of the classifier.
     */
    private MIRClassifier createConnectionTable(
            MIRStoreConnection mirConnection, 
            String name, 
            String displayName, 
            String package_) 
    {
        MIRClassifier mirConnectionTable = null;
        MIRConnectionPackage mirConnectionPackage = null;

        if (null != package_ && !package_.isEmpty())
            if (name.startsWith(package_ + '#')) {
                mirConnectionPackage = createSchema(mirConnection, package_);

                name = name.substring(package_.length() + 1);
            }

        if (mirConnectionPackage == null) {
            mirConnectionPackage = createSchema(mirConnection, "");
        }

        MIRNamespaceElement namespaceElement = mirConnectionPackage.getNamespaceElement(name);

        // reuse an existing table of that name
        if (namespaceElement != null && namespaceElement instanceof MIRClass) 
        {
            mirConnectionTable = (MIRClass) namespaceElement;
        } 
        else // make one
        {
            mirConnectionTable = new MIRClass();            
            mirConnectionTable.setName((displayName.isEmpty()) ? name : displayName);
            mirConnectionTable.setPhysicalName(name);
            mirConnectionPackage.addNamespaceElementUniqueName(mirConnectionTable);
        }
        return mirConnectionTable;
    }
    
    /**
     * Appends a column defined through its DataColumnSchema to the 
     * table represented by the MIRClassifier. A non-empty name_
     * replaces the name given by the DataColumnSchema.
     */
    private MIRFeature importDataConnectionTableColumn(
            MIRClassifier mirConnectionTable,
            DataColumnSchema columnSchema, 
            String name_ ) 
    {
        String name = columnSchema.getName();
        // name_ must not be null; pass "" to keep the schema's column name.
        if (!name_.isEmpty())
            name = name_;
        String columnType = columnSchema.getValueType();

       
        MIRType type = (MIRType) datatypesByName.get(columnType);
        if (null == type) { // type newly referenced
            type = importDataType(columnType);
            datatypesByName.put(columnType, type);
        }
       
        MIRFeature mirColumn = createColumn( mirConnectionTable, name, type );
        return mirColumn;
    }
    
    /**
     * Imports a Spotfire data on demand sub-graph.
     * 
     * @param dataOnDemand
     */
    private void importDataOnDemand( DataOnDemand dataOnDemand )
    {
        BaseDataOnDemandImpl impl = dataOnDemand.getImplementation();
        if (impl != null) 
        {
            ColumnProducerContext context = impl.getContext();
            if (context != null) 
            {
                // A later entry with an equal context replaces the earlier one. Data on demand
                // without an implementation or context is not registered.
                dataOnDemandByContext.put(context, dataOnDemand);
            }
        }
    }
    
    /**
     * Returns true whenever none of these steps throws. Failures surface as exceptions from these
     * calls.
     */
    public boolean test(BridgeOptions options) throws MIRException
    {
        decodeOptions(options);
        getFile(); // simply test the file can be accessed
        
        // create the Spotfire expression evaluator and initialize it
        expressionEvaluator = new SpotfireExpressionEvaluator();
        expressionEvaluator.configure();
        
        return true;
    }

}
