package MITI.server.services.authentication.impl.ldap;

import MITI.server.services.authentication.ldap.LdapAttributes;
import MITI.server.services.authentication.ldap.LdapQuery;
import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authentication.ldap.LdapServerType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

/**
 * An LDAP server the users log in through, reached with JNDI. Its url is an LDAP url
 * (ldap://host:port/base) or the name of a domain (users then also bind as login@domain). Its
 * type, page size, attributes and queries are kept in the server's configuration, as properties.
 */
public class LdapServerImpl extends LdapServer {
	private static final String TYPE = "type";
	private static final String PAGE_SIZE = "pageSize";
	private static final String ATT = "attribute.";
	private static final String QUERY = "query.";

	public LdapServerImpl(ObjectIdentifier id) {
		super(id);
	}

	public LdapServerImpl(ExternalServer server) {
		super(server);
		readConfiguration(server.getConfiguration());
	}

	private void readConfiguration(String configuration) {
		if (configuration == null || configuration.isEmpty())
			return;
		Properties p = new Properties();
		try {
			p.load(new StringReader(configuration));
		} catch (IOException e) {
			return;
		}
		if (p.getProperty(TYPE) != null)
			setType(LdapServerType.valueOf(p.getProperty(TYPE)));
		setPageSize(Integer.parseInt(p.getProperty(PAGE_SIZE, "0")));
		LdapAttributes a = getAttributes();
		a.setLogin(p.getProperty(ATT + "login", a.getLogin()));
		a.setName(p.getProperty(ATT + "name", a.getName()));
		a.setEmail(p.getProperty(ATT + "email", a.getEmail()));
		a.setDescription(p.getProperty(ATT + "description", a.getDescription()));
		a.setGroupMember(p.getProperty(ATT + "groupMember", a.getGroupMember()));
		a.setGroupSearch(p.getProperty(ATT + "groupSearch", a.getGroupSearch()));
		for (int i = 0; p.getProperty(QUERY + i + ".name") != null; i++) {
			LdapQuery q = new LdapQuery();
			q.setName(p.getProperty(QUERY + i + ".name"));
			q.setGroupDn(p.getProperty(QUERY + i + ".groupDn", ""));
			q.setSearchRoot(p.getProperty(QUERY + i + ".searchRoot", ""));
			q.setFilter(p.getProperty(QUERY + i + ".filter", ""));
			q.setRole(ObjectIdentifier.deserialize(p.getProperty(QUERY + i + ".role")));
			addQuery(q);
		}
	}

	/**
	 * The type, page size, attributes and queries, as properties.
	 */
	@Override
	public String getConfiguration() {
		Properties p = new Properties();
		p.setProperty(TYPE, getType().name());
		p.setProperty(PAGE_SIZE, String.valueOf(getPageSize()));
		LdapAttributes a = getAttributes();
		p.setProperty(ATT + "login", text(a.getLogin()));
		p.setProperty(ATT + "name", text(a.getName()));
		p.setProperty(ATT + "email", text(a.getEmail()));
		p.setProperty(ATT + "description", text(a.getDescription()));
		p.setProperty(ATT + "groupMember", text(a.getGroupMember()));
		p.setProperty(ATT + "groupSearch", text(a.getGroupSearch()));
		int i = 0;
		for (LdapQuery q : getQueries()) {
			// a field not given is empty, in the query as in the configuration read again
			q.setGroupDn(text(q.getGroupDn()));
			q.setSearchRoot(text(q.getSearchRoot()));
			q.setFilter(text(q.getFilter()));
			p.setProperty(QUERY + i + ".name", text(q.getName()));
			p.setProperty(QUERY + i + ".groupDn", q.getGroupDn());
			p.setProperty(QUERY + i + ".searchRoot", q.getSearchRoot());
			p.setProperty(QUERY + i + ".filter", q.getFilter());
			if (q.getRole() != null)
				p.setProperty(QUERY + i + ".role", q.getRole().serialize());
			i++;
		}
		StringWriter out = new StringWriter();
		try {
			p.store(out, null);
		} catch (IOException e) {
			// not with a string writer
		}
		return out.toString();
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Whether the url names a domain rather than being an LDAP url.
	 */
	public boolean isDomainUrl() {
		return !isLdapUrl(getUrl());
	}

	private static boolean isLdapUrl(String url) {
		String u = url == null ? "" : url.toLowerCase();
		return u.startsWith("ldap://") || u.startsWith("ldaps://");
	}

	private static String getProviderUrl(String url) {
		return isLdapUrl(url) ? url : "ldap://" + url;
	}

	private static LdapContext createContext(String url, String principal, String password) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, getProviderUrl(url));
		env.put(Context.REFERRAL, "follow");
		if (principal != null && !principal.isEmpty()) {
			env.put(Context.SECURITY_AUTHENTICATION, "simple");
			env.put(Context.SECURITY_PRINCIPAL, principal);
			env.put(Context.SECURITY_CREDENTIALS, password == null ? "" : password);
		}
		return new InitialLdapContext(env, null);
	}

	/**
	 * A context bound as the server's user.
	 */
	public LdapContext createContext() throws NamingException {
		return createContext(getUrl(), getUserName(), getPassword());
	}

	/**
	 * Binds as the user of the distinguished name; fails when the server refuses the password.
	 * An empty password is refused here, as a server would take it as an anonymous bind.
	 */
	public void login(String dn, String password) throws NamingException {
		if (password == null || password.isEmpty())
			throw new javax.naming.AuthenticationException("An empty password is not accepted.");
		createContext(getUrl(), dn, password).close();
	}

	/**
	 * Binds to the server of the url as the user.
	 */
	public static void testLogin(String url, String userName, String password) throws NamingException {
		createContext(url, userName, password).close();
	}

	/**
	 * The base of the searches: the distinguished name of the url, else the default naming
	 * context the server tells, else the components of the domain name.
	 */
	public String getDefaultRoot() throws NamingException {
		String url = getUrl();
		if (isLdapUrl(url)) {
			int slash = url.indexOf('/', url.indexOf("//") + 2);
			if (slash > 0 && slash < url.length() - 1)
				return url.substring(slash + 1);
			LdapContext ctx = createContext();
			try {
				Attributes attributes = ctx.getAttributes("", new String[] { "defaultNamingContext", "namingContexts" });
				Attribute a = attributes.get("defaultNamingContext");
				if (a == null)
					a = attributes.get("namingContexts");
				return a == null ? "" : String.valueOf(a.get());
			} finally {
				ctx.close();
			}
		}
		StringBuilder root = new StringBuilder();
		for (String part : url.split("\\.")) {
			if (root.length() > 0)
				root.append(',');
			root.append("dc=").append(part);
		}
		return root.toString();
	}
}
