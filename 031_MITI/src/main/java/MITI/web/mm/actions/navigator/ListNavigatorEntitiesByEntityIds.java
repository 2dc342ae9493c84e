/*
 * Returns navigator entities, as JSON, for an explicit list of entity ids in a configuration, with
 * the requested select columns and sort order. Building, decorating and sorting the entities is
 * left to NavigatorHelper.createNavigatorEntities. This action only reads the parameters,
 * short-circuits an empty id list and wraps service failures.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List entities in the navigator by their entity ids
 */
public class ListNavigatorEntitiesByEntityIds extends AbstractJsonAuthenticatedAction {

	
	/**
	 * Run the command and produce a JSON response with the result
	 * @throws RequestParameterException
	 */

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier[] entityIds = params.getObjectIdentifierArray("entityIds");

		// get the list of explict select columns to return
		List<String> selectColumns = params.getStringList("selectColumns");
		// The select columns are passed on as given, with no fallback to the name column. Sort
		// order defaults to ascending when not supplied.
		UIWorksheet.SortOrder sortOrder = (UIWorksheet.SortOrder) params.getEnum("sortOrder",
				UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
		try {
			// An empty id array yields the JSON for an empty list without calling the helper.
			if (entityIds.length > 0) {
				return JsonUtil.serializeToJson(NavigatorHelper.createNavigatorEntities(services, configId, entityIds,selectColumns,sortOrder));
			} else {
				return JsonUtil.serializeToJson(new ArrayList<>());
			}
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			// Service failures become command faults. The parameter reads happen before the try
			// block, so their errors propagate as RequestParameterException.
			throw new CommandFaultException(e);
		}
	}
}
