/*
 * Returns the multimodel semantic mapping report for a mapping as a JSON list, one item per report
 * entry. Each entry is looked up as a repository entity to get its type, then converted with its
 * last update time, mapping and conflict counts, an optional hex hash and a slash-separated path.
 * A null report gives a null result, and checked failures and NumberFormatException are wrapped in
 * CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.sdk.util.HashUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.SemanticReportMappingMultimodelObject;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UISemanticMappingReportModelItem;
import MITI.web.mm.models.entity.UIStableEntity;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Parameter: mappingId
 * Result: list of SemanticReportMappingMultimodelObject structures
 * 
 */
public class GetSemanticMappingReportModelItems extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle handle,
			MMSession sess) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		// need a mapping Id, this is really a configId
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");
		
		// retrieve the multimodel report
		try {
			List<UISemanticMappingReportModelItem> reportItems = new ArrayList<UISemanticMappingReportModelItem>();
			
			// A null report is returned as null, while an empty array serializes as an empty JSON
			// list.
			SemanticReportMappingMultimodelObject[] reportPoints = services.getSemanticMapping().multimodelReport(handle, mappingId);
			
			if (reportPoints == null) 
				return null;
			
			// need to convert to our own version of things...
			for (SemanticReportMappingMultimodelObject mmo : reportPoints) {
				
				// One repository lookup per report entry; when it returns null the item is still
				// added, but without a model entity.
				Entity mirEntity = services.getRepository().getMirEntity(handle, mmo.getObjectId(), null);

				UISemanticMappingReportModelItem modelItem = new UISemanticMappingReportModelItem();

				if (mirEntity != null) {
					UIStableEntity entity = new UIStableEntity();
					// The entity ID and name come from the report entry; only the type is taken
					// from the looked-up entity.
					entity.setEntityId(mmo.getObjectId());
					entity.setName(mmo.getName());
					entity.setType(mirEntity.getEntityType().getId());
					modelItem.setModelEntity(entity);
				}
				
				// The update time and both counts are copied whether or not the entity lookup
				// succeeded.
				modelItem.setLastUpdateTime(mmo.getLastUpdateTime());
				modelItem.setMappingCount(mmo.getMappings());
				modelItem.setConflictCount(mmo.getConflicts());
				
				// The hash is optional here, unlike in the per-model report; without it the source
				// hash stays unset.
				if (mmo.getNativeIdHash() != null)
					modelItem.setSourceHash(HashUtil.toHexString(mmo.getNativeIdHash().getHash()));
				
				// generate the model path
				Entity[] path = mmo.getPath();
				// Each path entity adds "/" plus its processed name. Example: entities A then B
				// give "/" + processName(A) + "/" + processName(B), and a null path gives "".
				StringBuffer sPath = new StringBuffer();
				
				if (path != null) {
					for (Entity pathItem : path) {
						sPath.append('/').append(AppHelper.processName(pathItem.getName(), pathItem.getEntityType()));
					}
				}
				modelItem.setPath(sPath.toString());
				
				// add this to the list
				reportItems.add(modelItem);
			}
			
			return JsonUtil.serializeToJson(reportItems);
		} catch (AuthenticationException | AuthorizationException | ServiceException | NumberFormatException e) {
			// NumberFormatException is caught alongside the service errors so it also reaches the
			// client as a CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
}
