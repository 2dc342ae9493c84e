/*
 * Sets the process-wide logger level from the isDebug flag: true selects DEBUG, while false or a
 * missing flag selects INFO. It returns an empty string, and GetLogLevel reads the new level back.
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

public class SetLogLevel extends AbstractJsonAuthenticatedAction
{

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle handle, MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    boolean isDebug = params.getBoolean("isDebug", false);
    if (isDebug)
    {
      MIRLogger.setGlobalLevel(MessageLiteral.DEBUG);
    }
    else
    {
      // INFO is the only non-debug level this sets, so any other earlier level is replaced by it.
      MIRLogger.setGlobalLevel(MessageLiteral.INFO);
    }
    return "";
  }

}
