/*
 * Checks the physical data model's database types and diagram locking on one server started
 * through startCreated. The locking test builds its own folder, model and diagram, then logs in as
 * a second user to try to take the lock.
 */
package MITI.web.mm.jobs.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Data modelling (jobs 85 to 90): the database types of physical data models, model diagrams locked
 * by one user at a time.
 */
class DataModellingTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(DataModellingTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void theDatabaseTypesOfAPhysicalModelAreNamedAfterTheirDatabases() throws Exception {
		// Each entry's display name must start with its type and a space; the loop runs before the
		// count check so that a bad entry's JSON is shown.
		JSONArray types = new JSONArray(mm.postForm("GetDatabaseTypes", Map.of()).body());
		for (int i = 0; i < types.length(); i++) {
			JSONObject type = types.getJSONObject(i);
			assertTrue(type.getString("displayName").startsWith(type.getString("type") + " "), type.toString());
		}
		assertEquals(6, types.length());
	}

	@Test
	void aDiagramLockedByOneUserStaysHisWhenAnotherTriesToLockIt() throws Exception {
		String folder = mm.postForm("CreateObject", Map.of("parentId", "-1_-1", "name", "Diagrams", "type", "Folder")).body();
		String model = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folder, "name", "Shop")).body();
		// The diagram is created on the model id of the content's first listed version.
		String root = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", model)).body()).getJSONObject(0).getString("modelId");
		String diagram = mm.post("CreateModelDiagram", Map.of("modelId", root, "name", "Overview")).getString("entityId");
		mm.postForm("LockDiagram", Map.of("diagramId", diagram));
		mm.post("CreateUser", Map.of("name", "jdoe", "password", MMServer.jsEncrypt("secret"), "fullname", "John Doe"));

		// The lock attempt and the read of the lock holder both run in jdoe's session.
		mm.login("jdoe", "secret");
		mm.postForm("LockDiagram", Map.of("diagramId", diagram));
		JSONObject locking = mm.post("GetDiagramLockingSession", Map.of("diagramId", diagram));
		// Logging back in as administrator before the first assertion leaves the rest of the class
		// in the administrator's session, even if an assertion fails.
		mm.login(MMServer.ADMIN, MMServer.ADMIN);
		// jdoe's attempt did not take the lock: it still belongs to the administrator.
		assertEquals(MMServer.ADMIN, locking.getString("userName"));
		assertEquals("Overview", mm.post("GetDiagram", Map.of("diagramId", diagram)).getJSONObject("diagram").getString("name"));
		// The duplicate gets its own entity id and carries the new name.
		String copy = mm.post("DuplicateModelDiagram", Map.of("diagramId", diagram, "newName", "Copy")).getString("entityId");
		assertEquals("Copy", mm.post("GetDiagram", Map.of("diagramId", copy)).getJSONObject("diagram").getString("name"));
	}
}
