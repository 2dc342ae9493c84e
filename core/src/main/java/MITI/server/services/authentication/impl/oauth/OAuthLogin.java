package MITI.server.services.authentication.impl.oauth;

import MITI.server.services.Services;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authentication.impl.MMLogin;
import MITI.server.services.authentication.impl.ThirdPartyUser;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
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

	public void testOAuthServerInfo(SessionHandle session, String clientId, String clientSecret, String callBackUrl, String authorizationEndpointUrl, String accessTokenEndpointUrl, String host)
			throws AuthenticationException {
		throw new AuthenticationException("The OAuth provider at " + authorizationEndpointUrl + " cannot be reached: this build has no OAuth provider.");
	}

	public synchronized void setOAuthServerInfo(SessionHandle session, String host, String callBackUrl, String clientId, String clientSecret, String appName, String tenantName,
			Map<String, String> customParams, String authorizationURL, String accessTokenURL, String scopes, String claimData, String groupClaimName, String firstNameClaimName)
			throws AuthenticationException, AuthorizationException {
		OAuthServer s = new OAuthServer(server != null ? server.getId() : null) {
		};
		s.setName(appName);
		s.setDescription(tenantName);
		s.setUrl(host);
		s.setConfiguration(callBackUrl);
		s.setClientId(clientId);
		s.setClientSecret(clientSecret);
		s.setAuthUri(authorizationURL);
		s.setTokenUri(accessTokenURL);
		s.setScope(scopes);
		if (customParams != null) {
			for (Map.Entry<String, String> e : customParams.entrySet()) {
				s.addRequestHeader(e.getKey(), e.getValue());
			}
		}
		server = s;
	}

	public synchronized void deleteOAuthServerInfo(SessionHandle session) {
		server = null;
	}

	public synchronized OAuthServer getOAuthServer() {
		return server;
	}
}
