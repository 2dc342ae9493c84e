/*
 * Holds the OAuth client settings for one login flow: values copied from the configured
 * OAuthServer plus a callback URI derived from the current request. buildAuthURI produces the
 * provider's authorization URL. That URL embeds a state which randomizeState builds from a
 * timestamp and a path, and which derandomizeState later turns back into the path. The request
 * headers start from form-encoded, JSON-accepting defaults that the server's headers may override,
 * and sendAsJSON reads them to pick the token request body format.
 */
package MITI.web.mm.actions.auth;

import MITI.server.services.authentication.oauth.OAuthServer;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.UriBuilder;

public final class OAuthSettings
{
  public final String callbackURI;
  public final String clientID;
  public final String authURI;
  public final String tokenURI;
  public final String clientSecret;
  public final String scope;
  public final String audience;
  /**
   * Shared defaults; each instance copies them into its own map, so later changes to
   * requestHeaders never reach this one.
   */
  private static final Map<String, String> DEFAULT_HEADERS = new HashMap<String, String>();
  public final Map<String, String> requestHeaders;
  private static final String BASE64_CHARSET = "UTF-8";
  
  static
  {
    DEFAULT_HEADERS.put("content-type", "application/x-www-form-urlencoded");
    DEFAULT_HEADERS.put("accept-charset", "UTF-8");
    DEFAULT_HEADERS.put("accept", "application/json");
  }

  private OAuthSettings(OAuthServer manager, String authCallbackURI)
  {
    this.clientID = manager.getClientId();
    this.clientSecret = manager.getClientSecret();
    this.authURI = manager.getAuthUri();
    this.tokenURI = manager.getTokenUri();
    this.scope = manager.getScope();
    this.audience = null;

    this.callbackURI = authCallbackURI;

    this.requestHeaders = new HashMap<String, String>(DEFAULT_HEADERS);
    // Server headers replace defaults only under identical keys. HashMap keys are case-sensitive,
    // so "Content-Type" would sit beside "content-type" rather than replace it.
    if (manager.getRequestHeaders() != null && manager.getRequestHeaders().size() > 0)
    {
      this.requestHeaders.putAll(manager.getRequestHeaders());
    }
  }

  public static OAuthSettings init(OAuthServer oauthServer, HttpServletRequest req)
  {
    String callbackURI = buildAuthCallbackURI(req);
    return new OAuthSettings(oauthServer, callbackURI);
  }

  public final String buildAuthURI(String path)
  {
    UriBuilder builder = UriBuilder.fromPath(this.authURI);

    builder.queryParam("scope", new Object[] { this.scope });
    builder.queryParam("redirect_uri", new Object[] { this.callbackURI });
    builder.queryParam("access_type", new Object[] { "offline" });
    builder.queryParam("response_type", new Object[] { "code" });
    builder.queryParam("client_id", new Object[] { this.clientID });
    // The state carries the path to return to after login. The nonce is the current time in
    // milliseconds, Base64-encoded.
    builder.queryParam("state", new Object[] { randomizeState(path) });
    builder.queryParam("nonce", new Object[] { buildNonce() });

    return builder.toString();
  }

  public final String buildNonce()
  {
    String nonce = String.valueOf(System.currentTimeMillis());
    try
    {
      return encodeBase64(nonce);
    }
    catch (UnsupportedEncodingException ex)
    {
      ex.printStackTrace();
    }
    return nonce;
  }

  public final boolean sendAsJSON()
  {
    // Only the lower-case "content-type" key is consulted.
    return "application/json".equals(this.requestHeaders.get("content-type"));
  }

  public static final String randomizeState(String state)
  {
    // Padding the timestamp to 19 digits, the length of Long.MAX_VALUE, lets derandomizeState
    // strip it by length. For example, time 12345 and path "/p" give "0000000000000012345/p"
    // before Base64.
    String prefix = normalizeLongValue(System.currentTimeMillis());
    String randomState = prefix + state;
    try
    {
      return encodeBase64(randomState);
    }
    catch (UnsupportedEncodingException ex)
    {
      ex.printStackTrace();
    }
    return randomState;
  }

  public static final String derandomizeState(String randomizedState)
  {
    // Base64 decoding throws IllegalArgumentException on malformed input, which is not caught
    // here, and a decoded value shorter than 19 characters makes substring throw.
    int prefixLength = String.valueOf(Long.MAX_VALUE).length();
    try
    {
      return decodeBase64(randomizedState).substring(prefixLength);
    }
    catch (UnsupportedEncodingException ex)
    {
      ex.printStackTrace();
    }
    return randomizedState.substring(prefixLength);
  }

  private static final String normalizeLongValue(long value)
  {
    String valString = String.valueOf(Long.MAX_VALUE);
    // A value whose text is already 19 characters long is returned unchanged.
    int lengthDiff = valString.length() - String.valueOf(value).length();
    if (lengthDiff > 0)
    {
      String zeros = String.join("", Collections.nCopies(lengthDiff, "0"));
      return zeros + String.valueOf(value);
    }
    return String.valueOf(value);
  }

  private static String encodeBase64(String str) throws UnsupportedEncodingException
  {
    // Uses the standard Base64 alphabet with padding.
    byte[] bytes = Base64.getEncoder().encode(str.getBytes(BASE64_CHARSET));
    return new String(bytes, BASE64_CHARSET);
  }

  private static String decodeBase64(String base64) throws UnsupportedEncodingException
  {
    byte[] bytes = Base64.getDecoder().decode(base64);
    return new String(bytes, BASE64_CHARSET);
  }

  private static final String buildAuthCallbackURI(HttpServletRequest req)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(req.getScheme()).append("://").append(req.getServerName());
    int port = req.getServerPort();
    if (port != 80 && port != 443)
    {
      sb.append(":").append(port);
    }
    sb.append("/MM/Auth");
    return sb.toString();
  }
}
