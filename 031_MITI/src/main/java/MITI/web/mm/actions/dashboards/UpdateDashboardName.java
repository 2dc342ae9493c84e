/*
 * Handles an authenticated JSON command whose body returns null and uses none of its six
 * arguments. With no fields and only runJsonCommand overridden, calls share no state, and any
 * request, even one without parameters, gets the same result.
 */
package MITI.web.mm.actions.dashboards;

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
 * UpdateDashboardName User interface command that assigns the specified {@link MITI.sif.desktop.dashboards.Dashboard} name.
 */
public class UpdateDashboardName extends AbstractJsonAuthenticatedAction
{
    /**
     * This overrides the base method; its declared exceptions are never thrown here, since nothing
     * in the body can fail.
     */
    @Override
    public String runJsonCommand(final HttpServletRequest request,
                                 final HttpServletResponse response,
                                 final RequestParameters parameters,
                                 final MMServices mmServices,
                                 final SessionHandle session,
                                 final MMSession emfSession)
    throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // Null is returned on every call, and neither the services nor the sessions are touched.
        return null;
    }//runJsonCommand
}//UpdateDashboardName
