package MITI.web.mm.actions.users;

import MITI.sdk.MIRAuthenticationMode;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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
 * Sets the authentication mode.
 *
 */
public class SetAuthenticationMode extends AbstractJsonAuthenticatedAction {
    /**
     * Sets the authentication mode.
     *
     * @param request - The servlet request.
     * @param response - The servlet response.
     * @param params - The command parameters.
     * @param services - The services session.
     * @param handle - The session handle.
     * @param mm - The MM session.
     * @throws CommandFaultException - unable to process the request
     * @throws RequestParameterException - error processing request parameters
     * @throws CommandAlertException - An error that should be displayed to the user.
     */
    @Override
    public String runJsonCommand(final HttpServletRequest request,
            final HttpServletResponse response, final RequestParameters params,
            final MMServices services, final SessionHandle handle,
            final MMSession mm) throws CommandFaultException,
            RequestParameterException, CommandAlertException {
        // get parameters
        final String authenticationModeStr = params.getString("mode");

        try {
            // The parsed mode is passed to the service without further checks here.
            final byte authenticationMode =
                MIRAuthenticationMode.parseString(authenticationModeStr);


            services.getAuthentication().setAuthenticationMode(handle,
                authenticationMode);
            // An empty response body signals success.
            return "";
        } catch (AuthorizationException | AuthenticationException e) {
            // Both service failures surface as faults, not as user-facing alerts.
            throw new CommandFaultException(e);
        }
    }
}
