/*
 * Static helpers for the x-auth token that ties a browser to an MMSession. Login code calls
 * setupUserSession to register the session and set the cookie. Each request is checked with
 * validateUserSession, and logout invalidates the stored session and clears the cookie. Tokens and
 * SessionHandles are converted through AuthenticationImpl's encode and decode. buildLogoutJson
 * produces the reply that sends a client back to its logout page.
 */
package MITI.web.mm.actions.auth;

import MITI.sdk.MIRAuthenticationMode;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthenticationValidator;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMSession;
import MITI.web.mm.MMSessionsManager;
import MITI.web.mm.actions.UserSessionState;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class AuthHelper {
	public static final String sessionToToken(SessionHandle sessionHandle) {
		return AuthenticationImpl.encodeSession(sessionHandle);
	}

	/**
	 * Returns the first cookie named x-auth; with no cookies or no match it returns an empty
	 * string rather than null, which validateUserSession treats as TIMED_OUT.
	 */
	public static final String getAuthToken(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();
		if (cookies != null && cookies.length > 0) {
			for (Cookie cookie : cookies) {
				if ("x-auth".equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}
		return "";
	}

	/**
	 * A decoding failure surfaces as AuthException carrying the original AuthenticationException.
	 */
	public static final SessionHandle tokenToSession(String token) throws AuthException {
		try {
			return AuthenticationImpl.decodeSession(token);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		}
	}

	/**
	 * Reads the token from the x-auth request header, not from the cookie used by getAuthToken.
	 */
	public static final SessionHandle extractSessionHandle(HttpServletRequest request) throws AuthException {
		return tokenToSession(request.getHeader("x-auth"));
	}

	public static final String getAuthenticationMode() throws AuthorizationException, AuthenticationException {
		return MIRAuthenticationMode.toString(getByteAuthenticationMode());
	}

	/**
	 * Returns 0 while the services are not available; otherwise asks the authentication service,
	 * using a newly created system session.
	 */
	public static final byte getByteAuthenticationMode() throws AuthorizationException, AuthenticationException {
		byte authenticationMode = 0;
		if (MMServicesServlet.getServices() != null) {
			AuthenticationInternal authenticationInternal = (AuthenticationInternal)MMServicesServlet.getServices().getAuthentication();
			authenticationMode = authenticationInternal.getAuthenticationMode(authenticationInternal.createSystemSession());
		}
		return authenticationMode;
	}
	
	/**
	 * VALID requires all of these: an initialized database, a non-empty token that the sessions
	 * manager still knows, and a decoded handle that verifySessionId accepts. A handle rejected
	 * with AuthenticationException gives USER_KICKED_OUT; every other failure gives TIMED_OUT.
	 */
	public static final UserSessionState validateUserSession(String authToken) {
		MMServicesServlet.DBInitStatus initStatus = MMServicesServlet.getDBInitStatus();
		boolean userKickedOut = false;
		if (initStatus == MMServicesServlet.DBInitStatus.INITIALIZED && //
				authToken != null && authToken.length() > 0 && //
				MMSessionsManager.getInstance().isTokenValid(authToken)) {
			try {
				SessionHandle sessionHandle = AuthHelper.tokenToSession(authToken);
				AuthenticationValidator.verifySessionId(sessionHandle);
				return UserSessionState.VALID;
			} catch (AuthenticationException ae) {
				userKickedOut = true;
			} catch (AuthException e) {}
		}
		return userKickedOut ? UserSessionState.USER_KICKED_OUT : UserSessionState.TIMED_OUT;
	}
	
	public static final UserSessionState validateUserSession(HttpServletRequest request) {
		String authToken = AuthHelper.getAuthToken(request);
		return validateUserSession(authToken);
	}
	
	public static final void setupUserSession(SessionHandle sessionHandle, boolean isSecureConnection, HttpServletResponse response) throws ServletException {
		// The stored MMSession expires after the servlet's configured timeout, while the cookie
		// set below lives one day.
		int sessionTimeout = MMServicesServlet.getSessionTimeout();
		
		// Create user session in the storage
		MMSessionsManager.getInstance().createMMSession(sessionHandle, sessionTimeout);
			
		// Put user session token in the auth cookie
		String authToken = sessionToToken(sessionHandle);
		Cookie authCookie = createAuthCookie(authToken, isSecureConnection, false);
		response.addCookie(authCookie);
	}
	
	public static final Cookie createAuthCookie(String authToken, boolean isSecureConnection, boolean logout) {
		// A null token, as passed by the logout path, is stored as an empty value.
		Cookie authCookie = new Cookie("x-auth", authToken != null ? authToken : "");
		int maxAgeForDay = 24 * 60 * 60; // seconds
		// Max age 0 asks the browser to delete the cookie; otherwise 24*60*60 = 86400 seconds
		// keeps it for one day.
		authCookie.setMaxAge(logout ? 0 : maxAgeForDay);
		// The Secure flag is set only when the request came over a secure connection.
		if (isSecureConnection) {
			authCookie.setSecure(true);
		}
		return authCookie;
	}
	
	/**
	 * With strict false, a missing token or an unknown session ends quietly; with strict true both
	 * throw RuntimeException. In every case the finally block sends a deleting cookie, even when
	 * the server-side logout throws.
	 */
	public static final void logout(HttpServletRequest request, HttpServletResponse response, boolean strict) throws AuthenticationException {
		String authToken = AuthHelper.getAuthToken(request);
		try {
			if (authToken == null || authToken.length() <= 0) {
				if (strict) {
					throw new RuntimeException("Can't logout because of empty auth-token");
				}
				return;
			}
			// The session is removed from the manager first, so the token stops validating even if
			// the authentication logout below fails.
			MMSession session = MMSessionsManager.getInstance().invalidateSession(authToken);
			if (session == null) {
				if (strict) {
					throw new RuntimeException("Session is not found");
				}
				return;
			}
			session.getServices().getAuthentication().logout(session.getSessionId());
		} finally {
			// Clear session cookie
			Cookie authCookie = AuthHelper.createAuthCookie("", request.isSecure(), true);
			response.addCookie(authCookie);
		}
	}

	/**
	 * Builds {"success":true,"logoutPage":contextRoot}. It adds "loggedOut":true when forced,
	 * "gotKickedOut":true for USER_KICKED_OUT, and "error":true with "errorMessage" for a
	 * non-empty message. JSON errors are logged and the partial text is returned.
	 */
	public static final String buildLogoutJson(String contextRoot, UserSessionState sessionState, boolean forceLogout, String errorMessage) {
		boolean userKickedOut = sessionState == UserSessionState.USER_KICKED_OUT;
		JSONStringer res = new JSONStringer();
		try {
			res.object();
			res.key("success");
			res.value(true);
			res.key("logoutPage");
			res.value(contextRoot);
			
			String KEY_LOGGED_OUT = "loggedOut";
			if (forceLogout) {
				res.key(KEY_LOGGED_OUT);
				res.value(true);
			}
			if (userKickedOut) {
				String KEY_GOT_KICKED_OUT = "gotKickedOut";
				res.key(KEY_GOT_KICKED_OUT);
				res.value(true);
			}
			
			if (errorMessage != null && errorMessage.length() > 0) {
				String KEY_ERROR_MESSAGE = "error";
				res.key(KEY_ERROR_MESSAGE);
				res.value(true);
				res.key(KEY_ERROR_MESSAGE + "Message");
				res.value(errorMessage.toString());
			}
			
			res.endObject();
		} catch (JSONException e) {
			ServerLogUtil.logCriticalError(e);
		}
		return res.toString();
	}
}
