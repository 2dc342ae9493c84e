/*
 * Covers administration tasks on one server started through startCreated: usage statistics, the
 * mail server settings, log level and log download, and administrator scripts run over REST. The
 * tests are not ordered, so each one that needs a REST session logs in for itself. The mail server
 * settings are saved, the server restarted and the settings read back to show they persist; mail
 * to localhost port 1 is expected to fail.
 */
package MITI.web.mm.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.web.mm.MMServer;

/**
 * The server's administration (jobs 21 to 24): the users' usage statistics, the mail server (its
 * password kept over a restart), the log level and the server log, the administrator's scripts
 * and the list of the REST API.
 */
class SystemTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(SystemTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/**
	 * Opens a REST session as administrator and reads sessionCount from the first entry of the
	 * user statistics; the login it performs itself adds to the count.
	 */
	static int sessionCount() throws Exception {
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		return new JSONObject(mm.rest("GET", "admin/userStatistics", null).body()).getJSONArray("result").getJSONObject(0).getInt("sessionCount");
	}

	@Test
	void aLoginCountsInTheUsersStatistics() throws Exception {
		int before = sessionCount();
		mm.login(MMServer.ADMIN, MMServer.ADMIN);
		// Two sessions are added between the readings: the page login above and the REST login
		// inside the second sessionCount call, so 3 before gives 5 after.
		assertEquals(before + 2, sessionCount());
	}

	@Test
	void theMailServerIsKeptAndATestMailFailsWithoutAServer() throws Exception {
		// The reply body of UpdateEmailServer is the server's id, compared with the stored one
		// after the restart.
		String id = mm.postForm("UpdateEmailServer", Map.of("hostName", "localhost", "port", "1", "senderAddress", "mm@localhost",
				"enabled", "true", "name", "mailer", "password", "mail secret")).body();
		mm.restart();
		JSONObject server = mm.post("GetEmailServer", Map.of());
		assertEquals(id, server.getString("id"));
		assertEquals("mm@localhost", server.getString("senderAddress"));
		assertEquals("mail secret", server.getString("password"));
		// No mail server answers at localhost port 1, so the connection test fails and the test
		// mail's error message names the host.
		assertFalse(mm.post("TestEmailServer", Map.of("hostName", "localhost", "port", "1")).getBoolean("success"));
		assertTrue(mm.post("SendTestEmail", Map.of("hostName", "localhost", "port", "1", "fromAddress", "mm@localhost", "toAddress",
				"admin@localhost")).getString("errorMessage").contains("localhost"));
	}

	@Test
	void theLogLevelIsSetAndTheServerLogDownloaded() throws Exception {
		mm.postForm("SetLogLevel", Map.of("isDebug", "true"));
		assertEquals("true", mm.postForm("GetLogLevel", Map.of()).body());
		mm.postForm("SetLogLevel", Map.of("isDebug", "false"));
		assertEquals("false", mm.postForm("GetLogLevel", Map.of()).body());
		// For processId -1 the download is named log-1.txt; get throws if the header is missing,
		// which fails the test.
		assertTrue(mm.postForm("DownloadLog", Map.of("processId", "-1")).headers().firstValue("Content-Disposition").get().contains("log-1.txt"));
	}

	@Test
	void theAdministratorRunsAScriptWhoseErrorsGoToItsLog(@TempDir Path folder) throws Exception {
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		assertTrue(new JSONObject(mm.rest("GET", "listAPIs", null).body()).getJSONObject("result").has("/operations/runUserJavaScript"));
		// The first line runs; the second calls a method on an undefined property and throws, so
		// the script stops on an error.
		Path script = Files.writeString(folder.resolve("check.js"), "var answer = 6 * 7;\nanswer.missing.call();\n");
		Path log = folder.resolve("check.log");
		// The request itself succeeds with 200 even though the script fails; the failure is
		// reported in the given log file.
		assertEquals(200, mm.rest("POST", "operations/runUserJavaScript?scriptFilePath=" + MMServer.encode(script.toString())
				+ "&logFilePath=" + MMServer.encode(log.toString()), "").statusCode());
		assertTrue(Files.readString(log).contains("check.js stopped on an error"), Files.readString(log));
		// the administrator stays logged in, and the server's threads log as before the script
		assertEquals(200, mm.rest("GET", "admin/users", null).statusCode());
		// Debug level is turned on so the page errors reach the server log, showing that logging
		// still works after the script ran.
		mm.postForm("SetLogLevel", Map.of("isDebug", "true"));
		for (int i = 0; i < 5; i++)
			mm.postForm("LogJSError", Map.of("errorMsg", "after the script " + i, "url", "explorer.js", "lineNumber", "3", "column", "4", "stackTrace", "at f"));
		String serverLog = "";
		// Polls up to 20 times, 250 ms apart, until the last of the five messages appears.
		for (int i = 0; i < 20 && !serverLog.contains("after the script 4"); i++) {
			Thread.sleep(250);
			serverLog = mm.postForm("DownloadLog", Map.of("processId", "-1")).body();
		}
		// Debug is switched back before the checks, so a failed check does not leave the level on
		// for other tests.
		mm.postForm("SetLogLevel", Map.of("isDebug", "false"));
		for (int i = 0; i < 5; i++)
			assertTrue(serverLog.contains("after the script " + i), serverLog);
		// A user without admin rights is refused the same script with a message naming the
		// administrator role.
		mm.post("CreateUser", Map.of("name", "dave", "password", MMServer.jsEncrypt("secret")));
		mm.restLogin("dave", "secret");
		assertTrue(mm.rest("POST", "operations/runUserJavaScript?scriptFilePath=" + MMServer.encode(script.toString())
				+ "&logFilePath=" + MMServer.encode(log.toString()), "").body().contains("Must be administrator"));
	}
}
