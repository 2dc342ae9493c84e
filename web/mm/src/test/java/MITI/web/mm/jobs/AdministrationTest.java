/*
 * Runs administration actions in a fixed order against one created application, using form posts
 * and the REST API, with one administrator sign-in at start. Helpers find a list entry by name,
 * parse a form action's answer as an array, and read the Configuration folder's id through a REST
 * repository browse. The tests create, change and delete users and groups, grant a group a role
 * and assign a steward on that folder, set the session timeout, and finally save and test the LDAP
 * settings and switch the sign-in mode.
 */
package MITI.web.mm.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
 * Users, security and the sign-in settings (jobs 14 to 16, 18 to 20) as the administration pages
 * and the REST API do them; the LDAP settings come last, as a test of an LDAP server keeps the
 * server's LDAP sign-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AdministrationTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(AdministrationTest.class);
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/**
	 * Returns the first entry whose name matches, or null if none does; the delete tests rely on
	 * the null to show an entry is gone.
	 */
	static JSONObject named(JSONArray list, String name) throws Exception {
		for (int i = 0; i < list.length(); i++)
			if (name.equals(list.getJSONObject(i).getString("name")))
				return list.getJSONObject(i);
		return null;
	}

	static JSONArray list(String action, Map<String, String> form) throws Exception {
		return new JSONArray(mm.postForm(action, form).body());
	}

	/**
	 * Both the grant test and the steward test use this folder.
	 */
	static String configurationFolder() throws Exception {
		return new JSONObject(mm.rest("GET", "operations/repositoryBrowse?repositoryPath=Configuration", null).body()).getJSONObject("result")
				.getString("id");
	}

	@Test
	@Order(1)
	void aUserIsCreatedChangedAndDeleted() throws Exception {
		// The password goes through jsEncrypt; the returned id is the objId that UpdateUser and
		// DeleteUsers take.
		String id = mm.post("CreateUser", Map.of("name", "alice", "password", MMServer.jsEncrypt("secret"), "fullname", "Alice",
				"email", "alice@localhost", "desc", "Analyst")).getString("id");
		assertEquals("Alice", named(list("ListUsers", Map.of()), "alice").getString("fullname"));
		mm.postForm("UpdateUser", Map.of("objId", id, "locked", "false", "name", "alice", "email", "alice@example.org"));
		assertEquals("alice@example.org", named(list("ListUsers", Map.of()), "alice").getString("email"));
		// The REST users resource is addressed by the user's name, not by the id.
		assertTrue(new JSONObject(mm.rest("GET", "admin/users/alice", null).body()).getJSONObject("result").toString().contains("alice@example.org"));
		mm.postForm("DeleteUsers", Map.of("objId", id));
		assertEquals(null, named(list("ListUsers", Map.of()), "alice"));
	}

	@Test
	@Order(2)
	void aGroupIsCreatedWithItsUsersChangedAndDeleted() throws Exception {
		String user = mm.post("CreateUser", Map.of("name", "bob", "password", MMServer.jsEncrypt("secret"))).getString("id");
		String group = mm.post("CreateGroup", Map.of("name", "Readers", "desc", "Read only", "user", user)).getString("id");
		// CreateGroup is given the user's id, but the list shows the member's name.
		assertEquals("bob", named(list("ListGroups", Map.of()), "Readers").getString("user"));
		// With ignoreUsers true the update keeps the members, as the REST read below still naming
		// bob shows.
		mm.postForm("UpdateGroup", Map.of("objId", group, "name", "Readers", "desc", "Reads everything", "ignoreUsers", "true"));
		assertEquals("Reads everything", named(list("ListGroups", Map.of()), "Readers").getString("description"));
		assertTrue(mm.rest("GET", "admin/groups/Readers", null).body().contains("\"name\":\"bob\""));
		mm.postForm("DeleteGroups", Map.of("objId", group));
		assertEquals(null, named(list("ListGroups", Map.of()), "Readers"));
	}

	@Test
	@Order(3)
	void aGroupIsGrantedARoleOnAFolder() throws Exception {
		String folder = configurationFolder();
		String group = mm.post("CreateGroup", Map.of("name", "Viewers")).getString("id");
		// The PUT has an empty body and carries the role in securityRoleIds; the REST read maps
		// the role's name to its grantee ids.
		assertEquals(200, mm.rest("PUT", "admin/grants/" + folder + "/" + group + "?securityRoleIds=1", "").statusCode());
		assertEquals("{\"Viewer\":[\"" + group + "\"]}",
				new JSONObject(mm.rest("GET", "admin/grants/" + folder, null).body()).getJSONObject("result").toString());
		JSONObject viewer = list("GetSecurityGrants", Map.of("repositoryObjectId", folder)).getJSONObject(0);
		assertEquals("Viewer", viewer.getString("roleName"));
		assertEquals("[\"" + group + "\"]", viewer.getJSONArray("granteeIds").toString());
		assertTrue(mm.post("GetPermission", Map.of("objectId", folder)).getBoolean("canAdmin"));
	}

	@Test
	@Order(4)
	void aStewardIsAssignedToAFolder() throws Exception {
		String folder = configurationFolder();
		String steward = mm.post("CreateUser", Map.of("name", "carol", "password", MMServer.jsEncrypt("secret"), "steward", "true")).getString("id");
		assertTrue(named(list("ListStewards", Map.of()), "carol").getBoolean("steward"));
		mm.postForm("UpdateEntityStewards", Map.of("entityId", folder, "stewardIds", steward));
		assertEquals("carol", list("ListEntityStewards", Map.of("entityId", folder)).getJSONObject(0).getString("name"));
		assertEquals("[\"carol\"]", new JSONObject(mm.rest("GET", "admin/stewards/" + folder, null).body()).getJSONArray("result").toString());
	}

	@Test
	@Order(5)
	void theSessionTimeoutIsSet() throws Exception {
		mm.postForm("SetSessionTimeout", Map.of("timeout", "45"));
		assertEquals(45, mm.post("GetSessionInfo", Map.of()).getInt("sessionTimeout"));
	}

	@Test
	@Order(6)
	void theLdapServerIsKeptAndTestedAndTheModeSwitched() throws Exception {
		mm.postForm("UpdateLdapServer", Map.of("type", "Custom", "host", "ldap://localhost:1", "username", "cn=admin", "password", "secret",
				"login", "uid", "name", "cn", "email", "mail", "desc", "description", "groupSearch", "", "groupMember", "member"));
		JSONObject server = mm.post("GetLdapServer", Map.of());
		assertEquals("ldap://localhost:1", server.getString("host"));
		assertEquals("uid", server.getString("login"));
		// a query saved without a group, and one saved after it
		mm.postForm("AddLdapQuery", Map.of("name", "Staff", "root", "ou=staff", "filter", "(objectClass=person)"));
		mm.postForm("AddLdapQuery", Map.of("name", "Admins", "root", "", "filter", "", "groupDN", "cn=admins"));
		JSONArray queries = list("ListLdapQueries", Map.of());
		// The check covers both names, in the order the queries were added.
		assertEquals("Staff/Admins", MMServer.names(queries));
		// The query saved without a groupDN reads back as an empty string, since getString would
		// throw on a missing key.
		assertEquals("", queries.getJSONObject(0).getString("groupDN"));
		// The mode is switched back to Native straight away and read through a different action,
		// so only the LDAP server test below runs after it.
		mm.postForm("SetAuthenticationMode", Map.of("mode", "LDAP"));
		assertEquals("LDAP", mm.post("GetSessionInfo", Map.of()).getString("authenMode"));
		mm.postForm("SetAuthenticationMode", Map.of("mode", "Native"));
		assertEquals("Native", mm.post("GetInitialStatus", Map.of()).getString("authenMode"));
		// This check is expected to fail and to carry an error message.
		JSONObject failed = mm.post("TestLdapServer", Map.of("host", "ldap://localhost:1", "username", "cn=admin", "password", "secret"));
		assertTrue(failed.getBoolean("error"));
		assertFalse(failed.getString("errorMessage").isEmpty());
	}
}
