/*
 * Saves the OAuth client and endpoint settings, sent as request parameters, to the authentication
 * service in a single call. The settings include the client credentials, the authorize, token and
 * validation endpoints, the scope, extra request headers, and the names of the token claims that
 * map to login, name, email, description, groups and distinguished name. The headers arrive as a
 * JSON array and are turned into a map before the service call. Parse failures in the headers
 * raise a fault. Failures in the service are reported to the user as an alert.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the OAuth server information.
 *
 */
public class SetOAuthServerInfo extends AbstractJsonAuthenticatedAction
{
    /**
     * Sets the OAuth server information.
     *
     * @param request - The servlet request.
     * @param response - The servlet response.
     * @param params - The command parameters.
     * @param services - The services session.
     * @param handle - The session handle.
     * @param mm - The MM session.
     * @throws CommandFaultException - unable to process the request
     * @throws RequestParameterException - error processing request parameters
     * @throws CommandAlertException - An error that should be displayed to the user.
     */
    @Override
    public String runJsonCommand(final HttpServletRequest request,
            final HttpServletResponse response, final RequestParameters params,
            final MMServices services, final SessionHandle handle,
            final MMSession mm) throws CommandFaultException,
            RequestParameterException, CommandAlertException {
        // get parameters
        final String clientId = params.getString("clientId");
        final String clientSecret = params.getString("clientSecret");
        final String authUri = params.getString("authUri");
        final String tokenUri = params.getString("tokenUri");
        final String validationUri = params.getString("validationUri");
        final String scope = params.getString("scope");
        // Parsed before the service call, so a malformed header array stops the command before any
        // setting is saved.
        final Map<String, String> requestHeaders = prepareRequestHeaders(params);
        final String login = params.getString("login");
        final String name = params.getString("name");
        final String email = params.getString("email");
        final String description = params.getString("description");
        final String groups = params.getString("groups");
        final String dn = params.getString("distinguishedName");

        try {
            // Every value is passed as given. A parameter that is absent from the request reaches
            // the service as whatever getString returns for it.
            services.getAuthentication().setOAuthServerInfo(handle, clientId, clientSecret, authUri, tokenUri,
                    validationUri, scope, requestHeaders, login, name, email, description, groups, dn);
        } catch (AuthorizationException | AuthenticationException e) {
            // Authorization and authentication errors become an alert carrying the service
            // message, so the user sees why the save was refused.
            throw new CommandAlertException(e.getMessage());
        }

        // An empty string is the success response, since there is no data to return.
        return "";
    }

    /**
     * Turns the "requestHeaders" array into a header name to value map. For example,
     * [{"key":"Accept","value":"application/json"}] gives {Accept=application/json}. An empty
     * array gives an empty map.
     */
    private final Map<String, String> prepareRequestHeaders(final RequestParameters params) throws CommandFaultException {
        try {
            final Map<String, String> requestHeaders = new HashMap<String, String>();
            final JSONArray array = params.getJSONArray("requestHeaders");
            for (int i = 0; i < array.length(); ++i) {
                final JSONObject header = array.getJSONObject(i);
                // Each element must be an object with string "key" and "value" entries. If a key
                // repeats, the later element's value replaces the earlier one.
                requestHeaders.put(header.getString("key"), header.getString("value"));
            }
            return requestHeaders;
        } catch (final JSONException e) {
            // A missing entry or an element of the wrong shape surfaces as a fault carrying the
            // JSON parser's message.
            throw new CommandFaultException(e.getMessage());
        }
    }
}
