package MITI.server.services.log;

import MITI.server.services.common.LogEvent;

/**
 * The state of a running operation and the next page of its log events.
 */
public class OperationStatus {
	private int operationId;
	private short statusCode;
	private LogEvent[] logEvents;
	private boolean thereMoreLogEvents;

	public OperationStatus() {
	}

	public int getOperationId() {
		return operationId;
	}

	public void setOperationId(int operationId) {
		this.operationId = operationId;
	}

	public short getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(short statusCode) {
		this.statusCode = statusCode;
	}

	public LogEvent[] getLogEvents() {
		return logEvents;
	}

	public void setLogEvents(LogEvent[] logEvents) {
		this.logEvents = logEvents;
	}

	/**
	 * Whether events remain after this page.
	 */
	public boolean isThereMoreLogEvents() {
		return thereMoreLogEvents;
	}

	public void setThereMoreLogEvents(boolean thereMoreLogEvents) {
		this.thereMoreLogEvents = thereMoreLogEvents;
	}
}
