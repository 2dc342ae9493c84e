package MITI.server.services.authentication.impl.oauth;

import MITI.server.services.Services;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authentication.impl.MMLogin;
import MITI.server.services.authentication.impl.ThirdPartyUser;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authentication.oauth.OAuthAttributes;
import MITI.server.services.authentication.oauth.OAuthServer;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;

import java.util.Map;

/**
 * Stands in for the login through an OAuth provider (a sign-in service outside this program): it
 * keeps the provider's settings it is given, and refuses every login and every test of a provider,
 * as no provider can be reached from this build.
 */
public class OAuthLogin extends MMLogin {
	private OAuthServer server = null;

	public OAuthLogin(AuthenticationImpl auth, AuthenticationDataSource dataSource, Services services, SessionHandle systemSession) {
		super(auth, dataSource, services, systemSession);
	}

	public ThirdPartyUser validateLogin(AttributeValue[] requestAttributes) throws AuthenticationException {
		throw new AuthenticationException("OAuth login is not available: this build has no OAuth provider.");
	}

	public void testOAuthServerInfo(SessionHandle session, String clientId, String clientSecret, String authorizationUrl, String tokenUrl, String userInfoUrl, String scope)
			throws AuthenticationException {
		throw new AuthenticationException("The OAuth provider at " + authorizationUrl + " cannot be reached: this build has no OAuth provider.");
	}

	/**
	 * Keeps the provider's settings as SetOAuthServerInfo passes them: the client, the
	 * authorisation, token and user information URIs, the scope, the request headers and the claims
	 * of a user's login, name, email, description, groups and group name.
	 */
	public synchronized void setOAuthServerInfo(SessionHandle session, String clientId, String clientSecret, String authorizationUrl, String tokenUrl, String userInfoUrl,
			String scope, Map<String, String> additionalParameters, String loginAttribute, String nameAttribute, String emailAttribute, String descriptionAttribute,
			String roleAttribute, String roleFilter) throws AuthenticationException, AuthorizationException {
		OAuthServer s = new OAuthServer(server != null ? server.getId() : null) {
		};
		s.setClientId(clientId);
		s.setClientSecret(clientSecret);
		s.setAuthUri(authorizationUrl);
		s.setTokenUri(tokenUrl);
		s.setValidationUri(userInfoUrl);
		s.setScope(scope);
		if (additionalParameters != null) {
			for (Map.Entry<String, String> e : additionalParameters.entrySet()) {
				s.addRequestHeader(e.getKey(), e.getValue());
			}
		}
		s.setAttributes(new OAuthAttributes(loginAttribute, nameAttribute, emailAttribute, descriptionAttribute, roleAttribute, roleFilter));
		server = s;
	}

	public synchronized void deleteOAuthServerInfo(SessionHandle session) {
		server = null;
	}

	public synchronized OAuthServer getOAuthServer() {
		return server;
	}
}
