/*
 * Holds six directory attribute names, set by the constructor or the setters and read by the
 * getters, with no checks, so any of them may be null. The copy constructor gives an independent
 * holder.
 */
package MITI.server.services.authentication.ldap;

/**
 * The names of the directory attributes that hold a user's login, name, email and description,
 * the attribute of a group that lists its members, and the filter that finds groups.
 */
public class LdapAttributes {
	private String login;
	private String name;
	private String email;
	private String description;
	private String groupMember;
	private String groupSearch;

	public LdapAttributes(String login, String name, String email, String description, String groupMember, String groupSearch) {
		this.login = login;
		this.name = name;
		this.email = email;
		this.description = description;
		this.groupMember = groupMember;
		this.groupSearch = groupSearch;
	}

	public LdapAttributes(LdapAttributes attributes) {
		// Copies the six strings into a new holder. Strings cannot change, so later setter calls
		// on either holder leave the other untouched.
		this(attributes.login, attributes.name, attributes.email, attributes.description, attributes.groupMember, attributes.groupSearch);
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGroupMember() {
		return groupMember;
	}

	public void setGroupMember(String groupMember) {
		this.groupMember = groupMember;
	}

	public String getGroupSearch() {
		return groupSearch;
	}

	public void setGroupSearch(String groupSearch) {
		this.groupSearch = groupSearch;
	}
}
