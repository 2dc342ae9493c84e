/*
 * Returns the connections of one content inside a configuration as JSON. Each connection is
 * enriched with its stitching status, the id of an operation session when one exists, and the
 * content ids that can serve as its store. Statuses are fetched for all connections in a single
 * call before the loop, then matched back by position.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIConfigConnection;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves the connections of a content in a configuration.
 * 
 */
public class ListConfigurationContentConnections extends AbstractJsonAuthenticatedAction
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
		final ObjectIdentifier contentId = params.getRequiredObjectIdentifier( "contentId" );

		try {
			ConfigConnection[] connections = services.getConfiguration().getConnections( sessionHandle, configId,
				contentId, true );
			
			List<UIConfigConnection> uiConnections = new ArrayList<>();
			
			// Ids are copied in the same order as the connections, so the status array returned
			// for them lines up index by index with the loop below. Reordering either side would
			// attach statuses to the wrong connections.
			ObjectIdentifier[] connectionIds = new ObjectIdentifier[connections.length];
			int i = 0;
			for( ConfigConnection cc : connections ) {
				connectionIds[i++] = cc.getConnectionId();
			}
			// One status byte per connection id is expected; statusidx walks through it in step
			// with the second loop.
			byte[] connectionStatuses = services.getConfiguration().getStitchingStatus( sessionHandle, configId, connectionIds );
			int statusidx = 0;
			
			for( ConfigConnection cc : connections ) {
				// new ui connection
				UIConfigConnection uiConn = new UIConfigConnection( cc, connectionStatuses[statusidx++] );
				
				if( cc.getStitchingId() != null ) {
					// Only connections with a stitching id are looked up. The first returned
					// session supplies the operation id, and a null or empty result leaves it
					// unset.
					SessionInfo[] ops = services.getAuthentication().listOperationSessions( sessionHandle, null,
						new ObjectIdentifier[]{ cc.getStitchingId() } );
					if( ops != null && ops.length > 0 ) {
						uiConn.setOperationId( ops[0].getSessionId() );
					}
				}
				
				// Each store returned for the connection adds its external content id to the
				// possible content ids.
				ConfigContent[] contentStores = services.getConfiguration().getStores( sessionHandle, configId, cc.getConnectionId() );
				for( ConfigContent contentStore : contentStores ) {
					uiConn.getPossibleContentIds().add( contentStore.getExternalContentId() );
				}

				uiConnections.add( uiConn );
			}
			
			String json = JsonUtil.serializeToJson( uiConnections );
			return json;
		} catch( AuthenticationException | AuthorizationException | ServiceException e ) {
			throw new CommandFaultException( e ); 
		}
	}
}
