package MITI.server.services.remoterequest;

/**
 * The response of a remote agent to a request: the request's id, the response text and the time
 * (milliseconds since 1970) after which it is of no use.
 */
public class ResponseMessage {
	private long id;
	private String text;
	private long expirationTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}
}
