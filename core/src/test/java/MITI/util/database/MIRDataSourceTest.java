/*
 * Tests the data source: a JDBC URL of no known database fails at creation. A pool limited to two
 * connections lends, reuses and replaces its physical connections.
 */
package MITI.util.database;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import MITI.tools.database.TestRepository;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class MIRDataSourceTest
{
	@Test
	void urlOfNoKnownDatabaseIsRejected()
	{
		assertThrows(SQLException.class, () -> MIRDataSource.createDataSource("jdbc:unknown://localhost/x", null, "u", "p"));
	}

	@Test
	void poolLendsReturnedConnectionsAndWaitsAtMostMaxWait() throws Exception
	{
		// Limits the pool to two active and two idle connections, with maxWait bounding how long a
		// borrower waits for one.
		MIRDataSource ds = TestRepository.dataSource("maxActive=2;maxIdle=2;maxWait=200");
		MIRConnection first = ds.getConnection();
		MIRConnection second = ds.getConnection();
		Connection firstPhysical = first.getPhysicalConnection();
		Connection secondPhysical = second.getPhysicalConnection();
		assertNotSame(firstPhysical, secondPhysical);
		// Both connections are out, so a third request exceeds maxActive and fails once the wait
		// runs out.
		assertThrows(SQLConnectionException.class, ds::getConnection);

		first.close();
		MIRConnection again = ds.getConnection();
		// Closing a lent connection returns its physical connection to the pool, and the next
		// borrower gets that same one.
		assertSame(firstPhysical, again.getPhysicalConnection());

		// a dropped connection is closed, and its place taken by a new one
		second.drop();
		MIRConnection fresh = ds.getConnection();
		assertNotSame(secondPhysical, fresh.getPhysicalConnection());
		again.close();
		fresh.close();
		ds.clear();
	}
}
