/*
 * Builds one model per logical-physical relation record. The ids on the record's logical side
 * become output tables looked up in tables, and those on the physical side become input tables
 * looked up in directories. Each output gets a query labelled LOGICAL_PHYSICAL that reads all
 * inputs. processOperation is not used for this path and always returns false.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;

import org.json.simple.JSONObject;

public class LogicalPhysicalBuilder extends AbstractBuilder {


	public LogicalPhysicalBuilder(ClouderaAPI api, MIRDirectoryStructureModel directory,
			MIRMixManager xmi,
			MIRClouderaNavigatorImport.LineageDirection direction, LoadingManager loadingManager) {
		super(api, directory, xmi, direction, loadingManager);
	}

	@Override
	public boolean processOperation(String id, String name, String type) {
		return false;
	}


	@Override
	public MIRFolder createProcessesFolder() {
		processesFolder = new MIRFolder();
		processesFolder.setName("LOGICAL_PHYSICAL");
		return processesFolder;
	}

	@Override
	protected MIRDiModel buildOperation(JSONObject logicalPhysical) {
		// The identity serves as both the model id and the model name.
		String identity = logicalPhysical.get("identity").toString();
		currentModel = getModel(identity, identity, processesFolder);
		// A null model is returned to LoadingManager.build(), which skips it.
		if (currentModel == null)
			return null;
		String queryString = "LOGICAL_PHYSICAL";

		JSONObject logical;
		JSONObject physical;

		ArrayList<String> inputIds;
		ArrayList<String> outputIds;
		logical = (JSONObject) logicalPhysical.get("logical");
		physical = (JSONObject) logicalPhysical.get("physical");
		
		inputIds = new ArrayList<String>();
		outputIds = new ArrayList<String>();

		// Values taken from the logical part fill outputIds, and values from the physical part
		// fill inputIds.
		api.extractRelationsValues(logical, outputIds);
		api.extractRelationsValues(physical, inputIds);

		MIRQueryTable outputtable;
		MIRSqlQuery query = null;
		MIRClassifierMap cmap = null;
		// Each output table gets its own query and classifier map. The same input ids are attached
		// to each one, so two output tables yield two queries with identical inputs.
		for (MIRQueryTable table : createOutputTables(outputIds, tables).values()) {
			outputtable = table;
			query = createMIRSqlQuery(queryString, outputtable.getName(),queryString, identity);
			cmap = (MIRClassifierMap) query.getClassifierMaps().first();
			query.addOutputTransformationDataSet(outputtable);
			cmap.addDestinationClassifier(outputtable);
			createInputTables(inputIds, directories, query, cmap);
			hardmapTables(query, cmap);
		}

		return currentModel;
	}
	
}
