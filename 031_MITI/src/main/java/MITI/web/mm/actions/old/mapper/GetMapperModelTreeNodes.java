/*
 * Builds one level of a mapping editor's tree as JSON. The semantic mapping service lists the
 * children of the requested node on the source or target side, and each child becomes a
 * UIMapperTreeNode, built one way for mapping folders and objects and another way for model
 * objects. Each node gets its mapping state, a joined list of mapped names and ids and an
 * operation value, and is then kept or dropped by the "Show Mapped"/"Show UnMapped" filter. The
 * ids of all listed children go to getSemanticMappings, which fills the map pairs. Nodes may be
 * sorted, and both lists are written into one JSON object.
 */
package MITI.web.mm.actions.old.mapper;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.server.services.mapping.editor.SemanticMappingEditor;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIMappedObject;
import MITI.web.mm.models.UIMapperTreeNode;
import MITI.web.mm.models.UIMapperTreeNodeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetMapperModelTreeNodes extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse res,
			RequestParameters params, MMServices services, SessionHandle sHandle,
			MMSession mmSession) throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		
		// The node being expanded; its group id is passed to list() as a separate argument.
		DisplayObjectIdentifier parent = params.getDisplayObjectIdentifier("node");
		String dir = params.getString("dir");
		String sort = params.getString("sort");
		String filters[] = params.getStringArray("filter");
		String action = params.getString("action");
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");
		// Only a "where" of "Source", in any case, selects the source side; any other value, or
		// none, selects the target side.
		boolean isSource =
			"Source".equalsIgnoreCase(params.getString("where"));
		
		try {

			// Filled only by getSemanticMappings and written out as the "maps" array.
			ArrayList<UIMappedObject> maps = new ArrayList<UIMappedObject>();
			List<UIMapperTreeNode> nodes = new ArrayList<UIMapperTreeNode>();
			SemanticMappingEditor semanticService = services.getSemanticMapping();
			 
			RepositoryFacade repositoryFacade = new RepositoryFacade(services);
			
			// Resolved from the first model child and then reused for every later model node in
			// this response.
			String multiModelId = null;	
			// Lists the direct children of parent in this mapping, on the side chosen by isSource.
			MappingObject[] mappingObjects = semanticService.list(sHandle,mappingId,parent,parent.getGroupId(), isSource);
			
			// Receives the objectId of every child, including children the filter drops, for the
			// maps query after the loop.
			List<ObjectIdentifier> mappedModelObjIds = new ArrayList<ObjectIdentifier>();
			
			for (MappingObject mappingObject : mappingObjects) {
				UIMapperTreeNode node = null;
				// A child carries either a model object or a mapping object; modelOrMappingObject
				// holds whichever is present and is read again after the branch for the system
				// type.
				MappingEntity modelOrMappingObject = mappingObject.getModelObject();	
				if(modelOrMappingObject == null) {//Mapping Folder/Object
					MappingEntity mappingObj = mappingObject.getMappingObject();
					modelOrMappingObject = mappingObject.getMappingObject();
					String modelContent = null;
					
					// The content is looked up from mappingId, the mapping itself, and not from
					// this child.
					if(modelContent == null) {
						modelContent =
							repositoryFacade.getModelContent(ObjectIdentifierHelper.serializeObjectIdentifier(mappingId));	
					}
					
					// The node is a leaf when its system type is 2 (getSystemType gives 0 for a
					// missing entity type) or its entity type id is 203 or 317; the null checks
					// guard the id tests.
					node = new UIMapperTreeNode(
						modelContent,
						ObjectIdentifierHelper.serializeObjectIdentifier(modelOrMappingObject.getId()),
						AppHelper.processName(mappingObj.getName(), mappingObj.getEntityType()),
						Helper.getMitiType(mappingObj.getEntityType()),
						null,
						"", //icon,
						getSystemType(mappingObj) == 2 ||
						(mappingObj.getEntityType() != null && mappingObj.getEntityType().getId() == 203) ||
						(mappingObj.getEntityType() != null && mappingObj.getEntityType().getId() == 317), //leaf
						false);
					
					// objectId is later turned back into an ObjectIdentifier to build the maps
					// query.
					node.objectId = node.id;
					node.physicalName = mappingObj.getPhysicalNameOrName();
					// Mapping-side nodes are marked not latest; model nodes are marked latest
					// below.
					node.isLatest = false;  
				}
				else { //Model Folder/Object
				
					// Resolve the multi-model version once, from the first model object
					if(multiModelId == null) {
						// Uses the newest multi-model version of this object's version when one
						// exists, otherwise the version id itself.
						ObjectIdentifier versionId =
							services.getRepository().getVersionId(sHandle, modelOrMappingObject.getId());
						ObjectIdentifier latestMultiModelVersion =
							services.getRepository().getLatestMultiModelVersion(sHandle, versionId);
						multiModelId = latestMultiModelVersion == null
							? ObjectIdentifierHelper.serializeObjectIdentifier(versionId)
							: ObjectIdentifierHelper.serializeObjectIdentifier(latestMultiModelVersion);
					}
					
					// Both start from the same id, but only oId may gain a group id, so parentId
					// keeps the plain id used for pObjectId.
					DisplayObjectIdentifier oId =
						new DisplayObjectIdentifier(modelOrMappingObject.getId());
					DisplayObjectIdentifier parentId =
											new DisplayObjectIdentifier(modelOrMappingObject.getId());
					
					if(modelOrMappingObject.getEntityType().getSystemType() == -1) {
						oId.setGroupId(modelOrMappingObject.getEntityType().getId());
					}	
					
					String pId;
					
					// A group id of 0 gives the plain serialized object id; any other group id
					// uses the display form, so the group travels inside the node id.
					if(oId.getGroupId() == 0){
						pId = ObjectIdentifierHelper.serializeObjectIdentifier(oId);
					} else {
						pId = ObjectIdentifierHelper.serializeDisplayObjectIdentifier(oId);
					}
					
					// Build Node
					node = new UIMapperTreeNode(
						multiModelId,
						pId,
						AppHelper.processName(modelOrMappingObject.getName(), Helper.getMitiType(modelOrMappingObject.getEntityType()), true),
						Helper.getMitiType(modelOrMappingObject.getEntityType()),
						null, //modelURI,
						"", //icon,
						getSystemType(modelOrMappingObject) == 2 ||
						(modelOrMappingObject.getEntityType().getId() == GlossaryConstants.TERM), //leaf
						false);
					
					// Model nodes are leaves when their system type is 2 or their entity type is a
					// glossary term.
					node.objectId = node.id;

					//Populating parent object ID for glossary objects.
					if(modelOrMappingObject.getEntityType().getSystemType() == -1) {
						node.pObjectId =
							ObjectIdentifierHelper.serializeDisplayObjectIdentifier(parentId);
					}
					// Unlike mapping nodes, the physical name of a model node passes through
					// processName.
					node.physicalName = AppHelper.processName(modelOrMappingObject.getPhysicalNameOrName(), modelOrMappingObject.getEntityType());
					
					node.pDisplayName = Helper.getMitiType(modelOrMappingObject.getEntityType());
					node.pEntityType = String.valueOf(modelOrMappingObject.getEntityType().getId());
					node.isLatest = true; 
					
					node.relationshipType = modelOrMappingObject.getRelationshipType();
					
					// The lineage service is chosen per object id and cast so that trace
					// capabilities can be read.
					LineageInternal lineage =
						(LineageInternal)services.getLineage(modelOrMappingObject.getId());

					TraceCapabilities capabilities =
						lineage.getTraceCapabilities(sHandle, modelOrMappingObject);
					
					// Without capabilities, the three s_show flags are not set here.
					if (capabilities != null) {
						// Lineage is offered when either data impact or data lineage tracing is
						// supported.
						node.s_showLineage = capabilities.getTypes().contains(TraceType.DATA_IMPACT) ||
						                     capabilities.getTypes().contains(TraceType.DATA_LINEAGE);
						node.s_showSemanticDefinition =
							capabilities.getTypes().contains(TraceType.SEMANTIC_DEFINITION);
						node.s_showSemanticUsage = 
							capabilities.getTypes().contains(TraceType.SEMANTIC_USAGE);
					}
				} 
	
				//Common properties for Model and Mapping objects.
				node.hasMap = mappingObject.getMappingState() == MappingObject.MAPPING_STATE.COMPLETELY_MAPPED ||
							  mappingObject.getMappingState() == MappingObject.MAPPING_STATE.PARTIALLY_MAPPED ||
							  mappingObject.getMappingState() == MappingObject.MAPPING_STATE.UNRESOLVED ||
							  mappingObject.getMappingState() == MappingObject.MAPPING_STATE.BULK;

				// instanceOf is AppHelper's name for this system type; only "Attribute" enables
				// the operation lookup below.
				int systemType = modelOrMappingObject.getEntityType().getSystemType();
				node.instanceOf =
					AppHelper.getSystemType(systemType);
			   	
				// The two mapped lists are read pairwise by index: the entry from
				// getMappedModelObjects supplies name and id when it is non-null, otherwise the
				// getMappedMappingObjects entry at the same index does.
				if(mappingObject.getMappedMappingObjects().size() > 0) {
					for(int i=0; i < mappingObject.getMappedModelObjects().size(); i++){
						MappingEntity modelObj1 = (MappingEntity)mappingObject.getMappedMappingObjects().get(i);
						MappingEntity modelObj2 = (MappingEntity)mappingObject.getMappedModelObjects().get(i);
						String mappedObj = null;
						String mappedObjId = null;

						if(modelObj2 != null){//Mapping Object
							mappedObj = AppHelper.processName(modelObj2.getPhysicalNameOrName(), modelObj2.getEntityType());
							mappedObjId = ObjectIdentifierHelper.serializeObjectIdentifier(modelObj2.getId());
						}
						else {//Model Object
							mappedObj = AppHelper.processName(modelObj1.getPhysicalNameOrName(), modelObj1.getEntityType());
							mappedObjId = ObjectIdentifierHelper.serializeObjectIdentifier(modelObj1.getId());
						}

						// A model entry of system type 2 gets its parent's physical name in front,
						// with the parent looked up on the opposite side; parent "ORDERS" and
						// entry "ID" give "ORDERS.ID".
						if (modelObj2 != null) {
							if (getSystemType(modelObj2) == 2) {
								ObjectIdentifier attrId = modelObj2.getId();
								MappingObject parentObject =
									semanticService.getParent(sHandle, mappingId, attrId, !isSource);
								
								if (parentObject != null && parentObject.getMappingObject() != null) {
									mappedObj =
										parentObject.getMappingObject().getPhysicalNameOrName() + "."
											+ mappedObj;
								}
							}
						}
						
						// Entries are joined with the literal text "mSeparator" and the first has
						// no prefix, so "A" then "B" give "AmSeparatorB"; ids are joined the same
						// way.
						node.mappedObj +=
							(node.mappedObj.length() > 0 ? "mSeparator" : "")+mappedObj;
						node.mappedObjId += 
							(node.mappedObjId.length() > 0 ? "mSeparator" : "") + mappedObjId;
					} 
				}
	
				// Looks up attribute 67 among the operation values; an empty string results when
				// it is absent.
				if(mappingObject.getOperationVals() !=null && "Attribute".equals(node.instanceOf))
				node.operation = getAttributeValue(mappingObject.getOperationVals(),new AttributeIdentifier((short) 67));
				// Set on every node whatever the filter decides.
				node.unresolved=mappingObject.getMappingState() == MappingObject.MAPPING_STATE.UNRESOLVED ;
	
				// The filter only applies when filters is non-null, its first entry is non-empty
				// and it does not hold both options; with ["Show Mapped"], a leaf is kept when it
				// has a map, a folder when it is completely mapped, and any partially mapped node
				// is kept.
				if(filters != null && filters[0].length() != 0 && (!hasValue(filters,"Show Mapped") || !hasValue(filters,"Show UnMapped"))){
					if(hasValue(filters,"Show Mapped")) {
						if(node.leaf && node.hasMap) { //leaf item
							nodes.add(node);
						} else if((!node.leaf && mappingObject.getMappingState() == MappingObject.MAPPING_STATE.COMPLETELY_MAPPED) ||
								  (mappingObject.getMappingState() == MappingObject.MAPPING_STATE.PARTIALLY_MAPPED)){
							nodes.add(node); // node item
						}
					} else if(hasValue(filters,"Show UnMapped")) {
						// Mirror of the rule above: unmapped leaves, folders in NOT_MAPPED state,
						// and partially mapped nodes.
						if(node.leaf && !node.hasMap) // leaf item
							nodes.add(node);
						else if((!node.leaf && mappingObject.getMappingState() == MappingObject.MAPPING_STATE.NOT_MAPPED) ||
							    (mappingObject.getMappingState() == MappingObject.MAPPING_STATE.PARTIALLY_MAPPED)){
							nodes.add(node);
						}
					} else {
						nodes.add(node);
					}	
				} else {
					nodes.add(node);
				}
				
				mappedModelObjIds.add(ObjectIdentifierHelper.getObjectIdentifier(node.objectId));
			}
				
			// No maps query is made when the parent had no children.
			if(maps != null && mappedModelObjIds.size() > 0) {
				this.getSemanticMappings(mappingId,
										 mappedModelObjIds.toArray(new ObjectIdentifier[mappedModelObjIds.size()]),
										 maps,
										 isSource,
										 action,
										 services);
			}
			
			// Sorting needs both parameters; only the exact string "ASC" passes true to the
			// comparator.
			if(sort != null && dir != null) {
				Collections.sort(nodes, new UIMapperTreeNodeComparator(sort,"ASC".equals(dir)));
			} 
	
			// Generate JSON
			StringBuilder buffer = new StringBuilder();
			// hasScopedOutObject is always written as false.
			buffer.append("{\"lazyData\":");
			buffer.append(AppHelper.createJson(nodes, UIMapperTreeNode.keys));
			buffer.append(",\"maps\":");
			buffer.append(AppHelper.createJson(maps, UIMappedObject.keys));
			buffer.append(",\"hasScopedOutObject\":");
			buffer.append("false");
			buffer.append("}");
	
			return buffer.toString();			
		}
		catch (WebServiceException | ListObjectException | AuthException | AuthenticationException 
			| AuthorizationException | ServiceException | MIRException e) {
			throw new CommandFaultException(e);
		}
	}
	
	/**
	 * Returns 0 when the entity type is missing, so callers can compare with 2 without a null
	 * check of their own.
	 */
	private static int getSystemType(MappingEntity mappingEntity) {
		if (mappingEntity.getEntityType() == null) {
			return 0;
		}
		
		return mappingEntity.getEntityType().getSystemType();
	}
	
	/**
	 * Returns the value of the first entry whose equals accepts the identifier, or an empty string
	 * when none does.
	 */
	private String getAttributeValue(AttributeValue[] attributeValues, AttributeIdentifier attLabel)
	{
		for (AttributeValue value : attributeValues) {
			if (value.equals(attLabel)) {
				return value.getValue();
			}
		}
		
		return "";
	}
	
	/**
	 * Case-insensitive membership test; each element of filters must be non-null.
	 */
	private boolean hasValue(String filters[], String value) {
		for (String filter : filters) {
			if (filter.equalsIgnoreCase(value)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Prefers the model object and falls back to the mapping object.
	 */
	private MappingEntity getModelOrMappingObject(MappingObject mappingObject) {
		return mappingObject.getModelObject() != null ?
			mappingObject.getModelObject() : mappingObject.getMappingObject();
	}
		
	/**
	 * Asks the service for the maps of the given ids and appends one UIMappedObject per mapped
	 * counterpart to maps. Each pair's first half is the listed object, named from its model
	 * object, or else its mapping object; the second half is the counterpart. Calls use
	 * services.getSessionId() rather than the request's session handle.
	 */
	private void getSemanticMappings(ObjectIdentifier mappingId,
		ObjectIdentifier[] modelObjIds,
		List<UIMappedObject> maps,
		boolean isSource,
		String action,
		MMServices services) throws AuthException, WebServiceException,
		CommandFaultException {
		
		MappingObject[] pmaps = null;
		UIMIRObject pmodel = null;
		UIMIRObject pMap = null;
		
		try {
			SemanticMappingEditor semanticService = services.getSemanticMapping();

			pmaps = semanticService.getMaps(services.getSessionId(), mappingId, modelObjIds,
				"Meta Integration", isSource);
			if (pmaps != null) {
				for (int i = 0; i < pmaps.length; i++) {
					if (pmaps[i] != null) {
						List mappedModelObjects = null;
						List mappedMappingObjects = null;
						
						// Ignore If nothing is mapped
						if (pmaps[i].getMappedMappingObjects().size() == 0)
							continue;
	
						mappedMappingObjects = pmaps[i].getMappedMappingObjects();
						mappedModelObjects = pmaps[i].getMappedModelObjects();
						MappingEntity modelObject1 = (MappingEntity) pmaps[i].getModelObject();
						MappingEntity modelObject2 = (MappingEntity) pmaps[i].getMappingObject();
	
						// Reset per listed entry so that no pair from the previous entry is
						// reused.
						pmodel = null;
						pMap = null;
						
						if (modelObject1 != null) {
							pmodel = new UIMIRObject(
								ObjectIdentifierHelper.serializeObjectIdentifier(
								getModelOrMappingObject(pmaps[i]).getId()),
								modelObject1.getPhysicalNameOrName(),
								Helper.getMitiType(modelObject1.getEntityType()));
						} else if (modelObject2 != null) {
							pmodel = new UIMIRObject(
								ObjectIdentifierHelper.serializeObjectIdentifier(
								getModelOrMappingObject(pmaps[i]).getId()),
								modelObject2.getPhysicalNameOrName(),
								Helper.getMitiType(modelObject2.getEntityType()));
						}
						
						if (pmodel != null) {
							// defVersion records which side the listed object is on.
							pmodel.defVersion = isSource;

							for (int j = 0; j < mappedMappingObjects.size(); j++) {
								modelObject1 = (MappingEntity) mappedMappingObjects.get(j);
								modelObject2 = (MappingEntity) mappedModelObjects.get(j);
	
								// A counterpart from the model list is latest, and valid unless
								// the entry is only partially mapped; one from the mapping list is
								// not latest.
								if (modelObject2 != null) {
									pMap =
										new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(modelObject2.getId()),
											modelObject2.getPhysicalNameOrName(),
											Helper.getMitiType(modelObject2.getEntityType()));
									pMap.isLatest = true;
									pMap.isValid =
										(pmaps[i].getMappingState() != MappingObject.MAPPING_STATE.PARTIALLY_MAPPED);
	
									// For system type 2, cName holds the physical name of the
									// counterpart's parent on the opposite side.
									if (getSystemType(modelObject2) == 2) {
										ObjectIdentifier attrId = modelObject2.getId();
										MappingObject parentObject =
											services.getSemanticMapping().getParent(
												services.getSessionId(), mappingId, attrId, !isSource);
										
										if (parentObject != null && parentObject.getMappingObject() != null) {
											pMap.cName = parentObject.getMappingObject().getPhysicalNameOrName();
										}
									}
								} else if (modelObject1 != null) {
									pMap =
										new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(modelObject1.getId()),
											modelObject1.getPhysicalNameOrName(),
											Helper.getMitiType(modelObject1.getEntityType()));
									pMap.isLatest = false;
									
									if (modelObject1.getEntityType().getSystemType() == 2) {
										MappingObject parentObject =
											services.getSemanticMapping().getParent(
												services.getSessionId(), mappingId, modelObject1.getId(), !isSource);
										
										pMap.cName = parentObject.getMappingObject().getPhysicalNameOrName();
									}
								}
								
								if (pMap != null) {
									maps.add(new UIMappedObject(pmodel, pMap));
								}
							}
						}
					}
				}
			}
		} catch (AuthenticationException | AuthorizationException | ServiceException  e) {
			throw new CommandFaultException(e);
		}
	}
}
