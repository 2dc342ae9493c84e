package MITI.server.services.repository.impl.database.serialization;

import MITI.util.database.ColumnDef;
import MITI.util.database.MIRConnection;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Writes rows in batches: the batches of its statements run as one of them holds enough rows, or
 * all of them when flushed with force, in the order the statements were made (so that the rows
 * of one may refer to those of an earlier one).
 */
public class BatchWriter {
	private static final int BATCH_SIZE = 1000;

	private final ArrayList<BatchStatement> statements = new ArrayList<BatchStatement>();

	protected BatchStatement createBatchStatement(MIRConnection db, String sql, ColumnDef[] columns) throws SQLException {
		BatchStatement statement = new BatchStatement(db, sql, columns);
		statements.add(statement);
		return statement;
	}

	/**
	 * Runs the batches of all statements when forced or when one of them is full.
	 */
	protected void flush(boolean force) throws SQLException {
		boolean full = force;
		for (BatchStatement statement : statements)
			full |= statement.size() >= BATCH_SIZE;
		if (full)
			for (BatchStatement statement : statements)
				statement.executeBatch();
	}

	/**
	 * Closes the statements; rows not flushed are dropped.
	 */
	protected void close() {
		for (BatchStatement statement : statements)
			statement.close();
		statements.clear();
	}
}
