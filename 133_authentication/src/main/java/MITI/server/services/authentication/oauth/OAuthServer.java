/*
 * Holds the OAuth settings of an external server: client credentials, the authorization, token and
 * validation endpoints, a scope, request headers and an attributes object. A subclass builds it
 * either from a fresh identifier, which fixes the authenticator type, or from another server. The
 * copy constructor passes the other server only to the superclass, so the OAuth fields here start
 * at their initial values.
 */
package MITI.server.services.authentication.oauth;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An OAuth server base.
 *
 */
public abstract class OAuthServer extends ExternalServer {
  public final static String CLIENT_ID = "clientId";
  public final static String CLIENT_SECRET = "clientScret";
  public final static String AUTH_URI = "authUri";
  public final static String TOKEN_URI = "tokenUri";
  public final static String VALIDATION_URI = "validationUri";
  public final static String SCOPE = "scope";
  public final static String REQUEST_HEADER = "requestHeader";
  public final static String KEY = "key";
  public final static String VALUE = "value";

  private String clientId;

  private String clientSecret;

  private String authUri;

  private String tokenUri;

  private String validationUri;

  private String scope;
  
  /**
   * Insertion order is kept, so headers come back in the order they were added; adding an existing
   * key replaces its value but keeps its place.
   */
  private LinkedHashMap<String, String> requestHeaders = new LinkedHashMap<String, String>();
  
  /**
   * Starts as six empty strings, so getAttributes returns an object until setAttributes is given
   * null.
   */
  private OAuthAttributes attributes = new OAuthAttributes("", "", "", "", "", "");
  
  protected OAuthServer(ObjectIdentifier id) {
    // 3 is the OAuth authenticator type
    super(id, 3);
  }

  protected OAuthServer(ExternalServer other) {
    super(other);
  }

  public String getClientId(){
    return clientId;
  }
  
  public void setClientId(String clientId){
    this.clientId = clientId;
  }

  public String getClientSecret(){
    return clientSecret;
  }
  
  public void setClientSecret(String secret){
    this.clientSecret = secret;
  }
  
  public String getAuthUri(){
    return authUri;
  }
  
  public void setAuthUri(String authUri){
    this.authUri = authUri;
  }
  
  public String getTokenUri(){
    return tokenUri;
  }
  
  public void setTokenUri(String uri){
    this.tokenUri = uri;
  }
  
  public String getValidationUri(){
    return validationUri;
  }
  
  public void setValidationUri(String uri){
    this.validationUri = uri;
  }
  
  
  public String getScope(){
    return scope;
  }
  
  public void setScope(String scope){
    this.scope = scope;
  }

  public void setAttributes(OAuthAttributes attributes) { this.attributes = attributes; }
  
  /**
   * Returns the live map rather than a copy, so caller edits change this server's headers.
   */
  public Map<String, String> getRequestHeaders(){
    return requestHeaders;
  }
  
  public void clearRequestHeaders(){
    requestHeaders.clear();
  }
  
  public void addRequestHeader(String key, String value){
    requestHeaders.put(key, value);
  }
  
  public OAuthAttributes getAttributes() {
    return attributes;
  }

}
