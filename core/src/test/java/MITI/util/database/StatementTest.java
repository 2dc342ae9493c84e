/*
 * Runs queries, calls, updates and inserts through a CommonDataSource on the test repository. It
 * checks parameter binding, typed column reading, generated keys, ignoring of duplicates, and
 * retry of connection failures. The shared source stores every exception passed to handle in
 * handled and rethrows it, so a test clears the list and then inspects what reached handle. count
 * runs a one-value query in its own transaction to check what the statements wrote.
 */
package MITI.util.database;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.tools.database.TestRepository;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Statements run through a CommonDataSource on the repository of the test database.
 */
class StatementTest
{
	/**
	 * Opened once before all tests and cleared after all of them; every test shares it.
	 */
	private static MIRDataSource ds;
	/**
	 * Shared by all tests; a test that inspects it clears it first, since earlier tests may have
	 * added to it.
	 */
	private static final List<SQLException> handled = new ArrayList<SQLException>();
	private static CommonDataSource<SQLException> source;

	@BeforeAll
	static void openRepository() throws Exception
	{
		ds = TestRepository.repository(null);
		// handle records and then rethrows, so callers still see each failure.
		source = new CommonDataSource<SQLException>(ds, SQLException.class)
		{
			@Override
			protected void handle(SQLException e) throws SQLException
			{
				handled.add(e);
				throw e;
			}
		};
	}

	@AfterAll
	static void close()
	{
		ds.clear();
	}

	/**
	 * Reads column 1 of the first row; the query must return at least one row, since the result of
	 * rs.next() is ignored.
	 */
	private static int count(final String sql) throws SQLException
	{
		return source.executeTransaction(new Transaction<Integer>()
		{
			@Override
			protected Integer run(MIRConnection db) throws SQLException
			{
				try (java.sql.Statement st = db.createStatement(); ResultSet rs = st.executeQuery(sql))
				{
					rs.next();
					return rs.getInt(1);
				}
			}
		});
	}

	@Test
	void queryBindsIdsAsRecordTableAndReadsTypedColumns() throws Exception
	{
		final List<Object[]> rows = new ArrayList<Object[]>();
		source.executeStatement(new Query<Object>()
		{
			@Override
			protected void buildSql() throws SQLException
			{
				// parameters are set in the order of their placeholders
				setString("86400000");
				// Yields a table expression aliased o with model_id and object_id columns, one row
				// per identifier: (-1, 2) and (5, 3).
				String ids = objIdTable("o", new ObjectIdentifier[] { new ObjectIdentifier(-1, 2), new ObjectIdentifier(5, 3) });
				// For object_id 2, listInt over generate_series(1, 2) gives the array {1, 2}, and
				// util.toClob gives "2". The date comes back as the long 86400000.
				setSql("SELECT o.model_id, o.object_id, (SELECT listInt(x) FROM generate_series(1, o.object_id) x), util.toClob(o.object_id), util.toDate(?)"
						+ " FROM " + ids + " WHERE " + inList("o.object_id", new int[] { 2, 3 }) + " ORDER BY o.object_id");
			}

			@Override
			protected RowDef getRowDefinition()
			{
				// One column definition per selected column, in select order; row getters use
				// these zero-based positions.
				return new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.ARRAY(null), ColumnDef.STRING, ColumnDef.DATE);
			}

			@Override
			protected Object processRow(Row row)
			{
				rows.add(new Object[] { row.getInt(0), row.getInt(1), row.getArray(2), row.getString(3), row.getDate(4) });
				return null;
			}
		});
		assertEquals(2, rows.size());
		// ORDER BY object_id puts the row with object_id 2 first.
		assertArrayEquals(new Object[] { -1, 2, new Object[] { 1, 2 }, "2", 86400000L }, rows.get(0));
		assertArrayEquals(new Object[] { 5, 3, new Object[] { 1, 2, 3 }, "3", 86400000L }, rows.get(1));
	}

	@Test
	void callReturnsItsOutputParameterAndTakesRecords() throws Exception
	{
		Call createSession = new Call()
		{
			@Override
			protected void buildSql() throws SQLException
			{
				// The first placeholder is the function result and the next four are its
				// arguments.
				setSql("{ ? = call system.createSession(?, ?, ?, ?) }");
				// The output parameter is created first because it takes the first placeholder.
				// The four inputs then follow in argument order, the second one being a typed
				// null.
				createOutputParameter(Types.INTEGER, null);
				setInt(-4);
				setNullValue(Types.INTEGER);
				setString("Test operation");
				setObjIdRecord(new ObjectIdentifier(-1, 42));
			}
		};
		source.executeStatement(createSession);
		// results holds the output parameter values; index 0 is the new session id.
		int sessionId = (Integer) createSession.results.get(0);
		// The session must carry one operation on object -1_42 and belong to the Administrator
		// user.
		assertEquals(1, count("SELECT COUNT(*) FROM mir_operation o INNER JOIN mir_session s ON (s.session_id=o.session_id)"
				+ " WHERE o.session_id=" + sessionId + " AND o.operation_model_id=-1 AND o.operation_object_id=42 AND s.user_name='Administrator'"));
	}

	@Test
	void updateReturnsGeneratedKeys() throws Exception
	{
		final List<Integer> ids = new ArrayList<Integer>();
		Update insert = new Update()
		{
			@Override
			protected void buildSql() throws SQLException
			{
				setSql("INSERT INTO custom_attribute (user_group_id, name, xml) VALUES (?, ?, ?)");
				setInt(-3);
				setString("Generated key");
				setString("<CustomAttribute/>");
			}

			@Override
			protected RowDef getRowDefinition()
			{
				// The generated key is read from the column named id.
				return new RowDef(ColumnDef.INT("id"));
			}

			@Override
			protected Object processRow(Row row)
			{
				ids.add(row.getInt(0));
				return null;
			}
		};
		source.executeStatement(insert);
		// getCount is the number of rows the insert affected.
		assertEquals(1, insert.getCount());
		assertEquals(1, ids.size());
		assertEquals(1, count("SELECT COUNT(*) FROM custom_attribute WHERE id=" + ids.get(0) + " AND name='Generated key'"));
	}

	/**
	 * Inserts a steward row for model -1, the given object, and user group -3. ignoreDuplicates
	 * decides whether a repeated row is skipped or fails.
	 */
	private static Insert steward(final int objectId, boolean ignoreDuplicates)
	{
		return new Insert(ignoreDuplicates)
		{
			@Override
			protected void buildSql() throws SQLException
			{
				setSql("INSERT INTO stewards (model_id, object_id, user_group_id) VALUES (?, ?, ?)");
				setInt(-1);
				setInt(objectId);
				setInt(-3);
			}
		};
	}

	@Test
	void insertIgnoresDuplicateRowInsideTransactionOnlyWhenAsked() throws Exception
	{
		// Varies with the clock so that runs tend to use rows not written before; objectId + 1 is
		// the second row.
		final int objectId = (int) (System.nanoTime() % 1000000) + 1000;
		source.executeTransaction(new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection db) throws SQLException
			{
				executeStatement(steward(objectId, true));
				executeStatement(steward(objectId, true));
				// the transaction is still usable after the ignored duplicate
				executeStatement(steward(objectId + 1, true));
				return null;
			}
		});
		// Three inserts leave two rows, so the repeated row was skipped without failing the
		// transaction.
		assertEquals(2, count("SELECT COUNT(*) FROM stewards WHERE model_id=-1 AND object_id IN (" + objectId + "," + (objectId + 1) + ")"));

		handled.clear();
		// Without ignoring, the duplicate reaches handle exactly once and is rethrown to the
		// caller.
		assertThrows(SQLException.class, () -> source.executeStatement(steward(objectId, false)));
		assertEquals(1, handled.size());
		// The data source maps the driver's exception to the shared DUPLICATE_VALUE code.
		assertSame(DBErrorCodes.DUPLICATE_VALUE, ds.getErrorCode(handled.get(0)));
	}

	@Test
	void transactionRetriesConnectionFailureOnNewConnectionThenGivesUp() throws Exception
	{
		final List<java.sql.Connection> used = new ArrayList<java.sql.Connection>();
		// SQLState 08006 is the standard connection-failure state. The first attempt throws it,
		// and the second attempt runs on a different physical connection and returns "done".
		String result = source.executeTransaction(new Transaction<String>(3)
		{
			@Override
			protected String run(MIRConnection db) throws SQLException
			{
				used.add(db.getPhysicalConnection());
				if (used.size() == 1)
					throw new SQLException("connection lost", "08006");
				return "done";
			}
		});
		assertEquals("done", result);
		assertTrue(used.get(0) != used.get(1));

		handled.clear();
		// Every attempt fails, so the transaction gives up. handle receives a MaxRetryException,
		// whose error code counts as a retry error.
		assertThrows(SQLException.class, () -> source.executeTransaction(new Transaction<Void>(2)
		{
			@Override
			protected Void run(MIRConnection db) throws SQLException
			{
				throw new SQLException("connection lost", "08006");
			}
		}));
		assertInstanceOf(MaxRetryException.class, handled.get(0));
		assertTrue(ds.getErrorCode(handled.get(0)).isRetryError());
	}
}
