/*
 * Extends the Configuration contract with three abstract operations that add or remove a
 * repository Connection within a configuration version. A concrete subclass must implement these
 * alongside every abstract Configuration method.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Connection;

public abstract class ConfigurationInternal extends Configuration {
	
	public abstract void addConnection(SessionHandle session, ObjectIdentifier versionObjId, Connection connection)
			throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract void deleteConnection(SessionHandle session, ObjectIdentifier versionObjId, Connection connection)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Overload that identifies the connection to delete by id instead of by a Connection object.
	 */
	public abstract void deleteConnection(SessionHandle session, ObjectIdentifier vesionObjId, ObjectIdentifier connectionId)
			throws AuthenticationException, AuthorizationException, ServiceException;

}
