/*
 * Counts authentication events recorded against the repository root between two timestamps, groups
 * them by sub type, and folds the counts into one LoginUsage. Each row updates the shared usage
 * field instead of producing a result, so getResult should be read after the query has run.
 */
package MITI.server.services.audit.impl.database.statement;

import MITI.server.services.audit.AuditEventType;
import MITI.server.services.audit.LoginUsage;
import MITI.server.services.audit.impl.AuthenticationSubType;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetLoginUsage extends Query<LoginUsage> {

	private long fromDate;
	private long toDate;
	private LoginUsage usage = new LoginUsage();
	
	public GetLoginUsage(long fromDate, long toDate) {
		this.fromDate = fromDate;
		this.toDate = toDate;
	}
	
	public LoginUsage getResult() {
		return usage;
	}
	
	private static final RowDef ROW = new RowDef(
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT);
	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected LoginUsage processRow(Row row) throws SQLException {
		// The sub type column holds an AuthenticationSubType ordinal, and sub types not handled by
		// the switch are left out of the usage.
		AuthenticationSubType type = AuthenticationSubType.values()[row.getInt(0)];
		switch (type) {
		case USER_LOGIN_FLOATING_LICENSE:
			usage.setFloatingUserLogins(row.getInt(2));
			break;
		case USER_LOGIN_NAMED_LICENSE:
			usage.setNamedUserLogins(row.getInt(2));
			break;
		case USER_LOGIN_LICENSE_FAILURE:
			// Column 2 counts distinct users and column 1 counts all events, so 5 failures by 2
			// users give 2 floating denials and 5 total denials.
			usage.setFloatingUserDenials(row.getInt(2));
			usage.setTotalDenials(row.getInt(1));
			break;
		}
		return null;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		String sql = 
				"SELECT sub_type, COUNT(*), COUNT(DISTINCT user_id)" +
				"	FROM audit_event" +
				"	WHERE model_id=? AND object_id=? AND type=? AND time>=? AND time<=?" +
				"	GROUP BY sub_type";
		// The binds follow the placeholder order: model, object, event type, then the inclusive
		// from and to times.
		setInt(Repository.ROOT.getModelId());
		setInt(Repository.ROOT.getObjectId());
		setInt(AuditEventType.AUTHENTICATION.ordinal());
		setTimestamp(fromDate);
		setTimestamp(toDate);
		setSql(sql);
	}
	
}
