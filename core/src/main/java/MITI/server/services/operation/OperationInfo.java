/*
 * A plain mutable holder with no checks: no constructor sets anything, so every field starts null
 * or false and changes only through its own setter. The abort flag only records that a stop was
 * asked for; nothing here acts on it, so whoever runs the operation has to read isAbortRequested
 * itself.
 */
package MITI.server.services.operation;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A running operation: its name, the object it runs on, its session and whether it was asked to
 * stop.
 */
public class OperationInfo {
	private String operationName;
	private ObjectIdentifier operationObjectId;
	private SessionHandle operationSession;
	private boolean abortRequested;

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public ObjectIdentifier getOperationObjectId() {
		return operationObjectId;
	}

	public void setOperationObjectId(ObjectIdentifier operationObjectId) {
		this.operationObjectId = operationObjectId;
	}

	public SessionHandle getOperationSession() {
		return operationSession;
	}

	public void setOperationSession(SessionHandle operationSession) {
		this.operationSession = operationSession;
	}

	public boolean isAbortRequested() {
		return abortRequested;
	}

	public void setAbortRequested(boolean abortRequested) {
		this.abortRequested = abortRequested;
	}
}
