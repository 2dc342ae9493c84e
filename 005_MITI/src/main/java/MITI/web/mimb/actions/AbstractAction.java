/*
 * Base for actions that need an existing per-client session. The final doExecute reads the
 * clientId request parameter and looks it up in the MIMBSessionManager stored under the HTTP
 * session attribute "_SESSION_OBJECT". Only when both the manager and the client's session exist
 * does it call runCommand, passing the application object taken from the servlet context. A
 * missing clientId or an unknown session ends the request with a JSON error, and exceptions from
 * runCommand also become JSON errors. Because runCommand returns nothing, subclasses write their
 * own output to the response.
 */
package MITI.web.mimb.actions;

import MITI.messages.MIMB.MIMBWEB;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.MIMBSessionManager;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class AbstractAction extends Action {
    
@Override
public final void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters params) {
    ServletContext context = request.getServletContext();
    HttpSession session = request.getSession();
    String clientId = params.getString("clientId");
    // Without a clientId no session can be chosen. The recognition message is put in front of the
    // retry text only when that message is non-null.
    if (clientId == null) { // no clientId passed through URL, report an error
        String t = MIMBWEB.INFO_TRY_AGAIN.getMessage();
        if (MIMBWEB.ERR_RECOG_CLIENT.getMessage() != null) {
            t = "Error when " + MIMBWEB.ERR_RECOG_CLIENT.getMessage() + " - " + t;
        }
        sendJson(AppHelper.createJsonizedError(t), response);
        return;
    }

    MIMBSessionManager sessionManager = (MIMBSessionManager) session.getAttribute("_SESSION_OBJECT");
    MIMBSession miSession = null;
    if (sessionManager != null) {
        miSession = sessionManager.getSession(clientId);
    }
    // The UserSession attribute is cleared before the null-session message is sent, whether the
    // manager or the client's session was absent.
    if (miSession == null || sessionManager == null) {
        request.getSession().setAttribute("UserSession", null);
        sendJson(AppHelper.createJsonizedError(MIMBSession.getNullMessage()), response);
        return;
    }
    // getAttribute gives null when no application object has been stored, and that value is passed
    // to runCommand without a check.
    MIMBApplication application = (MIMBApplication) context.getAttribute((String) Helper._APPLICATION_OBJECT);

    try {
        runCommand(request, response, params, application, miSession);
    } catch (CommandAlertException e) {
        sendJson(AppHelper.createJsonizedError(e.getMessage()), response);
    } catch (Throwable e) {
        sendJson(AppHelper.createJsonizedError(null, params, e, true), response);
    }
}

public abstract void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session) throws CommandFaultException, CommandAlertException, RequestParameterException;

}
