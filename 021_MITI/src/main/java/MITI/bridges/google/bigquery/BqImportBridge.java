/*
 * Imports the metadata of one BigQuery project into a store model, and also answers connection
 * tests and browse requests for projects and datasets. Every entry point first builds an
 * authenticated client from a service account id and a P12 key file through createBQDriver. run
 * calls execute, which uses createModel to add one derived type per name in BQ_DATA_TYPES (kept in
 * typesCache). execute then pages through datasets and tables, turning each accepted dataset into
 * a schema and each table or view into a classifier with typed features. When the miscellaneous
 * options ask for profiling, execute also queues a ProfilingTaskData per table, and
 * setDataProfilingStatistic samples rows into each profiler before run factorizes types and links
 * view sources.
 */
package MITI.bridges.google.bigquery;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.MIRDataProfiler;
import MITI.messages.MIRGoogleBigQuery.MBI_GOOG_BQ;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.bigquery.Bigquery;
import com.google.api.services.bigquery.model.DatasetList;
import com.google.api.services.bigquery.model.ProjectList;
import com.google.api.services.bigquery.model.Table;
import com.google.api.services.bigquery.model.TableCell;
import com.google.api.services.bigquery.model.TableDataList;
import com.google.api.services.bigquery.model.TableFieldSchema;
import com.google.api.services.bigquery.model.TableList;
import com.google.api.services.bigquery.model.TableReference;
import com.google.api.services.bigquery.model.TableRow;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds state for one run: the client in bigquery is set by execute and reused by
 * addProfilingTask, and typesCache is filled by createModel before any table field is read.
 */
public class BqImportBridge extends JavaBridge implements ModelImport, Browse, ModelTest 
{
	/**
	 * Type names as BigQuery reports them on fields; createModel makes one derived type for each,
	 * and execute falls back to the last entry when a field's type name has no match.
	 */
	private String[] BQ_DATA_TYPES = {
			"STRING", "INTEGER", "FLOAT", "BOOLEAN", "RECORD",
			"TIMESTAMP", "DATE", "TIME", "DATETIME", "BYTES", 
	        "undefined"};
	/**
	 * The only OAuth scope requested for the service account; the static initializer below puts it
	 * into scopes.
	 */
	private static final String SCOPE = "https://www.googleapis.com/auth/bigquery";
	/**
	 * Shared by the credential and the client built in createBQDriver.
	 */
	private static final HttpTransport TRANSPORT = new NetHttpTransport();
	private static final JsonFactory JSON_FACTORY = new JacksonFactory();
	/**
	 * Keyed by the raw BigQuery type name; execute looks up every field here, so createModel must
	 * have run for the current store first.
	 */
	private HashMap<String, MIRDerivedType> typesCache = new HashMap<String, MIRDerivedType>();
	private static Collection<String> scopes = new ArrayList<String>();
	static { scopes.add(SCOPE); }
	/**
	 * Filled from the miscellaneous option in run; it decides whether profiling happens and how
	 * many samples each profiler keeps.
	 */
	private DataQualityOptions profileOptions = new DataQualityOptions();
	
	
	///////////////////////////////////////////////////////////////////////////
	class ProfilingTaskData 
	{
		/**
		 * Row query prepared by addProfilingTask; it is not executed until
		 * setDataProfilingStatistic runs.
		 */
		public final Bigquery.Tabledata.List query;
		public final MIRDataProfiler profiler;
		/**
		 * One flag per feature position; positions flagged false are sent to the profiler as empty
		 * strings.
		 */
		private boolean[] allowFeaturesProfileIndexes;
		public final MIRClassifier classifier;
		
		/**
		 * reservoirSize comes from DataQualityOptions.getProfileSamplesCount in addProfilingTask,
		 * and the profiler is bound to the classifier whose rows it will receive.
		 */
		public ProfilingTaskData(Bigquery.Tabledata.List query, MIRClassifier classifier, int reservoirSize)
		{
			this.query = query;
			this.classifier = classifier;
			this.profiler = new MIRDataProfiler(classifier, null,  reservoirSize, (DataAnalyzerType[])null);
		}
		
		
		/**
		 * Close errors are logged, not thrown, so the caller's loop goes on to close the remaining
		 * profilers; rowValues only feeds the log text.
		 */
		public void profilerClose(String[] rowValues) 
		{
			try {
				profiler.close();
			} catch (DataQualityException e) {
				printError("close", rowValues, e.getMessage());
			}
		}

		public void setFeaturesProfileFlags(boolean[] allowFeaturesProfileIndexes)
		{
			this.allowFeaturesProfileIndexes = allowFeaturesProfileIndexes;
		}

		/**
		 * ind is a cell position in a sampled row; a position at or past the flag array's length
		 * throws IllegalArgumentException rather than counting as allowed.
		 */
		public boolean isProfileAllowed(int ind) 
		{
			if (ind < allowFeaturesProfileIndexes.length)
				return allowFeaturesProfileIndexes[ind];
			else
				throw new IllegalArgumentException();
		}

		/**
		 * An analysis failure for a row is logged and swallowed, so sampling continues with the
		 * next row.
		 */
		public void profilerAnalyze(String[] rowValues) {
			try {
				profiler.analyze(rowValues);
			} catch (DataQualityException e) {
				printError("analyze", rowValues, e.getMessage());
			}
		}
		
		/**
		 * Joins the row values with commas for the debug log; a null row logs nothing.
		 */
		private void printError(String operationName, String[] rowValues, String errorMessage)
		{
			if (rowValues != null) {
				StringBuilder str = new StringBuilder();
				for (String value :rowValues) {
					str.append(value);
					str.append(',');
				}
				// Drops the trailing comma; e.g. {"a","b"} builds "a,b," and is cut to "a,b".
				str.setLength(str.length() - 1);
				
				BLIB.DBG_DEBUG.log(String.format("Profile %s operation error: %s. Row - '%s'. ", 
						operationName, errorMessage, str.toString()));
			}
		}
	}


	/**
	 * Succeeds once a client can be built from the service account id and key file; no BigQuery
	 * request is issued here, and both checked exceptions become MIRException.
	 */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		try {
			String serviceClientId = options.getValue(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true);
			String keyFilePath = options.getValue(MBI_GOOG_BQ.BP_KEY_FILE, true);
			createBQDriver(serviceClientId, keyFilePath);
			
			return true;
		} catch (GeneralSecurityException e) {
			throw new MIRException(e.getMessage(), e);
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
		
	}

	/**
	 * folderNativeId names the option being browsed: the project option lists projects with
	 * friendly name and numeric id as native id, the dataset option lists datasets of the chosen
	 * project by id, and any other id returns a model with no folder content.
	 */
	@Override
	public MIRDirectoryStructureModel browse (String folderNativeId, BridgeOptions options) throws MIRException {
		try {
			String serviceClientId = options.getValue(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true);
			String keyFilePath = options.getValue(MBI_GOOG_BQ.BP_KEY_FILE, true);
			Bigquery bigquery = createBQDriver(serviceClientId, keyFilePath);
			MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
			model.setName("Google Big Query");
			model.setImportDate(MIRDate.getCurrentDate());
			model.addMetadataOrigin(generateMetadataOrigin());
			model.getMetadataOrigin().setProfileId(ProfileIds.GOOGLE_BIGQUERY__BROWSING);
		
			if (folderNativeId.equals(MBI_GOOG_BQ.BP_PROJECT_ID.getParameterId())) {
				ProjectList projectList = bigquery.projects().list().execute();
				for (ProjectList.Projects project : projectList.getProjects()) {
					MIRStoreContent folderContent = new MIRStoreContent();
					folderContent.setName(project.getFriendlyName());
					folderContent.setNativeId(project.getNumericId().toString());
					model.addFolderContent(folderContent);
				}
			}
			else if (folderNativeId.equals(MBI_GOOG_BQ.BP_DATASET_ID.getParameterId()))
			{
				// Datasets can only be listed once a project is chosen, so the project option is
				// read as required here.
				String projectId = options.getValue(MBI_GOOG_BQ.BP_PROJECT_ID, true);
				
				DatasetList datasetList = bigquery.datasets().list(projectId).execute();
				for (DatasetList.Datasets dataset : datasetList.getDatasets()) {
					String datasetId = dataset.getDatasetReference().getDatasetId();
					MIRStoreContent folderContent = new MIRStoreContent();
					folderContent.setName(datasetId);
					folderContent.setNativeId(datasetId);
					model.addFolderContent(folderContent);
				}
			}
			
			return model;
		} catch (GeneralSecurityException e) {
			throw new MIRException(e.getMessage(), e);
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
	}

	@Override
	public MIRStoreModel run (BridgeOptions options) throws MIRException {
		String serviceClientId = options.getValue(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true);
		String keyFilePath = options.getValue(MBI_GOOG_BQ.BP_KEY_FILE, true);
		String projectId = options.getValue(MBI_GOOG_BQ.BP_PROJECT_ID, true);
		// Used only to build the dataset filter passed to execute, which keeps just the datasets
		// the filter prints.
		String datasetId = options.getValue(MBI_GOOG_BQ.BP_DATASET_ID, false);
		String misc = options.getValue(MBI_GOOG_BQ.BP_MISCELLANEOUS, false);
		
		// Must come before the isImportProfilngData check, because that flag is parsed from this
		// miscellaneous text.
		profileOptions.setMiscellaneous(misc);
		
		MIRStoreModel store = null;
		// On this path any exception, whether from import or from sampling, is logged with its
		// stack trace instead of being thrown.
		if (profileOptions.isImportProfilngData()) {
			try {
				BLIB.DBG_DEBUG.log("Profiling BQ tables ...");
				List<ProfilingTaskData> profileTaskList = new ArrayList<ProfilingTaskData>();
				// Passing a list makes execute queue profiling tasks; the other branch passes null
				// so none are queued.
				store = execute(projectId, new JdbcSqlFilterPrinter(new SqlFilterParser(datasetId), SqlFilterPrinter.TargetType.Schema), serviceClientId, keyFilePath, profileTaskList);
				setDataProfilingStatistic(store, profileTaskList);
			}
			catch (Exception e) {
				BLIB.ERR_OPERATION_FAILED.log(":[profiling data were not imported]");
				e.printStackTrace();

			}
		}
		else 
			store = execute(projectId, new JdbcSqlFilterPrinter(new SqlFilterParser(datasetId), SqlFilterPrinter.TargetType.Schema), serviceClientId, keyFilePath, null);
		
		BLIB.DBG_DEBUG.log("Post-processing ...");

		BLIB.DBG_DEBUG.log("Factorize types ...");
		// Runs on the finished store, after every feature has received its type.
		MIRTypeLib.factorizeTypes(store);


		// Fill view associations
		BLIB.DBG_DEBUG.log("Post-processing views associations");
		// View SQL settings: no double-quoted strings, source links built from view statements, no
		// target links, existing associations kept and comments not captured.
		SQLViewParser.SQLViewParserParams sqlViewParams = new SQLViewParser.SQLViewParserParams()
		{
			@Override
			public boolean supportDoubleQuoteStrings(MIRSQLViewEntity sqlViewEntity) { return false; }
			
			@Override
			public boolean createSrc(MIRSQLViewEntity sqlViewEntity) { return true; }
			
			@Override
			public boolean createDst(MIRSQLViewEntity sqlViewEntity) { return false; }
			
			@Override
			public boolean rebuildAssociations(MIRSQLViewEntity sqlViewEntity) { return false; }
			
			@Override
			public boolean captureComments(MIRSQLViewEntity sqlViewEntity) { return false; }
    	};
    	SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), store, 0, 0, sqlViewParams);

		BLIB.DBG_DEBUG.log("Bridge is finished");
		
		return store;
	}


	/**
	 * Runs each queued query once, turns every returned row into a string array for that table's
	 * profiler, and closes all profilers only after every table was sampled. A table whose query
	 * returns no rows is skipped, but its profiler is still closed in the second loop.
	 */
	private void setDataProfilingStatistic(MIRStoreModel store, List<ProfilingTaskData> profileTaskList2) {
		// Kept outside the loops only so profilerClose can log it; it holds the last row sampled.
		String[] row = null;
		try {
			for (ProfilingTaskData profileTaskData : profileTaskList2) 
			{
				MIRClassifier classifier  = profileTaskData.classifier;
				BLIB.DBG_DEBUG.log("\tloading data samples for " + classifier.getName());
				
				TableDataList tableResult = profileTaskData.query.execute();
				List<TableRow> dataList = tableResult.getRows();
				if (dataList == null)
					continue;
				
				for (TableRow value:dataList) {
					List<TableCell> valueCellsList = value.getF();
					int len = valueCellsList.size();
					// Rows with no cells are not passed to the profiler.
					if (len > 0) {
						row = new String[len];
						int ind = 0;
						for (Iterator<TableCell> iter = valueCellsList.iterator(); iter.hasNext(); ind++) {
							TableCell obj = iter.next();
							// A disallowed cell still fills its slot with an empty string, keeping
							// row positions aligned with feature positions.
							if (profileTaskData.isProfileAllowed(ind)) 
								row[ind] = obj.getV().toString();
							else
								row[ind] = "";
							
						}
						profileTaskData.profilerAnalyze(row);
					}
				}		
			}
			
			for (ProfilingTaskData profileTaskData : profileTaskList2)
				profileTaskData.profilerClose(row);
		}
		catch (IOException e) {
			e.printStackTrace();
		}		
	}


	/**
	 * Stores the new client in the bigquery field, then walks datasets page by page, keeps those
	 * the filter prints and pages through each one's tables. TABLE becomes a persistent MIRClass
	 * and VIEW a MIRSQLViewEntity holding its query; other types are logged and skipped. A get per
	 * table fetches the schema, whose top-level fields become features typed from typesCache.
	 */
	private MIRStoreModel execute(String projectId,
			JdbcSqlFilterPrinter datasetId, String serviceClientId,
			String keyFilePath, List<ProfilingTaskData> profileTaskList) throws MIRException {
		try {
			bigquery = createBQDriver(serviceClientId, keyFilePath);
			MIRStoreModel store = createModel(projectId);
			
			DatasetList datasetList = bigquery.datasets().list(projectId).execute();
			// A page without datasets ends the loop; otherwise pages are fetched until no next
			// page token remains.
			while(datasetList.getDatasets() != null) {
				for (DatasetList.Datasets dataset : datasetList.getDatasets()) {
					String datasetName = dataset.getDatasetReference().getDatasetId();
					// datasetId is the dataset filter here, not a dataset name.
					if (!datasetId.isPrinted(datasetName)) 
						continue;

					MIRDatabaseSchema schema = new MIRDatabaseSchema();
					schema.setName(datasetName);
					schema.setNativeId(dataset.getId());
					store.addDataPackage(schema);
					
					TableList tableList = bigquery.tables().list(projectId, datasetName).execute();
					while(tableList.getTables() != null){
						for (TableList.Tables table : tableList.getTables()) {
							MIRClassifier tableClassifier = null;
								
							String dataT = table.getType();
							TableReference tableRef = table.getTableReference();
							String dataTname = table.getTableReference().getTableId();
							if (dataT.equalsIgnoreCase("TABLE")){
								tableClassifier = new MIRClass();
								((MIRClass)tableClassifier).setCppClassType((byte) 0);
								((MIRClass)tableClassifier).setCppPersistent(true);
							}
							else if (dataT.equalsIgnoreCase("VIEW")){
								tableClassifier = new MIRSQLViewEntity();
								// The view's SQL is read from the full table resource fetched by
								// this extra request.
								com.google.api.services.bigquery.model.Table tableData = 
										bigquery.tables().get(tableRef.getProjectId(), tableRef.getDatasetId(), tableRef.getTableId()).execute();
								String stmt = tableData.getView().getQuery();
								((MIRSQLViewEntity)tableClassifier).setViewStatement(stmt);
							}
							
							if (tableClassifier == null){
								// other types not supported yet
								BLIB.DBG_DEBUG.log("Usupported table type " + dataT + " will be ignored for '" + dataTname + "'");
								continue;
							}

							tableClassifier.setName(dataTname);
							tableClassifier.setNativeId(table.getId());
							tableClassifier.setNativeType(dataT);
							schema.addNamespaceElement(tableClassifier);
							
							// Fetched by the classifier name, which was set to the table id just
							// above.
							Table feildsObj = bigquery.tables().get(projectId, datasetName, tableClassifier.getName()).execute();
							List<TableFieldSchema> fields = feildsObj.getSchema().getFields();
							// Only top-level fields are read, so a RECORD field becomes one
							// attribute of the RECORD type and its sub-fields are not imported.
							for (TableFieldSchema feild : fields) {
								MIRStructuralFeature tableFiledAttrib = null;
								MIRDerivedType attribType = null;
								if (dataT.equalsIgnoreCase("TABLE")) {
									tableFiledAttrib = new MIRAttribute();
								}
								else {
									tableFiledAttrib = new MIRSQLViewAttribute();
								}
								tableFiledAttrib.setName(feild.getName());
								// Optional only when no mode is given; e.g. a field with mode
								// NULLABLE has a non-null mode and is marked not optional.
								tableFiledAttrib.setOptional(feild.getMode() == null);
								String dt = feild.getType(); 
								// Exact, case-sensitive lookup on the type name as returned by
								// BigQuery.
								attribType = this.typesCache.get(feild.getType());
								if (attribType == null) {
									// unknown type names fall back to the "undefined" type
									BLIB.DBG_DEBUG.log("Undefined Data type name " + dt);
									attribType = this.typesCache.get("undefined");
								}
								
								tableFiledAttrib.addType(attribType);
								tableClassifier.addFeature(tableFiledAttrib);
							}
							// Views are passed as well; addProfilingTask returns early for them.
							if (profileTaskList != null)
								addProfilingTask(profileTaskList, tableRef.getProjectId(), tableRef.getDatasetId(), tableClassifier);
						}
						// Without a next page token this dataset's tables are done; otherwise the
						// next page is requested with that token.
						if (tableList.getNextPageToken() == null )
							break;
						tableList = bigquery.tables().list(projectId, datasetName).setPageToken(tableList.getNextPageToken()).execute(); 
					}
				}  
				
				if (datasetList.getNextPageToken() == null ) 
					break;
				datasetList = bigquery.datasets().list(projectId).setPageToken(datasetList.getNextPageToken()).execute();
			}
			
  
			return store;
		}catch (GeneralSecurityException e) {
			throw new MIRException(e.getMessage(), e);
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
		
	}

	/**
	 * Relies on the bigquery field set by execute. Builds one flag per feature in position order,
	 * false for RECORD and BYTES types, then queues a task whose row query is capped at 3 rows.
	 */
	private void addProfilingTask(List<ProfilingTaskData> profileTaskList,String projectId, String datasetName,
			 MIRClassifier tableClassifier) {
		if (tableClassifier instanceof MIRSQLViewEntity)
			// views are not profiled
			return;
		
		try {
			//create a Profiler
			int i = 0;
			// Sized by feature count; a feature without a type keeps the default false and is not
			// profiled.
			boolean[] featuresProfileFlags = new boolean[tableClassifier.getFeatures().size()];
			for (MIRFeature feature:tableClassifier.getFeatureByPosition()) {
				MIRType type = feature.getType();
				if (type != null) { 
					if (type.getName().equals("RECORD") || type.getName().equals("BYTES")) 
						featuresProfileFlags[i] = false;
					else 
						featuresProfileFlags[i] = true;
				}
				i++;
			}

			com.google.api.services.bigquery.Bigquery.Tabledata.List query = 
					bigquery.tabledata().list(projectId,  datasetName, tableClassifier.getName()).setMaxResults(3l);
			ProfilingTaskData task = new ProfilingTaskData(query, tableClassifier, this.profileOptions.getProfileSamplesCount());
			task.setFeaturesProfileFlags(featuresProfileFlags);
			profileTaskList.add(task);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a service-account credential from the account id and the P12 key at keyFilePath,
	 * limited to scopes, and a client that uses it to initialize every request. Reading the key
	 * file can throw, and callers turn that into MIRException.
	 */
	private Bigquery createBQDriver(String serviceClientId,
			String keyFilePath) 
			throws GeneralSecurityException, IOException {
		GoogleCredential credential = new GoogleCredential.Builder()
    		    .setTransport(TRANSPORT)
    		    .setJsonFactory(JSON_FACTORY)
    		    .setServiceAccountId(serviceClientId)
    		    .setServiceAccountScopes(scopes)
    		    .setServiceAccountPrivateKeyFromP12File(
    		        new File(keyFilePath)).build();

    	return new Bigquery.Builder(TRANSPORT, JSON_FACTORY, credential)
    		    .setApplicationName("BigQuery-Service-Accounts/0.1")
    		    .setHttpRequestInitializer(credential).build();
	}

	/**
	 * Set by execute and read by addProfilingTask, so profiling tasks can only be created while
	 * execute runs.
	 */
	private Bigquery bigquery = null;
	
	/**
	 * Names the model after the project id, and for each entry of BQ_DATA_TYPES adds a derived
	 * type that derives from a base type, caching it in typesCache under the raw BigQuery name.
	 */
	private MIRStoreModel createModel(String name) throws MIRException {
		MIRStoreModel model = new MIRStoreModel();
    	model.setSystemMajorVersion(2);
    	model.setSystemMinorVersion(0);
    	model.setSystemReleaseVersion(0);
    	model.setSystemType("GOOGLE BIGQUERY");
    	model.setName(name);
    	
        model.addMetadataOrigin(generateMetadataOrigin());
        model.getMetadataOrigin().setProfileId(ProfileIds.GOOGLE_BIGQUERY__PROJECT);
        
        // create base and derived types for the BQ built-in data types
        MIRDataTypeConverter typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion("GOOGLE BIGQUERY", 2, 0, 0));
        for (String dtypeJ : BQ_DATA_TYPES) {
        	String logicalTypeName = typeConverter.getImportTypeName(dtypeJ);
        	// Several BigQuery names may map to the same logical name; getOrCreateBaseType then
        	// returns the base type already in the model instead of adding a second one.
        	MIRBaseType baseType = getOrCreateBaseType(model, logicalTypeName);
        	MIRDerivedType mdt = typeConverter.getImportType(dtypeJ, 0,  0 , dtypeJ);
        	model.addType(mdt);
        	mdt.addDerivedFromConcreteType(baseType);
        	typesCache.put(dtypeJ, mdt);
        }
        

    	return model;
	}
	
	/**
	 * Return the base type for the given logical type name. Create a new base type if it doesn't exist.
	 */
	private MIRBaseType getOrCreateBaseType(MIRStoreModel model, String logicalOrDataTypeName)
	{
		// Normalizes to a logical name first, so both the lookup and a newly created base type use
		// that name.
		String logicalTypeName = MIRBaseTypeList.getLogicalName(logicalOrDataTypeName);
		String dataTypeName = MIRBaseTypeList.getDataTypeName(logicalTypeName);
		
		MIRBaseType baseType = null;
		MIRType type = model.getType(logicalTypeName);
		if (type == null)
		{
			// Create it
			baseType = new MIRBaseType();
			baseType.setName(logicalTypeName);
			baseType.setDataType(dataTypeName);
			model.addType(baseType);
		}
		else if (!(type instanceof MIRBaseType))
		{
			// A non-base type already holding that name is treated as a model conflict and aborts
			// the import.
			throw new IllegalStateException(String.format("Found inconsistent base type '%s' for MIR type '%s'.", logicalTypeName, logicalOrDataTypeName));
		}
		else
		{
			// Use existing base type
			baseType = (MIRBaseType) type;
		}
		
		return baseType;
	}
	
}
