/*
 * Keeps, for one steward and one term, the audit events a report lists; the ids, name and status
 * are fixed at construction, while events only grow through addEvent, in call order.
 */
package MITI.server.services.glossary;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.audit.AuditEvent;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The audit events on a term of a steward (user or group), with the term's name and status.
 */
public class StewardshipReportRecord {
	private final int userGroupId;
	private final ObjectIdentifier entityId;
	private final String entityName;
	private final String status;
	/**
	 * Starts empty and is never replaced; getEvents returns this same list, so a caller's changes
	 * show in the record, and addEvent does not check for duplicates, so an event added twice
	 * appears twice.
	 */
	private final List<AuditEvent> events = new ArrayList<AuditEvent>();

	public StewardshipReportRecord(int userGroupId, ObjectIdentifier entityId, String entityName, String status) {
		this.userGroupId = userGroupId;
		this.entityId = entityId;
		this.entityName = entityName;
		this.status = status;
	}

	public int getUserGroupId() {
		return userGroupId;
	}

	public ObjectIdentifier getEntityId() {
		return entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public String getStatus() {
		return status;
	}

	public List<AuditEvent> getEvents() {
		return events;
	}

	public void addEvent(AuditEvent event) {
		events.add(event);
	}
}
