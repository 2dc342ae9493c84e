/*
 * Holds where a user works, filled through setters only. Every field starts null. Each content id
 * and its path are set separately, and nothing keeps them consistent.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Where a user works: the configuration and content (ids and paths), the user and the parameters of the address.
 */
public class Environment {
	private String name;
	private String user;
	/**
	 * Set apart from configPath; either may be null while the other is set.
	 */
	private ObjectIdentifier configContentId;
	private String configPath;
	private ObjectIdentifier contentContentId;
	private String contentPath;
	/**
	 * Stored and returned as given, with no copy, so a change to the caller's array shows here.
	 */
	private String[] urlParameters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public ObjectIdentifier getConfigContentId() {
		return configContentId;
	}

	public void setConfigContentId(ObjectIdentifier configContentId) {
		this.configContentId = configContentId;
	}

	public String getConfigPath() {
		return configPath;
	}

	public void setConfigPath(String configPath) {
		this.configPath = configPath;
	}

	public ObjectIdentifier getContentContentId() {
		return contentContentId;
	}

	public void setContentContentId(ObjectIdentifier contentContentId) {
		this.contentContentId = contentContentId;
	}

	public String getContentPath() {
		return contentPath;
	}

	public void setContentPath(String contentPath) {
		this.contentPath = contentPath;
	}

	public String[] getUrlParameters() {
		return urlParameters;
	}

	public void setUrlParameters(String[] urlParameters) {
		this.urlParameters = urlParameters;
	}
}
