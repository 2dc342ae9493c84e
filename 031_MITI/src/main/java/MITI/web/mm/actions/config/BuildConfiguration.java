/*
 * Builds the lineage index for the contents of a configuration that are not yet built, and reports
 * how many there were as a JSON object. The unbuilt list comes from the configuration service.
 * When that list is non-empty, the cached lineage trees for the configuration are released before
 * the index is built.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.configuration.ValidationLevel;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class BuildConfiguration extends AbstractJsonAuthenticatedAction
{
  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) 
      throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
    boolean force = parameters.getBoolean("force", false);
    
    Configuration configService = services.getConfiguration();
    // The cast runs outside the try block, so a lineage service of another type fails with an
    // unwrapped ClassCastException.
    LineageInternal lineageService = (LineageInternal) services.getLineage(configId);
    
    try
    {
      // check for unbuilt ConfigContent.        
      ObjectIdentifier[] unBuiltContentIds;
      // force asks for the list under complete validation; otherwise the service's default listing
      // is used.
      if (force)
        unBuiltContentIds = configService.listUnBuiltIds(handle, configId, ValidationLevel.COMPLETE_VALIDATION);
      else
        unBuiltContentIds = configService.listUnBuiltIds(handle, configId);
      
      if (unBuiltContentIds.length > 0)
      {
        // Both calls happen only when there is something to build; with zero ids neither the cache
        // nor the index is touched.
        lineageService.releaseCachedTrees(configId);
        lineageService.buildLineageIndex(handle, unBuiltContentIds);
      }
      
      JSONStringer stringer = new JSONStringer();
      stringer.object();
      // The count is taken before building, so three unbuilt contents give {"unbuiltCount":3} even
      // after they have been built.
      stringer.key("unbuiltCount").value(unBuiltContentIds.length);
      stringer.endObject();
      return stringer.toString();    
    } 
    catch (AuthenticationException | AuthorizationException | ServiceException | JSONException e)
    {
      throw new CommandFaultException(e);
    }  
  }
}
