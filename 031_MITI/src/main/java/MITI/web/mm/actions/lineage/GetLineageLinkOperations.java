/*
 * Returns the texts of a set of lineage operations as a JSON list. It resolves the lineage service
 * for a root model and asks that service for LineageOperationInfo records for the requested
 * operation ids. Each record is wrapped in a UILineageOperation, and the resulting list is
 * serialized.
 */
package MITI.web.mm.actions.lineage;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.LineageOperationInfo;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UILineageOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLineageLinkOperations extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mm, SessionHandle sh, MMSession ms)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		// The root model id and the operation ids are read with the non-required getters. The same
		// mir value both selects the lineage service and is passed again to the query.
		ObjectIdentifier mir = params.getObjectIdentifier("rootModelId");
		// Both flags default to false when their parameter is missing, and they are forwarded
		// unchanged to getOperationTexts.
		boolean processOnly = params.getBoolean("processOnly", false);
		boolean businessOnly = params.getBoolean("business", false);
		ObjectIdentifier[] opIds = params.getObjectIdentifierArray("operationObjectIds");
		
		try {
			LineageOperationInfo[] infos = mm.getRepositoryView().getLineageService(sh, mir)
					.getOperationTexts(sh, mir, opIds, processOnly, businessOnly);
			List<UILineageOperation> opsList = new ArrayList<UILineageOperation>();
			// The loop makes one UI entry per returned record, keeping the order in which the
			// service returned them.
			for(LineageOperationInfo op : infos) {
				opsList.add(new UILineageOperation(op));
			}
			return JsonUtil.serializeToJson(opsList);
		} catch (AuthorizationException | ServiceException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}
}
