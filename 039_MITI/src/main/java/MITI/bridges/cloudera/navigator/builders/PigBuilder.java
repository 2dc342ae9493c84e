/*
 * Builds process models for Pig operations from the data already loaded into the builder. For an
 * operation id it takes the child entities from tables, then reads two lists from the data-flow
 * relations. Target table ids come from the TARGETS side where those children are sources. File
 * ids come from the SOURCES side where they are targets. Each target, looked up in directories,
 * gets a query whose inputs are looked up in files. Models are placed in a folder named "Pig".
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;

import org.json.simple.JSONArray;

public class PigBuilder extends AbstractBuilder {

	public PigBuilder(ClouderaAPI api,
			MIRDirectoryStructureModel directory, MIRMixManager xmi,
			MIRClouderaNavigatorImport.LineageDirection direction, LoadingManager loadingManager) {
		super(api, directory, xmi, direction, loadingManager);
	}

	@Override 
	public boolean processOperation(String id, String name, String type){
		// create a new and clean process:
		currentModel = getModel(id,name, processesFolder);
		// Without a model no query is built, and false is returned.
		if (currentModel ==null)
			return false;
		ArrayList<String> targetTableIds;
		ArrayList<String> fileIds;
		JSONArray entities;
		entities=getChildByOpId(id, tables);
		// The argument order sets the direction: ids are matched on SOURCES and collected from
		// TARGETS, and the next line does the reverse.
		targetTableIds = api.extractRelatedEntityIdsRelations(dataFlowRelations,ClouderaAPI.RelationKeys.SOURCES, ClouderaAPI.RelationKeys.TARGETS, api.extractIdentities(entities));
		fileIds = api.extractRelatedEntityIdsRelations(dataFlowRelations, ClouderaAPI.RelationKeys.TARGETS, ClouderaAPI.RelationKeys.SOURCES, api.extractIdentities(entities));
		MIRSqlQuery query = null;
		MIRClassifierMap cmap = null;
		// One query and classifier map per output table, each fed by the same file inputs; the
		// name argument also labels every query.
		for (MIRQueryTable queryTable : createOutputTables(targetTableIds, directories).values()) {
				query = createMIRSqlQuery(type,queryTable.getName(),name, id);
				cmap = (MIRClassifierMap) query.getClassifierMaps().first();
				query.addOutputTransformationDataSet(queryTable);
				cmap.addDestinationClassifier(queryTable);
				createInputTables(fileIds, files, query, cmap);
				hardmapTables(query, cmap);
				hardmapTables(query, cmap);
			}
		// Returns true whenever a model exists, even if no output table was found and the loop did
		// not run.
		return true;
	}



	@Override
	public MIRFolder createProcessesFolder() {
		processesFolder = new MIRFolder();
		processesFolder.setName("Pig");
		return processesFolder;
	}

}
