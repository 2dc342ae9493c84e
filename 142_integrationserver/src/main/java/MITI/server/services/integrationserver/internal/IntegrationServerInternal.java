package MITI.server.services.integrationserver.internal;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.sf.client.mimb.RemoteMimbDriver;

/**
 * Extends the public IntegrationServer contract with one more operation that returns the
 * RemoteMimbDriver for a server, using the same session and server identifiers as the inherited
 * methods.
 */
public abstract class IntegrationServerInternal extends IntegrationServer
{
	/**
	 * Returns the MIMB driver for the given server.
	 * 
	 * @param serverId 
	 * Identifier of the server.
	 * 
	 * @throws AuthenticationException
	 * Not logged in.
	 * 
	 * @throws AuthorizationException
	 * User has no rights to call this method.
	 * 
	 * @throws ServiceException in case of internal problems.
	 */

	public abstract RemoteMimbDriver getMimbDriver(SessionHandle sessionHandle, ObjectIdentifier serverId)
			throws AuthenticationException, AuthorizationException, ServiceException;
	
}
