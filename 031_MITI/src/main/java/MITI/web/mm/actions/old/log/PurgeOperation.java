/*
 * Purges each operation whose id appears among the processId parameters, skips entries equal to
 * "null" in any case, and returns an empty string. Auth failures come back as a JSON error. A
 * non-numeric id or a service error aborts the loop as a fault, and ids before it stay purged.
 */
package MITI.web.mm.actions.old.log;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.OperationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Purge operation.
 */
public class PurgeOperation extends AbstractJsonAuthenticatedAction
{
  /**
   * Execute the json command
   */
  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle handle, MMSession mmsession)
          throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String[] pids = params.getStringArray("processId");
    OperationFacade op = new OperationFacade(services);
    try
    {
      if(pids!=null && pids.length>0)
        for(String pid:pids)
          if(!"null".equalsIgnoreCase(pid))
            op.purgeOperation(Integer.valueOf(pid));
        // This return is outside the loop's condition, so the empty string is returned even when
        // no ids were sent.
        return "";
    }
    catch (NumberFormatException | WebServiceException ex)
    {
      throw new CommandFaultException(ex);
    }
    catch (AuthException ex)
    {
      return AppHelper.createJsonizedError(ex);
    }
  }
}
