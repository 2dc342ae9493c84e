/*
 * Reads one page of audit events for a model, narrowed either to a set of users or to one object.
 * The inner query numbers rows by event id in the page's sort direction, and the outer query keeps
 * the positions between the page's start and end offsets. The resulting AuditEvents hold objects
 * that carry only identifiers, and no names are looked up.
 */
package MITI.server.services.audit.impl.database.statement;

import MITI.server.services.audit.AuditEvent;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.audit.AuditObject;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class ListAuditEvents extends Query<AuditEvent> {

	private ObjectIdentifier modelId;
	private Collection<Integer> userIds;
	private Page page;
	
	public ListAuditEvents(ObjectIdentifier modelId, Collection<Integer> userIds, Page page) {
		this.modelId = modelId;
		this.userIds = userIds;
		this.page = page;
	}
	
	public Collection<AuditEvent> getResults() {
		return results;
	}
	
	private static final RowDef ROW = new RowDef(
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.DATE,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.STRING);
	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected AuditEvent processRow(Row row) throws SQLException {
		AuditEvent event = new AuditEvent();

		int objectModelId = row.getInt(0);
		event.setObject(getAuditObject(objectModelId, row.getInt(1)));
		// User ids are stored without a model, so each user is placed in the root repository
		// model.
		event.setUser(getAuditObject(Repository.ROOT.getModelId(), row.getInt(2)));
		event.setTime(row.getDate(3));
		event.setType(AuditEventType.values()[row.getInt(4)]);
		event.setSubType(row.getInt(5));

		int relatedId = row.getInt(6);
		// A related id of 0 leaves the event with no related object, and a nonzero id is placed in
		// the event object's model.
		if (relatedId != 0) {
			event.setRelatedObject(getAuditObject(objectModelId, relatedId));
		}

		event.setMessage(row.getString(7));
		return event;
	}
	
	private AuditObject getAuditObject(int modelId, int objectId) {
		AuditObject object = new AuditObject(new ObjectIdentifier(modelId, objectId));
		// Each object gets the text of its identifier as its name and is flagged as deleted,
		// because no entity lookup happens here.
		object.setName(object.getId().toString());
		object.setDeleted(true);
		return object;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		String sql =
				"SELECT model_id, object_id, user_id, time, type, sub_type, related_id, message " +
				"  FROM (" +
				"    SELECT model_id, object_id, user_id, time, type, sub_type, related_id, message, ROW_NUMBER() OVER (ORDER BY id " + page.sort() + ") AS pos" +
				"    FROM audit_event" +
				"    WHERE model_id=?";
		setInt(modelId.getModelId());
		// A user filter replaces the object filter, and without one an object id of 1 selects
		// every object in the model.
		if (userIds != null) {
			sql += " AND " + inList("user_id", userIds);
		} else if (modelId.getObjectId() != 1) {
			sql += " AND object_id=?";
			setInt(modelId.getObjectId());
		}
		sql += ") t WHERE pos BETWEEN ? AND ? ORDER BY pos";
		// BETWEEN is inclusive, so offsets 11 and 20 return ten rows, ordered by position.
		setInt(page.startOffset());
		setInt(page.endOffset());
		
		setSql(sql);
	}

}
