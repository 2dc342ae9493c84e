package MITI.web.mm.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Setting up the server (jobs 1 to 6): the start on an empty database, its repository created
 * through CreateDb.do, the start again on that repository.
 */
class SetUpTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.start(SetUpTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void anEmptyDatabaseGetsItsRepositoryAndTheAdministratorLogsIn() throws Exception {
		assertEquals("DB_EMPTY", mm.post("GetInitialStatus", Map.of()).getString("dbinit"));
		mm.createRepository();
		JSONObject login = mm.login(MMServer.ADMIN, MMServer.ADMIN);
		assertTrue(login.optBoolean("success"), login.toString());
		assertEquals(MMServer.ADMIN, mm.post("GetCurrentUser", Map.of()).getString("name"));
	}
}
