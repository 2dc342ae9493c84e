/*
 * Holds the SAML settings of an external server: a protocol version, an X.509 certificate string,
 * single sign-on and single logout endpoints for the HTTP POST and redirect bindings, and an
 * entity identifier. A fresh identifier fixes the authenticator type. The copy constructor hands
 * the other server to the superclass alone. It also reuses the OAuth attribute type for its
 * attributes.
 */
package MITI.server.services.authentication.saml;

import MITI.server.services.authentication.oauth.OAuthAttributes;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;

/**
 * A SAML server base.
 *
 */
public abstract class SAMLServer extends ExternalServer {
  public static final String VERSION = "version";
  public static final String X509_CERTIFICATE = "X509Certificate";
  public static final String SSO_HTTP_POST_BINDING_ENDPOINT = "SSOHttpPostBindingEndpoint";
  public static final String SSO_HTTP_REDIRECT_BINDING_ENDPOINT = "SSOHttpRedirectBindingEndpoint";
  public static final String SLO_HTTP_POST_BINDING_ENDPOINT = "SLOHttpPostBindingEndpoint";
  public static final String SLO_HTTP_REDIRECT_BINDING_ENDPOINT = "SLOHttpRedirectBindingEndpoint";
  public static final String ENTITY_ID = "entityId";

  /**
   * Set at field initialization, so both constructors start at "2.0", including a copy made from
   * another server.
   */
  private String version = "2.0";

  private String x509Certificate;

  private String ssoHttpPostBindingEndpoint;

  private String ssoHttpRedirectBindingEndpoint;

  private String sloHttpPostBindingEndpoint;

  private String sloHttpRedirectBindingEndpoint;

  private String entityId;

  /**
   * Six empty strings at creation; no setter exists here, so getAttributes is the only way to
   * reach this object.
   */
  private OAuthAttributes attributes = new OAuthAttributes("", "", "", "", "", "");

  protected SAMLServer(ObjectIdentifier id) {
    // 4 is the SAML authenticator type
    super(id, 4);
  }

  /**
   * Only the superclass copies state from the other server; the SAML fields keep their initial
   * values, so endpoints and certificate are null until set.
   */
  protected SAMLServer(ExternalServer other) {
    super(other);
  }

  public String getVersion() { return version; }

  public void setVersion(String version) { this.version = version; }

  public String getX509Certificate() { return x509Certificate; }

  public void setX509Certificate(String x509Certificate) { this.x509Certificate = x509Certificate; }

  public String getSsoHttpPostBindingEndpoint() { return ssoHttpPostBindingEndpoint; }

  public void setSsoHttpPostBindingEndpoint(String ssoHttpPostBindingEndpoint) { this.ssoHttpPostBindingEndpoint = ssoHttpPostBindingEndpoint; }

  public String getSsoHttpRedirectBindingEndpoint() { return ssoHttpRedirectBindingEndpoint; }

  public void setSsoHttpRedirectBindingEndpoint(String ssoHttpRedirectBindingEndpoint) { this.ssoHttpRedirectBindingEndpoint = ssoHttpRedirectBindingEndpoint; }

  public String getSloHttpPostBindingEndpoint() { return sloHttpPostBindingEndpoint; }

  public void setSloHttpPostBindingEndpoint(String sloHttpPostBindingEndpoint) { this.sloHttpPostBindingEndpoint = sloHttpPostBindingEndpoint; }

  public String getSloHttpRedirectBindingEndpoint() { return sloHttpRedirectBindingEndpoint; }

  public void setSloHttpRedirectBindingEndpoint(String sloHttpRedirectBindingEndpoint) { this.sloHttpRedirectBindingEndpoint = sloHttpRedirectBindingEndpoint; }

  /**
   * Each call returns the same instance created at construction.
   */
  public OAuthAttributes getAttributes() {
    return attributes;
  }

  public String getEntityId(){
    return entityId;
  }

  public void setEntityId(String entityId){
    this.entityId = entityId;
  }

}
