/*
 * Turns one Sqoop operation into data-flow lineage inside a DI model. processOperation looks up
 * the operation's model, then follows template-to-instance relations from the operation to its
 * runs, and data-flow relations from those runs to their targets. For each target table it builds
 * a SQL query action whose classifier map links one source table, named from the operation's
 * dbTable field, to that target. createSchema places tables under a store connection keyed by
 * dbUrl and a connection package keyed by dbUser, reusing either when it already exists. getModel
 * receives the processesFolder set by createProcessesFolder.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.simple.JSONObject;

public class SqoopBuilder extends AbstractBuilder {
	
	public SqoopBuilder(ClouderaAPI api, MIRDirectoryStructureModel directories, MIRMixManager mixManager, MIRClouderaNavigatorImport.LineageDirection lineageDirection,
			LoadingManager loadingManager) {
		super(api, directories, mixManager, lineageDirection, loadingManager);
	}

	@Override
	public boolean processOperation(String operationId, String operationTypeId, String sqlQuery) {
		// When no model can be found or made, the method returns false and builds no lineage.
		currentModel = getModel(operationId, operationTypeId, processesFolder);
		if (currentModel==null)
			return false;
		
		// These IDs are the operation's instances rather than the operation itself, and they feed
		// the data-flow lookup, so the outputs are the targets of those runs.
		ArrayList<String> inputs = api.extractRelatedEntityIdsRelations(inctanceOfRelations, 
				ClouderaAPI.RelationKeys.TEMPLATE,  
				ClouderaAPI.RelationKeys.INSTANCES, Arrays.asList(operationId));
		ArrayList<String> outputs = api.extractRelatedEntityIdsRelations(dataFlowRelations, 
				ClouderaAPI.RelationKeys.SOURCES, 
				ClouderaAPI.RelationKeys.TARGETS, inputs);
		for (MIRQueryTable mirTargetTable: createOutputTables(outputs, directories).values() ) {
			MIRSqlQuery mirSqlQueryAction  = createMIRSqlQuery(sqlQuery, mirTargetTable.getName(), operationTypeId, operationId);
			// The lineage for this target is recorded on the first classifier map of the newly
			// created query.
			MIRClassifierMap sourceTargetTablesLineage = (MIRClassifierMap)mirSqlQueryAction.getClassifierMaps().first();
			mirSqlQueryAction.addOutputTransformationDataSet(mirTargetTable);
			sourceTargetTablesLineage.addDestinationClassifier(mirTargetTable);
			
			JSONObject operation = api.getEntityById(operationId, operations);
			
			// An operation without dbTable yields a name such as "UNDEFINED TABLE op7" for
			// operation ID "op7".
			String sourceEtlTable = GenericUtils.toStringOrDefault(operation.get("dbTable"), "UNDEFINED TABLE "+operationId);
			// An input data set that already exists under this name is looked up first and handed
			// to createTable.
			MIRQueryTable tableInput  = (MIRQueryTable)mirSqlQueryAction.getInputTransformationDataSet(sourceEtlTable);
			tableInput = createTable(operation, "InputTable", tableInput, sourceEtlTable);
			// The name check keeps the same source table from being added twice to the query and
			// the map.
			if (sourceTargetTablesLineage.getSourceClassifier(tableInput.getName()) == null ) {
				mirSqlQueryAction.addInputTransformationDataSet(tableInput);
				sourceTargetTablesLineage.addSourceClassifier(tableInput);
			}
			// Runs only after both the target and the source are attached to the query and map.
			hardmapTables (mirSqlQueryAction, sourceTargetTablesLineage);
		}
		return true;
	}

	@Override
	protected MIRConnectionPackage createSchema(MIRDiModel diModel, JSONObject operation, ArrayList<MIRStoreConnection> directories) {
		
		String tableType = "HDFS";
		String dbUrl = "";
		// "HDFS" stays the type only when there is no operation; otherwise sourceType replaces it.
		if (operation != null) {		
			tableType = GenericUtils.toStringOrDefault(operation.get("sourceType"));	
		}
		// Without dbUrl the connection is named after the table type, so Sqoop sources without a
		// URL share one connection such as "HDFS".
		dbUrl = operation != null ? GenericUtils.toStringOrDefault(operation.get("dbUrl"), tableType) : tableType;	
		String dbUser = operation != null ? GenericUtils.toStringOrDefault(operation.get("dbUser"), "default") : "default";
		
		MIRStoreConnection mirhiveserverConnection = 	diModel.getStoreConnection(dbUrl);
		
		if (mirhiveserverConnection==null) {
			mirhiveserverConnection = new MIRStoreConnection();
			mirhiveserverConnection.setName(dbUrl);
			mirhiveserverConnection.setStoreType(getStoreTypeByTableType(tableType));
			mirhiveserverConnection.setSystemType( getSystemTypeByTableType(tableType));
			diModel.addStoreConnection(mirhiveserverConnection);
			// New connections are also appended to the caller's list, so the caller collects every
			// connection created here.
			directories.add(mirhiveserverConnection);
		}

		// Packages are keyed by user, falling back to "default", so tables from one user share a
		// package.
		MIRConnectionPackage mirConnectionPackage = mirhiveserverConnection.getConnectionPackage(dbUser);
		
		if (mirConnectionPackage == null)
		{
			mirConnectionPackage =  new MIRConnectionPackage();
			mirConnectionPackage.setName(dbUser);
			mirhiveserverConnection.addConnectionPackage(mirConnectionPackage);
			
		}	
		return mirConnectionPackage;
	}

	@Override
	public MIRFolder createProcessesFolder() {
		// Each call replaces processesFolder with a fresh folder named "Sqoop".
		processesFolder = new MIRFolder();
		processesFolder.setName("Sqoop");
		return processesFolder;
	}



}
