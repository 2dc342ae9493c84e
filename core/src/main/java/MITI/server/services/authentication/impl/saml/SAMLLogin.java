/*
 * Keeps one SAML identity provider configuration for the login service and answers each request
 * that would contact the provider with an AuthenticationException. The constructor loads the
 * stored server of type 4 into the server field. setSAMLServerInfo rebuilds that entry from the
 * given settings and saves it, deleteSAMLServerInfo removes it, and getSAMLServer returns whatever
 * is current. Those three methods synchronize on the instance, so a reader sees the server as the
 * last completed save or delete left it. The nested Server class turns the settings to and from
 * the stored properties.
 */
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
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;

import java.util.Properties;

/**
 * Stands in for the login through a SAML identity provider (a sign-in service outside this
 * program): it keeps the provider's settings it is given in the repository, as the server of type
 * 4, and refuses every login, test and authentication request, as no provider can be reached from
 * this build.
 */
public class SAMLLogin extends MMLogin {
	/**
	 * Prefix of the attribute name keys in the stored properties, so the login attribute is kept
	 * under "attribute.login".
	 */
	private static final String ATT = "attribute.";

	/**
	 * Null while no provider is configured. It is replaced only after a save succeeds and cleared
	 * only after a delete succeeds.
	 */
	private SAMLServer server = null;

	public SAMLLogin(AuthenticationImpl auth, AuthenticationDataSource dataSource, Services services, SessionHandle systemSession)
			throws AuthenticationException, AuthorizationException {
		super(auth, dataSource, services, systemSession);
		try {
			// The loop does not stop at the first match, so when several stored servers have type
			// 4 the last one listed is kept.
			for (ExternalServer stored : ((RepositoryInternal) services.getRepository()).listServers(systemSession))
				if (stored.getServerType() == 4)
					server = new Server(stored);
		} catch (ServiceException e) {
			// Repository failures reach the caller as an AuthenticationException carrying the same
			// message and the original cause.
			throw new AuthenticationException(e.getMessage(), e);
		}
	}

	public ThirdPartyUser validateLogin(AttributeValue[] requestAttributes) throws AuthenticationException {
		// Always throws, whatever the request attributes, so no user is ever returned.
		throw new AuthenticationException("SAML login is not available: this build has no SAML identity provider.");
	}

	public void testSAMLServerInfo(SessionHandle session, String signOnServiceURL, String logoutUrl, String trustedX509Certificate, String groupClaim, String firstNameClaim,
			String lastNameClaim) throws AuthenticationException {
		// Always throws; a null address appears in the message as "null".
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
		RepositoryInternal repository = (RepositoryInternal) services.getRepository();
		try {
			// An existing entry keeps its id, so the save overwrites it. Only a save with no
			// current server creates a new system object of kind 179 under the repository root.
			// The new Server starts empty, so its settings come only from these parameters and not
			// from the previous entry.
			Server s = new Server(server != null ? server.getId() : repository.createSystem(session, (short) 179, "SAML Server", null, Repository.ROOT));
			s.setName("SAML Server");
			s.attributes = new OAuthAttributes(loginAttribute, nameAttribute, emailAttribute, descriptionAttribute, groupsAttribute, groupNameAttribute);
			s.setX509Certificate(x509Certificate);
			s.setSsoHttpPostBindingEndpoint(ssoHttpPostBindingEndpoint);
			s.setSsoHttpRedirectBindingEndpoint(ssoHttpRedirectBindingEndpoint);
			s.setSloHttpPostBindingEndpoint(sloHttpPostBindingEndpoint);
			s.setSloHttpRedirectBindingEndpoint(sloHttpRedirectBindingEndpoint);
			s.setEntityId(entityId);
			repository.saveServer(session, s);
			// Assigned only after saveServer returns, so if the save throws, the field still holds
			// the previous server.
			server = s;
		} catch (ServiceException e) {
			throw new AuthenticationException(e.getMessage(), e);
		}
	}

	public synchronized void deleteSAMLServerInfo(SessionHandle session) throws AuthenticationException, AuthorizationException {
		try {
			if (server != null)
				((RepositoryInternal) services.getRepository()).deleteSystem(session, server.getId());
		} catch (ServiceException e) {
			throw new AuthenticationException(e.getMessage(), e);
		}
		// Reached only when the delete succeeded or there was nothing to delete; a failing delete
		// throws above and leaves the field set.
		server = null;
	}

	public synchronized SAMLServer getSAMLServer() {
		return server;
	}

	public String buildAuthnRequest(String binding, String host, String relayState) throws AuthenticationException {
		// Always throws, for any binding, host or relay state.
		throw new AuthenticationException("No SAML authentication request can be built: this build has no SAML identity provider.");
	}

	/** The identity provider's settings as the repository keeps them, as properties. */
	private static class Server extends SAMLServer {
		/**
		 * Null after the id constructor until assigned; setSAMLServerInfo assigns it before
		 * saving.
		 */
		private OAuthAttributes attributes;

		Server(ObjectIdentifier id) {
			super(id);
		}

		Server(ExternalServer stored) {
			super(stored);
			Properties p = getProperties();
			// A stored entry without a version keeps the version the superclass already holds.
			// Absent keys for the other settings leave them null.
			setVersion(p.getProperty(VERSION, getVersion()));
			setX509Certificate(p.getProperty(X509_CERTIFICATE));
			setSsoHttpPostBindingEndpoint(p.getProperty(SSO_HTTP_POST_BINDING_ENDPOINT));
			setSsoHttpRedirectBindingEndpoint(p.getProperty(SSO_HTTP_REDIRECT_BINDING_ENDPOINT));
			setSloHttpPostBindingEndpoint(p.getProperty(SLO_HTTP_POST_BINDING_ENDPOINT));
			setSloHttpRedirectBindingEndpoint(p.getProperty(SLO_HTTP_REDIRECT_BINDING_ENDPOINT));
			setEntityId(p.getProperty(ENTITY_ID));
			// Names missing from the properties come back as null.
			attributes = OAuthAttributes.read(p, ATT);
		}

		@Override
		public OAuthAttributes getAttributes() {
			return attributes;
		}

		@Override
		public String getConfiguration() {
			Properties p = new Properties();
			put(p, VERSION, getVersion());
			put(p, X509_CERTIFICATE, getX509Certificate());
			put(p, SSO_HTTP_POST_BINDING_ENDPOINT, getSsoHttpPostBindingEndpoint());
			put(p, SSO_HTTP_REDIRECT_BINDING_ENDPOINT, getSsoHttpRedirectBindingEndpoint());
			put(p, SLO_HTTP_POST_BINDING_ENDPOINT, getSloHttpPostBindingEndpoint());
			put(p, SLO_HTTP_REDIRECT_BINDING_ENDPOINT, getSloHttpRedirectBindingEndpoint());
			put(p, ENTITY_ID, getEntityId());
			// Only non-null names are written, each under the "attribute." prefix, using the same
			// keys the stored constructor reads back.
			attributes.write(p, ATT);
			return toConfiguration(p);
		}
	}
}
