package MITI.server.services.authentication.impl.saml;

import MITI.server.services.Services;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authentication.impl.MMLogin;
import MITI.server.services.authentication.impl.ThirdPartyUser;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authentication.oauth.OAuthAttributes;
import MITI.server.services.authentication.saml.SAMLServer;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;

/**
 * Stands in for the login through a SAML identity provider (a sign-in service outside this
 * program): it keeps the provider's settings it is given, and refuses every login, test and
 * authentication request, as no provider can be reached from this build.
 */
public class SAMLLogin extends MMLogin {
	private SAMLServer server = null;

	public SAMLLogin(AuthenticationImpl auth, AuthenticationDataSource dataSource, Services services, SessionHandle systemSession) {
		super(auth, dataSource, services, systemSession);
	}

	public ThirdPartyUser validateLogin(AttributeValue[] requestAttributes) throws AuthenticationException {
		throw new AuthenticationException("SAML login is not available: this build has no SAML identity provider.");
	}

	public void testSAMLServerInfo(SessionHandle session, String signOnServiceURL, String logoutUrl, String trustedX509Certificate, String groupClaim, String firstNameClaim,
			String lastNameClaim) throws AuthenticationException {
		throw new AuthenticationException("The SAML identity provider at " + signOnServiceURL + " cannot be reached: this build has no SAML identity provider.");
	}

	/**
	 * Keeps the identity provider's settings as SetSamlServerInfo passes them: its certificate, the
	 * single sign-on endpoints of the POST and redirect bindings, the single logout endpoints, its
	 * entity id and the attributes of a user's login, name, email, description, groups and group
	 * name.
	 */
	public synchronized void setSAMLServerInfo(SessionHandle session, String x509Certificate, String ssoHttpPostBindingEndpoint, String ssoHttpRedirectBindingEndpoint,
			String sloHttpPostBindingEndpoint, String sloHttpRedirectBindingEndpoint, String entityId, String loginAttribute, String nameAttribute, String emailAttribute,
			String descriptionAttribute, String groupsAttribute, String groupNameAttribute) throws AuthenticationException, AuthorizationException {
		final OAuthAttributes attributes = new OAuthAttributes(loginAttribute, nameAttribute, emailAttribute, descriptionAttribute, groupsAttribute, groupNameAttribute);
		SAMLServer s = new SAMLServer(server != null ? server.getId() : null) {
			@Override
			public OAuthAttributes getAttributes() {
				return attributes;
			}
		};
		s.setX509Certificate(x509Certificate);
		s.setSsoHttpPostBindingEndpoint(ssoHttpPostBindingEndpoint);
		s.setSsoHttpRedirectBindingEndpoint(ssoHttpRedirectBindingEndpoint);
		s.setSloHttpPostBindingEndpoint(sloHttpPostBindingEndpoint);
		s.setSloHttpRedirectBindingEndpoint(sloHttpRedirectBindingEndpoint);
		s.setEntityId(entityId);
		server = s;
	}

	public synchronized void deleteSAMLServerInfo(SessionHandle session) {
		server = null;
	}

	public synchronized SAMLServer getSAMLServer() {
		return server;
	}

	public String buildAuthnRequest(String binding, String host, String relayState) throws AuthenticationException {
		throw new AuthenticationException("No SAML authentication request can be built: this build has no SAML identity provider.");
	}
}
