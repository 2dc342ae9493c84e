/*
 * Runs the authorization statements against a test repository through `AuthorizationDataSource`.
 * The repository is opened once for the class and shared by both tests, so each test makes up its
 * object ids from `System.nanoTime()` to keep separate from rows written by earlier runs. One test
 * adds, lists, re-adds and removes a steward; the other inserts an aggregation chain directly with
 * SQL and asks `GetParents` for the chain above its bottom object.
 */
package MITI.server.services.authorization.impl.database;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import MITI.server.services.authorization.impl.database.statement.AddSteward;
import MITI.server.services.authorization.impl.database.statement.GetParents;
import MITI.server.services.authorization.impl.database.statement.GetStewards;
import MITI.server.services.authorization.impl.database.statement.RemoveSteward;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.tools.database.TestRepository;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;

import java.sql.Statement;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The authorization service's statements on the repository, through its data source and the
 * connection pool.
 */
class AuthorizationStatementsTest
{
	/**
	 * The raw data source serves direct SQL; `ds` wraps it for the statement classes, and both use
	 * the same repository.
	 */
	private static MIRDataSource mirDataSource;
	private static AuthorizationDataSource ds;

	@BeforeAll
	static void openRepository() throws Exception
	{
		mirDataSource = TestRepository.repository(null);
		ds = new AuthorizationDataSource(mirDataSource);
	}

	@AfterAll
	static void close()
	{
		mirDataSource.clear();
	}

	@Test
	void stewardsAreAddedListedAndRemoved() throws Exception
	{
		// The id depends on the clock so that repeated runs do not collide; for example, a
		// nanoTime ending in 123456 gives 2123456.
		ObjectIdentifier object = new ObjectIdentifier(-1, (int) (System.nanoTime() % 1000000) + 2000000);
		ObjectIdentifier administrators = new ObjectIdentifier(-1, -3);
		ds.executeStatement(new AddSteward(object, administrators));

		GetStewards stewards = new GetStewards(object);
		// A statement object carries its own results, so `getResults` is read only after the data
		// source has run it.
		ds.executeStatement(stewards);
		assertArrayEquals(new ObjectIdentifier[] { administrators }, stewards.getResults());

		// the same steward twice breaks the key, which the data source reports as its exception
		assertThrows(AuthorizationException.class, () -> ds.executeStatement(new AddSteward(object, administrators)));

		ds.executeStatement(new RemoveSteward(object, administrators));
		// A new `GetStewards` is made for the second query, so results from the first query cannot
		// carry over.
		stewards = new GetStewards(object);
		ds.executeStatement(stewards);
		assertEquals(0, stewards.getResults().length);
	}

	@Test
	void parentsAreFoundUpTheAggregations() throws Exception
	{
		// The base here is offset by 3,000,000 instead of the 2,000,000 the steward test adds to
		// the clock value.
		int base = (int) (System.nanoTime() % 1000000) + 3000000;
		// The connection and the statement close before `GetParents` runs, so the inserted rows
		// are not read through this connection.
		try (MIRConnection c = mirDataSource.getConnection(); Statement st = c.createStatement())
		{
			// root -1 holds base, which holds base+1
			st.executeUpdate("INSERT INTO mir_meta_association (from_model_id, from_class_id, association_definition_id, to_model_id, to_class_id, is_aggregation)"
					+ " VALUES (-1, -1, 1, -1, " + base + ", 1), (-1, " + base + ", 1, -1, " + (base + 1) + ", 1)");
		}
		GetParents parents = new GetParents(new ObjectIdentifier[] { new ObjectIdentifier(-1, base + 1) });
		ds.executeStatement(parents);
		TreeMap<ObjectIdentifier, ObjectIdentifier> expected = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
		expected.put(new ObjectIdentifier(-1, base + 1), new ObjectIdentifier(-1, base));
		expected.put(new ObjectIdentifier(-1, base), new ObjectIdentifier(-1, -1));
		// One row is expected for each step up the chain: base+1 maps to base, and base maps to
		// the root (-1, -1), where the walk stops.
		assertEquals(expected, parents.getResults());
	}
}
