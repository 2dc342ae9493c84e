/*
 * Answers whether the global logger level is currently DEBUG, as the plain string "true" or
 * "false" rather than a JSON object; SetLogLevel sets the level it reads.
 */
package MITI.web.mm.actions.old.log;

import MITI.server.services.common.SessionHandle;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLogLevel extends AbstractJsonAuthenticatedAction
{

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle handle, MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    // Any level other than DEBUG, including INFO, reads as false.
    return Boolean.toString(MIRLogger.getGlobalLevel() == MessageLiteral.DEBUG);
  }

}
