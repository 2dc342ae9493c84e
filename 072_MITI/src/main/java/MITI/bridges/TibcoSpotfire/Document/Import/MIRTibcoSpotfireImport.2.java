package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ActionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Document;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.CheckBoxFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.ColumnFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.Filter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilterBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilterCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilteringScheme;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilteringSchemeCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.ListBoxFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.RangeFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.TextFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Page;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.PageManager;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnRelationCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnRelationNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataComparer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFilteringSelection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFilteringSelectionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunction;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataManager;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.DataPropertyContainer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.ManagedDataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataRelation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataRelationCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTableCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataType;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Formatters.DataFormatterBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemand;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence.PersistentDataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence.PersistentDataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.RemovedDataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.RemovedDataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.IZombieHolder;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.KeyedZombieHolder;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Imports one analysis document into a store model. Tables, columns, data types, filters and
 * properties are cached by name or native id so that later passes can link to them.
 */
public class MIRTibcoSpotfireImport 
extends JavaBridge
implements ModelTest, ModelImport {
	
	private MIRLogger logger;
	private MIRStoreModel model;							// Store model being imported to
	private MIRDesignPackage pack;							// Design package for imported objects
	private MIRDesignPackage tablesPackage;					// Design package for imported tables
	private MIRDesignPackage functionsPackage;				// Design package for imported data functions
	private MIRReport report;
	private MIRDataTypeConverter dataTypeConverter;	// Converter for data type names
	private Map<String, MIRType> datatypesByName = new HashMap<>();		// Map of data types by data type name
	private Map<String, MIRDataSet> tablesByNativeId = new TreeMap<>();	// Map of tables by native id
	/**
	 * Calculated columns are collected while table producers are imported. They are resolved only
	 * after every table and plain column exists, so their expressions can refer to any table.
	 */
	private List<DataColumn> calculatedColumns = new LinkedList<>();		// Calculated columns to import after all tables

	// Maps of import filtering structures by native ids
	private Map<String, MIRFilter> filtersByNativeId = new TreeMap<>();
	
	// Tables with custom queries and their store connections
	private Map<MIRDataSet, MIRStoreConnection> customQueries = new TreeMap<>();
	
	// Actions of report items, imported once all report items exist
	private Map<MIRReportItem, ActionCollection> actionsMap = new TreeMap<>();
	
	/**
	 * Imports table.
	 * 
	 * @param table Data table to import
	 * @param mirdp Design package to import into 
	 * @throws MIRException
	 */
	private void importTable(DataTable table, MIRDesignPackage mirdp) 
	throws MIRException {
		// Get native id and name of table
		String nativeId = table.getDocumentNodeId();
		String name = table.getName();
		
		// Create table
		MIRDataSet mirTable = new MIRDataSet();
		mirTable.setName(name);
		mirTable.setNativeId(nativeId);	
		mirTable.setNativeType("Data Table");
		
		// Add table to package and register it by native id
		mirdp.addNamespaceElementUniqueName(mirTable);
		// Registering here, before columns and properties, lets later passes find this table by
		// its document node id and by its table GUID.
		registerTable(table, mirTable);
		
		// Import data property container
		DataPropertyContainer container = table.getDataPropertyContainer();
		if (container != null) {
			List<ManagedDataProperty> properties = container.getManagedDataProperties();
			for (ManagedDataProperty property : properties) {
				importManagedDataProperty(property, mirTable);
			}
		}
		
		// Import table columns
		DataColumnCollection columns = table.getColumns();
		for (DataColumn column : columns.getItems()) {
			importTableColumn(column, mirTable);
		}		
		// Removed columns are only logged, never imported. Every keyed zombie in a column
		// collection is assumed to hold a RemovedDataColumn, so any other type would fail the
		// cast.
		for (IZombieHolder holder : columns.getZombies()) {
			if (holder instanceof KeyedZombieHolder) {
				KeyedZombieHolder keyed = (KeyedZombieHolder) holder;
				RemovedDataColumn column = (RemovedDataColumn) keyed.getZombie();
				String columnNativeId = column.getName();
				BLIB.DBG_DEBUG.log(logger, "Detected removed column: " + columnNativeId);
			}
		}

	}
	/**
	 * Only properties with an assigned value are imported. A standard "Expression" on a feature
	 * becomes the operation of its destination feature map. A standard "Description" on any object
	 * becomes its description. Every other property not matched by a standard branch becomes a
	 * user-defined property, whose default value is converted even when unused.
	 */
	private void importManagedDataProperty(ManagedDataProperty property, MIRModelObject annotated) {
		Object propertyValue = property.getAssignedValue();
		DataProperty prototype = property.getDataProperty();
		Object defaultValue = prototype.getValue();
		
		String defaultStringValue = convertDataPropertyValueToString(defaultValue, prototype.getDatatype());
		String name = prototype.getName();
	
		DataType dataType = prototype.getDatatype();
		// Stays "undefined" when the prototype has no data type, and is passed on as the property
		// type's data type.
		String dataTypeName = "undefined";
		if (dataType != null) {
			dataTypeName = dataTypeConverter.getImportTypeName(dataType.getName());
		}
		
		// Was a value set?
		if (propertyValue != null) {
			
			// Convert property value to string
			String stringValue = convertDataPropertyValueToString(propertyValue, prototype.getDatatype());
						
			// Is it the calc column expression?
			if (prototype.isStandard()
			&&  annotated instanceof MIRFeature
			&&  name.equals("Expression")) {
				MIRFeature feature = (MIRFeature) annotated;
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
				map.setOperation(stringValue);
			} 
			// Is it the comparer specification?
			else if (prototype.isStandard()
			&&  annotated instanceof MIRFeature
			&&  name.equals("Comparer")) {
				if (propertyValue instanceof DataComparer) {
					//TODO: Process DataComparer
				}
			} 
			// Is it the formatter specification?
			else if (prototype.isStandard()
			&&  annotated instanceof MIRFeature
			&&  name.equals("Formatter")) {
				if (propertyValue instanceof DataFormatterBase) {
					//TODO: Process DataFormatter
				}
			} 
			// Is it a description?
			else if (prototype.isStandard()
			     &&  name.equals("Description")) {
					annotated.setDescription(stringValue);				
			}
			// Must be simple user-defined property....
			else {
				MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, annotated.getElementType(), name, (byte) 0, "USER", "", dataTypeName, true, defaultStringValue);
				
				// Update native type
				if (annotated instanceof MIRDataSet) {
					type.setNativeType("Table Property");
				} else if (annotated instanceof MIRDataAttribute) {
					type.setNativeType("Column Property");
				}
				
				// Set description and native id
				type.setDescription(prototype.getDescription());
				type.setNativeId(prototype.getDocumentNodeId());
				
				// A null conversion still leaves the property type created, just with no value on
				// this object.
				if (stringValue != null)
					MIRUdpLib.setPropertyValue(type, stringValue, annotated);
			}
			
		}
		
	}
	/**
	 * Embedded tables are named after their table id and get no native id. They are not registered
	 * in tablesByNativeId, so getTable never returns them.
	 */
	private void importEmbeddedDataTable(PersistentDataTable table, MIRDesignPackage p) {
		
		// Determine table name
		String tableId = table.getTableId();
		String name = tableId;
		
		// Create table in store model
		MIRDataSet mirTable = new MIRDataSet();
		mirTable.setName(name);
		p.addNamespaceElementUniqueName(mirTable);

		// Import table columns
		List<PersistentDataColumn> columns = table.getColumns();
		for (PersistentDataColumn column : columns) {
			importEmbeddedDataColumn(column, mirTable);
		}
		
	}
	private void importDocument(Document document) 
	throws MIRException {
		
		// Set report-level native id
		String nativeId = document.getDocumentNodeId();
		model.setNativeId(nativeId);
		
		// Import data manager
		DataManager dataManager = document.getDataManager();
		if (dataManager != null) {
			importDataManager(dataManager);
		}
		
		// Import filtering schemes collection
		FilteringSchemeCollection schemes = document.getFilteringSchemesCollection();
		if (schemes != null) {
			List<FilteringScheme> collection = schemes.getItems();
			for (FilteringScheme scheme : collection)  {
				importFilteringScheme(scheme);
			}
		}
		
		MBI_TISF.STS_IMPORTING_PAGES.log(logger);
		
		// Import pages
		PageManager pageManager = document.getPageManager();
		if (pageManager != null) {
			for (Page page : pageManager.getPages().getItems()) {
				importReportPage(page);
			}
		}
		
		// Import actions of the imported report items
		for (MIRReportItem reportItem : actionsMap.keySet()) {
			importActions(actionsMap.get(reportItem), reportItem);
		}
		
	}
	/**
	 * While false, no filter is created or registered. importFilteringScheme then finds nothing in
	 * filtersByNativeId and skips every scheme.
	 */
	private boolean enableFilterings = false;
	private void importDataFilteringSelection(DataFilteringSelection filtering) {
		// Get native id and name from original
		String nativeId = filtering.getDocumentNodeId();
		String name = filtering.getName();
		
		// Filterings are imported only when enabled
		if (enableFilterings) {
			// Create filter in SDK
			MIRFilter filter = new MIRFilter();
			filter.setName(name);
			filter.setNativeId(nativeId);
			report.addClassifier(filter);
		
			// Register filter in nativeId map
			filtersByNativeId.put(nativeId, filter);
		}
	}
	/**
	 * A scheme is skipped when it has no data selection, or when that selection was not registered
	 * as a filter.
	 */
	private void importFilteringScheme(FilteringScheme scheme) {
		// Determine which filtering's importing
		MIRFilter filter = null;
		DataFilteringSelection filtering = scheme.getDataSelection();
		if (filtering != null) {
			String nativeId = filtering.getDocumentNodeId();
			filter = filtersByNativeId.get(nativeId);
		}
		
		// Import filter collections
		if (filter != null) {
			List<FilterCollection> collections = scheme.getItems();
			for (FilterCollection collection : collections) {
				importFilterCollection(collection, filter);
			}
		}

	}
	
	/**
	 * Looks up the document node id first, then the table GUID. Returns null when neither key was
	 * registered.
	 */
	private MIRDataSet getTable(DataTable table) {
		MIRDataSet nativeId = tablesByNativeId.get(table.getDocumentNodeId());
		MIRDataSet tableId = null;
		if (nativeId == null) {
			SystemGuid systemId = table.getTableId();
			if (systemId != null) {
				tableId = getTable(systemId);
			}
		}
		return nativeId != null ? nativeId : tableId != null ? tableId : null;
	}
	
	private MIRDataSet getTable(SystemGuid systemId) {
		MIRDataSet table = tablesByNativeId.get(systemId.toString());
		return table;
	}
	
	/**
	 * Both ids go into one map, so a table is reachable under either key.
	 */
	private void registerTable(DataTable table, MIRDataSet mirTable) {
		String nativeId = table.getDocumentNodeId();
		tablesByNativeId.put(nativeId, mirTable);
		
		SystemGuid systemId = table.getTableId();
		if (systemId != null) {
			tablesByNativeId.put(systemId.toString(), mirTable);
		}
	}
	
	private void importFilterCollection(FilterCollection collection, MIRFilter filter) {
		// Add selected table to filter sources
		DataTable table = collection.getDataTable();
		if (table != null) {
			// Get table from native id
			MIRDataSet mirTable = getTable(table);
			if (filter != null) {
				MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(filter, true);
				MIRBridgeLib.addSourceClassifier(map, mirTable);
			}
		}
		
		// Import filters in collection
		List<Filter> filters = collection.getItems();
		for (Filter tibcoFilter : filters) {
			importFilter(tibcoFilter, filter);
		}
	}
	
	/**
	 * Reuses the filter's first condition feature, or creates one named after the filter. All
	 * filter collections of one filter therefore add their columns to the same condition.
	 */
	private MIRCondition getCondition(MIRFilter filter) {
		MIRCondition condition = null;
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) filter.getFeatures()) {
			if (feature instanceof MIRCondition) {
				condition = (MIRCondition) feature;
				break;
			}
		}
		if (condition == null) {
			condition = new MIRCondition();
			condition.setName(filter.getName());
			filter.addFeature(condition);
		}
		return condition;
	}
	
	private void importFilter(Filter tibcoFilter, MIRFilter mirFilter) {
		MIRCondition condition = getCondition(mirFilter);
		// Add selected column to feature map sources
		MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
		
		// Get filter base
		FilterBase filterBase = tibcoFilter.getFilterBase();
		
		if (filterBase != null) {
			// Only column-based filters add a source. Other filter bases add nothing to the
			// condition's feature map.
			if (filterBase instanceof ColumnFilter) {
				ColumnFilter columnFilter = (ColumnFilter) filterBase;
				MIRBridgeLib.addSourceFeature(map, getFeature(columnFilter.getDataColumn()));
				
				if (filterBase instanceof RangeFilter) {
					
				} else if (filterBase instanceof TextFilter) {
					
				} else if (filterBase instanceof ListBoxFilter) {
					
				} else if (filterBase instanceof CheckBoxFilter) {
					
				}
			}
		}
	}
	
	private void importEmbeddedDataColumn(PersistentDataColumn column, MIRDataSet mirTable) {
		// Find column name and datatype
		String name = column.getName();
		DataType datatype = column.getDatatype();
		
		// Create data column in table
		MIRDataAttribute mirColumn = new MIRDataAttribute();
		mirColumn.setName(name);
		mirTable.addFeatureUniqueName(mirColumn);
		// The position is taken after the column is added, so it is 1-based. For example, the
		// third column added gets position 3.
		mirColumn.setPosition((short) mirTable.getFeatureCount());
		
		// Add datatype to column
		setType(mirColumn, importDatatype(datatype));	
	}

	/**
	 * Each data type name is imported only once per run and reused afterwards. A null data type is
	 * cached under the empty name, so all such columns share one type.
	 */
	private MIRType importDatatype(DataType datatype) {
		String dataTypeName = "";
		if (datatype != null) {
			dataTypeName = datatype.getName();
		}
		
		// Find data type by name, importing it on first use
		MIRType type = datatypesByName.get(dataTypeName);
		if (type == null) {
			type = importDataType(dataTypeName);
			datatypesByName.put(dataTypeName, type);
		}
		
		return type;
	}

	/**
	 * Replaces any type the feature already has, so the feature ends with exactly this one.
	 */
	private static void setType(MIRFeature mirfeature, MIRType type) {
		mirfeature.removeType();
		mirfeature.addType(type);
	}
	
	private MIRType importDataType(String tibcoType) {
		// Get import to SDK type name
		MIRDerivedType u = dataTypeConverter.getImportType(tibcoType, 0, 0, tibcoType);
		// Only unexpected unknowns are logged. A native type literally named "Undefined" maps to
		// "undefined" silently.
		if (u.getDataType().equals("undefined") && !tibcoType.equals("Undefined")) {
			BLIB.DBG_DEBUG.log(logger, "Unknown datatype: " + tibcoType);
		}
		
		String baseTypeName = MIRBaseTypeList.getLogicalName(u.getDataType());
		MIRBaseType baseType = getBaseType(baseTypeName);
		// The derived type is added to the model and then linked to the shared base type for its
		// logical name.
		model.addType(u);
		u.addDerivedFromConcreteType(baseType);
		return u;
	}
	
	/**
	 * The order matters. Tables are created and registered before any producer is imported,
	 * because getTable must find them. Custom queries and calculated columns are gathered by the
	 * producer pass and finished afterwards. Filterings come before the caller imports filtering
	 * schemes.
	 */
	private void importDataManager(DataManager manager) 
	throws MIRException {
		// Import data sources
		List<PersistentDataTable> dataSources = manager.getPersistentData().getEmbeddedDataTables();
		for (PersistentDataTable dataSource : dataSources) {
			importEmbeddedDataTable(dataSource, pack);
		}
		
		// Import data functions
		DataFunctionCollection functions = manager.getDataFunctions();
		if (functions != null) {
			List<DataFunction> functionCollection = functions.getDataFunctions();
			for (DataFunction function : functionCollection) {
				importDataFunction(function, functionsPackage);
			}
		}

		// Import on-demand data abstractions
		DataOnDemandCollection demands = manager.getDataOnDemand();
		if (demands != null) {
			List<DataOnDemand> onDemands = demands.getItems();
			for (DataOnDemand onDemand : onDemands) {
				importDataOnDemand(onDemand);
			}
		}
		
		// Import document properties
		for (DataProperty property : manager.getPropertyRegistry().getAnalysisProperties()) {
			importDataProperty(property);
		}
		
		// Import data tables collection
		MBI_TISF.STS_IMPORTING_TABLES.log(logger);
		DataTableCollection tables = manager.getTables();
		List dataTables = tables.getDataTables();
		for (DataTable table : (List<DataTable>) dataTables) {
			importTable(table, tablesPackage);
		}
		
		// Removed tables are only logged. Every keyed zombie is assumed to hold a
		// RemovedDataTable.
		for (IZombieHolder holder : tables.getZombies()) {
			if (holder instanceof KeyedZombieHolder) {
				KeyedZombieHolder keyed = (KeyedZombieHolder) holder;
				RemovedDataTable table = (RemovedDataTable) keyed.getZombie();
				String nativeId = table.getName();
				BLIB.DBG_DEBUG.log(logger, "Detected removed table: " + nativeId);
			}
		}
		
		// Import table columns
		for (DataTable table : (List<DataTable>) dataTables) {
			MBI_TISF.STS_IMPORTING_TABLE.log(logger, table.getName());
			MIRDataSet mirTable = getTable(table);
			importTableColumnProducer(table.getProducer(), mirTable);
		}
		
		/****************************************************************************************************************
		 * Finish custom queries by adding quotes to string literals
		 ***************************************************************************************************************/
		for (MIRDataSet table : customQueries.keySet()) {
			// Obtain the ClassifierMap between the MIRDataSet object and one of the MIRStoreTable objects
			MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
			String operation = map.getOperation();
		
			// Quote ?current_user so that the parser reads it as a string literal
			map.setOperation(operation.replace("?current_user", "'?current_user'"));
			
			MIRStoreConnection connection = customQueries.get(table);
			
			// The data store type of the table's connection selects the SQL dialect the parser
			// uses.
			int dbType = MIRExpressionAnalyzer.getExpressionDatabaseType(MIRDataTypeLib.getDataStore(connection)
					.getDataStoreType());
			
			SQLExpressionParser parser = new SQLExpressionParser(logger, this);
			parser.setDatabaseType(dbType);
			parser.setConnection(connection);
			
			parser.parse(map);
			
			// Restore the original operation
			map.setOperation(operation);
		}
		
		/****************************************************************************************************************
		 * Import calculated data columns
		 ***************************************************************************************************************/
		for (DataColumn column : calculatedColumns) {
			importTableCalculatedColumn(column);
		}
		
		// Import data filterings
		DataFilteringSelectionCollection filterings = manager.getFilterings();
		if (filterings != null) {
			List<DataFilteringSelection> collection = filterings.getFilterings();
			for (DataFilteringSelection filtering : collection) {
				importDataFilteringSelection(filtering);
			}
		}
		
		// Import relations
		ColumnRelationCollection columnRelations = manager.getColumnRelations();
		DataRelationCollection dataRelations = manager.getDataRelations();
		// The relations status message is logged only when there is at least one column or data
		// relation.
		if ((columnRelations != null && !columnRelations.getColumnRelationNodes().isEmpty()) ||
			(dataRelations != null && !dataRelations.getItems().isEmpty() )) {
			MBI_TISF.STS_IMPORTING_RELATIONS.log(logger);
		}
		
		if (columnRelations != null) {
			List<ColumnRelationNode> columnRelationNodes = columnRelations.getColumnRelationNodes();
			for (ColumnRelationNode node : columnRelationNodes) {
				importColumnRelation(node);
			}
		}
		
		if (dataRelations != null) {
			List<DataRelation> items = dataRelations.getItems();
			for (DataRelation relation : items) {
				importDataRelation(relation);
			}
		}
	}
}
