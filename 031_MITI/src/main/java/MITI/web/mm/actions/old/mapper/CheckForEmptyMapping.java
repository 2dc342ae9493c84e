/*
 * Reports, as the string "true" or "false", whether at least one mapping named in the mappingIds
 * request parameter has no model versions. Each id is queried in turn through the semantic mapping
 * service, and a failure on any of them is rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.old.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CheckForEmptyMapping extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier[] mappingIds = params.getObjectIdentifierArray("mappingIds");
		try
		{
			ObjectIdentifier mappingId;
			boolean flag = false;
			// The loop does not stop at the first empty mapping, so every id is queried. An empty
			// id array leaves flag false and returns "false".
			for (int i = 0; i < mappingIds.length; i++)
			{
				mappingId = mappingIds[i];
				if (services.getSemanticMapping().getModelVersions(sessionHandle, mappingId, null).length == 0)
				{
					flag = true;
				}
			}
			return String.valueOf(flag);
		}
		catch (ServiceException | AuthenticationException | AuthorizationException e)
		{
			throw new CommandFaultException(e);
		}
	}
}
