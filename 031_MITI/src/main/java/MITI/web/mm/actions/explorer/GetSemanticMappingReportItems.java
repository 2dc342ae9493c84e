/*
 * Builds the semantic mapping report between a mapping and a model and returns it as a JSON list
 * of UI items. Each report object from the semantic mapping service becomes exactly one item, in
 * the same order. For both sides it copies the optional entity, hex-encodes the object hash and
 * joins the path entities into a slash-separated path. Authentication, authorization and service
 * failures, and NumberFormatException, are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.sdk.util.HashUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.SemanticReportMappingObject;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UISemanticMappingReportItem;
import MITI.web.mm.models.entity.UIStableEntity;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Parameter: mappingId, modelId
 * Result: list of SemanticReportItem structures [containing mappings]
 * 
 */
public class GetSemanticMappingReportItems extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle handle,
			MMSession sess) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		// Both identifiers use the non-required getter, so whatever it yields for an absent
		// parameter is passed straight to the report call.
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");
		ObjectIdentifier modelId = params.getObjectIdentifier("modelId");
		
		try {
			List<UISemanticMappingReportItem> mappingItems = new ArrayList<UISemanticMappingReportItem>();
			
			SemanticReportMappingObject[] reportObjects = services.getSemanticMapping().report(handle, mappingId, modelId);			
			
			for (SemanticReportMappingObject rObject : reportObjects) {
				UISemanticMappingReportItem reportItem = new UISemanticMappingReportItem();
				
				// The source entity is optional; without it the item still gets a source hash and
				// path, but no source entity.
				if (rObject.getSrcEntity() != null) {
					UIStableEntity srcEntity = new UIStableEntity();
					srcEntity.setName(rObject.getSrcEntity().getName());
					srcEntity.setEntityId(rObject.getSrcEntity().getId());
					srcEntity.setDisplayType(rObject.getSrcEntity().getEntityType().getDisplayName());
					srcEntity.setType(rObject.getSrcEntity().getEntityType().getId());
					reportItem.setSourceEntity(srcEntity);
				}
				
				// Unlike the entity, the source object ID is dereferenced unconditionally, so each
				// report object must carry one.
				reportItem.setSourceHash(HashUtil.toHexString(rObject.getSrcObjectId().getHash()));
				
				// build the src path
				Entity[] path = rObject.getSrcObjectPath();
				// Each path entity adds "/" plus its processed name. Example: path entities A then
				// B give "/" + processName(A) + "/" + processName(B); a null or empty path yields
				// an empty string, not "/".
				StringBuffer sPath = new StringBuffer();
				
				if (path != null) {
					for (Entity pathItem : path) {
						sPath.append('/').append(AppHelper.processName(pathItem.getName(), pathItem.getEntityType()));
					}
				}
				reportItem.setSourcePath(sPath.toString());
				
				// build the destination
				if (rObject.getDstEntity() != null) {
					// The target entity is filled from the same four fields as the source entity
					// above.
					UIStableEntity targetEntity = new UIStableEntity();
					targetEntity.setName(rObject.getDstEntity().getName());
					targetEntity.setEntityId(rObject.getDstEntity().getId());
					targetEntity.setDisplayType(rObject.getDstEntity().getEntityType().getDisplayName());
					targetEntity.setType(rObject.getDstEntity().getEntityType().getId());
					reportItem.setTargetEntity(targetEntity);
				}
				
				// As on the source side, the destination object ID must be present even when the
				// destination entity is absent.
				reportItem.setTargetHash(HashUtil.toHexString(rObject.getDstObjectId().getHash()));
				
				// build the dst path
				path = rObject.getDstObjectPath();
				// A fresh buffer is needed here; reusing the source buffer would prefix the target
				// path with the source path.
				sPath = new StringBuffer();
				
				if (path != null) {
					for (Entity pathItem : path) {
						sPath.append('/').append(AppHelper.processName(pathItem.getName(), pathItem.getEntityType()));
					}
				}
				reportItem.setTargetPath(sPath.toString());
				
				// add this item.
				mappingItems.add(reportItem);
			}

			// An empty report array serializes as an empty JSON list.
			return JsonUtil.serializeToJson(mappingItems);
		} catch (AuthenticationException | AuthorizationException | ServiceException | NumberFormatException e) {
			throw new CommandFaultException(e);
		}
	}
}
