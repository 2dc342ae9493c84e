/*
 * Base for actions that must run even without a valid client session. doExecute creates whatever
 * is missing (the MIMBSessionManager, a MIMBSession, the MIMBApplication and the MIMB WebServices
 * connection) and then calls runCommand. Configuration is initialised first because getClientId
 * and the URL lookup both read its properties. The session manager is shared per HTTP session
 * under "_SESSION_OBJECT". The application, the latest clientId and the static local MIMB path are
 * shared across all clients. A non-null string from runCommand is sent as JSON, while null means
 * the subclass already wrote the response.
 */
package MITI.web.mimb.actions;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBServiceImportFacade;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.MIMBSessionManager;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * @remark is used for commands that should be executed even though the user session is invalid
 */
public abstract class SetSessionEnvironsAbstractAction extends Action {

/**
 * A single generator shared by all requests for building random client ids.
 */
private static final SecureRandom CLIENT_ID_RANDOM = new SecureRandom();

@Override
public final void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters params) {

    ServletContext context = request.getServletContext();
    HttpSession session = request.getSession();

    MetaIntegrationConfiguration.init(context);
    MIMBSessionManager sessionManager = (MIMBSessionManager) session.getAttribute("_SESSION_OBJECT");
    if (sessionManager == null) {
        sessionManager = new MIMBSessionManager();
        session.setAttribute("_SESSION_OBJECT", sessionManager);
    }

    Map sessionKeyMap = new HashMap();
    String clientId = params.getString("clientId");
    // When the request already names a known session, doExecute returns here, before the
    // application setup and before runCommand is called.
    if (clientId != null && sessionManager.getSession(clientId) != null) {
        sessionKeyMap.put("clientId", clientId);
        return;
    }
    // no valid clientId passed, use the cookie session id
    String cookieClientId = getClientId(request.getCookies());
    MIMBSession miSession = sessionManager.getSession(cookieClientId);// get session by cookie Id
    if (miSession == null) {// create new session
        // Colons in the remote address become dashes, e.g. 0:0:0:0:0:0:0:1 gives 0-0-0-0-0-0-0-1.
        miSession = new MIMBSession(request.getRemoteAddr().replace(':', '-'));
        miSession.setContextRoot(request.getContextPath());
        sessionManager.addSession(cookieClientId, miSession);
    }
    // Stored on the servlet context, so the value is shared by all clients and holds the id of the
    // most recent request that reached this line.
    context.setAttribute("clientId", cookieClientId);

    MIMBApplication application = (MIMBApplication) context.getAttribute((String) Helper._APPLICATION_OBJECT);
    // The local application variable is not updated here, so on the call that creates the object
    // runCommand receives null.
    if (application == null) {
        context.setAttribute((String) Helper._APPLICATION_OBJECT, new MIMBApplication());
    }
    
    session.setAttribute("exportOnly", "false");
    // The WebServices connection is set up only while the static local path is unset. Once the
    // path is set, this block is skipped for every client.
    if (MIMBSession.getLocalMimbPath() == null) {
        String miUrl =  request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort();
        
        String miMimbWebservicesUrl = MetaIntegrationConfiguration.getProperty("miti.mimbwebservices.url");
        if (miMimbWebservicesUrl == null || "__MITI_MIMBWEBSERVICES_URL__".equals(miMimbWebservicesUrl)) {
            miMimbWebservicesUrl = miUrl+"/MIMBWebServices";
        }
        MIMBServiceImportFacade transferAgentService = miSession.getImportFacade(miMimbWebservicesUrl);
        
        // If the configured endpoint yields no facade, a fixed loopback endpoint is tried. If that
        // also fails, the method returns without recording the path or running the command, so the
        // next request tries again.
        if (transferAgentService == null) {
            System.out.println("Unable to connect to the MIMB WebServices - "+miMimbWebservicesUrl);
            // fall back to the local MIMB WebServices
            miMimbWebservicesUrl = "http://127.0.0.1:19980/MIMBWebServices";
            transferAgentService = miSession.getImportFacade(miMimbWebservicesUrl);
            if (transferAgentService == null) {
                System.out.println("Unable to connect to the MIMB WebServices - "+miMimbWebservicesUrl);
                return;
            }

        }
        // The path is recorded only after a facade was obtained, which marks the connection as
        // done for all later requests.
        MIMBSession.setLocalMimbPath(miMimbWebservicesUrl);
        System.out.println("Connected to the MIMB WebServices - "+miMimbWebservicesUrl);
        transferAgentService.setMimbLocal();

    }

    try {
        String commandResult = runCommand(request, response, params, application, miSession);
        if (commandResult != null) {
            sendJson(commandResult, response);
        }
    } catch (CommandAlertException e) {
        sendJson(AppHelper.createJsonizedError(e.getMessage()), response);
    } catch (Throwable e) {
        sendJson(AppHelper.createJsonizedError(null, params, e,
                true), response);
    }
}

/**
 * Returns the JSESSIONID cookie value, with the name matched case-insensitively, only when the
 * miti.mimb.sessioncookie property is exactly "true". Otherwise, or when no such cookie exists, it
 * returns a random non-negative integer below 2^128, written in decimal.
 */
private String getClientId(final Cookie[] cookies) {
    String result = null;
    String withCookieSession = MetaIntegrationConfiguration.getProperty("miti.mimb.sessioncookie");
    if (Boolean.TRUE.toString().equals(withCookieSession) && cookies != null) {
        for (int i = 0; i < cookies.length; i++) {
            if ("JSESSIONID".equalsIgnoreCase(cookies[i].getName())) {
                result = cookies[i].getValue();
                break;
            }
        }
    }
    if (result == null) {
        result = new BigInteger(128, CLIENT_ID_RANDOM).toString();
    }

    return result;
}

/**
 * @return null if the command return result is already sent back to the
 *         requestor
 * @throws CommandFaultException
 */
public abstract String runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session)	throws CommandFaultException, CommandAlertException, RequestParameterException;

}
