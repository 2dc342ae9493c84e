/*
 * Lists sessions joined with their operations, building one SessionInfo per operation row,
 * optionally narrowed to given object ids and operation types, and ordered by logout time. The
 * constructor collects the ids; buildSql appends each filter to an always-true WHERE so that each
 * filter can start with AND.
 */
package MITI.server.services.authentication.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;
import java.util.TreeSet;

public class ListSessions extends Query<SessionInfo> {
	private String[] operationTypes;
	/**
	 * Sorted and free of duplicates, so an id passed twice appears once in the IN list.
	 */
	private TreeSet<Integer> objectIds = new TreeSet<Integer>();
	
	public ListSessions(String[] operationTypes, ObjectIdentifier[] objectIds) {
		super();
		this.operationTypes = operationTypes;
		
		if (objectIds != null) {
			for (ObjectIdentifier oid : objectIds) {
				this.objectIds.add(oid.getObjectId());
			}
		}
	}
	
	public Collection<SessionInfo> getResults() {
		return results;
	}
	
	private static RowDef ROW = new RowDef(new ColumnDef[] {
			ColumnDef.INT,	// 0
			ColumnDef.INT,  // 1 
			ColumnDef.DATE, // 2
			ColumnDef.DATE, // 3
			ColumnDef.STRING, //4
			ColumnDef.INT, //5
			ColumnDef.INT, //6
			ColumnDef.INT, //7
			});

	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}
	
	@Override
	protected SessionInfo processRow(Row row) throws SQLException {
		SessionInfo session = new SessionInfo();
		session.setSessionId(row.getInt(0));
		session.setUserId(row.getInt(1));
		session.setStartTime(row.getDate(2));
		session.setEndTime(row.getDate(3));
		session.setType(row.getString(4));
		session.setStatus((short)row.getInt(5));
		
		int modelId = row.getInt(6);
		int objectId = row.getInt(7);
		// The main object id is set only when both the model and object columns read non-zero.
		if (modelId != 0 && objectId != 0) 
			session.setMainObjectId(new ObjectIdentifier(modelId, objectId));
		
		return session;
	}

	@Override
	protected void buildSql() throws SQLException {
		String sql =  "SELECT s.session_id, s.user_id, s.login_time, s.logout_time, o.operation_type, o.operation_status, o.operation_model_id, o.operation_object_id" +
						"\tFROM mir_session s" +
						"\t\tINNER JOIN mir_operation o ON (s.session_id=o.session_id)" +
							"\tWHERE 1=1"; // To handle other filters
		
		if (!objectIds.isEmpty()) {
			// The object filter also requires a model id of -1, so rows with any other model id
			// drop out even when their object id matches.
			sql += " AND o.operation_model_id=-1 AND " + inList("o.operation_object_id", objectIds);
		}
		
		if (operationTypes != null) {
			// The list opens with NULL so an empty type array still gives valid SQL, IN (NULL),
			// which matches no rows; each type adds one bound placeholder, so two types give IN
			// (NULL,?,?).
			String q = " AND o.operation_type IN (NULL";
			for (String type : operationTypes) {
				q += ",?";
				setString(type);
			}
			sql = q.length() > 0 ? sql + q + ")" : sql;
		}
		
		sql += " ORDER BY s.logout_time ASC";
		
		setSql(sql);
	}
	
	

}
