/*
 * Returns every content of the configuration named by the required configId as JSON. Building the
 * list is left entirely to MMRepositoryHelper.listConfigContents. Any authentication,
 * authorization or service failure from it is rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.config;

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
import MITI.web.mm.actions.repository.MMRepositoryHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves all contents of a configuration.
 * 
 */
public class ListConfigurationContents extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(
		HttpServletRequest request,
		HttpServletResponse response,
		final RequestParameters params,
		MMServices services,
		SessionHandle sessionHandle,
		MMSession session
		) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		final ObjectIdentifier configId = params.getRequiredObjectIdentifier( "configId" );
		
		try {
			// No request parameter other than configId is read, so the client cannot filter or
			// page the result.
			return JsonUtil.serializeToJson( MMRepositoryHelper.listConfigContents( services, configId ) );
		} catch( AuthenticationException | AuthorizationException | ServiceException e ) {
			throw new CommandFaultException( e ); 
		}
	}
}
