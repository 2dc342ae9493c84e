/*
 * Handles an authenticated request asking the configuration service to replace a model version in
 * a configuration with a physical data model version. The configuration id and both version ids
 * are required parameters. The service call does all the work, and the command returns null
 * because it has no result; service, authentication and authorization failures are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.repository;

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
 * Replace With Physical Data Model.
 */
public class ReplaceWithPhysicalDataModel extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
            MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        // All three ids are read before the try block, so a missing one raises
        // RequestParameterException before the configuration service is called.
        ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
        ObjectIdentifier modelId = parameters.getRequiredObjectIdentifier("modelVersionId");
        ObjectIdentifier physicalDataModelId = parameters.getRequiredObjectIdentifier("physicalDataModelVersionId");
       
        try {
            services.getConfiguration().replaceWithPhysicalDataModel(sessionHandle, configId, modelId, physicalDataModelId);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        }
        
        // Command is void.
        return null;
    }

}
