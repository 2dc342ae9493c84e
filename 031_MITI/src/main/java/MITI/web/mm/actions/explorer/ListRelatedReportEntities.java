/*
 * Returns, as JSON, the reports that the configuration's lineage service relates to one entity.
 * ExplorerHelper.getEntityIds extracts the report ids from the lineage result. Those ids are
 * handed to NavigatorHelper.createNavigatorEntities together with the selected columns and the
 * sort order, and its result is serialized directly. License, authentication, authorization and
 * service failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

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
import MITI.web.mm.actions.navigator.NavigatorHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Web service command that retrieve the reports related to an entity
 */
public class ListRelatedReportEntities extends AbstractJsonAuthenticatedAction {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices services, SessionHandle sessionId, MMSession mmSession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		final ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		final ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
		// Ascending unless the request names another SortOrder value.
		final UIWorksheet.SortOrder sortOrder = params.getEnum("sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
		// Read from the selectColumns parameter and passed unchanged to createNavigatorEntities.
		final List<String> selectedColumns = params.getStringList("selectColumns");
		
		try {
			//Retrieve related reports, sort then return as json
			return JsonUtil.serializeToJson(NavigatorHelper.createNavigatorEntities(services, configId,
					ExplorerHelper.getEntityIds(services.getLineage(configId).getRelatedReports(sessionId, configId, entityId, true)), selectedColumns, sortOrder));
		} catch (LicenseException | AuthenticationException | AuthorizationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
