/*
 * Looks up display details for a fixed set of audit object identifiers in one query, producing an
 * AuditObject per returned row with its name and deleted flag.
 */
package MITI.server.services.audit.impl.database.statement;

import MITI.server.services.audit.AuditEventType;
import MITI.server.services.audit.AuditObject;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class GetAuditObjects  extends Query<AuditObject> {

	private ObjectIdentifier[]	objIds;
	
	public GetAuditObjects(Collection<ObjectIdentifier> objIds) {
		// The identifiers are copied into an array at construction, so later changes to the
		// caller's collection do not affect the query.
		this.objIds = objIds.toArray(new ObjectIdentifier[objIds.size()]);
	}
	
	public Collection<AuditObject> getResults() {
		return results;
	}
	
	private static final RowDef ROW = new RowDef(
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.STRING);
	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected AuditObject processRow(Row row) throws SQLException {
		AuditObject object = new AuditObject(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		// The third column is non-null only when a live entity or meta class row matched, and a
		// value read as 0 marks the object deleted.
		object.setDeleted(row.getInt(2) == 0);
		object.setName(row.getString(3));
		return object;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		// An object with no entity or class row takes its name from the message of its DELETE
		// audit event.
		setSql(
				"SELECT o.model_id, o.object_id, COALESCE(e.object_id, c.class_id)," +
				"	CASE WHEN (e.object_id IS NOT NULL OR c.class_id IS NOT NULL) THEN COALESCE(e.object_name, c.object_name) " +
				"ELSE (SELECT a.message FROM audit_event a WHERE a.model_id=o.model_id AND a.object_id=o.object_id AND a.type=" + AuditEventType.DELETE.ordinal() + ") END" +
				"	FROM " + objIdTable("o", objIds) +
				"		LEFT OUTER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)" +
				"		LEFT OUTER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)"
			);
	}

}
