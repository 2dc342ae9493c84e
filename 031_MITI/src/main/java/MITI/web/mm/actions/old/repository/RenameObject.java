/*
 * Renames an object and answers with a JSON object. It goes through
 * ConfigurationFacade.renameFolder when a configId is given and through
 * RepositoryFacade.renameObject otherwise. Success yields an empty object; most caught failures
 * keep only their message, which is written as an error inside that object. A DuplicateException
 * instead returns at once with the JSON error built from the exception itself.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.exceptions.DuplicateException;
import MITI.web.mm.exceptions.SetValueException;
import MITI.web.mm.facades.ConfigurationFacade;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class RenameObject extends AbstractJsonAuthenticatedAction
{
  @Override
  public String runJsonCommand(final HttpServletRequest req,
                               final HttpServletResponse res,
                               final RequestParameters paramRuntime,
                               final MMServices services,
                               final SessionHandle clientSession,
                               final MMSession session)
      throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String oid = paramRuntime.getString("objId");
    String name = paramRuntime.getString("objName");
    String configId = paramRuntime.getString("configId");
    
    RepositoryFacade facade = new RepositoryFacade(services);

    // Null means success; each caught failure except a duplicate stores its message here.
    String msg = null;

    try {
      // A configId switches to the configuration-scoped rename, which receives the configuration
      // id along with the object id and the new name.
      if (configId != null) {
        ConfigurationFacade fCfg = new ConfigurationFacade(services);
        fCfg.renameFolder(configId, oid, name);
      }
      else {
        facade.renameObject(oid, name);
      }
    } 
    catch (SetValueException e) {
      msg = e.getMessage();
    } catch (WebServiceException e) {
      msg = e.getMessage();
    } catch (AuthException e) {
      msg = e.getMessage();
    } catch(DuplicateException dex) {
      // A duplicate name skips the message path and returns createJsonizedError for the exception
      // object, so its error body is built from the exception rather than from a bare message
      // string.
      return AppHelper.createJsonizedError(dex);
    } catch (ConfigException e) {
      msg = e.getMessage();
    }

    // With msg null the result is {}; otherwise the error is appended inside the same object.
    JSONStringer s = new JSONStringer();
    try
    {
      s.object();
      if (msg != null) AppHelper.appendJsonizedError(s, msg);
      s.endObject();
    }
    catch (JSONException ex)
    {
        // A failure while building the JSON is only logged, not rethrown.
        ServerLogUtil.logCriticalError(ex);
    }
    return s.toString();
  }
}
