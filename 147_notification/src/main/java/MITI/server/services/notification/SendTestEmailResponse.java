/*
 * Mutable holder for the outcome of a test email: whether it succeeded, a short message, and a
 * detailed log.
 */
package MITI.server.services.notification;

public class SendTestEmailResponse {
	
	private boolean succeeded;
	private String message;
	/**
	 * Kept separate from message so callers can show the summary alone.
	 */
	private String detailedLog;
	
	public SendTestEmailResponse(boolean succeeded, String message, String detailedLog) {
		this.succeeded = succeeded;
		this.message = message;
		this.detailedLog = detailedLog;
	}
	
	public boolean isSucceeded() {
		return succeeded;
	}

	public String getMessage() {
		return message;
	}

	public String getDetailedLog() {
		return detailedLog;
	}


	public void setSucceeded(boolean succeeded) {
		this.succeeded = succeeded;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setDetailedLog(String detailedLog) {
		this.detailedLog = detailedLog;
	}
	
	
}
