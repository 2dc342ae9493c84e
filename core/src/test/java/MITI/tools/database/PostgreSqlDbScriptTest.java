/*
 * Checks against the PostgreSQL test database that the repository script can delete and recreate
 * the repository twice in a row. After each create, the repository must be at the product version
 * and hold an administrator. The test needs the database named by TestRepository and removes any
 * repository already there.
 */
package MITI.tools.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class PostgreSqlDbScriptTest
{
	/**
	 * Builds a new script each time, so the version and the initialized state are read from the
	 * database as it now is. NONE_REQUIRED means the stored version needs no upgrade for the
	 * product version.
	 */
	private static void assertCurrentRepository(MIRDataSource ds) throws Exception
	{
		DbScript check = DbScript.createDBScript(ds);
		assertEquals(DBVersion.UpgradeType.NONE_REQUIRED, DBVersion.getUpgradeType(check.getDatabaseVersion(), ds.getProductVersion()));
		assertTrue(check.isDatabaseInitialized());
	}

	@Test
	void createsRepositoryOnEmptyDatabaseAndAgainAfterDelete() throws Exception
	{
		MIRDataSource ds = TestRepository.dataSource(null);
		DbScript script = DbScript.createDBScript(ds);
		assertInstanceOf(PostgreSqlDbScript.class, script);

		// The first delete's result is not asserted, since the database may start without a
		// repository. resetExceptions clears earlier errors, so hasExceptions afterwards reflects
		// only create.
		script.delete();
		script.resetExceptions();
		// Emptiness is checked through a fresh script rather than the one that did the delete.
		assertTrue(DbScript.createDBScript(ds).isDatabaseEmpty());
		assertTrue(script.create());
		assertFalse(script.hasExceptions());
		assertCurrentRepository(ds);

		// a new repository has its administrator, who can log in with the first password
		try (MIRConnection c = MIRDataSource.fetchNewConnectionFromPool(ds); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM mir_meta_attribute WHERE model_id=-1 AND class_id=-4"
						+ " AND attribute_definition_id=265 AND util.compare(val, md5('Administrator'))=0"))
		{
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
		}

		// This time a repository exists, so the delete must report success.
		assertTrue(script.delete());
		script.resetExceptions();
		assertTrue(DbScript.createDBScript(ds).isDatabaseEmpty());
		assertTrue(script.create());
		assertFalse(script.hasExceptions());
		assertCurrentRepository(ds);
	}
}
