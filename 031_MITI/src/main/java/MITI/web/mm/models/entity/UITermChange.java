/*
 * Records one change to a term for display: the term name, the identifier and path of the changed
 * entity, the audit event, and the user as a UIGrantee. It has no constructor of its own, so all
 * fields start null and are filled through setters.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;

public class UITermChange {

	private String termName;
	private ObjectIdentifier entityId;
	private String path;
	private UIAuditEvent event;
	private UIGrantee user;
	
	public String getTermName() {
		return termName;
	}
	public void setTermName(String termName) {
		this.termName = termName;
	}
	public ObjectIdentifier getEntityId() {
		return entityId;
	}
	public void setEntityId(ObjectIdentifier entityId) {
		this.entityId = entityId;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public UIAuditEvent getEvent() {
		return event;
	}
	public void setEvent(UIAuditEvent event) {
		this.event = event;
	}
	public UIGrantee getUser() {
		return user;
	}
	public void setUser(UIGrantee user) {
		this.user = user;
	}
	
}
