package MITI.server.services.repository.impl.database.serialization;

import MITI.util.database.ColumnDef;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A statement run for many rows at once: each row's values, in the order of the placeholders and
 * of the columns, are added to the batch, and the batch is run when it is executed.
 */
public class BatchStatement {
	private final PreparedStatement stmt;
	private final ColumnDef[] columns;
	private int size;

	BatchStatement(MIRConnection db, String sql, ColumnDef[] columns) throws SQLException {
		this.stmt = db.prepareStatement(sql);
		this.columns = columns;
	}

	/**
	 * Adds a row; a null value is a SQL NULL of its column's type.
	 */
	public void addBatch(Object... values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			Object value = values[i];
			int type = columns[i].getSqlType();
			if (value == null)
				stmt.setNull(i + 1, type == Types.CLOB ? Types.VARCHAR : type);
			else if (value instanceof Number)
				stmt.setInt(i + 1, ((Number) value).intValue());
			else if (value instanceof byte[])
				stmt.setBytes(i + 1, (byte[]) value);
			else
				stmt.setString(i + 1, value.toString());
		}
		stmt.addBatch();
		size++;
	}

	/**
	 * The number of rows waiting to be run.
	 */
	public int size() {
		return size;
	}

	public void executeBatch() throws SQLException {
		if (size > 0) {
			stmt.executeBatch();
			size = 0;
		}
	}

	public void close() {
		DbUtil.close(stmt);
	}
}
