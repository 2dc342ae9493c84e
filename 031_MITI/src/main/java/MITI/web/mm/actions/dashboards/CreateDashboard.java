/*
 * Handles an authenticated JSON command by returning a fixed string, whatever the request carries.
 * No parameter is read and no service or session is called, so repeated calls give the same result
 * and change nothing.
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
 * Creates a new dashboard
 */
public class CreateDashboard extends AbstractJsonAuthenticatedAction
{
    /**
     * Overrides the base method; none of the declared exceptions can arise here, since the body
     * makes no calls.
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
        // The literal "0" is returned as the command result for every request, including one with
        // no parameters.
        return "0";
    }//runJsonCommand
}//CreateDashboard
