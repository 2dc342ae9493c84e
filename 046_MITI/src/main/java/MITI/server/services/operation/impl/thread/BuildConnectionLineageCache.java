/*
 * Background operation that regenerates the connection lineage cache for one version. It hands the
 * operation's session and object id to the connection service.
 */
package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;

import java.io.IOException;

public class BuildConnectionLineageCache extends ServerOperationThread
{
    /**
     * Kept for execute. The version id is held by the superclass and read back through
     * getOperationObjectId.
     */
    private Services services = null;

    public BuildConnectionLineageCache(Services _services, ObjectIdentifier _versionId) throws IOException, ServiceException
    {
        super((OperationImpl)_services.getOperation(), "Build connection links", _versionId);
        
        this.services = _services;
    }

    /**
     * The connection service is cast to ConnectionInternal, so any other implementation raises
     * ClassCastException. True is returned only after generation completes without throwing.
     */
    @Override
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
    {
        ((ConnectionInternal)services.getConnection()).generateConnectionLineageCache(getOperationSession(), getOperationObjectId());

        return true;
    }
}
