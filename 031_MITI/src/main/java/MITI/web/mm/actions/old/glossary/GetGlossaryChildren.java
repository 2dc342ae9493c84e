/*
 * Serves the children of a tree node as JSON in one of two modes, chosen by whether a mapping id
 * is sent. With a mapping id it lists the node's entries through the semantic mapping editor and
 * builds one UIMapperTreeNode per entry, from the model object when there is one and otherwise
 * from the mapping object. It then joins the names and ids of each entry's mapped objects into
 * that node and applies the "Show Mapped"/"Show UnMapped" filter. After that it fetches the map
 * pairs for every listed id through getSemanticMappings, sorts, and returns "lazyData" and "maps".
 * Without a mapping id it returns only the glossary children of the node from GlossaryFacade,
 * under "lazyData".
 */
package MITI.web.mm.actions.old.glossary;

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
import MITI.web.mm.facades.GlossaryFacade;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIGlossaryObject;
import MITI.web.mm.models.UIMappedObject;
import MITI.web.mm.models.UIMapperTreeNode;
import MITI.web.mm.models.UIMapperTreeNodeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Description:
 * 
 * <pre>
 * GetGlossaryChildren Action for getting glossary hierarchy.
 * </pre>
 * 
 */
public class GetGlossaryChildren extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices webServices, SessionHandle services, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		DisplayObjectIdentifier parentId = params.getDisplayObjectIdentifier("node");
		ObjectIdentifier mapId = params.getObjectIdentifier("mappingId");
		// Defaults to false when the request leaves it out; it is only passed to the glossary
		// facade in the branch without a mapping.
		boolean categoryOnly = params.getBoolean("catOnly", false);
		String[] filter = params.getStringArray("filter");
		String dir = params.getString("dir");
		String sort = params.getString("sort");
		// The attribute names are only used by the glossary branch, which asks the facade for
		// these attributes on each child.
		String[] attrNames = params.getStringArray("attrList");

		try {

			if (mapId != null) {
				MappingObject[] mapObjs = null;
				MappingEntity modelObj = null;
				List<UIMapperTreeNode> nodes = new ArrayList<UIMapperTreeNode>();
				List<UIMappedObject> maps = new ArrayList<UIMappedObject>();
				SemanticMappingEditor semanticEditor = webServices.getSemanticMapping();
				RepositoryFacade facade = new RepositoryFacade(webServices);
				UIMapperTreeNode newNode;
				String modelId = null;
				List<ObjectIdentifier> pIds = new ArrayList<ObjectIdentifier>();

				// The entries are listed under the node's object id and its group id, with the
				// default-version flag set to true.
				mapObjs = semanticEditor.list(services, mapId, parentId, parentId.getGroupId(), true);
				for (MappingObject mapObj : mapObjs) {
					String mappedObj = null;
					String mappedObjId = null;
					String modelContent = null;
					modelObj = mapObj.getModelObject();
					MappingEntity ibObj = null;
					if (modelObj != null) {
						// modelId is declared outside the loop, so it is resolved only from the
						// first model-backed entry and reused for every later node. The latest
						// multi-model version is used when there is one, otherwise the object's
						// own version id.
						if (modelId == null) {
							ObjectIdentifier srcId = webServices.getRepository().getVersionId(services, modelObj.getId());
							ObjectIdentifier tgtId = webServices.getRepository().getLatestMultiModelVersion(services, srcId);
							modelId = tgtId == null ? ObjectIdentifierHelper.serializeObjectIdentifier(srcId) : ObjectIdentifierHelper.serializeObjectIdentifier(tgtId);
						}
						DisplayObjectIdentifier objId = new DisplayObjectIdentifier(modelObj.getId());
						DisplayObjectIdentifier parentObjId = new DisplayObjectIdentifier(modelObj.getId());
						// Entries whose entity type has system type -1 get that type's id as their
						// group id. Serialization then switches form: group id 0 gives a plain
						// object id string, any other value gives a display id string.
						if (modelObj.getEntityType().getSystemType() == -1) {
							objId.setGroupId(modelObj.getEntityType().getId());
						}
						String id = null;
						if (objId.getGroupId() == 0) {
							id = ObjectIdentifierHelper.serializeObjectIdentifier(objId);
						} else {
							id = ObjectIdentifierHelper.serializeDisplayObjectIdentifier(objId);
						}
						newNode = new UIMapperTreeNode(modelId, id, AppHelper.processName(modelObj.getName(), Helper.getMitiType(modelObj.getEntityType()), true), Helper.getMitiType(modelObj.getEntityType()), null, "", getSystemType(modelObj) == 2 || modelObj.getEntityType().getId() == GlossaryConstants.TERM, false);
						newNode.objectId = newNode.id;
						// pObjectId is only set for the system type -1 case, and it holds the
						// object id without the group id added above.
						if (modelObj.getEntityType().getSystemType() == -1) {
							newNode.pObjectId = ObjectIdentifierHelper.serializeDisplayObjectIdentifier(parentObjId);
						}
						newNode.physicalName = AppHelper.processName(modelObj.getPhysicalNameOrName(), modelObj.getEntityType());
						newNode.pDisplayName = Helper.getMitiType(modelObj.getEntityType());
						newNode.pEntityType = String.valueOf(modelObj.getEntityType().getId());
						newNode.isLatest = true;
						newNode.relationshipType = modelObj.getRelationshipType();
						// Trace capabilities decide which menu flags the node shows. Lineage is
						// shown when either data impact or data lineage tracing is available; when
						// the lookup returns null, the flags keep the values set by the
						// constructor.
						TraceCapabilities tc = ((LineageInternal) webServices.getLineage(modelObj.getId())).getTraceCapabilities(services, modelObj);
						if (tc != null) {
							newNode.s_showLineage = tc.getTypes().contains(TraceType.DATA_IMPACT) || tc.getTypes().contains(TraceType.DATA_LINEAGE);
							newNode.s_showSemanticDefinition = tc.getTypes().contains(TraceType.SEMANTIC_DEFINITION);
							newNode.s_showSemanticUsage = tc.getTypes().contains(TraceType.SEMANTIC_USAGE);
						}
					} else {
						// Entries with no model object are built from their mapping object.
						// modelObj is pointed at it as well, so the type lookups after this branch
						// work for both kinds of entry.
						ibObj = mapObj.getMappingObject();
						modelObj = mapObj.getMappingObject();
						if (modelContent == null) {
							modelContent = facade.getModelContent(ObjectIdentifierHelper.serializeObjectIdentifier(mapId));
						}
						newNode = new UIMapperTreeNode(modelContent, ObjectIdentifierHelper.serializeObjectIdentifier(modelObj.getId()), AppHelper.processName(ibObj.getName(), ibObj.getEntityType()), Helper.getMitiType(ibObj.getEntityType()), null, "", (getSystemType(ibObj) == 2 || (ibObj.getEntityType() != null && ibObj.getEntityType().getId() == 203)) || (ibObj.getEntityType() != null && ibObj.getEntityType().getId() == 317), false);
						newNode.objectId = newNode.id;
						newNode.physicalName = ibObj.getPhysicalNameOrName();
						newNode.isLatest = false;
					}
					// hasMap is true for the completely mapped, partially mapped, unresolved and
					// bulk states, and false for any other state.
					newNode.hasMap = (mapObj.getMappingState() == MappingObject.MAPPING_STATE.COMPLETELY_MAPPED) || (mapObj.getMappingState() == MappingObject.MAPPING_STATE.PARTIALLY_MAPPED) || (mapObj.getMappingState() == MappingObject.MAPPING_STATE.UNRESOLVED) || (mapObj.getMappingState() == MappingObject.MAPPING_STATE.BULK);
					newNode.instanceOf = AppHelper.getSystemType(modelObj.getEntityType().getSystemType());
					if (mapObj.getMappedMappingObjects().size() > 0) {
						// Mapped mapping objects and mapped model objects are read in parallel by
						// index, and the model object is preferred when both exist. The size of
						// the mapping list gates the loop, while the size of the model list bounds
						// it.
						for (int k = 0; k < mapObj.getMappedModelObjects().size(); k++) {
							MappingEntity mObj = (MappingEntity) mapObj.getMappedMappingObjects().get(k);
							MappingEntity mObj1 = (MappingEntity) mapObj.getMappedModelObjects().get(k);
							mappedObj = null;
							mappedObjId = null;

							if (mObj1 != null) {
								mappedObj = AppHelper.processName(mObj1.getPhysicalNameOrName(), mObj1.getEntityType());
								mappedObjId = ObjectIdentifierHelper.serializeObjectIdentifier(mObj1.getId());
							} else {
								MappingEntity map = mObj;
								mappedObj = AppHelper.processName(map.getPhysicalNameOrName(), map.getEntityType());
								mappedObjId = ObjectIdentifierHelper.serializeObjectIdentifier(map.getId());
							}
							// For a system type 2 model object, the parent mapping object's name
							// is put in front with a dot: with parent "S" and object "T" the shown
							// name becomes "S.T".
							if (mObj1 != null && getSystemType(mObj1) == 2) {
								MappingObject mapObj1 = semanticEditor.getParent(services, mapId, mObj1.getId(), false);
								if (mapObj1 != null && mapObj1.getMappingObject() != null) {
									mappedObj = mapObj1.getMappingObject().getPhysicalNameOrName() + '.' + mappedObj;
								}
							}
							// Names and ids are collected into one string each, with the literal
							// "mSeparator" between entries. Starting from an empty field, the
							// names A and B give "AmSeparatorB".
							newNode.mappedObj = newNode.mappedObj + (newNode.mappedObj.length() > 0 ? "mSeparator" : "") + mappedObj;
							newNode.mappedObjId = newNode.mappedObjId + (newNode.mappedObjId.length() > 0 ? "mSeparator" : "") + mappedObjId;
						}
					}
					// The operation value is only filled in for nodes whose instanceOf is
					// "Attribute" and whose map carries operation values.
					if (mapObj.getOperationVals() != null && "Attribute".equals(newNode.instanceOf)) {
						newNode.operation = getAttributeValue(mapObj.getOperationVals(), new AttributeIdentifier((short) 67));
					}
					newNode.unresolved = (mapObj.getMappingState() == MappingObject.MAPPING_STATE.UNRESOLVED);
					// No filter, an empty first filter value, or a filter holding both options
					// (matched ignoring case) keeps every node.
					if ((filter == null || filter[0].length() == 0) || ((hasValue(filter, "Show Mapped")) && (hasValue(filter, "Show UnMapped")))) {
						nodes.add(newNode);
					} else {
						if (hasValue(filter, "Show Mapped")) {
							// With only "Show Mapped", a leaf node is kept when hasMap is true.
							if (newNode.leaf && newNode.hasMap) {
								nodes.add(newNode);
							} else if (!newNode.leaf && mapObj.getMappingState() == MappingObject.MAPPING_STATE.COMPLETELY_MAPPED || mapObj.getMappingState() == MappingObject.MAPPING_STATE.PARTIALLY_MAPPED) {
								nodes.add(newNode);
							}
						} else if (hasValue(filter, "Show UnMapped")) {
							// With only "Show UnMapped", a leaf node is kept when hasMap is false.
							if (newNode.leaf && !newNode.hasMap) {
								nodes.add(newNode);
							} else if (!newNode.leaf && mapObj.getMappingState() == MappingObject.MAPPING_STATE.NOT_MAPPED || mapObj.getMappingState() == MappingObject.MAPPING_STATE.PARTIALLY_MAPPED) {
								nodes.add(newNode);
							}
						} else {
							// A filter holding neither option keeps the node.
							nodes.add(newNode);
						}
					}
					// The object id of every entry is collected, whether or not the filter kept
					// its node, so maps are fetched for all listed children.
					pIds.add(ObjectIdentifierHelper.getObjectIdentifier(newNode.objectId));
				}
				if (maps != null && pIds.size() > 0) {
					// The map pairs are read with the default-version flag true and gathered into
					// maps for the response.
					getSemanticMappings(mapId, pIds.toArray(new ObjectIdentifier[pIds.size()]), maps, true, 
					"Semantic Mapping", webServices);
				}
				// Sorting happens only when both a sort key and a direction are sent; the
				// ascending flag is true only when dir is exactly "ASC".
				if (sort != null && dir != null) {
					Collections.sort(nodes, new UIMapperTreeNodeComparator(sort, "ASC".equals(dir)));
				}
				// The JSON is assembled by hand as an object with the keys "lazyData" for the
				// nodes and "maps" for the pairs, each serialized with its model's key list.
				StringBuilder buf = new StringBuilder();
				buf.append("{");
				buf.append("\"lazyData\":");
				buf.append(AppHelper.createJson(nodes, UIMapperTreeNode.keys));
				buf.append(",");
				buf.append("\"maps\":");
				buf.append(AppHelper.createJson(maps, UIMappedObject.keys));
				buf.append("}");
				return buf.toString();
			} else {

				GlossaryFacade facade = new GlossaryFacade(webServices);
				List<UIGlossaryObject> children = new ArrayList<UIGlossaryObject>();
				// A missing node id leaves the list empty, so the response still holds an empty
				// "lazyData".
				if (parentId != null) {
					children = facade.getGlossaryChildren(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(parentId), categoryOnly, attrNames);
				}

				StringBuilder buf = new StringBuilder();
				buf.append("{");
				buf.append("\"lazyData\":");
				buf.append(AppHelper.createJson(children, UIGlossaryObject.keys));
				buf.append("}");
				return buf.toString();
			}
		} catch (WebServiceException | ListObjectException | AuthException | AuthenticationException | AuthorizationException | ServiceException | MIRException e) {
			// Service, listing, auth and metadata errors from both branches are wrapped in
			// CommandFaultException.
			throw new CommandFaultException(e);
		}
	}

	/**
	 * A missing entity type yields 0, so tests against 2 are false for such entities instead of
	 * failing.
	 */
	private static int getSystemType(MappingEntity o) {
		if (o.getEntityType() == null) {
			return 0;
		}

		return o.getEntityType().getSystemType();
	}

	/**
	 * Scans the array in order and returns the value of the first entry equal to the identifier,
	 * or an empty string when nothing matches or the array is empty.
	 */
	private String getAttributeValue(AttributeValue[] attributeValues, AttributeIdentifier id) {
		String value = "";
		for (AttributeValue o : attributeValues) {
			if (o.equals(id)) {
				value = o.getValue();
				break;
			}
		}
		return value;
	}

	/**
	 * The match ignores case, so "show mapped" also matches "Show Mapped".
	 */
	private boolean hasValue(String[] filter, String data) {
		for (String str : filter) {
			if (str.equalsIgnoreCase(data)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the model object when the map has one, otherwise its mapping object.
	 */
	private MappingEntity getModelOrMappingObject(MappingObject mapObj) {
		return mapObj.getModelObject() != null ? mapObj.getModelObject() : mapObj.getMappingObject();
	}

	/**
	 * Collects the semantic maps of the given objects.
	 * 
	 * @param parentId
	 *            mapping id
	 * @param objectIds
	 *            ids of the mapped objects
	 * @param mappedObjs
	 *            receives the mapped object pairs
	 * @param primary
	 *            default version flag passed to the mapping service
	 * @param propName
	 *            not used
	 */
	private void getSemanticMappings(ObjectIdentifier parentId, ObjectIdentifier[] objectIds, List<UIMappedObject> mappedObjs, boolean primary, String propName, MMServices webServices) throws AuthException, WebServiceException, CommandFaultException {

		try {
			// One call returns the maps for all the given ids, read with the web services' session
			// id and the caller's default-version flag.
			MappingObject[] mapObjs = webServices.getSemanticMapping().getMaps(webServices.getSessionId(), parentId, objectIds, "Meta Integration", primary);

			if (mapObjs != null) {
				for (int i = 0; i < mapObjs.length; i++) {
					// Null maps, and maps without mapped mapping objects, are skipped.
					if (mapObjs[i] == null || mapObjs[i].getMappedMappingObjects().size() == 0) {
						continue;
					}
					List mappedObjects = mapObjs[i].getMappedMappingObjects();
					List modelObjects = mapObjs[i].getMappedModelObjects();
					MappingEntity modelObj = mapObjs[i].getModelObject();
					MappingEntity mappingObj = mapObjs[i].getMappingObject();
					UIMIRObject srcTreeNd = null;
					UIMIRObject tgtTreeNd = null;
					if (modelObj != null) {
						srcTreeNd = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(getModelOrMappingObject(mapObjs[i]).getId()), modelObj.getPhysicalNameOrName(), Helper.getMitiType(modelObj.getEntityType()));

					} else if (mappingObj != null) {
						srcTreeNd = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(getModelOrMappingObject(mapObjs[i]).getId()), mappingObj.getPhysicalNameOrName(), Helper.getMitiType(mappingObj.getEntityType()));
					}

					if (srcTreeNd != null) {
						srcTreeNd.defVersion = primary;
						// Each index k becomes one source and target pair; the source node is
						// shared by all pairs of the same map.
						for (int k = 0; k < mappedObjects.size(); k++) {
							MappingEntity mObj = (MappingEntity) mappedObjects.get(k);
							MappingEntity mObj1 = (MappingEntity) modelObjects.get(k);

							if (mObj1 != null) {
								tgtTreeNd = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(mObj1.getId()), mObj1.getPhysicalNameOrName(), Helper.getMitiType(mObj1.getEntityType()));

								tgtTreeNd.isLatest = true;
								// A model-side target is valid unless the map is only partially
								// mapped, and it is flagged as latest.
								tgtTreeNd.isValid = mapObjs[i].getMappingState() != MappingObject.MAPPING_STATE.PARTIALLY_MAPPED;
								if (getSystemType(mObj1) == 2) {
									ObjectIdentifier objId = mObj1.getId();
									// For system type 2 targets, cName comes from the parent found
									// with the opposite version flag, if that parent has a mapping
									// object.
									MappingObject mObj2 = webServices.getSemanticMapping().getParent(webServices.getSessionId(), parentId, objId, !primary);
									if (mObj2 != null && mObj2.getMappingObject() != null) {
										tgtTreeNd.cName = mObj2.getMappingObject().getPhysicalNameOrName();
									}
								}

							} else if (mObj != null) {
								tgtTreeNd = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(mObj.getId()), mObj.getPhysicalNameOrName(), Helper.getMitiType(mObj.getEntityType()));

								// Targets that exist only on the mapping side are flagged as not
								// latest.
								tgtTreeNd.isLatest = false;
								if (mObj.getEntityType().getSystemType() == 2) {
									tgtTreeNd.cName = webServices.getSemanticMapping().getParent(webServices.getSessionId(), parentId, mObj.getId(), !primary).getMappingObject().getPhysicalNameOrName();
								}
							}
							if (tgtTreeNd != null) {
								// Unlike the other action's copy of this method, the list is
								// expected to be non-null here.
								mappedObjs.add(new UIMappedObject(srcTreeNd, tgtTreeNd));
							}
						}
					}
				}
			}
		} catch (AuthenticationException | AuthorizationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
