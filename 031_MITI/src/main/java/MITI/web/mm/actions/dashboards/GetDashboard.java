/*
 * Serves an authenticated JSON command whose only step is to return null. The request, the
 * parameters, mmServices and both sessions are passed in but never read, so the result does not
 * vary with the caller or the input.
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
 * User interface command used to get a single dashboard.
 */
public class GetDashboard extends AbstractJsonAuthenticatedAction
{
    /**
     * Overrides the base contract; the exceptions it declares are never thrown by this body, which
     * calls nothing.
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
    	// Null is the result for every request, whatever parameters it carries.
    	return null;
                  
    }//runJsonCommand
}//GetDashboard
