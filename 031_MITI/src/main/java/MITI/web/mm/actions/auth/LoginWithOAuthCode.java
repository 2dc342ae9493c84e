/*
 * Completes an OAuth authorization-code login by exchanging the code sent back by the provider for
 * a token response and logging the user in with it. doExecute first checks that the services are
 * running and the OAuth mode is on. It then builds OAuthSettings from the server configuration and
 * the request, and calls requestAccessToken, which posts to the provider's token URI through
 * postRequest. Next comes login, which passes every top-level field of that response to the
 * authentication service. The reply JSON carries a session token and, when the state parameter
 * decodes to a path, a redirectTo value.
 */
package MITI.web.mm.actions.auth;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.Services;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.oauth.OAuthServer;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.util.rest.RestUtil;
import MITI.web.common.RequestParameters;
import MITI.web.mm.actions.Action;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class LoginWithOAuthCode
  extends Action
{
  /**
   * Charset used for request bodies, error bodies and the token response.
   */
  private static final String DEFAULT_CHARSET = "UTF-8";
  
  protected void doExecute(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws Exception
  {
    Services admService = MMServicesServlet.getServices();
    // While services or authentication are not yet available, the call fails with
    // IllegalStateException rather than with a JSON error.
    if ((admService == null) || (admService.getAuthentication() == null))
    {
      throw new IllegalStateException("Services is not ready. Try a bit later.");
    }
    Authentication auth = admService.getAuthentication();
    // Any authentication mode other than 3 is refused.
    if (auth.getAuthenticationMode(MMServicesServlet.getSystemSession()) != 3)
    {
      throw new IllegalStateException("OpenID OAuth is not enabled");
    }
    OAuthServer openIDOAuthManager = auth.getOAuthServer(null);
    OAuthSettings pSettings = OAuthSettings.init(openIDOAuthManager, req);
    if (pSettings == null)
    {
      throw new IllegalStateException("OAuth flow is not enabled or set");
    }

    String redirectTo = params.getString("redirectTo");
    if ((redirectTo == null) || (redirectTo.isEmpty()))
    {
      redirectTo = "/MM/Explorer";
    }

    String code = params.getRequiredString("code");
    String json = requestAccessToken(pSettings, code);

    // Failures from the token exchange or the login propagate out of doExecute instead of being
    // written into the reply.
    SessionHandle session = login(req, json);
    AuthHelper.setupUserSession(session, req.isSecure(), resp);

    JSONStringer s = new JSONStringer();
    try
    {
      s.object();
      if (session != null)
      {
        s.key("success").value(true);
        s.key("token").value(AuthHelper.sessionToToken(session));

        String state = params.getString("state");
        String postRedirectTo = null;
        // derandomizeState reverses OAuthSettings.randomizeState: it Base64-decodes the state and
        // drops its 19-character timestamp prefix, leaving the path to return to.
        if ((state != null) && (!state.isEmpty()))
        {
          postRedirectTo = OAuthSettings.derandomizeState(state);
        }
        if ((postRedirectTo != null) && (!postRedirectTo.isEmpty()))
        {
          s.key("redirectTo").value(postRedirectTo);
        }
      }
      s.endObject();
    }
    catch (JSONException ex)
    {
      throw new CommandFaultException(ex);
    }
    sendJson(s.toString(), req, resp);
  }

  /**
   * Every top-level key of the token response becomes one AttributeValue holding the toString of
   * its value, so a nested object arrives as its JSON text. The attributes alone identify the
   * user, since no name or password is given and forceLogin is true.
   */
  private SessionHandle login(HttpServletRequest req, String json) throws CommandFaultException, JSONException
  {
    List<AttributeValue> attList = new ArrayList<AttributeValue>();
    // Throws JSONException when the token response is not a JSON object.
    JSONObject jsonObj = new JSONObject(json);

    for (Iterator<?> itr = jsonObj.keys(); itr.hasNext();)
    {
      String currkey = itr.next().toString();
      String value = jsonObj.get(currkey).toString();
      AttributeValue attValue = new AttributeValue(currkey, value);
      attList.add(attValue);
    }

    SessionHandle result = null;
    try
    {
      AuthenticationInternal services = (AuthenticationInternal) MMServicesServlet.getServices().getAuthentication();
      result = services.loginPlainText(null, null, attList.toArray(new AttributeValue[attList.size()]), true);
    }
    catch (AuthenticationException ex)
    {
      // Authentication refusals are rethrown as CommandFaultException, so doExecute ends without
      // sending its own reply.
      throw new CommandFaultException(ex);
    }
    return result;
  }

  /**
   * Builds the authorization-code grant. OAuth 2.0 requires redirect_uri to equal the value sent
   * in the authorization request, and both come from settings.callbackURI. Returns the raw
   * response body.
   */
  private String requestAccessToken(OAuthSettings settings, String code) throws IOException, GeneralSecurityException, JSONException
  {
    Map<String, String> parameters = new HashMap<String, String>();
    parameters.put("client_id", settings.clientID);
    parameters.put("client_secret", settings.clientSecret);
    parameters.put("grant_type", "authorization_code");
    parameters.put("code", code);
    parameters.put("redirect_uri", settings.callbackURI);

    // The body is JSON only when the content-type header is exactly application/json; otherwise it
    // is form-encoded, which matches the default header.
    byte[] parameterData = settings.sendAsJSON() ? createJsonData(parameters) : createUrlEncodedData(parameters);

    // The client id and secret are logged only as "***" or "empty", never as their values.
    MIRWEB.MSG_OAUTH_REQUEST_ACCESS_TOKEN.log(
      (settings.clientID != null && settings.clientID.length() > 0) ? "***" : "empty", 
      (settings.clientSecret != null && settings.clientSecret.length() > 0) ? "***" : "empty", 
      "authorization_code", 
      code, 
      (settings.callbackURI != null && settings.callbackURI.length() > 0) ? settings.callbackURI : "empty", 
      settings.sendAsJSON() ? "JSON" : "url-encoded", 
      settings.requestHeaders.toString());

    String json = postRequest(settings.tokenURI, parameterData, settings.requestHeaders);

    MIRWEB.MSG_OAUTH_ACCESS_TOKEN_RESPONSE.log(json);

    return json;
  }

  /**
   * Applies the given headers, POSTs the body and returns the response text. Any status other than
   * 200 raises RemoteException with the status message and error body, for example "Bad Request: "
   * followed by the provider's text.
   */
  public static String postRequest(String url, byte[] parameterData, Map<String, String> headers) throws IOException, GeneralSecurityException
  {
    HttpURLConnection connection = RestUtil.openConnection(new URL(url));

    if (headers != null)
    {
      for (Map.Entry<String, String> header : headers.entrySet())
      {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
    }
    connection.setRequestMethod("POST");

    connection.setDoOutput(true);
    connection.getOutputStream().write(parameterData);

    int responseCode = connection.getResponseCode();
    if (responseCode != HttpURLConnection.HTTP_OK)
    {
      String responseMsg = connection.getResponseMessage();
      InputStream error = connection.getErrorStream();

      String responseBody = error != null ? RestUtil.readStream(error, DEFAULT_CHARSET) : "";
      throw new RemoteException(String.format("%s: %s", new Object[] { responseMsg, responseBody }));
    }
    InputStream response = connection.getInputStream();

    // Reads in chunks of up to 10*1024*1024 = 10,485,760 chars until end of stream, so a longer
    // response is still read whole.
    char[] buffer = new char[10*1024*1024];
    StringBuilder out = new StringBuilder();
    Reader in = new InputStreamReader(response, DEFAULT_CHARSET);
    int read = -1;
    while ((read = in.read(buffer, 0, buffer.length)) >= 0)
    {
      out.append(buffer, 0, read);
    }
    String result = out.toString();
    return result;
  }

  /**
   * Joins key=value pairs with "&", URL-encoding each key and value in UTF-8; for example {"a
   * b":"x&y"} gives a+b=x%26y. Pair order follows the map's iteration order, and a null map yields
   * an empty array.
   */
  public static byte[] createUrlEncodedData(Map<String, String> parameters) throws UnsupportedEncodingException
  {
    StringBuilder sb = new StringBuilder();
    if (parameters != null)
    {
      for (Map.Entry<String, String> parameter : parameters.entrySet())
      {
        if (sb.length() > 0)
        {
          sb.append("&");
        }
        sb.append(URLEncoder.encode(parameter.getKey(), DEFAULT_CHARSET)).append("=").append(URLEncoder.encode(parameter.getValue(), DEFAULT_CHARSET));
      }
    }
    String data = sb.toString();
    return data.getBytes(DEFAULT_CHARSET);
  }

  /**
   * Writes one flat JSON object whose values are strings, in map iteration order; a null map
   * yields "{}".
   */
  public static byte[] createJsonData(Map<String, String> parameters) throws UnsupportedEncodingException, JSONException
  {
    JSONStringer jsonString = new JSONStringer();
    jsonString.object();

    if (parameters != null)
    {
      for (Map.Entry<String, String> parameter : parameters.entrySet())
      {
        jsonString.key(parameter.getKey()).value(parameter.getValue());
      }
    }

    jsonString.endObject();

    String json = jsonString.toString();
    return json.getBytes(DEFAULT_CHARSET);
  }
}
