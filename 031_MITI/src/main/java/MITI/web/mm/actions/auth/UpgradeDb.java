/*
 * Runs MMServicesServlet.upgradeDatabase with a user name and a decrypted password taken from the
 * request. It then replies with success and the database init status. Unlike InitLicense, every
 * failure here is thrown as a CommandFaultException rather than written into the reply.
 */
package MITI.web.mm.actions.auth;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.actions.AbstractJsonAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class UpgradeDb
  extends AbstractJsonAction
{
  public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String uname = params.getString("__username__");
    String epwd = params.getString("ePwd");
    
    String jsonString = null;
    try
    {
      // ePwd arrives in script-encrypted form and is decrypted first. The dbinit status is read
      // only after the upgrade returns, so it reflects the upgraded state.
      MMServicesServlet.upgradeDatabase(req, uname, Helper.decryptJSEncryption(epwd));
      JSONStringer s = new JSONStringer();
      {
        s.object();
        s.key("success").value(true);
        s.key("dbinit").value(MMServicesServlet.getDBInitStatus());
        s.endObject();
        jsonString = s.toString();
      }
      return jsonString;
    } catch (MIRException ex)
    {
      throw new CommandFaultException(ex);
    } catch (AuthenticationException ex)
    {
      throw new CommandFaultException(ex);
    } catch (AuthorizationException ex)
    {
      throw new CommandFaultException(ex);
    } catch (JSONException ex)
    {
      throw new CommandFaultException(ex);
    }
  }
}
