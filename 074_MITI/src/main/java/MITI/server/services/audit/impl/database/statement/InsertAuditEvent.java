/*
 * Writes one AuditEvent as a row of audit_event, binding its fields in the column order of the
 * INSERT.
 */
package MITI.server.services.audit.impl.database.statement;

import MITI.server.services.audit.AuditEvent;
import MITI.util.database.Update;

import java.sql.SQLException;

public class InsertAuditEvent extends Update {

	private AuditEvent event;
	
	public InsertAuditEvent(AuditEvent event) {
		this.event = event;
	}
	
	@Override
	public void buildSql() throws SQLException {
		setSql(
				"INSERT INTO audit_event(model_id, object_id, user_id, time, type, sub_type, related_id, message) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
			);
		
		setInt(event.getObject().getId().getModelId());
		setInt(event.getObject().getId().getObjectId());
		// Only the user's object id is stored, and ListAuditEvents places that id back in the root
		// model.
		setInt(event.getUser().getId().getObjectId());
		setTimestamp(event.getTime());
		setInt(event.getType().ordinal());
		setInt(event.getSubType());
		
		if (event.getRelatedObject() != null) {
			setInt(event.getRelatedObject().getId().getObjectId());
		} else {
			// With no related object, the related_id placeholder is bound as null, so the message
			// still fills the last slot.
			setNullValue(4);
		}
		
		setString(event.getMessage());
	}

}
