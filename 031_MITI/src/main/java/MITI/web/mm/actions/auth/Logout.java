/*
 * Logs the current user out through AuthHelper and always answers with logout JSON built from the
 * context path and the TIMED_OUT state. A failure during logout does not stop the reply; it is
 * converted into JSON error text and passed along in it.
 */
package MITI.web.mm.actions.auth;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameters;
import MITI.web.mm.actions.Action;
import MITI.web.mm.actions.UserSessionState;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Logout
  extends Action
{
  protected void doExecute(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws Exception
  {
    String error = null;
    try {
      AuthHelper.logout(req, resp, true);
    } catch (Exception ex) {
      error = AppHelper.createJsonizedError(ex);
    }
    String mode = req.getContextPath();
    String resultJson = AuthHelper.buildLogoutJson(mode, UserSessionState.TIMED_OUT, true, error);
    sendJson(resultJson, req, resp);
  }
}
