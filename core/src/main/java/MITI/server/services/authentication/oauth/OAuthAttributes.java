package MITI.server.services.authentication.oauth;

import java.util.Properties;

/**
 * The names of the claims of an OAuth provider's user information that hold a user's login, name,
 * email and description, the claim that lists the user's groups and the claim of a group's name.
 */
public class OAuthAttributes {
	private String login;
	private String name;
	private String email;
	private String description;
	private String groups;
	private String groupName;

	public OAuthAttributes(String login, String name, String email, String description, String groups, String groupName) {
		this.login = login;
		this.name = name;
		this.email = email;
		this.description = description;
		this.groups = groups;
		this.groupName = groupName;
	}

	public String getLogin() {
		return login;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getDescription() {
		return description;
	}

	public String getGroups() {
		return groups;
	}

	public String getGroupName() {
		return groupName;
	}

	/** The names kept in the properties under the prefix. */
	public static OAuthAttributes read(Properties p, String prefix) {
		return new OAuthAttributes(p.getProperty(prefix + "login"), p.getProperty(prefix + "name"), p.getProperty(prefix + "email"),
				p.getProperty(prefix + "description"), p.getProperty(prefix + "groups"), p.getProperty(prefix + "groupName"));
	}

	/** Keeps the names given in the properties under the prefix. */
	public void write(Properties p, String prefix) {
		String[] keys = { "login", "name", "email", "description", "groups", "groupName" };
		String[] values = { login, name, email, description, groups, groupName };
		for (int i = 0; i < keys.length; i++)
			if (values[i] != null)
				p.setProperty(prefix + keys[i], values[i]);
	}
}
