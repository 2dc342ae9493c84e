/*
 * Handles a JSON request that creates a glossary object under a parent through GlossaryFacade and
 * answers with its serialized id as {"newId": ...}. When both a mapping id and a target id arrive,
 * it also records a semantic map from the new object to the target, then reads back the maps of
 * both ends through getSemanticMappings, which asks the semantic mapping service for the maps and
 * turns each source and target pair into UI objects. Creation has to come first, because the map
 * and both lookups use the id it returns. Every service, auth or JSON error is rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.CreateObjectException;
import MITI.web.mm.facades.GlossaryFacade;
import MITI.web.mm.models.UIMappedObject;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Description:
 * 
 * <pre>
 * Creates a glossary object and, when a mapping and a target are given, maps it to the target.
 * </pre>
 * 
 */
public class CreateGlossaryObject extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices webServices, SessionHandle services, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		String name = params.getString("objName");
		String objType = params.getString("objType");
		// The parent arrives as a display identifier, so it can carry a group id as well as the
		// object id.
		DisplayObjectIdentifier objId = params.getDisplayObjectIdentifier("parentId");
		String desc = params.getString("value");
		// Either of these may be absent; the map is only made when both are present.
		ObjectIdentifier tgtId = params.getObjectIdentifier("tgtId");
		ObjectIdentifier mapId = params.getObjectIdentifier("mappingId");

		String newId = null;

		GlossaryFacade facade = new GlossaryFacade(webServices);

		try {
			// The facade returns the new id as a serialized string; it is deserialized back into
			// an ObjectIdentifier for each mapping call below.
			newId = facade.create(objType, name, objId, desc);
			if (mapId != null && tgtId != null) {
				webServices.getSemanticMapping().createSemanticMap(services, mapId, ObjectIdentifier.deserialize(newId), tgtId);
				// The new object is looked up with the default-version flag true and the target
				// with false, so each end is read through a different version of the mapping.
				getSemanticMappings(mapId, new ObjectIdentifier[] { ObjectIdentifier.deserialize(newId) }, null, true, "Semantic Mapping", webServices);
				getSemanticMappings(mapId, new ObjectIdentifier[] { tgtId }, null, false, "Semantic Mapping", webServices);
			}

			JSONStringer buf = new JSONStringer();
			buf.object();
			buf.key("newId").value(newId);
			buf.endObject();

			return buf.toString();
		} catch (AuthException | CreateObjectException | WebServiceException | ServiceException | AuthenticationException | AuthorizationException | JSONException e) {
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Returns the model object when the map has one, otherwise its mapping object; the result is
	 * null only when both are null.
	 */
	private MappingEntity getModelOrMappingObject(MappingObject mapObj) {
		return mapObj.getModelObject() != null ? mapObj.getModelObject() : mapObj.getMappingObject();
	}

	/**
	 * An entity with no type counts as system type 0, so callers that test for 2 treat it as not
	 * of that kind instead of failing.
	 */
	private static int getSystemType(MappingEntity o) {
		if (o.getEntityType() == null) {
			return 0;
		}

		return o.getEntityType().getSystemType();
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
			// The maps are read with the web services' own session id rather than the
			// SessionHandle given to runJsonCommand, and with a fixed source name and the caller's
			// default-version flag.
			MappingObject[] mapObjs = webServices.getSemanticMapping().getMaps(webServices.getSessionId(), parentId, objectIds, "Meta Integration", primary);

			if (mapObjs != null) {
				for (int i = 0; i < mapObjs.length; i++) {
					// Null entries, and maps with no mapped mapping objects, add nothing and are
					// skipped.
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
						// The two lists are walked in parallel: index k pairs the k-th mapped
						// mapping object with the k-th mapped model object, and the model object
						// wins when both exist.
						for (int k = 0; k < mappedObjects.size(); k++) {
							MappingEntity mObj = (MappingEntity) mappedObjects.get(k);
							MappingEntity mObj1 = (MappingEntity) modelObjects.get(k);

							if (mObj1 != null) {
								tgtTreeNd = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(mObj1.getId()), mObj1.getPhysicalNameOrName(), Helper.getMitiType(mObj1.getEntityType()));

								tgtTreeNd.isLatest = true;
								// A target reached through the model side is marked valid unless
								// the whole map is only partially mapped.
								tgtTreeNd.isValid = mapObjs[i].getMappingState() != MappingObject.MAPPING_STATE.PARTIALLY_MAPPED;
								if (getSystemType(mObj1) == 2) {
									ObjectIdentifier objId = mObj1.getId();
									// For system type 2 targets, the parent is looked up with the
									// opposite version flag, and that parent's mapping object name
									// is stored as cName.
									MappingObject mObj2 = webServices.getSemanticMapping().getParent(webServices.getSessionId(), parentId, objId, !primary);
									if (mObj2 != null && mObj2.getMappingObject() != null) {
										tgtTreeNd.cName = mObj2.getMappingObject().getPhysicalNameOrName();
									}
								}

							} else if (mObj != null) {
								tgtTreeNd = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(mObj.getId()), mObj.getPhysicalNameOrName(), Helper.getMitiType(mObj.getEntityType()));

								tgtTreeNd.isLatest = false;
								if (mObj.getEntityType().getSystemType() == 2) {
									tgtTreeNd.cName = webServices.getSemanticMapping().getParent(webServices.getSessionId(), parentId, mObj.getId(), !primary).getMappingObject().getPhysicalNameOrName();
								}
							}
							// A null list is allowed; the pairs are then built but not stored.
							if (tgtTreeNd != null && mappedObjs != null) {
								mappedObjs.add(new UIMappedObject(srcTreeNd, tgtTreeNd));
							}
						}
					}
				}
			}
		} catch (AuthenticationException | AuthorizationException | ServiceException e) {
			// Service and auth failures from the mapping calls are wrapped so callers only handle
			// CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
}
