/*
 * Keeps the OAuth provider's settings as one repository server and reads them back. The
 * constructor lists the stored servers through the system session and makes the last one of type 3
 * current. setOAuthServerInfo builds a Server from its arguments, saves it and makes it current,
 * while deleteOAuthServerInfo deletes the stored system and clears it. The nested Server converts
 * between these settings and the stored form, so what its getConfiguration writes is what its
 * constructor reads back. The current server is the only shared state, and the methods that set,
 * clear or read it after construction are synchronized.
 */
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
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;

import java.util.Map;
import java.util.Properties;

/**
 * Stands in for the login through an OAuth provider (a sign-in service outside this program): it
 * keeps the provider's settings it is given in the repository, as the server of type 3, and
 * refuses every login and every test of a provider, as no provider can be reached from this build.
 */
public class OAuthLogin extends MMLogin {
	/**
	 * OAuthAttributes.read and write both get this prefix, so the user claims are read back from
	 * the same property keys they were written under.
	 */
	private static final String ATT = "attribute.";

	/**
	 * Null when no settings are stored; the constructor and setOAuthServerInfo set it,
	 * deleteOAuthServerInfo clears it.
	 */
	private OAuthServer server = null;

	public OAuthLogin(AuthenticationImpl auth, AuthenticationDataSource dataSource, Services services, SessionHandle systemSession)
			throws AuthenticationException, AuthorizationException {
		super(auth, dataSource, services, systemSession);
		try {
			// Every listed server is checked and each match overwrites the last, so when several
			// are of type 3, the last in list order becomes current.
			for (ExternalServer stored : ((RepositoryInternal) services.getRepository()).listServers(systemSession))
				if (stored.getServerType() == 3)
					server = new Server(stored);
		} catch (ServiceException e) {
			// A repository failure while listing becomes an AuthenticationException that keeps the
			// cause, so no instance is made.
			throw new AuthenticationException(e.getMessage(), e);
		}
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
		RepositoryInternal repository = (RepositoryInternal) services.getRepository();
		try {
			// The current server's id is reused, so the save replaces the stored settings. With
			// none current, a new system named "OAuth Server" is created under Repository.ROOT and
			// its id is used.
			OAuthServer s = new Server(server != null ? server.getId() : repository.createSystem(session, (short) 179, "OAuth Server", null, Repository.ROOT));
			s.setName("OAuth Server");
			s.setClientId(clientId);
			s.setClientSecret(clientSecret);
			s.setAuthUri(authorizationUrl);
			s.setTokenUri(tokenUrl);
			s.setValidationUri(userInfoUrl);
			s.setScope(scope);
			// With null additional parameters no headers are added; otherwise each entry becomes
			// one request header, in the map's iteration order.
			if (additionalParameters != null) {
				for (Map.Entry<String, String> e : additionalParameters.entrySet()) {
					s.addRequestHeader(e.getKey(), e.getValue());
				}
			}
			s.setAttributes(new OAuthAttributes(loginAttribute, nameAttribute, emailAttribute, descriptionAttribute, roleAttribute, roleFilter));
			repository.saveServer(session, s);
			// This runs only after saveServer returns, so a failed save leaves the previous
			// settings current.
			server = s;
		} catch (ServiceException e) {
			throw new AuthenticationException(e.getMessage(), e);
		}
	}

	public synchronized void deleteOAuthServerInfo(SessionHandle session) throws AuthenticationException, AuthorizationException {
		try {
			if (server != null)
				((RepositoryInternal) services.getRepository()).deleteSystem(session, server.getId());
		} catch (ServiceException e) {
			throw new AuthenticationException(e.getMessage(), e);
		}
		// Reached also when nothing was stored. If deleteSystem throws, the method leaves before
		// this line and the old settings stay current.
		server = null;
	}

	public synchronized OAuthServer getOAuthServer() {
		return server;
	}

	/**
	 * The provider's settings as the repository keeps them: its client secret as its password, the
	 * rest as properties.
	 */
	private static class Server extends OAuthServer {
		Server(ObjectIdentifier id) {
			super(id);
		}

		/**
		 * Headers are read as indexed pairs from 0 up to the first missing key, so a gap in the
		 * numbering ends the list.
		 */
		Server(ExternalServer stored) {
			super(stored);
			Properties p = getProperties();
			setClientId(p.getProperty(CLIENT_ID));
			// The client secret comes from the stored password rather than the properties,
			// matching getPassword below.
			setClientSecret(stored.getPassword());
			setAuthUri(p.getProperty(AUTH_URI));
			setTokenUri(p.getProperty(TOKEN_URI));
			setValidationUri(p.getProperty(VALIDATION_URI));
			setScope(p.getProperty(SCOPE));
			for (int i = 0; p.getProperty(REQUEST_HEADER + i + "." + KEY) != null; i++)
				addRequestHeader(p.getProperty(REQUEST_HEADER + i + "." + KEY), p.getProperty(REQUEST_HEADER + i + "." + VALUE));
			setAttributes(OAuthAttributes.read(p, ATT));
		}

		@Override
		public String getPassword() {
			return getClientSecret();
		}

		@Override
		public String getConfiguration() {
			Properties p = new Properties();
			put(p, CLIENT_ID, getClientId());
			put(p, AUTH_URI, getAuthUri());
			put(p, TOKEN_URI, getTokenUri());
			put(p, VALIDATION_URI, getValidationUri());
			put(p, SCOPE, getScope());
			int i = 0;
			// Headers are numbered 0, 1, 2 and on in the map's iteration order, the unbroken form
			// the constructor reads back.
			for (Map.Entry<String, String> header : getRequestHeaders().entrySet()) {
				put(p, REQUEST_HEADER + i + "." + KEY, header.getKey());
				put(p, REQUEST_HEADER + i + "." + VALUE, header.getValue());
				i++;
			}
			getAttributes().write(p, ATT);
			return toConfiguration(p);
		}
	}
}
