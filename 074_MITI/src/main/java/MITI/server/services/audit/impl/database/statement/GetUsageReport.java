/*
 * Builds a usage report for one audit event type and sub type within a time range. Events are
 * counted per object and joined to their meta class for a name, and the resulting UsageRecords run
 * from most used to least.
 */
package MITI.server.services.audit.impl.database.statement;

import MITI.server.services.audit.UsageRecord;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetUsageReport extends Query<UsageRecord> {

	private int type;
	private int subType;
	private long fromDate;
	private long toDate;
	
	public GetUsageReport(int type, int subType, long fromDate, long toDate) {
		this.type = type;
		this.subType = subType;
		this.fromDate = fromDate;
		this.toDate = toDate;
	}
	
	public UsageRecord[] getResults() {
		// Copies the collected rows into a new array and keeps the query's order of descending
		// counts.
		return results.toArray(new UsageRecord[results.size()]);
	}
	
	private static final RowDef ROW = new RowDef(
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.STRING,
			ColumnDef.DATE,
			ColumnDef.INT);
	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected UsageRecord processRow(Row row) throws SQLException {
		UsageRecord record = new UsageRecord();
		record.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		record.setName(row.getString(3));
		record.setLastUsed(row.getDate(4));
		// The per-object event count becomes the session count, and the operation count is set to
		// 0.
		record.setSessionCount(row.getInt(5));
		record.setOperationCount(0);
		return record;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		// The inner join drops events whose object has no mir_meta_class row, and lastUsed is the
		// latest event time per object. For example, three matching events on one class give a
		// total of 3.
		String sql = 
				"SELECT c.model_id, c.class_id, c.class_definition_id, c.object_name, t.lastUsed, t.total" +
				"	FROM (" +
					"	SELECT e.model_id, e.object_id, MAX(e.time) AS lastUsed, COUNT(*) AS total" +
							"		FROM audit_event e" +
							"		WHERE e.type=? AND e.sub_type=? AND e.time>=? AND e.time<=?" +
							"		GROUP BY e.model_id, e.object_id" +
							"	) t" +
							"		INNER JOIN mir_meta_class c ON (c.model_id=t.model_id AND c.class_id=t.object_id)" +
							"	ORDER BY t.total DESC";
		setInt(type);
		setInt(subType);
		setTimestamp(fromDate);
		setTimestamp(toDate);
		setSql(sql);
	}
	
}
