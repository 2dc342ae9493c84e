/*
 * Sets or clears the ignore flag on each listed connection of one configuration, using one service
 * call per connection and the same ignore value for all of them. The configuration id and the flag
 * are required parameters, while the connection ids are read as a plain array.
 */
package MITI.web.mm.actions.config;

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

/**
 * Marks or unmarks multiple connections as ignored.
 * 
 */
public class IgnoreConfigurationConnections extends AbstractJsonAuthenticatedAction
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
		final ObjectIdentifier[] connectionIds = params.getObjectIdentifierArray( "connectionIds" );
		final boolean ignore = params.getRequiredBoolean( "ignore" );

		try {
			// apply changes
			for( final ObjectIdentifier connectionId : connectionIds ) {
				services.getConfiguration().setIgnoreConnection(
					sessionHandle, configId, connectionId, ignore
					);
			}
		} catch( AuthenticationException | AuthorizationException | ServiceException e ) {
			throw new CommandFaultException( e ); 
		}

		// Nothing is serialized; the method returns null instead of a JSON string.
		return null;
	}
}
