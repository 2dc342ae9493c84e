/*
 * Deletes semantic types by name, making one repository call per name, and answers with an empty
 * string on success.
 */
package MITI.web.mm.actions.semantictypes;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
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

public class DeleteSemanticTypes extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        String[] stNames = parameters.getStringArray("semanticTypeNames");

        try {

            // Deletions run in array order and the loop is left at the first exception, so the
            // names before it are already deleted and the rest are not tried.
            for (String stName : stNames) {

                services.getRepository().deleteSemanticType(handle, stName);
            }

        } catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {

            // The fault does not say which names were deleted before the failure.
            throw new CommandFaultException(e);
        }

        // An empty string, not null, is the success reply here.
        return "";
    }
}
