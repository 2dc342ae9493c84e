/*
 * Removes the given config content items from a configuration in a single configuration-service
 * call and sends an empty response. Service, authentication and authorization failures are wrapped
 * as command faults.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteConfigItems extends AbstractJsonAuthenticatedAction
{
  /**
   * Synchronized, so deletions through the same action instance do not overlap.
   */
  @Override
  public synchronized String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) 
      throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
    // The whole array goes to one delete call together with the configuration id.
    ObjectIdentifier[] configContentIds = parameters.getObjectIdentifierArray("objectIds");
    
    try
    {
      services.getConfiguration().delete(handle, configId, configContentIds);
    } 
    catch (ServiceException | AuthorizationException | AuthenticationException e)
    {
      throw new CommandFaultException(e);
    }
    return null;
  }
}
