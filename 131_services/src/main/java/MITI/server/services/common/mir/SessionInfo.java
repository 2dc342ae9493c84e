/*
 * Holds the record of one operation session: its id, main object, user, type, status, and start
 * and end times, all filled in through setters after a no-argument construction. Identity rests on
 * the session id alone. toString renders a one-line summary that shows an unfinished session as in
 * progress.
 */
package MITI.server.services.common.mir;

import MITI.server.services.common.LogEvent;

public class SessionInfo {
	private int sessionId;

	private ObjectIdentifier mainObjectId;
	private long startTime;
	private long endTime;
	private short status;
	private String type;
	private int userId;

	/**
	 * Every field starts at zero or null. An end time of zero is what toString reads as a session
	 * still running.
	 */
	public SessionInfo() {
		this.sessionId = 0;
		this.mainObjectId = null;
		this.startTime = 0L;
		this.endTime = 0L;
		this.status = 0;
		this.type = null;
		this.userId = 0;
	}

	/**
	 * Two records with the same session id are equal whatever their other fields hold, which is
	 * why hashCode can return that id directly.
	 */
	public boolean equals(Object o) {
		if (o instanceof SessionInfo) {
			return this.sessionId == ((SessionInfo) o).sessionId;
		}

		return false;
	}

	public int hashCode() {
		return sessionId;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		if (mainObjectId != null)
			buf.append(mainObjectId).append(' ');
		buf.append("operationId=").append(sessionId).append(" userId=").append(userId).append(" type=").append(type)
				.append(" ");
		buf.append(LogEvent.formatLogEventTime(startTime)).append(" - ");
		if (endTime == 0L)
			buf.append("in progress...");
		else
			buf.append(LogEvent.formatLogEventTime(endTime));
		buf.append(" status=").append(status);
		return buf.toString();
	}

	public ObjectIdentifier getMainObjectId() {
		return mainObjectId;
	}

	public void setMainObjectId(ObjectIdentifier mainObjectId) {
		this.mainObjectId = mainObjectId;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
