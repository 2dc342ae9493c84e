/*
 * Returns the integration server's configured MIMB servers as a JSON list of UIRemoteHost records.
 * Each server is copied field by field, and its type is sent as a string. Authentication,
 * authorization and service errors from the listing are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.integrationserver.MimbServer;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.UIRemoteHost;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRemoteHosts extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		List<UIRemoteHost> hostList = new ArrayList<UIRemoteHost>();
		
		try
		{
			// The double cast through the raw Collection retypes the result as MimbServer
			// elements. Because of erasure, an element of another class would only fail with
			// ClassCastException when the loop reads it.
			Collection<MimbServer> servers = (Collection<MimbServer>) (Collection) services.getIntegrationServer().listServers();
			
			for ( MimbServer server : servers )
			{
				UIRemoteHost host = new UIRemoteHost();
			
				host.setHostId( server.getId() );
				host.setName( server.getName() );
				host.setUrl( server.getUrl() );
				host.setDescription( server.getDescription() );
				// The client receives the string form of the server's type value.
				host.setHostType( server.getType().toString() );
				host.setCompress( server.isCompress() );
				host.setDefaultHost( server.isDefault() );
				
				hostList.add( host );
			}
		}
		catch( AuthenticationException aE )
		{
			throw new CommandFaultException( aE );
		}
		catch( AuthorizationException aE )
		{
			throw new CommandFaultException( aE );
		}
		catch( ServiceException sE )
		{
			throw new CommandFaultException( sE );
		}

		// With no servers, the list stays empty and is still serialized.
		return JsonUtil.serializeToJson( hostList );
	}
}
