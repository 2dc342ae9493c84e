/*
 * Purges each operation whose integer id is given in the required operationIds array, making one
 * operation service call per id, and returns null. The first failing purge stops the loop and is
 * rethrown as a command fault. Operations later in the array are then not purged, while those
 * before it have already been processed.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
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
 * Deletes the operations with the supplied IDs.
 *
 */
public class DeleteOperationsLog extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // command parameters
        int[] operationIds = parameters.getRequiredIntArray("operationIds");

        try {

            // An empty array makes no service calls and simply returns null.
            for (int id : operationIds) {
                services.getOperation().purgeOperation(handle, id);
            }

        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }

        // No JSON result is produced on success.
        return null;
    }

}
