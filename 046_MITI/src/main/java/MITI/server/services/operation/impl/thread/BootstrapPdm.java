/*
 * Background operation that bootstraps a physical data model version from another model version
 * with a single call to the physical data model service. The PDM version is the operation's object
 * id. The model version is kept only so it can be passed along.
 */
package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;

public class BootstrapPdm extends ServerOperationThread
{
    private Services services = null;
    private ObjectIdentifier pdmVersionId = null;
    private ObjectIdentifier modelVersionId = null;
    public BootstrapPdm(Services _services, ObjectIdentifier _pdmVersionId, ObjectIdentifier _modelVersionId) throws ServiceException
    {
        // The PDM version, not the source model version, is registered as the operation's object
        // id.
        super((OperationImpl)_services.getOperation(), "Bootstrap PhysicalDataModel", _pdmVersionId);

        this.services = _services;
        this.pdmVersionId = _pdmVersionId;
        this.modelVersionId = _modelVersionId;
    }

    @Override
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
    {
        try
        {
            services.getPhysicalDataModel().bootstrap(getOperationSession(), pdmVersionId, modelVersionId);
        }
        catch(LicenseException _e)
        {
            throw new ServiceException(_e.getMessage(), _e);
        }

        return true;
    }
}
