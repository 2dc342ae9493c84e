package MITI.server.events;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An event that starts an operation in a session on an object (none for the whole repository).
 */
public abstract class OperationEvent extends Event {
	private final SessionHandle sessionId;
	private final ObjectIdentifier mainObjectId;

	protected OperationEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId) {
		this.sessionId = sessionId;
		this.mainObjectId = mainObjectId;
	}

	public SessionHandle getSessionId() {
		return sessionId;
	}

	public ObjectIdentifier getMainObjectId() {
		return mainObjectId;
	}
}
