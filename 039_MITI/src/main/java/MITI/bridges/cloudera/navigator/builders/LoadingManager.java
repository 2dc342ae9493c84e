/*
 * Collects lineage entities and relations from the API into shared JSON arrays, then turns them
 * into saved models. process() first sets the data-flow role and key from the lineage direction,
 * then loads tables, files and directories. For each of these it walks the related tables, files,
 * directories, fields and operations through the mutually recursive loaders, which append to the
 * same arrays. build() then hands each operation or operation execution entity, and each
 * logical-physical relation, to a builder that receives this manager as a constructor argument.
 * purgeData() empties the arrays afterwards.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.messages.MIRClouderaNavigator.CLDR_NR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class LoadingManager { 
	protected DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity=null;
	
	/**
	 * Every loaded table, file, directory, field, operation and operation execution ends up here,
	 * and build() scans it for operations.
	 */
	JSONArray entities=new JSONArray();
	/**
	 * Data-flow relation records appended by the entity and field loaders.
	 */
	JSONArray dataFlowRelations=new JSONArray();
	/**
	 * Each record here becomes one logical-physical model in build().
	 */
	JSONArray logicalPhysicalRelations=new JSONArray();
	/**
	 * Filled only by the field loader, from the parent-child relations of intermediate ids.
	 */
	JSONArray parentChildRelations=new JSONArray();
	JSONArray inctanceOfRelations=new JSONArray();
	MIRClouderaNavigatorImport.LineageDirection direction;
	MIRMixManager xmi;
	MIRDirectoryStructureModel directory;
	ClouderaAPI api;
	
	/**
	 * Counts only the top-level tables, files and directories fetched in process(), not the
	 * entities found while walking relations.
	 */
	protected int lastLoadedEntitiesCount=0;
	private AbstractBuilder currentBuilder;

	

	/**
	 * Constructor of loading manager. Nothing happens here; the real work is
	 * done in the process() method.
	 * 
	 * @param api
	 * @param directory
	 * @param xmi
	 * @param direction
	 * @param guiderConnectionGranularity
	 * @throws MIRException
	 */
	public LoadingManager(ClouderaAPI api, MIRDirectoryStructureModel directory,
			MIRMixManager xmi,MIRClouderaNavigatorImport.LineageDirection direction ,
			DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity)
			throws MIRException {
		this.api=api;
		this.directory = directory;
		this.xmi = xmi;

		this.direction = direction;
		this.guiderConnectionGranularity = guiderConnectionGranularity;
	}

	/**
	 * Never reset, so stage ids keep increasing across calls: the first process() sends
	 * 0_st_process, then 1_st_process for files, and the loaders continue from 2.
	 */
	int stageCounter=0;
	/**
	 * Relation key whose entity ids are followed next; it is set by process(), so the loaders must
	 * run after it.
	 */
	ArrayList<ClouderaAPI.RelationKeys> dataFlowDirection;
	/**
	 * Role the already loaded entities play when data-flow relations are requested for them.
	 */
	ArrayList<ClouderaAPI.RelationRoles> dataFlowRoles;
	
	/**
	 * Main method to process data from API and call building processes.
	 * 
	 * @return always true
	 * @throws MIRException
	 */
	public boolean process() throws MIRException{
		// Reset on each call, so the count reflects only this run.
		lastLoadedEntitiesCount = 0;
		
		dataFlowDirection=new ArrayList<ClouderaAPI.RelationKeys>();
		// For DOWNSTREAM the role is SOURCE and the key is TARGETS: relations where loaded
		// entities are sources are fetched, and their target ids are followed. UPSTREAM is the
		// mirror; any other direction leaves both lists empty.
		if (direction.equals(MIRClouderaNavigatorImport.LineageDirection.DOWNSTREAM))
			dataFlowDirection.add(ClouderaAPI.RelationKeys.TARGETS);
		if (direction.equals(MIRClouderaNavigatorImport.LineageDirection.UPSTREAM))
			dataFlowDirection.add(ClouderaAPI.RelationKeys.SOURCES);
		dataFlowRoles=new ArrayList<ClouderaAPI.RelationRoles>();
		if (direction.equals(MIRClouderaNavigatorImport.LineageDirection.DOWNSTREAM))
			dataFlowRoles.add(ClouderaAPI.RelationRoles.SOURCE);
		if (direction.equals(MIRClouderaNavigatorImport.LineageDirection.UPSTREAM))
			dataFlowRoles.add(ClouderaAPI.RelationRoles.TARGET);
		
		// With stageCounter at 0 this sends "0_st_process" and leaves the counter at 1.
		api.setCurrentRequestStageId(stageCounter++ + "_st_process");
		ArrayList<String> identities;
		JSONArray extractedEntities;
		JSONArray relationRecords;
		
		// set tables as initial
		extractedEntities=api.getTables();
		if (extractedEntities!=null && !extractedEntities.isEmpty()){
			lastLoadedEntitiesCount+=extractedEntities.size();
			safeAddAll(entities,extractedEntities);
			identities=api.extractIdentities(extractedEntities);
			// Relations in which the tables are parents; the CHILDREN ids taken from them are
			// passed to the field loader with fields null and tables already known, so only the
			// fields are fetched there.
			relationRecords=api.getParentChildRelations(identities, ClouderaAPI.RelationRoles.list(ClouderaAPI.RelationRoles.PARENT));
			identities=api.extractUniqueEntityIdsFromRelations(relationRecords, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.CHILDREN));
			loadFiledsLinageObjectsRecursively(identities, null, extractedEntities);
		}
			
		// BUILDING FILES
		api.setCurrentRequestStageId(stageCounter++ + "_st_process");
		extractedEntities=api.getFiles();
		if (extractedEntities!=null && !extractedEntities.isEmpty()){
			lastLoadedEntitiesCount+=extractedEntities.size();
			safeAddAll(entities,extractedEntities);
			loadEntitiesLinageObjects(extractedEntities);
		}
		// BUILDING DIRECTORIES
		extractedEntities=api.getDirectories();
		if (extractedEntities!=null && !extractedEntities.isEmpty()){
			lastLoadedEntitiesCount+=extractedEntities.size();
			safeAddAll(entities,extractedEntities);
			loadEntitiesLinageObjects(extractedEntities);
		}
		
			// build() reads the arrays, so it must run before purgeData() empties them; the result
			// is true whenever no exception escapes.
			build();
			purgeData();
			return true;

	}
	
	/**
	 * Fetches data-flow relations and physical-role logical-physical relations for the given files
	 * or directories, gathers ids on the far side, loads the operations behind their instance-of
	 * templates, and recurses into the tables among those ids. It returns at once on null or empty
	 * input, which ends the mutual recursion.
	 */
	private void loadEntitiesLinageObjects(JSONArray extractedEntities) throws MIRException {
		if (extractedEntities==null || extractedEntities.isEmpty())
			return;
		api.setCurrentRequestStageId(stageCounter++ + "_st_entities");
		ArrayList<String> identities=api.extractIdentities(extractedEntities);
		ArrayList<String> relatedFromIds;
		ArrayList<String> templateIds;
		// This local shadows the field of the same name, so the field is updated explicitly
		// through this.
		JSONArray dataFlowRelations=api.getDataFlowRelations(identities, dataFlowRoles);
		safeAddAll(this.dataFlowRelations, dataFlowRelations);
		JSONArray logicalPhysicalRelations=api.getLogicalPhysicalRelations(identities, ClouderaAPI.RelationRoles.list(ClouderaAPI.RelationRoles.PHYSICAL));
		safeAddAll(this.logicalPhysicalRelations, logicalPhysicalRelations);
		
		relatedFromIds=api.extractUniqueEntityIdsFromRelations(dataFlowRelations, dataFlowDirection);
		// Adds the LOGICAL-side ids of the logical-physical relations, passing the identities of
		// every entity loaded so far as an extra argument.
		relatedFromIds.addAll(api.extractUniqueEntityIdsFromRelations(logicalPhysicalRelations,ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.LOGICAL) , api.extractIdentities(entities)));

		JSONArray instanceOfRelations = api.getInstanceOfRelations(relatedFromIds);
		safeAddAll(this.inctanceOfRelations, instanceOfRelations);
		// Template ids from instance-of relations lead to operations; adding them to entities
		// makes build() create models for them.
		templateIds = api.extractUniqueEntityIdsFromRelations(instanceOfRelations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.TEMPLATE));
		JSONArray operations = api.getOperations(templateIds);
		safeAddAll(entities, operations);
		// Only tables among the related ids are fetched and walked further here.
		JSONArray tables = api.getTables(relatedFromIds);
		safeAddAll(entities, tables);
		loadTablesLinageObjectsRecursively(tables);
		
	}

	/**
	 * Walks lineage outward from tables. Related tables are handled by recursion, and related
	 * files and directories are passed back to loadEntitiesLinageObjects. If nothing is related,
	 * it descends into the tables' fields. The walk stops once a fetch yields null or empty
	 * results.
	 */
	private void loadTablesLinageObjectsRecursively(JSONArray extractedEntities) throws MIRException {
		if (extractedEntities==null || extractedEntities.isEmpty())
			return;
		api.setCurrentRequestStageId(stageCounter++ + "_st_tables");
		ArrayList<String> identities=api.extractIdentities(extractedEntities);
		ArrayList<String> relatedFromIds;
		// Both PARENT and CHILD roles are requested, so one call yields child ids (fields) and
		// parent ids.
		JSONArray parentChildRelations=api.getParentChildRelations(identities, ClouderaAPI.RelationRoles.list(ClouderaAPI.RelationRoles.PARENT,ClouderaAPI.RelationRoles.CHILD));
		ArrayList<String> childTablesIds=api.extractUniqueEntityIdsFromRelations(parentChildRelations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.CHILDREN));
		ArrayList<String> parentTablesIds=api.extractUniqueEntityIdsFromRelations(parentChildRelations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.PARENT));
		JSONArray parentOperationsExecutions=api.getOperationsExecutions(parentTablesIds);
		// Parent operation executions are filtered on their sourceType key against PIG before
		// being kept as entities.
		parentOperationsExecutions=AbstractBuilder.filterEntitiesByKey(parentOperationsExecutions,AbstractBuilder.SourceType.PIG.toString(), "sourceType");
		safeAddAll(entities, parentOperationsExecutions);
		JSONArray dataFlowRelations=api.getDataFlowRelations(identities, dataFlowRoles);
		// Mirror of loadEntitiesLinageObjects: here the tables take the LOGICAL role, and the
		// PHYSICAL-side ids are followed.
		JSONArray logicalPhysicalRelations=api.getLogicalPhysicalRelations(identities, ClouderaAPI.RelationRoles.list(ClouderaAPI.RelationRoles.LOGICAL));
		
		relatedFromIds = api.extractUniqueEntityIdsFromRelations(dataFlowRelations, dataFlowDirection);
		relatedFromIds.addAll(api.extractUniqueEntityIdsFromRelations(logicalPhysicalRelations,ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.PHYSICAL) , api.extractIdentities(entities)));
		// relatedFromIds is never null here because addAll was just called on it, so only the
		// emptiness check decides the branch.
		if (relatedFromIds!=null && !relatedFromIds.isEmpty()){
			JSONArray related = api.getTables(relatedFromIds);
			safeAddAll(entities, related);
			loadTablesLinageObjectsRecursively(related);
			related = api.getFiles(relatedFromIds);
			safeAddAll(entities, related);
			loadEntitiesLinageObjects(related);

			related = api.getDirectories(relatedFromIds);
			safeAddAll(entities, related);
			loadEntitiesLinageObjects(related);
		}else{
			// With nothing related at table level, lineage continues through the child fields, and
			// these tables are passed as already known.
			loadFiledsLinageObjectsRecursively(childTablesIds,null ,extractedEntities);
		}
	}

	/**
	 * Follows field-level lineage two hops per call: from the given field ids to the ids on the
	 * far side of their data-flow relations, then from those to the next fields, whose parents are
	 * operations. fields and tables may be null and are fetched when needed. The next field ids
	 * feed the recursive call, which returns at once when they are empty.
	 */
	private void loadFiledsLinageObjectsRecursively(ArrayList<String> ids,JSONArray fields,JSONArray tables) throws MIRException {
		if (ids==null || ids.isEmpty())
			return;
		api.setCurrentRequestStageId(stageCounter++ + "_st_fields");
		ArrayList<String> fieldsTargetIds;
		ArrayList<String> tempIds;
		ArrayList<String> parentIds;
		ArrayList<String> relatedFromIds;
		if (fields==null){
			fields = api.getFields(ids);
			safeAddAll(entities, fields);
		}
		if (tables==null){
			JSONArray parentChildRelations = api.getParentChildRelations(ids,	ClouderaAPI.RelationRoles.list(ClouderaAPI.RelationRoles.CHILD));
			tempIds=api.extractUniqueEntityIdsFromRelations(parentChildRelations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.PARENT));
			tables=api.getTables(tempIds);
			safeAddAll(entities, tables);
		}
		
		JSONArray dataFlowRelations = api.getDataFlowRelations(ids, dataFlowRoles);
		// A field set with no data-flow relations ends the walk without recording anything.
		if (dataFlowRelations==null || dataFlowRelations.isEmpty())
			return;
		safeAddAll(this.dataFlowRelations, dataFlowRelations);
		relatedFromIds = api.extractUniqueEntityIdsFromRelations(dataFlowRelations, dataFlowDirection);
		// Second hop: relations of the intermediate ids give the next field ids. They are recorded
		// before the emptiness check; safeAddAll ignores null.
		JSONArray dataFlowRelationsSource = api.getDataFlowRelations(relatedFromIds, dataFlowRoles);
		safeAddAll(this.dataFlowRelations, dataFlowRelationsSource);
		if (dataFlowRelationsSource==null || dataFlowRelationsSource.isEmpty())
			return;

		JSONArray parentChildRelations=api.getParentChildRelations(relatedFromIds, ClouderaAPI.RelationRoles.list(ClouderaAPI.RelationRoles.CHILD));
		safeAddAll(this.parentChildRelations, parentChildRelations);
		// Parents of the intermediate ids are taken as the operations to load.
		parentIds=api.extractUniqueEntityIdsFromRelations(parentChildRelations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.PARENT));
		
		// When the API has a non-empty operation query filter, the parent ids are narrowed. Only
		// templates whose instances match an operation execution returned by that lookup are kept.
		if (!"".equals(api.getOpQueryFilter())){
			JSONArray inctanceOfRelations = api.getInstanceOfRelations(parentIds);
			tempIds=api.extractUniqueEntityIdsFromRelations(inctanceOfRelations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.INSTANCES));
			JSONArray operationsExecutions=api.getOperationsExecutions(tempIds);
			tempIds=api.extractIdentities(operationsExecutions);
			parentIds=api.extractRelatedEntityIdsRelations(inctanceOfRelations, ClouderaAPI.RelationKeys.INSTANCES, ClouderaAPI.RelationKeys.TEMPLATE,tempIds);
		}
		// Operations added to entities become models in build().
		safeAddAll(entities,api.getOperations(parentIds));
		
		fieldsTargetIds=api.extractUniqueEntityIdsFromRelations(dataFlowRelationsSource, dataFlowDirection);
		if (fieldsTargetIds!=null && !fieldsTargetIds.isEmpty()){
			fields=api.getFields(fieldsTargetIds);
			safeAddAll(entities, fields);
			parentChildRelations=api.getParentChildRelations(fieldsTargetIds, ClouderaAPI.RelationRoles.list(ClouderaAPI.RelationRoles.CHILD));
			tempIds=api.extractUniqueEntityIdsFromRelations(parentChildRelations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.PARENT));
			tables=api.getTables(tempIds);
			safeAddAll(entities, tables);
		}
		// Recursion ends when fieldsTargetIds is null or empty, since the callee returns at its
		// first check.
		loadFiledsLinageObjectsRecursively(fieldsTargetIds,fields,tables);
	}

	public int getLastLoadedEntitiesCount() {
		return lastLoadedEntitiesCount;
	}

	
	/*
	 * ====================================================================================================
	 * ================================== PROCESS BUILDING METHODS 
	 * ====================================================================================================
	 */

	
	/**
	 * This method checks if all transformations of a Model have input and
	 * output transformation datasets. If not, they are removed. If the model
	 * itself has no transformations anymore, the model is purged.
	 * 
	 * @param model
	 * @return true if there are valid transformations inside the model, false
	 *         else
	 */
	protected boolean validateModel(MIRDiModel model) {
		if (model == null)
			return false;
		MIRClassifierMap cmapToDelete;
		Iterator<?> iter = model.getTransformations()
				.iterator();
		while (iter.hasNext()) {
			MIRTransformation t = (MIRTransformation) iter.next();
			// For example, a transformation with 2 inputs and 0 outputs is removed along with its
			// first classifier map.
			if (t.getInputTransformationDataSetCount() == 0
					|| t.getOutputTransformationDataSetCount() == 0) {
				BLIB.DBG_DEBUG.log("Killed duplicate empty or illegal process:"
						+ t.getName() + " with "
						+ t.getInputTransformationDataSetCount() + " inputs and "
						+ t.getOutputTransformationDataSetCount() + " outputs.");
				cmapToDelete = (MIRClassifierMap) t
						.getClassifierMaps().first();
				cmapToDelete.delete();
				t.delete();
			}
		}
		// Checked after the pruning, so a model whose transformations were all removed is deleted
		// with its content.
		if (model.getTransformations().size() == 0) {
			model.getContent().delete();
			model.delete();
			model = null;
			return false;
		}

		return true;
	}

	/**
	 * Builds a model for every loaded operation or operation execution entity
	 * and for every logical-physical relation, and saves the valid ones.
	 * 
	 * @return number of saved models
	 * @throws MIRException
	 */
	int build() throws MIRException {
		int built = 0;
		if (entities == null)
			return 0;
		MIRDiModel mirModel = null;
		String originalName;
		String type;
		String sourceType;
		// Iterates over an array copy of entities, and each element is cast to JSONObject.
		for (Object entityObject : entities.toArray()){
			JSONObject entity=(JSONObject) entityObject;
			// Missing keys fall back to "undefined", which is also the name used in the failure
			// log.
			originalName=GenericUtils.toStringOrDefault(entity.get("originalName"), "undefined");
			sourceType=GenericUtils.toStringOrDefault(entity.get("sourceType"), "undefined");
			type=GenericUtils.toStringOrDefault(entity.get("type"), "undefined");
			if (AbstractBuilder.EntityType.OPERATION.toString().equals(type)
					|| AbstractBuilder.EntityType.OPERATION_EXECUTION.toString().equals(type)){
					// A fresh builder is made per entity: CommonBuilder by default, replaced when
					// the source type matches PIG or SQOOP.
					currentBuilder=new CommonBuilder(api, directory, xmi,direction,this);
					if (AbstractBuilder.SourceType.PIG.isEqual(sourceType))
						currentBuilder=new PigBuilder(api, directory, xmi,direction,this);
					if (AbstractBuilder.SourceType.SQOOP.isEqual(sourceType))
						currentBuilder=new SqoopBuilder(api, directory, xmi,direction,this);
					try {
						mirModel=currentBuilder.buildOperation(entity);
						// Only models that still hold a transformation with both inputs and
						// outputs are saved and counted.
						if (validateModel(mirModel)) {
							GenericUtils.saveModel(mirModel, xmi);
							built++;
						}
					} catch (Exception e) {
						// A failure is logged and the model is discarded, and the loop goes on
						// with the next entity.
						processOperationBuildingFail(mirModel, originalName, e);
					}
					
				}
			}
		
			// build logical physical processes
		    currentBuilder=new LogicalPhysicalBuilder(api, directory, xmi,direction,this);
			for (Object objectLP:logicalPhysicalRelations){
				JSONObject logicalPhysical=(JSONObject) objectLP;
				originalName = "LOGICAL_PHYSICAL" + GenericUtils.toStringOrDefault(logicalPhysical.get("identity"),"undefined");
				try {
					mirModel = ((LogicalPhysicalBuilder)currentBuilder).buildOperation(logicalPhysical);
					// These models are not passed through validateModel; only a null result is
					// skipped.
					if (mirModel == null)
						continue;
					GenericUtils.saveModel(mirModel, xmi);
					built++;
				} catch (Exception e) {
					processOperationBuildingFail(mirModel, originalName, e);
				}
			}

		return built;
	}
	
	/**
	 * Logs the process name and the exception, then deletes the model and its content if any
	 * exist.
	 */
	void processOperationBuildingFail(MIRDiModel mirModel,String originalName,Exception e){
		
		CLDR_NR.ERR_PROCESS_BUILDING.log(originalName);
		BLIB.DBG_DEBUG.log(e, e.getMessage());
		if (mirModel != null) {
			if (mirModel.getContent() != null)
				mirModel.getContent().delete();
			mirModel.delete();

		}
	}
	
	/**
	 * Null until build() runs; afterwards it holds the last builder assigned there.
	 */
	public AbstractBuilder getCurrentBuilder(){
		return currentBuilder;
	}
	// ===========================================================================================
	// ===================== HELPERS
	// ===========================================================================================

	  
	
    
	private void safeAddAll(Collection<JSONObject> dictsa,
			Collection<JSONObject> dictsb	) {
		// A null on either side makes this a no-op, so loaders can pass API results unchecked.
		if (dictsa == null || dictsb == null)
			return;
		dictsa.addAll(dictsb);		
	}
	
	/**
	 * Runs at the end of process(), so the next call starts from empty arrays; stageCounter and
	 * the direction lists are kept.
	 */
	protected void purgeData(){
		clearIfExists(entities);
		clearIfExists(dataFlowRelations);
		clearIfExists(parentChildRelations);
		clearIfExists(inctanceOfRelations);
		clearIfExists(logicalPhysicalRelations);
	}

	private void clearIfExists(JSONArray list) {
		if (list==null)
			return;
		list.clear();
	}
	
}
