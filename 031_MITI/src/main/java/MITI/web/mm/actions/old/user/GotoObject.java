/*
 * Answers the gotoObject command with one plain-text line, not a returned JSON string. The line is
 * written straight to the servlet response and tells the client whether it may carry on or must
 * log in again.
 */
package MITI.web.mm.actions.old.user;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of the <i>gotoObject</i> command.
 * 
 * Writes whether the caller still has a web session ("loggedIn") or must log in again ("reLogin").
 */
public class GotoObject extends AbstractAuthenticatedAction
{
    @Override
    public void runCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException, IOException
    {
        //Setup Output
        PrintWriter out = response.getWriter();
 
        // A null MMSession is taken to mean the web session is gone. Because println is used, the
        // body is the word followed by a line separator.
        if (session == null)
        {
          out.println("reLogin");
        }
        else
        {
          out.println("loggedIn");
        }
     }
	
		
}
