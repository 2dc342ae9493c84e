package MITI.sf.client.axis.gen;

/**
 * A request for the preferences of a user.
 */
public class GetUserPreferencesRequest {

	private String userId;

	public GetUserPreferencesRequest() {
	}

	public GetUserPreferencesRequest(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
