/*
 * Asks MMServicesServlet to start the database and returns no JSON text of its own. A
 * ServletException from the start reaches the user as a CommandAlertException carrying the same
 * message.
 */
package MITI.web.mm.actions.auth;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.actions.AbstractJsonAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StartDB
  extends AbstractJsonAction
{
  public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    try
    {
      MMServicesServlet.startDatabase();
      return null;
    }
    catch (ServletException e)
    {
      throw new CommandAlertException(e.getMessage());
    }
  }
}
