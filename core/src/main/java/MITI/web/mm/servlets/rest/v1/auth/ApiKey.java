package MITI.web.mm.servlets.rest.v1.auth;

/**
 * The token a REST client gets at login and sends with its later calls.
 */
public class ApiKey {
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
