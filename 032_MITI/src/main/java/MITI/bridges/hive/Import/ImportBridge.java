/*
 * Base for Hive import bridges that supports four operations: importing a model, browsing schemas,
 * testing the connection and computing a model checksum. Each of run, browse and test first calls
 * init. init sets up options through the subclass's createOptions, may swap in filters taken from
 * the profiling settings, and loads a JDBC driver. The subclass also supplies the
 * DatabaseImporter. run loads metadata through it and builds the model with ModelProcessor, then,
 * if profiling is requested, profiles tables over a second connection; a profiling failure is
 * logged and the model is still returned. compute reads the difference level from the options, so
 * it expects init to have run on the same instance.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.service.HiveImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.jdbc4.Import.DataQuality.DatabaseDataProfiler;
import MITI.bridges.jdbc4.Import.database.JdbcChecksum;
import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.log.MIRLogger;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ImportBridge extends JavaBridge implements ModelImport,
		Browse, ModelTest, ModelChecksum {
	/**
	 * Static, so every init overwrites it for all instances in the JVM.
	 */
	public static String bridgeName = "";	
	protected static final String JDBC_URL_PREFIX = "jdbc:";
	protected MIRLogger logger = null;
	/**
	 * Null until init runs; compute and the subclass hooks rely on it being set.
	 */
	protected HiveImportOptions options = null;
	
	private static final String SYSTEM_SCHEMA = "System schema";
	private static final String SCHEMA = "Schema";

	protected ImportBridge() {
		super();
	}
	
	/**
	 * The steps run in a fixed order: options must exist before filters can be replaced, and the
	 * driver is loaded last from the final options.
	 */
	public void init(BridgeOptions bridgeOptions) throws MIRException {
		bridgeName = generateMetadataOrigin().getBridgeName();
		logger = MIRLogger.getLogger();
		options = createOptions(bridgeOptions);
		DataQualityOptions profOpt = options.getProfileOptions();
		// Profiling filters win only when profiling is on and a tables filter is given; they then
		// replace whatever schema and table printers createOptions installed.
		if (options.isImportProfilingData() && !profOpt.getProfiledTablesFilter().isEmpty()) {
			BLIB.DBG_DEBUG.log("Detected profiling data mode. Resetting Hive import filters ...");
			String schemasFilter = profOpt.getProfiledSchemasFilter();
			String tablesFilter = profOpt.getProfiledTablesFilter();
			JdbcSqlFilterPrinter prn = new JdbcSqlFilterPrinter(new SqlFilterParser(tablesFilter), SqlFilterPrinter.TargetType.Table);
			options.setTablePrinter(prn);
			BLIB.DBG_DEBUG.log("Schemas filter was changed to '" + schemasFilter + "'");
			prn = new JdbcSqlFilterPrinter(new SqlFilterParser(schemasFilter), SqlFilterPrinter.TargetType.Schema);
			options.setSchemaPrinter(prn);
			BLIB.DBG_DEBUG.log("Tables filter was changed to '" + tablesFilter + "'");
		}
		
		loadHiveJDBCDriver(options);
	}
	
	/**
	 * Tries the candidate classes in order and stops at the first that loads: with ["a.Driver",
	 * "b.Driver"] and a.Driver absent, b.Driver is recorded as the driver class. An empty list or
	 * all failures end in MIRException.
	 */
	public static void loadHiveJDBCDriver(HiveImportOptions options) throws MIRException {
	    boolean loaded = false;

		BLIB.DBG_DEBUG.log("Loading driver ...");
 
		for (String driver : options.getDriversClassName()) {
	        try {
	        	BLIB.DBG_DEBUG.log("\ttrying '"+driver+"'");
	            // Loading the class runs its static initializer, which is how JDBC drivers
	            // register themselves with DriverManager.
	            Class.forName(driver); 
	            loaded = true; 
	            BLIB.DBG_DEBUG.log("Loaded.");	            
	            options.setDriverClassName(driver);
	            break; 
	        } catch (ClassNotFoundException e) { 
	            BLIB.DBG_DEBUG.log("\tfailed - class not found");
	        } catch (NoClassDefFoundError e) {
	        	BLIB.DBG_DEBUG.log("\tfailed - no class defined");
	        }
	    }
	    
	    if (!loaded) {
	    	throw new MIRException(MBI_APCHHIVE.MSG_LOAD_DRIVER_FAILED.getMessage());
	    }
	}
	
	protected int getDirectoryProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__BROWSING;
	}
	
	protected int getModelProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE;
	}

	/**
	 * Subclasses build their options here, typically through one of the HiveImportOptions
	 * constructors plus setMiscellaneous.
	 */
	protected abstract HiveImportOptions createOptions(BridgeOptions options) throws MIRException;

	/**
	 * Metadata is loaded and the model created before profiling, because the profiler attaches
	 * statistics to the model and takes the same importer.
	 */
	public  MIRStoreModel run(BridgeOptions options) throws MIRException {
		init(options);
		// create database specific databaseImporter
		DatabaseImporter databaseImporter = getDatabaseImporter();
		// load metadata to a structures
		loadMetadata(databaseImporter);
		// create and populate MITI-model
		MIRStoreModel model = createModel(databaseImporter);
		
		try {
			// Profiling uses separate connection options built from the same bridge options, with
			// their own driver load.
			if (this.options.isImportProfilingData()) {
				BLIB.DBG_DEBUG.log("Profiling Hive tables ...");			
				HiveImportOptions profOpt = getDataProfilingConnectionOptions(options);
				// With profiling requested but no profiling connection string, run returns null
				// instead of the model it already built.
				if (profOpt.getConnectionString().isEmpty()) {
					BLIB.DBG_DEBUG.log("Can't profiling Hive data ...");
					return null;
				}
				loadHiveJDBCDriver(profOpt);
				HiveEnvironmentImporter env = databaseImporter.createDatabaseEnvironment(profOpt);
				
				// The worker count is computed from the fixed string "8", not from the options'
				// maxWorkerThreads.
				DatabaseDataProfiler profiler = new DatabaseDataProfiler(env,
						model, MIRThreadPoolManager.computeWorkerThreadsCount("8", false), databaseImporter, this.options.getProfileOptions());
				profiler.setDataProfilingStatistic();
			}
		} catch (Exception e) {
			BLIB.ERR_OPERATION_FAILED.log(":[profiling data were not imported]");
			e.printStackTrace();
		}

		BLIB.DBG_DEBUG.log("Bridge is finished");
		return model;
	}

	/**
	 * Returns null when HiveImportBridge raises MIRException, because the exception is discarded
	 * here.
	 */
	protected HiveImportOptions getDataProfilingConnectionOptions(BridgeOptions options) {
		HiveImportOptions profOpt = null; 
		try {
			profOpt = HiveImportBridge.createHiveConnectionOptions(options);
		} catch (MIRException e) {
		}
		return profOpt;
	}
	
	/**
	 * The model is tagged with the database profile id, which subclasses can change by overriding
	 * getModelProfileId.
	 */
	private MIRStoreModel createModel(DatabaseImporter databaseImporter) throws MIRException {
		MIRStoreModel model = (new ModelProcessor(options)).importMetadata(this, databaseImporter);
		model.getMetadataOrigin().setProfileId(getModelProfileId());
		return model;
	}

	/**
	 * Schemas are resolved before tables and columns are loaded; if validation fails, nothing is
	 * loaded and the model is built from an empty importer.
	 */
	protected void loadMetadata(DatabaseImporter importer) throws MIRException {
		// validate schema options
		if (importer.validateSchemaOption()){
			// get schemas
			importer.initSchemes();
			// load tables, columns, views, indexes, etc into memory
			importer.loadMetadata();
		}
	}	
	
	public abstract String getSystemType();
	
	/**
	 * Builds a folder listing with one entry per schema, marked as a system or user schema; no
	 * tables are loaded.
	 */
	public  MIRDirectoryStructureModel browse(String folder, BridgeOptions options) throws MIRException {
		init(options);			
		Set<Method> parameterMethods = new HashSet<Method>();
		Method schemaMethod =null;
		
		MIRDirectoryStructureModel directoryModel = new MIRDirectoryStructureModel();
		directoryModel.setImportDate(MIRDate.getCurrentDate());
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(getDirectoryProfileId());
		directoryModel.addMetadataOrigin(origin);
		// get database specific databaseImporter
		DatabaseImporter databaseImporter = getDatabaseImporter();
		Set<String> schemaList = databaseImporter.getAllSchemaNames();

		if (schemaList != null && !schemaList.isEmpty()) {		

			// With host "h1" and database "sales" the model is named "h1\sales"; with an empty
			// host it is just "sales".
			directoryModel.setName((databaseImporter.getHostName().isEmpty() ? ""  : databaseImporter.getHostName() + "\\") + databaseImporter.getDbName());
			List<Schema> schemas = databaseImporter.getSchemas();
			for(Schema schema : schemas) {
				String schemaName = schema.getName();
				if (! schema.isSystem())
					createContent(schemaName, SCHEMA, directoryModel);
				else
					createContent(schemaName, SYSTEM_SCHEMA, directoryModel);
			}
		}
		else {
			// With no schema names, the listing is returned with its origin and date set but no
			// name or content.
			MBI_APCHHIVE.MSG_SCHEMAS_LIST_LOAD_FAILED.log();
		} 
		return directoryModel;
	}

	/**
	 * The schema name serves as both display name and native id, so each schema appears once in
	 * the listing.
	 */
	protected void createContent(String schemaName, String schametype, MIRDirectoryStructureModel directoryModel) {
		MIRStoreContent content = new MIRStoreContent();
		content.setName(schemaName);
		content.setNativeId(schemaName);
		content.setNativeType(schametype);
		directoryModel.addFolderContent(content);
	}

	/**
	 * Returns true only when the importer's connection test succeeds; errors from init or
	 * getDatabaseImporter propagate instead of returning false.
	 */
	public  boolean test(BridgeOptions options) throws MIRException {
		MBI_APCHHIVE.MSG_TEST_EXECUTED.log();
		init(options);
			DatabaseImporter databaseImporter = getDatabaseImporter();
			if (databaseImporter.testConnection()) {
    			return true;
			}
		MBI_APCHHIVE.MSG_CONNECTION_TEST_FAILED.log();
		return false;
	}
	
	protected abstract boolean isSchemaParameter(String parameterName);
	
	protected abstract DatabaseImporter getDatabaseImporter() throws MIRException;

	public void setMiscellaneous(BridgeOptions options, HiveImportOptions hiveOptions)
			throws MIRException {
		// The miscellaneous parameter is read with false passed to getValue and handed unchanged
		// to the options parser.
		hiveOptions.setMiscellaneous(options.getValue(MBI_APCHHIVE.BP_MISCELLANEOUS, false));
	}
	
	/**
	 * The checksum is computed at the detail level given by the -diff option parsed during init.
	 */
	public MixChecksum compute(MIRModel model) throws MIRException {
		DifferenceDetectionLevel level = options.getDifferenceDetectionLevel();
		JdbcChecksum checksum = new JdbcChecksum(level);		
		checksum.compute(model);
		return checksum;
	}

}
