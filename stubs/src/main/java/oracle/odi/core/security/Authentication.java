// Stands in for the ODI SDK (no registry serves it): a user logged in.
package oracle.odi.core.security;

public class Authentication {
	private final String user;

	Authentication(String user) {
		this.user = user;
	}

	public String getUser() {
		return user;
	}
}
