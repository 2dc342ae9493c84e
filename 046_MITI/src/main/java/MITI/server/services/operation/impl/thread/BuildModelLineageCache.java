/*
 * Background operation that regenerates the mapping lineage cache for one model version through
 * the connection service. The root model is skipped.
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
import MITI.server.services.repository.Repository;

import java.io.IOException;

public class BuildModelLineageCache extends ServerOperationThread
{
    private Services services = null;

    public BuildModelLineageCache(Services _services, ObjectIdentifier _versionId) throws IOException, ServiceException
    {
        super((OperationImpl)_services.getOperation(), "Build model lineage cache", _versionId);
        
        this.services = _services;
    }

    @Override
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
    {
        ObjectIdentifier _versionId = getOperationObjectId();

        // A version in the root model does nothing here but still reports success.
        if(_versionId.getModelId() != Repository.ROOT.getModelId())
        {
            ((ConnectionInternal)services.getConnection()).generateMappingLineageCache(getOperationSession(), _versionId);
        }

        // True is returned whether or not the cache was generated.
        return true;
    }
}
