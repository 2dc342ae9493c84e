/*
 * Walks one server through its first setup as ordered tests that share the static server and its
 * database, so each step relies on the ones before it. The connection saved in step two comes
 * before the repository created in step three, and the licence uploaded in step six must still be
 * there after the restart in step seven. Requests go through post, which returns a JSON object,
 * and postForm, which returns the raw HTTP response. Running a later test alone or out of order
 * would break these dependencies.
 */
package MITI.web.mm.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import MITI.web.mm.MMServer;

/**
 * Setting up the server (jobs 1 to 6), in the order an administrator goes: the start on an empty
 * database, its connection, its repository created through CreateDb.do, the upgrade and start
 * that find it up to date, the licence and system information; then the start again on that
 * repository, with the agent on another port.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SetUpTest {
	/**
	 * Started once for the class and closed after all tests; every test works on this same
	 * instance and the state the earlier tests left in it.
	 */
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
	@Order(1)
	void anEmptyDatabaseIsReportedAtTheStart() throws Exception {
		// Before any setup the status reports an empty database at the URL the helper started
		// with, and the init log agrees.
		JSONObject status = mm.post("GetInitialStatus", Map.of());
		assertEquals("DB_EMPTY", status.getString("dbinit"));
		assertEquals(mm.databaseUrl, status.getString("url"));
		assertEquals("DB_EMPTY", mm.post("GetDBInitLog", Map.of()).getString("dbinit"));
	}

	@Test
	@Order(2)
	void theDatabaseConnectionIsTestedWithThePasswordThePageSends() throws Exception {
		Map<String, String> connection = Map.of("dbType", "PostgreSQL", "url", mm.databaseUrl, "userName", MMServer.USER,
				"pwd", MMServer.jsEncrypt(MMServer.PASSWORD));
		// A good connection is expected to answer with an empty body, while the wrong password
		// below must answer with an error flag instead.
		assertEquals("", mm.postForm("TestDbCnx", connection).body());
		JSONObject refused = mm.post("TestDbCnx", Map.of("dbType", "PostgreSQL", "url", mm.databaseUrl, "userName", MMServer.USER,
				"pwd", MMServer.jsEncrypt("wrong")));
		assertTrue(refused.getBoolean("error"));
		// Saving the connection is what lets GetInitialStatus report its user name afterwards.
		mm.postForm("SetDatabaseInfo", connection);
		assertEquals(MMServer.USER, mm.post("GetInitialStatus", Map.of()).getString("userName"));
	}

	@Test
	@Order(3)
	void theRepositoryIsCreatedAndItsAdministratorLogsIn() throws Exception {
		mm.createRepository();
		JSONObject status = mm.post("GetInitialStatus", Map.of());
		assertEquals("1.0-SNAPSHOT", status.getString("productVersion"));
		assertNotNull(status.getString("buildDate"));
		// The administrator logs in with its name as password, and the saved connection URL is
		// reported back.
		assertTrue(mm.login(MMServer.ADMIN, MMServer.ADMIN).getBoolean("success"));
		assertEquals(MMServer.ADMIN, mm.post("GetCurrentUser", Map.of()).getString("name"));
		assertEquals(mm.databaseUrl, mm.post("GetDbCnx", Map.of()).getString("url"));
	}

	@Test
	@Order(4)
	void anUpToDateRepositoryNeedsNoUpgradeAndOnlyTheAdministratorMayAsk() throws Exception {
		assertTrue(mm.post("ValidateAdministratorCredentials", Map.of("name", MMServer.ADMIN, "password", MMServer.jsEncrypt(MMServer.ADMIN)))
				.getBoolean("success"));
		assertFalse(mm.post("ValidateAdministratorCredentials", Map.of("name", MMServer.ADMIN, "password", MMServer.jsEncrypt("wrong")))
				.getBoolean("success"));
		// With the administrator's password as ePwd, UpgradeDb on the repository just created
		// reports INITIALIZED, so no upgrade was applied.
		assertEquals("INITIALIZED", mm.post("UpgradeDb", Map.of("ePwd", MMServer.jsEncrypt(MMServer.ADMIN))).getString("dbinit"));
	}

	@Test
	@Order(5)
	void startingStartedServicesLeavesThemRunning() throws Exception {
		// StartDB on services already running must still answer 200 and leave the status
		// INITIALIZED.
		assertEquals(200, mm.postForm("StartDB", Map.of()).statusCode());
		assertEquals("INITIALIZED", mm.post("GetInitialStatus", Map.of()).getString("dbinit"));
	}

	@Test
	@Order(6)
	void aNewLicenceIsShownWithTheHostAndDatabaseInformation() throws Exception {
		// optBoolean yields false when the key is absent, so a reply without an error field passes
		// as well as one with error false.
		assertFalse(mm.upload("UpdateLicense", "MM.lic", "Second licence").optBoolean("error"));
		assertEquals("Second licence", mm.post("GetLicenseFeatures", Map.of()).getString("licenseText"));
		assertTrue(mm.postForm("GetHostInfo", Map.of()).body().contains("<HostFile>"));
		assertTrue(mm.postForm("GetHostInfoWithAuth", Map.of()).body().contains("code=\"core 1.0-SNAPSHOT"));
		assertEquals(mm.databaseUrl, mm.post("GetDbInfo", Map.of()).getString("dbConnString"));
		assertTrue(mm.postForm("DownloadSystemInfo", Map.of()).body().contains("MM Application Version:\t\t1.0-SNAPSHOT"));
		// Before the restart the agent's URL carries port 19980; the last test expects it to move
		// to 19999.
		assertEquals("http://localhost:19980/MIMBWebServices", mm.post("GetEnvironInfo", Map.of()).getString("MIMBWebServices"));
	}

	@Test
	@Order(7)
	void theApplicationStartsAgainOnItsRepository() throws Exception {
		// the agent on another port, as the README gives it
		Files.writeString(mm.home.resolve("conf/server.xml"), "<Server><Service><Connector port=\"${connector.port}\"/></Service></Server>");
		// The connector port in the written server.xml is a placeholder that the test expects to
		// be filled from this system property when the server restarts.
		System.setProperty("connector.port", "19999");
		try {
			mm.restart();
		} finally {
			// Cleared in finally so the property cannot leak into later tests even when the
			// restart fails.
			System.clearProperty("connector.port");
		}
		// Both the environment info and the first remote host now show the new port 19999.
		assertEquals("http://localhost:19999/MIMBWebServices", mm.post("GetEnvironInfo", Map.of()).getString("MIMBWebServices"));
		assertEquals("http://localhost:19999/MIMBWebServices", new JSONArray(mm.postForm("GetRemoteHosts", Map.of()).body()).getJSONObject(0).getString("url"));
		// Only the Configuration folder exists under -1_-1, and the licence uploaded in the
		// previous test has survived the restart.
		JSONArray children = new JSONArray(mm.postForm("ListFolderChildrenNames", Map.of("folderId", "-1_-1")).body());
		assertEquals("[\"Configuration\"]", children.toString());
		assertEquals("Second licence", mm.post("GetLicenseFeatures", Map.of()).getString("licenseText"));
	}
}
