/*
 * Wraps every authenticated request. doExecute reads the x-auth cookie token and has AuthHelper
 * classify the session. A timed-out or kicked-out session gets a logout JSON and an expiring
 * cookie. Otherwise the matching MMSession is looked up, stored in the HTTP session, and handed
 * with its services and handle to the subclass's runCommand. Exceptions from that path become a
 * JSON error reply: CommandAlertException as a plain message, anything else logged first.
 */
package MITI.web.mm.actions.auth;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.SessionHandle;
import MITI.util.log.MIRLogger;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.AppConstants;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.MMSessionsManager;
import MITI.web.mm.actions.Action;
import MITI.web.mm.actions.UserSessionState;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.IOException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Subclasses implement only runCommand; doExecute is final, so the session checks always run
 * before it.
 */
public abstract class AbstractAuthenticatedAction extends Action {
	/**
	 * Called only once the session state is VALID and the MMSession exists; anything thrown here
	 * is caught by doExecute and reported to the client as JSON.
	 */
	abstract public void runCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession userSession)
					throws CommandFaultException, RequestParameterException, CommandAlertException, IOException;

	@Override
	public final void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters) {
		// Placeholder written to the error log when the failure happens before the session handle
		// is read.
		String userName = "<None>";
		boolean isAdmin = false;
		try {
			String authToken = AuthHelper.getAuthToken(request);
			// Yields VALID, TIMED_OUT or USER_KICKED_OUT; an empty token or an uninitialized
			// database gives TIMED_OUT.
			UserSessionState sessionState = AuthHelper.validateUserSession(authToken);
			
			// When this returns true the response already holds the logout JSON, so nothing else
			// may be written.
			if (logoutRedirect(request, response, parameters, sessionState)) {
				return;
			}
			
			MMSession userSession = MMSessionsManager.getInstance().getSession(authToken);
			if (userSession == null) {
				throw new RuntimeException("Something goes wrong user session must not be null here");
			}
			// Makes the MMSession reachable through the HTTP session attribute as well as through
			// the runCommand argument.
			request.getSession().setAttribute(AppConstants.USER_SESSION, userSession);
			
			SessionHandle sessionHandle = userSession.getSessionId();
			MMServices services = userSession.getServices();			
			// Prefers the full name and falls back to the login name when it is null or empty,
			// e.g. full name "" and user name "admin" gives "admin".
			userName = sessionHandle.getUserFullName() != null && sessionHandle.getUserFullName().length() > 0 ? sessionHandle.getUserFullName() : sessionHandle.getUserName();
			// Only a display name of exactly "Administrator" sets the flag; it only decides how
			// much error detail createJsonizedError receives below.
			isAdmin = "Administrator".equals(userName);
			runCommand(request, response, parameters, services, sessionHandle, userSession);
		} catch (CommandAlertException e) {
		    String errorMessage = e.getMessage();
		    
		    sendJson(AppHelper.createJsonizedError(errorMessage), request, response);
		} catch (Throwable wrappedThrowable) {
        	MIRLogger.getLogger().log(MIRWEB.ERR_COMMAND_APPLICATION_EXCEPTION.generateLogEvent(wrappedThrowable, getClass().getName(), parameters.toString(), userName));
			sendJson(AppHelper.createJsonizedError(null, parameters, wrappedThrowable, isAdmin), request, response);
		}
	}
	
	/**
	 * Handles the two invalid session states; VALID returns false without writing anything.
	 */
	private final boolean logoutRedirect(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters parameters, UserSessionState sessionState) throws Exception {
		boolean timedOut = sessionState == UserSessionState.TIMED_OUT;
		boolean kickedOut = sessionState == UserSessionState.USER_KICKED_OUT;
		
		if (!timedOut && !kickedOut) {
			return false;
		}
		
		// user session is invalid now
		JSONStringer res = new JSONStringer();
		// Builds {"success":true,"logoutPage":<context path>}, adding "gotKickedOut":true for a
		// kicked-out user; a JSON error is only logged and whatever was built is still sent.
		try {
			res.object();
			res.key("success");
			res.value(true);
			res.key("logoutPage");
			res.value(request.getContextPath());
			if (kickedOut) {
				res.key("gotKickedOut");
				res.value(true);
			}
			res.endObject();
		} catch (JSONException e) {
			ServerLogUtil.logCriticalError(e);
		}
		
		sendJson(res.toString(), request, response);
		// The null token becomes an empty value with max age 0, which tells the browser to drop
		// the x-auth cookie.
		Cookie authCookie = AuthHelper.createAuthCookie(null, request.isSecure(), true);
		response.addCookie(authCookie);
		return true;
	}
}
