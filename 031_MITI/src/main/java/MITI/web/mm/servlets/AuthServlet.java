/*
 * Handles SAML sign-in. A POST must carry a SAMLResponse parameter. It is accepted only when the
 * services are up and the authentication mode is 4. The response and the request URL are handed to
 * the authentication service, and the resulting session handle is installed on the response
 * through AuthHelper. The client is then redirected to /MM/Auth, with the RelayState value
 * (derandomized) or /MM/Explorer as redirectTo. A GET validates the caller's auth token and
 * answers with the static auth.html page plus a cookie that either carries that token or removes
 * it.
 */
package MITI.web.mm.servlets;

import MITI.server.services.Services;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.web.mm.actions.UserSessionState;
import MITI.web.mm.actions.auth.AuthHelper;
import MITI.web.mm.actions.auth.OAuthSettings;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

/**
 * <p>
 * The servlet to deal with SAML authentication.
 * 
 */
public class AuthServlet extends HttpServlet {

    private static final long serialVersionUID = -4593225606088855588L;

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String authToken = AuthHelper.getAuthToken(request);
        // Only a token that validateUserSession reports as VALID is passed on; any other state
        // passes null, which makes responseWithHtml remove the cookie.
        responseWithHtml(request, response, UserSessionState.VALID == AuthHelper.validateUserSession(authToken) ? authToken : null);
    }
    
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        try {
            Services services = MMServicesServlet.getServices();
            // A missing Services object or a missing authentication service is rejected before any
            // SAML work; the exception ends up in the catch at the bottom of this method.
            if (services == null || services.getAuthentication() == null) {
                throw new IllegalStateException("Services is not ready. Try a bit later.");
            }
            // authentication mode 4 is SAML
            if (4 != services.getAuthentication().getAuthenticationMode(MMServicesServlet.getSystemSession()) ) {
                throw new IllegalStateException("SAML is not enabled");
            }
            // login returns null when the request has no non-empty SAMLResponse, and that null is
            // handed to setupUserSession unchanged.
            SessionHandle sessionHandle = login(request);
            AuthHelper.setupUserSession(sessionHandle, request.isSecure(), response);
            String redirectTo = request.getParameter("RelayState");
            // A non-empty RelayState is passed through OAuthSettings.derandomizeState; a null or
            // empty one falls back to /MM/Explorer. The result is appended to the query string
            // without URL encoding.
            redirectTo = redirectTo != null && redirectTo.length() > 0 ? OAuthSettings.derandomizeState(redirectTo) : "/MM/Explorer"; 
            response.sendRedirect("/MM/Auth?redirectTo=" + redirectTo);
        } catch (Throwable e) {
            // Every failure, including SAML being disabled, is only printed to standard error;
            // this method writes no error status or body.
            e.printStackTrace();
        }
    }

    /**
     * The method to set the auth cookie and respond with auth.html
     * 
     * @param request
     * @param response
     * @param authToken
     *            the token of a valid user session, or null to remove the cookie
     * @throws IOException
     */
    private final void responseWithHtml(HttpServletRequest request, HttpServletResponse response, String authToken) throws IOException {
        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");
        // Both null and an empty token count as "remove", so only a non-empty token is kept in the
        // cookie.
        boolean remove = authToken == null || authToken.length() <= 0;
        // The cookie is added before the page is copied, because headers can no longer change once
        // the body starts committing the response.
        response.addCookie(AuthHelper.createAuthCookie(authToken, request.isSecure(), remove));
        IOUtils.copy(getServletContext().getResourceAsStream("/pages/auth.html"), response.getOutputStream());
    }

    /**
     * The method to login with the SAML response of the request.
     * 
     * @param request
     * @return the session handle, or null if the request has no SAML response
     * @throws CommandFaultException
     */
    private SessionHandle login(HttpServletRequest request) throws CommandFaultException {
        String samlResponse = request.getParameter("SAMLResponse");
        if (samlResponse != null && !samlResponse.isEmpty()) {
            // The credentials are the raw SAML response and the request URL; getRequestURL
            // excludes the query string.
            AttributeValue[] credentials = new AttributeValue[] { new AttributeValue("SAMLResponse", samlResponse), 
                                                                  new AttributeValue("RequestURL", request.getRequestURL().toString())};
            try {
                // Username and password are passed as null, so the login rests entirely on the
                // credential attributes.
                return ((AuthenticationInternal) MMServicesServlet.getServices().getAuthentication()).loginPlainText(null, null, credentials, true);
            } catch (AuthenticationException e) {
                // Wrapping the AuthenticationException lets it propagate as a
                // CommandFaultException into doPost's catch-all.
                throw new CommandFaultException(e);
            }
        }

        return null;
    }
}
