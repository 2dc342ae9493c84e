package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.DataTableDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.DatabaseDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.DatabaseDataSourceSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.Excel2DataSourceSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.Excel2FileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.ExcelDataSourceSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.ExcelFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.FileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.InformationLinkDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.SbdfFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.SbdfLibraryDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.StdfFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.TextFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkElement;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence.EmbeddedDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ShapeFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.DataTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.VirtualJoinView;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.GenerateDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Imports a Spotfire document into a MIRStoreModel. Each data source and data transformation gets
 * exactly one MIRDataSet, cached in the maps below, so later references reuse the same element.
 */
public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport
{
	// Logger
	private MIRLogger logger;
	
	// Model to import into
	private MIRStoreModel model;
	
	
	// Package for data source elements
	private MIRDesignPackage dataSourcesPackage;

	// Package for view elements
	private MIRDesignPackage viewsPackage;
	
	// Connection for importing data elements in the library
	private MIRStoreConnection libraryConnection;
		
	private Map<DataSource, MIRDataSet> dataSources = new HashMap<>();
	private Map<DataTransformation, MIRDataSet> dataTransformations = new HashMap<>();

	/**
	 * System types keyed by connection name. They replace an empty or generic ODBC type in
	 * checkGenericOdbcConnectionType.
	 */
	private Map<String, String> connectionTypes = new TreeMap<>();
	
	
	
	/**
	 * Derives the parser's database type from the connection's data store. It must run after the
	 * connection's system type is final, or the parser gets the wrong SQL dialect.
	 */
	private void setConnectionType(SQLExpressionParser parser, MIRStoreConnection connection)
	{
		int DATABASE_TYPE = MIRExpressionAnalyzer.getExpressionDatabaseType(MIRDataTypeLib.getDataStore(connection).getDataStoreType());
		parser.setDatabaseType(DATABASE_TYPE);
	}
	
	
	
	/**
	 * Returns null when there is no connection or the connection has no view with this id.
	 */
	private VirtualJoinView getView(SystemGuid viewId, DataConnection dataConnection)
	{
		VirtualJoinView view = null;
		
		if (dataConnection != null)
		{
			view = dataConnection.getVirtualJoinView(viewId);
		}

		return view;
	}

	private VirtualJoinView getView(String viewId, DataConnection dataConnection)
	{
		VirtualJoinView view = null;
		
		if (dataConnection != null)
		{
			view = dataConnection.getVirtualJoinView(viewId);
		}

		return view;
	}

	/**
	 * Reuses a data set already in the Views package under the same name. An element of that name
	 * that is not a data set is not reused: the new view receives a unique name with a '_' suffix.
	 * The schema is imported on every call, including for a reused view.
	 */
	private MIRDataSet importView(VirtualJoinView view, DataConnection dataConnection, DataTableSchema dataTableSchema) throws MIRException
	{
		BLIB.DBG_DEBUG.log(logger, "uses VirtualJoinView: " + view.getId());
		BLIB.DBG_DEBUG.log(logger, "uses base table: " + view.getBaseTableName());

		// Create connection reference
		MIRStoreConnection connection = importDataConnection(dataConnection);

		
		// Create view
		MIRDesignPackage designPackage = getViewsPackage();
		MIRNamespaceElement namespaceElement = designPackage.getNamespaceElement(view.getName());
		MIRDataSet dataView = null;

		if (namespaceElement != null && namespaceElement instanceof MIRDataSet)
		{
			dataView = (MIRDataSet) namespaceElement;
		}
		else
		{
			// Create a new view
			dataView = new MIRDataSet();
			dataView.setName(view.getName());
			dataView.setNativeId(view.getId());
			dataView.setNativeType("View");
			
			designPackage.addNamespaceElementUniqueName(dataView, '_');
		}
		
		importDataTableSchema(dataTableSchema, connection, dataView);

		
		return dataView;
	}
	
	/**
	 * Creates one table column per view column, with the same physical name and type, and maps the
	 * view column to it. Calculated columns and columns in the exclude list are left out. A null
	 * view does nothing, and a null list excludes nothing.
	 */
	private void propagateColumns(MIRDataSet dataView, MIRClassifier table, List<MIRFeature> excludeFeatureList)
	{
		if (dataView != null)
		{
			// Create source columns by iterating over data view columns
			for (MIRFeature column : (SortedSet<MIRFeature>) (SortedSet) dataView.getFeatures())
			{
				String columnName = MIRBridgeLib.getPhysicalName(column);
				
				if (!isCalculated(column))
				{
					// Skip calculated columns
					if (excludeFeatureList == null || !excludeFeatureList.contains(column))
					{
						// Create a new source column
						MIRFeature sourceColumn = createColumn(table, columnName, column.getType());
						
						// Get view feature map
						MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
						MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
					}
				}
			}
		}
	}
	
	/**
	 * Unlike propagateColumns, this creates no columns. It maps view columns to table columns that
	 * already exist with the same name, and a missing match is only logged at debug level.
	 */
	private void connectColumns(MIRDataSet dataView, MIRClassifier table, List<MIRFeature> excludeFeatureList)
	{
		if (dataView == null)
		{
			return;
		}

		// Connect the data view to the table, then its columns to the table columns
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(dataView, true);
		MIRBridgeLib.addSourceClassifier(classifierMap, table);

		for (MIRFeature column : (SortedSet<MIRFeature>) (SortedSet) dataView.getFeatures())
		{
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
			String columnName = MIRBridgeLib.getPhysicalName(column);
			
			if (!isCalculated(column))
			{
				// Skip calculated columns
				if (excludeFeatureList == null || !excludeFeatureList.contains(column))
				{
					MIRFeature sourceColumn = getFeatureByName(table, columnName, true);
					
					if (sourceColumn != null)
					{
						// Map view column to source column
						MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
					}
					else
					{
						BLIB.DBG_DEBUG.log(logger, "Could not find source for column '" + dataView.getName() + "'.'" + columnName + "'");
					}
				}
			}
			
		}
	}

	/**
	 * Created on first use so that the model never holds an empty package. The model must be set
	 * before the first call.
	 */
	private MIRDesignPackage getDataSourcesPackage()
	{
		if (dataSourcesPackage == null)
		{
			dataSourcesPackage = new MIRDesignPackage();
			dataSourcesPackage.setName("DataSources");
			model.addDesignPackage(dataSourcesPackage);
		}

		return dataSourcesPackage;
	}

	/**
	 * Created lazily like the data sources package, and only added to the model when a view is
	 * imported.
	 */
	private MIRDesignPackage getViewsPackage()
	{
		if (viewsPackage == null)
		{
			viewsPackage = new MIRDesignPackage();
			viewsPackage.setName("Views");
			model.addDesignPackage(viewsPackage);
		}

		return viewsPackage;
	}


	/**
	 * Builds or reuses the data set for a source and attaches its upstream elements by source
	 * type. Embedded and generated sources get the data set with no upstream.
	 */
	private MIRDataSet importDataSource(DataSource dataSource, String dataSourceName) throws MIRException
	{
		MIRDataSet dataSourceElement = getDataSourceDataSet(dataSource, dataSourceName);

		// Get classifier map of the data source
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(dataSourceElement, true);
		
		
		if (dataSource instanceof DatabaseDataSource)
		{
			// Create expression parser
			SQLExpressionParser sqlParser = new SQLExpressionParser(logger, this);
			
			DatabaseDataSourceSettings dataSourceSettings = ((DatabaseDataSource) dataSource).getSettings();
			
			if (dataSourceSettings != null)
			{
				MIRStoreConnection connection = createConnection(dataSourceName, (byte) 0);
				
				MIRStoreConnection connectionProperties = connection;
	
				String providerName = dataSourceSettings.getProvider();
				String connectionString = dataSourceSettings.getConnectionString();
				String sql = dataSourceSettings.getSqlStatement();
				
				ProviderType providerType = ProviderType.getProviderType(providerName);

				// An unknown provider is logged and falls back to ODBC, so the configured
				// connection types can still refine it below.
				if (providerType != null)
				{
					MIRDataTypeLib.setDataStore(connectionProperties, providerType);
				}
				else
				{
					ProviderType.complainUnknownType(providerName);
					connectionProperties.setSystemType("ODBC");
				}

				
				// This must follow the system type assignment above, because it only acts on an
				// empty or "ODBC" type.
				checkGenericOdbcConnectionType(connectionProperties);
				connectionProperties.setConnection(connectionString);
			
				// The SQL is stored as the map's operation before parsing, which reads it from
				// this classifier map.
				classifierMap.setOperation(sql);
				
				// Set connection type
				setConnectionType(sqlParser, connectionProperties);
				
				// Parse SQL statement
				sqlParser.setConnection(connection);
				sqlParser.parse(classifierMap);
			}
		}
		else if (dataSource instanceof SbdfLibraryDataSource)
		{
			String name = ((SbdfLibraryDataSource) dataSource).getName();
			String path = ((SbdfLibraryDataSource) dataSource).getPath();
			SystemGuid libraryId = ((SbdfLibraryDataSource) dataSource).getLibraryId();
			
			
			MIRStoreConnection connection = getLibraryConnection();
			MIRConnectionNamespace namespace = MIRBridgeLib.createFakeRootNamespace(connection);
			
			// Worked example: path "/Folder/Sub/Sales" with name "Sales" splits into "", "Folder",
			// "Sub", "Sales". The empty segment and the trailing name are skipped, so namespaces
			// Folder then Sub are built and "Sales" becomes the table. If the last segment differs
			// from the name, it becomes a namespace too.
			String[] segments = path.split("/");
			
			for(int i = 0; i < segments.length; ++i)
			{
				String segment = segments[i];
			
				if (isEmpty(segment) || (i == segments.length-1 && segment.equals(name)))
				{
					// Ignore empty namespaces and the trailing item name
					continue;
				}
				
				MIRConnectionNamespace parentNamespace;
				
				// If no root namespace was returned, the first segment is created directly under
				// the connection, and later segments nest under it.
				if (namespace == null)
				{
					parentNamespace = createConnectionNamespace(connection, segment);
				}
				else
				{
					parentNamespace = createConnectionNamespace(namespace, segment);
				}
				
				namespace = parentNamespace;
			}
			
			// Create a data file
			MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
			MIRClassifier dataFile = createTable(connection, namespace, name, tableProperties);
			dataFile.setNativeType("SBDF File");
			// Without a library id the native id is set to an empty string.
			dataFile.setNativeId(libraryId != null ? libraryId.toString() : "");
			
			MIRBridgeLib.addSourceClassifier(classifierMap, dataFile);
			
			// Propagate columns to the source data
			propagateColumns(dataSourceElement, dataFile, null);
		}
		else if (dataSource instanceof FileDataSource)
		{
			String filePath = ((FileDataSource) dataSource).getFilePath();

			
			// Connection namespace - used for the namespace tree
			// File name - used for the table name
			StringBuilder fileName = new StringBuilder();
			// This fills fileName with the file part of the path. It becomes the table name, or
			// the workbook name for Excel sources.
			MIRConnectionNamespace namespace = MIRBridgeLib.getConnectionNamespace(model, filePath, fileName);
			
			// Connection - used for the connection string
			MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(namespace);
			
			MIRClassifier dataFile = null;
			MIRConnectionNamespace sheetNamespace = null;

			if (dataSource instanceof TextFileDataSource)
			{
				// Text file data source
				if (((TextFileDataSource) dataSource).getSettings() != null)
				{
					// Create a data file
					MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
					dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
					dataFile.setNativeType("Text File");
				}
			}
			else if (dataSource instanceof ShapeFileDataSource)
			{
				// Create a data file
				MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
				dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
				dataFile.setNativeType("Shape File");
			}
			else if (dataSource instanceof SbdfFileDataSource)
			{
				// Create a data file
				MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
				dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
				dataFile.setNativeType("SBDF File");
			}
			else if (dataSource instanceof StdfFileDataSource)
			{
				// Create a data file
				MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
				dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
				dataFile.setNativeType("STDF File");
			}
			else if (dataSource instanceof Excel2FileDataSource)
			{
				// Excel 2.0 file data source
				Excel2DataSourceSettings dataSourceSettings = ((Excel2FileDataSource) dataSource).getSettings();
				
				if (dataSourceSettings != null)
				{
					// Create an Excel workbook
					sheetNamespace = createConnectionNamespace(namespace, fileName.toString());
					sheetNamespace.setNativeType("Excel Workbook");
					
					// Create a worksheet
					MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
					dataFile = createTable(connection, sheetNamespace, dataSourceSettings.getWorksheetName(), tableProperties);
					dataFile.setNativeType("Excel Worksheet");
				}
			}
			else if (dataSource instanceof ExcelFileDataSource)
			{
				// Excel file data source
				ExcelDataSourceSettings dataSourceSettings = ((ExcelFileDataSource) dataSource).getSettings();
				
				if (dataSourceSettings != null)
				{
					// Create an Excel workbook
					sheetNamespace = createConnectionNamespace(namespace, fileName.toString());
					sheetNamespace.setNativeType("Excel Workbook");

					// Create a worksheet
					MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
					dataFile = createTable(connection, sheetNamespace, dataSourceSettings.getWorksheetName(), tableProperties);
					dataFile.setNativeType("Excel Worksheet");
				}
			}

			// Connect classifer map to data file
			MIRBridgeLib.addSourceClassifier(classifierMap, dataFile);
			
			// Propagate columns to the source data
			propagateColumns(dataSourceElement, dataFile, null);
		}
		else if (dataSource instanceof DataTableDataSource)
		{
			SystemGuid dataTableId = ((DataTableDataSource) dataSource).getDataTableId();

			// A data source without a table id links nothing and logs nothing. Only an id with no
			// matching table is reported.
			if (dataTableId != null)
			{
				// Get table MIR element
				MIRDataSet table = getTable(dataTableId);
				
				if (table != null)
				{
					MIRBridgeLib.addSourceClassifier(classifierMap, table);
					// Propagate columns to the source data
					propagateColumns(dataSourceElement, table, null);
				}
				else
				{
					// Unknown table in data source
					MBI_TISF.UNKNOWN_TABLE.log(logger, dataSource.getDocumentTitle());
				}
			}
		}
		else if (dataSource instanceof EmbeddedDataSource)
		{
			// Nothing is imported for embedded data
		}
		else if (dataSource instanceof GenerateDataSource)
		{
			// Nothing is imported for generated data
		}
		else if (dataSource instanceof InformationLinkDataSource)
		{
			InformationLinkDataSource informationLinkDatasource = (InformationLinkDataSource) dataSource;
			
			// Get information link element
			InformationLinkElement informationLinkElement = informationLinkDatasource.getInformationLink();
			
			if (informationLinkElement != null)
			{
				importInformationLink(informationLinkElement, dataSourceElement);
			}
			
			
			// Get prompt parameters
			if (informationLinkDatasource.getPromptParameters() != null)
			{
			}
			
			MBI_TISF.WRN_DATASOURCE_TYPE_NOT_SUPPORTED.log(logger, "InformationLink");
		}
		
		return dataSourceElement;
	}

	
	
	

	private void checkGenericOdbcConnectionType(MIRStoreConnection connection)
	{
		// Only an empty or generic "ODBC" system type may be replaced. A specific type already
		// derived from the provider is kept.
		if (!connection.getSystemType().isEmpty() && !connection.getSystemType().equals("ODBC"))
		{
			// Nothing to do
			return;
		}
		
		String systemType = connectionTypes.get(connection.getName());

		// An empty configured value counts as unset, so the connection stays generic ODBC and this
		// is logged.
		if (systemType == null || systemType.isEmpty())
		{
			// Connection type stays unknown
			MBI_TISF.UNKNOWN_CONNECTION_TYPE.log(connection.getName(), "ODBC");
		}
		else
		{
			// Use the configured connection type
			connection.setSystemType(systemType);
		}
	}

	/**
	 * One data set per transformation, named after its display name with a '_' suffix on clashes.
	 * Its native type is the Java simple class name of the transformation.
	 */
	private MIRDataSet getDataTransformationDataSet(DataTransformation dataTransformation)
	{
		MIRDataSet dataSource = dataTransformations.get(dataTransformation);
		
		if (dataSource == null)
		{
			// Create a data source
			dataSource = new MIRDataSet();
			dataSource.setName(dataTransformation.getTypeIdentifier().getDisplayName());
			dataSource.setNativeType(dataTransformation.getClass().getSimpleName());

			getDataSourcesPackage().addNamespaceElementUniqueName(dataSource, '_');
			dataTransformations.put(dataTransformation, dataSource);
		}
		
		return dataSource;
	}

	/**
	 * The name is used only when the data set is first created. Later calls for the same source
	 * return the cached element, even if they pass a different name.
	 */
	private MIRDataSet getDataSourceDataSet(DataSource dataTableDataSource, String name)
	{
		MIRDataSet dataSource = dataSources.get(dataTableDataSource);
		
		if (dataSource == null)
		{
			// Create a data source
			dataSource = new MIRDataSet();
			dataSource.setName(name);
			dataSource.setNativeType("DataSource");
			
			getDataSourcesPackage().addNamespaceElementUniqueName(dataSource, '_');
			dataSources.put(dataTableDataSource, dataSource);
		}

		return dataSource;
	}
}
