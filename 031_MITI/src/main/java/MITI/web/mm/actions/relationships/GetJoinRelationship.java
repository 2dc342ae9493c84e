/*
 * Returns, as JSON, the join relationship with the required relationshipId, fetched through
 * ExplorerHelper.getJoinRelationship. A RequestParameterException from reading the id is thrown
 * before the lookup, outside the try block. Access and service failures from the lookup are
 * wrapped in CommandFaultException.
 */
package MITI.web.mm.actions.relationships;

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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetJoinRelationship extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException 
	{
		ObjectIdentifier relationshipId = params.getRequiredObjectIdentifier("relationshipId");
		try
		{
			// The helper receives only services and the id, not sessionHandle, unlike the direct
			// service calls in the other actions.
			return JsonUtil.serializeToJson(ExplorerHelper.getJoinRelationship(services, relationshipId));
		}
		catch (AuthenticationException | AuthorizationException | ServiceException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
