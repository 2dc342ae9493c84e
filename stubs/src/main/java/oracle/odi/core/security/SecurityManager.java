// Stands in for the ODI SDK (no registry serves it): the login of a user to the repositories. The
// first user to log in to a master repository is its supervisor; a later login must give the same
// name and password.
package oracle.odi.core.security;

public class SecurityManager {
	private final String[] supervisor;
	private final Runnable supervisorSet;
	private boolean authenticated;

	/** The security of the repository of the supervisor; supervisorSet saves it when the first login sets it. */
	public SecurityManager(String[] supervisor, Runnable supervisorSet) {
		this.supervisor = supervisor;
		this.supervisorSet = supervisorSet;
	}

	public Authentication createAuthentication(String user, char[] password) {
		synchronized (supervisor) {
			if (supervisor[0] == null) {
				supervisor[0] = user;
				supervisor[1] = new String(password);
				supervisorSet.run();
			} else if (!supervisor[0].equals(user) || !supervisor[1].equals(new String(password))) {
				throw new java.lang.SecurityException("ODI-10188: Login refused for user " + user);
			}
		}
		return new Authentication(user);
	}

	public void setCurrentThreadAuthentication(Authentication authentication) {
		authenticated = authentication != null;
	}

	public void checkAuthenticated() {
		if (!authenticated)
			throw new java.lang.SecurityException("No user is logged in");
	}
}
