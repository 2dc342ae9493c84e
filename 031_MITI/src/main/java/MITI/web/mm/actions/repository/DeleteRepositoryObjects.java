/*
 * Deletes the repository objects whose identifiers arrive in objectIds, using a single repository
 * delete call with an optional force flag. A dependency failure is shown to the user as an alert
 * carrying the service's message, other failures become command faults, and success returns null.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.DeleteDependenciesException;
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
 * Deletes content, configuration, version, etc from repository.
 *
 */
public class DeleteRepositoryObjects extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // command parameters
        ObjectIdentifier[] selectedIds = parameters.getRequiredObjectIdentifierArray("objectIds");
        // force defaults to false when the parameter is absent.
        boolean force = parameters.getBoolean("force", false);

        try {

            // All the ids go to the service together in one call, unlike the one-call-per-id loop
            // in DeleteOperationsLog.
            services.getRepository().delete(handle, force, selectedIds);

        } catch (DeleteDependenciesException ex) {
            // Caught before the general failures so that dependency problems reach the user as a
            // readable alert, with the service message appended after the colon.
            throw new CommandAlertException("Object(s) cannot be deleted because of external dependencies: " + ex.getMessage());
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }

        // No JSON result is produced on success.
        return null;
    }

}
