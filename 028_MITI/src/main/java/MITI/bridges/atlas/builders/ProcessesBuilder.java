/*
 * Turns Atlas process entities into design models: each new process gets its own executable model
 * holding one SQL query transformation, with output and then input query tables placed under
 * schema store connections. Pages of processes, their datasets and referenced column entities come
 * from the API, or from backup files in restore mode, and are held in shared fields while a page
 * is built. buildProcess sets currentModel, currentDestTable and currentInputsProcessingType,
 * which the output and input builders then read, so outputs must be built before inputs. Each page
 * is backed up before it is built, then counted and cleared.
 */
package MITI.bridges.atlas.builders;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parsing.SqlQueryClassifierMapParser;
import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.atlas.MIRAtlasImport;
import MITI.bridges.atlas.api.AbstractAtlasApi;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.SortedSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ProcessesBuilder extends BuilderBase {

	/**
	 * When false, addFeaturesToTable returns at once, so tables are built with no columns,
	 * including during the star-column expansion.
	 */
	private boolean loadColumns;
	
	/**
	 * The current page: processesArray, datasetsArray and datasetsReferencedEntitiesMap are
	 * replaced on each load or restore and emptied by countAndPurgeData.
	 */
	JSONArray processesArray = null;
	Collection<JSONObject> datasetsArray = null; 
	JSONObject datasetsReferencedEntitiesMap = null;
	
	/**
	 * Gets one entry for each store connection createSchema creates; each process has its own
	 * model, so the same connection name can appear more than once.
	 */
	private ArrayList<MIRStoreConnection> processStoreConnections = new ArrayList<MIRStoreConnection>();
	MIRFolder processesFolder = new MIRFolder();
	private MIRMixManager xmi;
	private File backupDir = null;
	private File restoreDir = null;
	final int pagelimit = 5000;
	/**
	 * Running totals over all pages; loadedProcessesCount is read by buildProcesses as the first
	 * index of the page before it is increased.
	 */
	int loadedProcessesCount = 0;
	int importedProcessesCount = 0;
	int loadedDatasetsCount = 0; 
	int loadedFeaturesCount = 0;
	
	/**
	 * A null or empty directory string leaves the matching File null, which turns backup or
	 * restore off.
	 */
	public ProcessesBuilder(AbstractAtlasApi pApi, MIRFolder pRootFolder, boolean bloadColumns, MIRMixManager xmiFile, 
			String backupDirectory, String restoreDir, DesignTreeProcessor.GuiderConnectionGranularity granularity) {
		super(pApi, pRootFolder, granularity);
		loadColumns = bloadColumns;
		xmi = xmiFile;
		if ((backupDirectory != null) && !backupDirectory.isEmpty()) {
			this.backupDir = new File(backupDirectory);
		}
		if ((restoreDir != null) && !restoreDir.isEmpty()) {
			this.restoreDir = new File(restoreDir);
		}
	}
	
	@Override
	public void build() throws MIRException, InterruptedException {
		processesFolder.setName("Processes");
		rootFolder.addFolderContent(processesFolder);
		// Restore mode skips the API entirely; each file name in the processes subfolder is also
		// used to read the files with the same name under datasets and referenced.
		if (restoreDir != null && restoreDir.exists()) {
			File currentDir = new File(restoreDir, "processes" );
			if (!currentDir.exists()) {
				MBI_ATLAS.ERR_RESTORING_TEMP_FILE.log(currentDir.getPath());
				return;
			}
			for (File f : currentDir.listFiles()) {
				restoreData(f.getName());
				if ((processesArray != null) && !processesArray.isEmpty()) {
					buildProcesses(processesArray);
				}
				countAndPurgeData();
			}
			printTotalStats();
			return;
		}
		// Loads page after page from the API's current offset and stops at the first page with no
		// processes.
		do {
			api.loadProcessesAndRelatedEntities(api.getProcessesRequestOffset().get(), pagelimit);
			processesArray = api.getProcessesArray();
			datasetsArray = api.getDatasetsArray();
			datasetsReferencedEntitiesMap = api.getDatasetsReferencedEntitiesMap();

			if ((processesArray == null) || processesArray.isEmpty()) {
				break;
			}
			// Backs up the page under the offset's string form before building, so a failed build
			// can still be replayed with restoreDir.
			backupData(api.getProcessesRequestOffset().toString());
			buildProcesses(processesArray);
			countAndPurgeData();
		} while(true);
		BLIB.DBG_DEBUG.log("Loaded " + loadedDatasetsCount + " entities");
		BLIB.DBG_DEBUG.log("Loaded " + loadedFeaturesCount + " referenced entities");
		BLIB.DBG_DEBUG.log("Loaded " + loadedProcessesCount + " processes");

		// An offset still at zero after the loop is treated as an empty response, and the totals
		// are not printed.
		if (api.getProcessesRequestOffset().get() == 0) {
			MBI_ATLAS.ERR_EMPTY_RESPONSE.log(" processes ");
			return;
		}
		printTotalStats();
	}

	private void printTotalStats() {
		// Processes that were loaded but not saved, for example 120 loaded and 100 saved gives 20
		// ignored; the loaded count also includes skipped column-lineage entries.
		int ignoredCount = loadedProcessesCount - importedProcessesCount;
		MBI_ATLAS.ST_IMPORTED_TOTALLY.log(importedProcessesCount + " processes. Ignored " + ignoredCount);
	}

	/**
	 * Must run after buildProcesses, because clearing empties the data that the build reads; the
	 * sizes are added before the clear for the same reason.
	 */
	private void countAndPurgeData() {
		loadedProcessesCount += processesArray.size();
		loadedDatasetsCount += datasetsArray.size();
		loadedFeaturesCount += datasetsReferencedEntitiesMap.size();
		processesArray.clear();
		datasetsArray.clear();
		datasetsReferencedEntitiesMap.clear();
	}
	
	private void restoreData(String name) {
		processesArray = GenericUtils.restoreFromBackup( new File(restoreDir, "processes"+File.separatorChar+name));
		datasetsArray =  GenericUtils.restoreFromBackup( new File(restoreDir, "datasets"+File.separatorChar+name));
		// The referenced map is stored as a one-element array; a missing or empty file becomes an
		// empty map, so later get and size calls still have a map to use.
		JSONArray temp = GenericUtils.restoreFromBackup( new File(restoreDir, "referenced"+File.separatorChar+name));
		if ((temp != null) && !temp.isEmpty()) {
			datasetsReferencedEntitiesMap = (JSONObject)temp.get(0);
		} else {
			datasetsReferencedEntitiesMap = new JSONObject(); 
		}
	}
	
	/**
	 * Writes three files named fileName plus ".bc" under processes, datasets and referenced, the
	 * layout restoreData reads back, and only when backupDir already exists.
	 */
	private void backupData(String fileName) {
		if ((backupDir == null) || !backupDir.exists()) {
			return;
		}
		File subPath = new File(backupDir, "processes" );
		File subPath2 = new File(backupDir, "datasets" );
		File subPath3 = new File(backupDir, "referenced" );
		subPath.mkdirs();
		subPath2.mkdirs();
		subPath3.mkdirs();
		GenericUtils.backupResults(processesArray, new File( subPath, fileName+".bc"));
		GenericUtils.backupResults(datasetsArray, new File( subPath2, fileName+".bc"));
		// An empty map is written as an empty array, which restoreData turns back into an empty
		// map.
		Collection<JSONObject> referencedArray = new JSONArray();
		if (!datasetsReferencedEntitiesMap.isEmpty()) {
			referencedArray.add(datasetsReferencedEntitiesMap);
		}
		GenericUtils.backupResults(referencedArray, new File( subPath3, fileName+".bc"));
	}
	
	/**
	 * Logs the range of the page, for example 5000 already loaded and 5000 in the page logs 5000
	 * to 10000. Each process is saved on its own, and an exception only logs that process's JSON
	 * and moves on to the next one.
	 */
	void buildProcesses(JSONArray processArray) throws MIRException {
		int end = loadedProcessesCount + processArray.size();

		MBI_ATLAS.ST_IMPORTING_FROM.log(String.valueOf(loadedProcessesCount), String.valueOf(end), " processes");
		for (Object processObj : processArray) {
			try {
				buildProcess((JSONObject)processObj);
				if (GenericUtils.saveModel(currentModel, xmi)) {
					importedProcessesCount++;
				}
			} catch (Exception e1) {
				MBI_ATLAS.ERR_PROCESS_BUILDING.log(((JSONObject)processObj).toJSONString());
				BLIB.DBG_DEBUG.log(e1, e1.getMessage());
			}
		}
	}
	
	/**
	 * Makes a query table for one dataset entity, named by generateTableName from its name, type
	 * and the process's db.table option. It returns null when the query already has a dataset of
	 * that name on the same side, and callers treat null as a skip. Otherwise it places the table
	 * in the schema from createSchema, adds the columns, and for hdfs_path attaches a fixed-width
	 * descriptor named by the qualified name.
	 */
	MIRQueryTable buildTable(MIRDiModel currentModel2, JSONObject tableObj, JSONObject processAttrs
		, MIRSqlQuery mirQuery, TableNativeTypes tableType) {
		String dbTableName = null;
		JSONObject attrs = (JSONObject)tableObj.get("attributes");
		String fullTableName = GenericUtils.toStringOrDefault(attrs.get("qualifiedName"),"");
		String tableName = attrs.get("name").toString();
		String guid = tableObj.get("guid").toString();
		String tableType2 = tableObj.get("typeName").toString();

		if (processAttrs != null) {
			dbTableName = GenericUtils.toStringOrDefault(processAttrs.get("db.table"),"");
		}

		tableName = generateTableName(tableName, tableType2, dbTableName);
		// The duplicate check is made per direction, so the same name can still be both an input
		// and an output of one query.
		if (tableType.equals(TableNativeTypes.InputTable)) {
			if (mirQuery.getInputTransformationDataSet(tableName) != null) {
				return null;
			}
		} else if (tableType.equals(TableNativeTypes.OutputTable)) {
			if (mirQuery.getOutputTransformationDataSet(tableName) != null) {
				return null;
			}
		}
		MIRQueryTable mirTable = new MIRQueryTable();
		mirTable.setName(tableName);
		mirTable.setNativeType(tableType.name());
		mirTable.setNativeId(guid);
		createSchema(currentModel2, fullTableName, tableType2, processAttrs).addClassifier(mirTable);
		addFeaturesToTable(processAttrs, attrs, mirTable);
		if (AtlasTypes.hdfs_path.isEqual(tableType2)) {
			MIRFlatFileDescriptor descriptor = new MIRFixedWidthFileDescriptor();	
			descriptor.setName(fullTableName);
			mirTable.addFlatFileDescriptor(descriptor);
		}
		return mirTable;
	}

	/**
	 * Column names come from the comma-separated db.column.list option when present, else from the
	 * entity's column references. Positions start at 1 and advance only for added columns, and
	 * names already on the table are skipped. The return value is the size of the name list, not
	 * the number of columns added.
	 */
	private int addFeaturesToTable(JSONObject processAttrs, JSONObject attrs, MIRQueryTable mirTable) {
		if (!loadColumns) {
			return 0;
		}
		ArrayList<String> columnStringList = null;
		
		String dbColumnList = null;
		if (processAttrs != null) {
			dbColumnList = GenericUtils.toStringOrDefault(processAttrs.get("db.column.list"), null);
		}
		if ( dbColumnList == null) {
			columnStringList = createFeaturesFromColumns(GenericUtils.getEmptyIfNull((JSONArray)attrs.get("columns")));
		} else {
			columnStringList = createFeaturesFromDbColumns(dbColumnList);
		}
		mirTable.setLineageOption(2048);
		short i = 1;
		for (String column : columnStringList) {
			if (mirTable.getFeature(column) != null) {
				continue;
			}
			MIRQueryColumn mirColumn = new MIRQueryColumn();
			mirTable.addFeature(
				(MIRQueryColumn)GenericUtils.createDefaultFeature(
					mirColumn, column, i++, currentModel.getType("String"), ""));
		}
		return columnStringList.size();
	}

	private ArrayList<String> createFeaturesFromColumns(JSONArray columnArray) {
		ArrayList<String> columnStringList;
		columnStringList = new ArrayList<String>();

		for (Object colObj : columnArray.toArray()) {
			String columnGuid = ((JSONObject)colObj).get("guid").toString();
			// Looks in the referenced-entities map first, then in the datasets page, and skips a
			// column found in neither.
			JSONObject columnObj = datasetsReferencedEntitiesMap.get(columnGuid)!=null ? 
					(JSONObject)datasetsReferencedEntitiesMap.get(columnGuid) : getEntityById(columnGuid, datasetsArray);
				if (columnObj== null) {
					continue;
				}
				JSONObject columnAttrs = (JSONObject)columnObj.get("attributes");

				String columnName = columnAttrs.get("name").toString();
				if (!columnStringList.contains(columnName)) {
					columnStringList.add(columnName);
				}
		}
		return columnStringList;
	}
	
	private ArrayList<String> createFeaturesFromDbColumns(String dbColumnList) {
		ArrayList<String> columnStringList = new ArrayList<String>();
		// "a,,b" gives "a" and "b"; the empty piece and repeats are dropped, but names are not
		// trimmed, so "a, b" yields " b".
		for (String column : dbColumnList.split(",")) {
			if (column.equals("")) {
				continue;
			}
			if (!columnStringList.contains(column)) {
				columnStringList.add(column);
			}
		}
		return columnStringList;
	}

	/**
	 * The connection name is built by the granularity setting from the database and schema names.
	 * An existing connection of that name in the model is reused, else a new one is created with
	 * types derived from the table type and recorded; the package is found or created the same
	 * way, by schema name.
	 */
	MIRConnectionPackage createSchema(MIRDiModel pCurrentModel2, String fullTableName, String tableType, JSONObject processAttrs) {
		String databaseName = generateDbName(tableType, processAttrs);
		String schemaBaseName = generateSchemaName(tableType, fullTableName, processAttrs);
		
		String schemaName = guiderConnectionGranularity.getGrnConnectionName(databaseName, schemaBaseName);

		MIRStoreConnection schemaStoreConnection = pCurrentModel2.getStoreConnection(schemaName);
		if (schemaStoreConnection == null) {
			schemaStoreConnection = new MIRStoreConnection();
			schemaStoreConnection.setName(schemaName);
			schemaStoreConnection.setStoreType( getStoreTypeByTableType(tableType));
			schemaStoreConnection.setSystemType(getSystemTypeByTableType(tableType));
			pCurrentModel2.addStoreConnection(schemaStoreConnection);
			processStoreConnections.add(schemaStoreConnection);
		}
		MIRConnectionPackage schema = schemaStoreConnection.getConnectionPackage(schemaBaseName);
		if (schema == null) {
			schema = new MIRConnectionPackage();
			schema.setName(schemaBaseName);
			schemaStoreConnection.addConnectionPackage(schema );
		}
		return schema;
	}
	
	/**
	 * Per-process state set by buildProcess and read by the output and input builders;
	 * currentDestTable holds the last table buildOutputs built.
	 */
	MIRDiModel currentModel = null;
	MIRQueryTable currentDestTable = null;
	MapingsProcessingType currentInputsProcessingType;
	
	/**
	 * MANUALY maps each input table straight to the destination; the two parser kinds build the
	 * inputs from the classifier map's operation text.
	 */
	static enum MapingsProcessingType {
		MANUALY, ORACLE_EXPRESSION_PARSER, HIVE_EXPRESSION_PARSER
	}
	
	/**
	 * Skips column-lineage entities and processes whose guid already has a model. A db.query
	 * option selects the Oracle parser, and a supported hive_process name switches to the Hive
	 * parser even then. Outputs are built first because the inputs map to currentDestTable, and
	 * inputs are built only when some output exists.
	 */
	void buildProcess(JSONObject procesObject) throws MIRException {
		String mirQuerycmd = null;
		String typeName = procesObject.get("typeName").toString();
		if (AtlasTypes.hive_column_lineage.isEqual(typeName)) {
			return;
		}
		JSONObject attrs = (JSONObject)procesObject.get("attributes");
		String processName = attrs.get("name").toString();
		String processGuid = procesObject.get("guid").toString();
		currentModel = getModel(processGuid);
		if (currentModel == null) {
			return;
		}
		MIRSqlQuery mirQuery = new MIRSqlQuery();

		JSONObject processAttrs = (JSONObject)attrs.get("commandlineOpts");
		if (processAttrs != null) {
			mirQuerycmd = GenericUtils.toStringOrDefault(processAttrs.get("db.query"), null);
		}
		currentInputsProcessingType = MapingsProcessingType.MANUALY;
		if (mirQuerycmd != null) {
			currentInputsProcessingType = MapingsProcessingType.ORACLE_EXPRESSION_PARSER;
		}
		if (AtlasTypes.hive_process.isEqual(typeName) && hiveSupportedSyntaxChecker.isSupported(processName)) {
			currentInputsProcessingType = MapingsProcessingType.HIVE_EXPRESSION_PARSER;
		}
		mirQuery.setNativeType(typeName);
		mirQuery.setName(typeName + ": " +processName);
		mirQuery.setNativeId(processGuid);
		mirQuery.setDescription(typeName);
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName("cm");
		mirQuery.addClassifierMap(classifierMap);
		if (!currentInputsProcessingType.equals(MapingsProcessingType.MANUALY)) {
			// The process name is the operation for the parsers unless db.query is set, in which
			// case the query text replaces it.
			classifierMap.setOperation(processName);
			if (mirQuerycmd!=null) {
				classifierMap.setOperation(mirQuerycmd);
			}
		}

		int outputsCount = buildOutputs(procesObject,mirQuery, classifierMap);
		int inputsCount =0;
		if (outputsCount!= 0) {
			inputsCount = buildInputs(procesObject,mirQuery, classifierMap, typeName);
		}
		// If the name is already taken or there are no inputs or no outputs, the query, its map
		// and the whole design content are deleted, and currentModel is set to null before
		// buildProcesses saves it.
		if (currentModel.getTransformation(mirQuery.getName()) == null &&
				( (inputsCount != 0) && (outputsCount != 0)) ) {
			currentModel.addTransformation(mirQuery);
		} else {
			mirQuery.delete();
			classifierMap.delete();
			BLIB.DBG_DEBUG.log("Killed duplicate empty or illegal process: " + typeName +"::"+processName + " with " + inputsCount + " inputs and " + outputsCount +" outputs.");
			currentModel.getContent().delete();
			currentModel = null;
		}
	}

	/**
	 * With no inputs listed it returns 0, which discards the process; the parser path always
	 * counts as one input, however many tables the parser creates.
	 */
	private int buildInputs(JSONObject procesObject, MIRSqlQuery mirQuery, MIRClassifierMap classifierMap, String processTypeName) throws MIRException {
		if (currentModel == null) {
			return 0;
		}
		JSONObject attrs = (JSONObject)procesObject.get("attributes");
		JSONObject processAttrs = (JSONObject)attrs.get("commandlineOpts");
		JSONArray inputArray = GenericUtils.getEmptyIfNull((JSONArray)attrs.get("inputs"));
		JSONArray outputArray = GenericUtils.getEmptyIfNull((JSONArray)attrs.get("outputs"));
		if (inputArray.size() == 0) {
			return 0;
		}
		int inputsCount = 0;
		if (currentInputsProcessingType.equals(MapingsProcessingType.MANUALY)) {
			inputsCount = buildInputsManualy(mirQuery, inputArray, classifierMap, processAttrs);
		} else {
			buildAndMapInputsUsingExpressionParser(mirQuery, inputArray, outputArray, classifierMap, processAttrs);
			inputsCount++;
		}
		return inputsCount;
	}

	/**
	 * Each input guid is resolved in the datasets page; if the last output's buildTable gave null,
	 * inputs are still added but not mapped.
	 */
	private int buildInputsManualy(MIRSqlQuery mirQuery, JSONArray inputArray, MIRClassifierMap classifierMap,
			JSONObject processAttrs) {
		int inputsCount;
		inputsCount = 0;
		for (Object inputObj : inputArray) {
			JSONObject inputRefferenceObj = (JSONObject)inputObj;
			JSONObject tableObject = getEntityById(inputRefferenceObj.get("guid").toString(), datasetsArray);
			MIRQueryTable mirTable = buildTable(currentModel, tableObject, processAttrs, mirQuery, TableNativeTypes.InputTable);
			if (mirTable == null) {
				continue;
			}
			mirQuery.addInputTransformationDataSet(mirTable);
			if (currentDestTable != null) {
				GenericUtils.hardMappTables(mirTable, currentDestTable, classifierMap);
			}
			inputsCount++;
		}
		return inputsCount;
	}

	/**
	 * The schema comes from the first input's qualified name and type, and parsed tables are
	 * placed in it; the split point type passed to the parser is 1, or 11 for Hive.
	 */
	private void buildAndMapInputsUsingExpressionParser(MIRSqlQuery mirQuery, JSONArray inputArray,JSONArray outputArray,
			MIRClassifierMap classifierMap, JSONObject processAttrs) throws MIRException {
		
		JSONObject tableObject = getEntityById(((JSONObject)inputArray.get(0)).get("guid").toString(), datasetsArray);
		JSONObject tableAttributes = (JSONObject)tableObject.get("attributes");
		JSONObject outputTableAttributes = (JSONObject)getEntityById(((JSONObject)inputArray.get(0)).get("guid").toString(), datasetsArray).get("attributes");
		int splitPointType = 1;
		if (currentInputsProcessingType.equals(MapingsProcessingType.HIVE_EXPRESSION_PARSER)) {
			splitPointType = 11;
		}
		SqlQueryClassifierMapParser parser = new SqlQueryClassifierMapParser(currentModel,21, splitPointType);
		MIRConnectionPackage  mircp = createSchema(currentModel, tableAttributes.get("qualifiedName").toString(), tableObject.get("typeName").toString(), processAttrs);
		parser.init(currentModel, mircp );
		parser.parse(classifierMap);
		// A parsed input whose only column is "*" gets its real columns; the star, and the first
		// feature map that has it as source, are deleted, and then the whole table is mapped to
		// the destination.
		boolean hasSingleStar = hasOnlySingleStarColumn(currentDestTable);
		boolean destFixed = false;
		for (MIRTransformationDataSet mirDataset : (SortedSet<MIRTransformationDataSet>) (SortedSet) mirQuery.getInputTransformationDataSets()) {
			// a lone "*" column is replaced by the real columns and mapped directly
			if (hasOnlySingleStarColumn(mirDataset)) {
				addFeaturesToTable(processAttrs, tableAttributes, (MIRQueryTable)mirDataset);
				MIRFeature feature = mirDataset.getFeature("*");
				mirDataset.removeFeature(feature);
				MIRFeatureMap fm = (MIRFeatureMap)feature.getSourceOfFeatureMaps().first();
				if (fm!= null) {
					fm.delete();
				}
				feature.delete();
				// A destination with only a "*" column is expanded just once, even when several
				// inputs are stars.
				if (hasSingleStar && !destFixed) {
					destFixed = true;
					addFeaturesToTable(processAttrs, outputTableAttributes, currentDestTable);
					MIRFeature feature1 = currentDestTable.getFeature("*");
					currentDestTable.removeFeature(feature1);
					feature1.delete();
				}
				GenericUtils.hardMappTables((MIRQueryTable)mirDataset, currentDestTable, classifierMap);
			}
			// Inputs the parser left without any columns are mapped to the destination as whole
			// tables.
			if ((mirDataset.getFeatureCount() == 0 ) && (currentDestTable != null))  {
				GenericUtils.hardMappTables((MIRQueryTable)mirDataset, currentDestTable, classifierMap);
			}
			mirDataset.setNativeType("InputTable");
		}
		// When the parser yields no input tables, the inputs are built manually instead, with the
		// query name as the operation.
		if (mirQuery.getInputTransformationDataSets().isEmpty()) {
			classifierMap.setOperation(mirQuery.getName());
			buildInputsManualy(mirQuery, inputArray, classifierMap, tableAttributes);
		}
	}
	
	private boolean hasOnlySingleStarColumn(MIRTransformationDataSet dataSet) {
		return (dataSet != null) && (dataSet.getFeatureCount() == 1 ) && (dataSet.getFeature("*") != null);
	}
	
	

	/**
	 * The first output built becomes the map's destination classifier; currentDestTable is left
	 * holding what buildTable returned for the last output, null included.
	 */
	private int buildOutputs(JSONObject procesObject, MIRSqlQuery mirQuery, MIRClassifierMap classifierMap) {
		JSONObject attrs = (JSONObject)procesObject.get("attributes");
		JSONObject processAttrs = (JSONObject)attrs.get("commandlineOpts");
		JSONArray outputArray = GenericUtils.getEmptyIfNull((JSONArray)attrs.get("outputs"));
		int outputsCount = 0;
		for (Object outputObj : outputArray.toArray()) {
			JSONObject tableObject = getEntityById(((JSONObject)outputObj).get("guid").toString(), datasetsArray);
			currentDestTable = buildTable(currentModel, tableObject, processAttrs, mirQuery, TableNativeTypes.OutputTable);
			if (currentDestTable != null) {
				mirQuery.addOutputTransformationDataSet(currentDestTable);
				if (classifierMap.getDestinationClassifier() == null) {
					classifierMap.addDestinationClassifier(currentDestTable);
				}
				outputsCount++;
			}
		}
		return outputsCount;
	}

	/**
	 * Returns null when the folder already holds content named by this guid, so a process that
	 * shows up twice is built only once. Otherwise it creates executable design content and a
	 * model with an Atlas metadata origin, plus the "String" type that addFeaturesToTable gives
	 * every column.
	 */
	private MIRDiModel getModel(String processGuid) {
		if (((MIRDiDesignContent)processesFolder.getFolderContent(processGuid)) != null ) {
			return null;
		}
		MIRDiDesignContent currentDesign = new MIRDiDesignContent();
		currentDesign.setName(processGuid);
		processesFolder.addFolderContent(currentDesign);
		currentDesign.setExecutable(true);
		currentDesign.setLastModificationTime(new MIRDate(new Date()));
		MIRDiModel diModel = new MIRDiModel();
		MIRMetadataOrigin mo = JavaBridge.generateMetadataOrigin(MIRAtlasImport.class);
		mo.setProfileId(ProfileIds.ATLAS__DI_MODEL);
		diModel.addMetadataOrigin(mo);
		currentDesign.addModel(diModel);
		diModel.setName(processGuid);
		diModel.setNativeType("Processes");
		MIRDerivedType t = new MIRDerivedType();
		t.addDerivedFromConcreteType(MIRTypeLib.getBaseType(diModel, MIRBaseTypeList.getLogicalName(t.getDataType())));
		t.setNativeType("String");
		t.setName("String");
		diModel.addType(t);
		return diModel;
	}
	
	public ArrayList<MIRStoreConnection> getProcessStoreConnections() {
		return processStoreConnections;
	}

	/**
	 * Scans the collection in order and compares trimmed lower-case guids, so " ABC " matches
	 * "abc"; returns null for a null collection, a null id or no match.
	 */
	private JSONObject getEntityById(final String id, Collection<JSONObject> array) {
		if (   array == null 
			|| id == null) {
			return null;
		}
		String locGuid = id.trim().toLowerCase();
		for (Object obj : array.toArray()) {
			if (locGuid.equals(((JSONObject)obj).get("guid").toString().trim().toLowerCase())) {
				return (JSONObject)obj;
			}
		}
		return null;
	}
}
