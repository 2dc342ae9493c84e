package MITI.server.events;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The run of a scheduled script when its time comes: the script runs as the operation type
 * "Scheduled: [event object id]".
 */
public class ScheduledEvent extends UserDefinedScriptEvent {
	private final ObjectIdentifier eventId;

	public ScheduledEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId, ObjectIdentifier eventId, String scriptName) {
		super(sessionId, mainObjectId, scriptName);
		this.eventId = eventId;
	}

	/**
	 * The operation type of the runs of the scheduled event: "Scheduled: [42]" for event object 42.
	 */
	public static String getScheduledEventOperationType(ObjectIdentifier eventId) {
		return "Scheduled: [" + eventId.getObjectId() + "]";
	}

	@Override
	protected String getOperationType() {
		return getScheduledEventOperationType(eventId);
	}
}
