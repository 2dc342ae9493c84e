package MITI.server.services.repository;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

/**
 * A server outside the repository that the services reach: an LDAP server (type 0), an email
 * server (1), an integration server (2), an OAuth (3) or SAML (4) provider. It is kept as a system
 * object of the repository.
 */
public abstract class ExternalServer {
	private ObjectIdentifier id;
	private int serverType;
	private String name;
	// a new server has no description and no URL yet (setters compare the URL they are given
	// with it; the repository stores no missing value)
	private String description = "";
	private String url = "";
	private String userName;
	private String password;
	private boolean isDefault;
	private String configuration;

	protected ExternalServer(ObjectIdentifier id, int serverType) {
		this.id = id;
		this.serverType = serverType;
	}

	protected ExternalServer(ExternalServer server) {
		this.id = server.id;
		this.serverType = server.serverType;
		this.name = server.name;
		this.description = server.description;
		this.url = server.url;
		this.userName = server.userName;
		this.password = server.password;
		this.isDefault = server.isDefault;
		this.configuration = server.configuration;
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public int getServerType() {
		return serverType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * The server's own settings, in the text form its type gives them.
	 */
	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	/** The configuration read as properties (none when it holds no properties). */
	protected Properties getProperties() {
		Properties p = new Properties();
		try {
			p.load(new StringReader(String.valueOf(configuration)));
		} catch (IOException e) {
			// not from a string
		}
		return p;
	}

	/** The properties written as a configuration. */
	protected static String toConfiguration(Properties p) {
		StringWriter out = new StringWriter();
		try {
			p.store(out, null);
		} catch (IOException e) {
			// not with a string writer
		}
		return out.toString();
	}

	/** A value not given is left out, and reads back as not given. */
	protected static void put(Properties p, String key, String value) {
		if (value != null)
			p.setProperty(key, value);
	}
}
