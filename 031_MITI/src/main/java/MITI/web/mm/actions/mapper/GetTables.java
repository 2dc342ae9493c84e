/*
 * Returns details of several tables at once: the required tableIds array and the two required
 * flags go straight to ExplorerHelper.getTables. The list the helper builds is serialized as JSON.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.mapping.UITable;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tables information.
 */
public class GetTables extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier[] tableIds = requestParameters.getRequiredObjectIdentifierArray("tableIds");
		// Both flags are required and have no default, so omitting either raises
		// RequestParameterException before any table is read.
		boolean includeColumns = requestParameters.getRequiredBoolean("includeColumns");
		boolean includeClassifiers = requestParameters.getRequiredBoolean("includeClassifiers");

		try
		{
			// The list is serialized in whatever order and size the helper produces; this action
			// adds no filtering of its own.
			List<UITable> result = ExplorerHelper.getTables(services, tableIds, includeColumns, includeClassifiers);
			return JsonUtil.serializeToJson(result);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			// Authentication, authorization and service failures from the helper all become a
			// single CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
}
