/*
 * Logs a user in from a name and an encrypted password, then replies with JSON holding either a
 * session token or an error. runJsonCommand checks the parameters and calls login, which hands the
 * decrypted password to the internal authentication service. It then has AuthHelper set up the
 * user session on the response. Known login refusals become error text plus flags the client can
 * act on, such as retrying with forceLogin.
 */
package MITI.web.mm.actions.auth;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.ConcurrentUsersAuthenticationException;
import MITI.server.services.common.InvalidUserPasswordException;
import MITI.server.services.common.LoggedInAlreadyAuthenticationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.actions.Action;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class LoginWithCredentials
  extends Action
{
  /**
   * Runs the command and sends its JSON text as the response.
   */
  protected void doExecute(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws Exception
  {
    String json = runJsonCommand(req, resp, params);
    sendJson(json, req, resp);
  }

  public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String name = params.getString("name");
    String errmsg = null;
    // Both checks run, so when the name and the password are both missing, the later message, "No
    // Password.", is the one reported.
    if (name == null) {
      errmsg = "No User Name.";
    }
    String pwd = params.getString("password");
    if (pwd == null) {
      errmsg = "No Password.";
    }
    // Passed straight to the service's forceLogin argument; it is false when the parameter is
    // absent.
    boolean forceLogin = params.getBoolean("forceLogin", false);
    SessionHandle session = null;
    boolean anotherUser = false;
    boolean maxConcurrentUsers = false;

    if (errmsg == null) {
      try {
        session = login(name, pwd, forceLogin);
        AuthHelper.setupUserSession(session, req.isSecure(), resp);
      } catch (LoggedInAlreadyAuthenticationException ex) {
        errmsg = MIRWEB.MSG_LOGIN_ANOTHERUSER.getText();
        anotherUser = true;
      } catch (ConcurrentUsersAuthenticationException ex) {
        // Appends the localized contact-the-administrator text to the service's own message.
        errmsg = ex.getMessage() + " " + MIRWEB.MSG_CONTACT_ADMIN.getText();
        maxConcurrentUsers = true;
      } catch (AuthenticationException ex) {
        errmsg = ex.getMessage();
      } catch (ServletException e) {
        errmsg = e.getMessage();
      }
    }

    JSONStringer s = new JSONStringer();
    try {
      s.object();
      if (errmsg != null) {
        AppHelper.appendJsonizedError(s, errmsg);
      }
      // A reply without a session holds only the error and whichever flag was set.
      if (session != null) {
        s.key("success").value(true);
        s.key("token").value(AuthHelper.sessionToToken(session));
      } else {
        if (anotherUser) {
          s.key("anotherUser").value(true);
        }
        if (maxConcurrentUsers) {
          s.key("maxConcurrentUsers").value(true);
        }
      }
      s.endObject();
    } catch (JSONException ex) {
      throw new CommandFaultException(ex);
    }
    return s.toString();
  }

  private SessionHandle login(String name, String pwd, boolean forceLogin)
    throws InvalidUserPasswordException, LoggedInAlreadyAuthenticationException, ConcurrentUsersAuthenticationException, AuthenticationException
  {
    // The cast requires the configured authentication service to implement AuthenticationInternal;
    // no extra attributes are passed to the login.
    AuthenticationInternal services = (AuthenticationInternal) MMServicesServlet.getServices().getAuthentication();
    return services.loginPlainText(name, Helper.decryptJSEncryption(pwd), null, forceLogin);
  }
}
