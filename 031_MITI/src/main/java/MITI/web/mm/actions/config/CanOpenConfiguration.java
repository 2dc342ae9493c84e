/*
 * Answers whether the current session may open a given configuration by asking the authorization
 * service and returning its answer serialized as JSON.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CanOpenConfiguration extends AbstractJsonAuthenticatedAction
{
  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) 
      throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    // Read with the required variant, before any service call is made.
    ObjectIdentifier id = parameters.getRequiredObjectIdentifier("configId");
    String jsonString = null;
    
    try 
    {
      jsonString = JsonUtil.serializeToJson(services.getAuthorization().canOpenConfiguration(handle, id));
    } 
    catch (AuthenticationException | AuthorizationException e)
    {
      // Authentication and authorization failures are wrapped as command faults rather than
      // returned as a negative answer.
      throw new CommandFaultException(e);
    }
    
    return jsonString;
  }
}
