/*
 * Checks sign-in and session handling against one server whose repository is created once for the
 * class. Each test starts logged in as the administrator and ends with Native authentication
 * restored. A test that logs out or switches to OAuth or SAML therefore does not change the
 * starting point of the next, whatever order JUnit runs them in. Provider settings are stored, the
 * server restarted and the settings read back to show they persist; the sign-ins through providers
 * at localhost port 1 are expected to fail.
 */
package MITI.web.mm.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Signing in and the session (jobs 7 to 13 and the sign-in providers' settings, job 17): the
 * password login of the pages and of REST, the OAuth, SAML and container sign-ins as far as
 * their stand-ins (a refusal; their providers' settings are kept over a restart), the log out
 * (a token that does not decode is no session either), the user's own profile and the log of
 * the pages' errors.
 */
class SignInTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.start(SignInTest.class);
		mm.createRepository();
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@BeforeEach
	void logIn() throws Exception {
		// Logging in again before each test undoes the logout in aLoggedOutSessionIsGone and the
		// user switches made by other tests.
		assertTrue(mm.login(MMServer.ADMIN, MMServer.ADMIN).getBoolean("success"));
	}

	@AfterEach
	void nativeSignIn() throws Exception {
		// Resetting to Native after each test keeps the OAuth and SAML modes set below from
		// changing how the next test logs in.
		mm.postForm("SetAuthenticationMode", Map.of("mode", "Native"));
	}

	@Test
	void aPasswordLogsInThroughThePageAndThroughRest() throws Exception {
		// The session from logIn is valid; the reply must be exactly the success flag and nothing
		// else.
		assertEquals("{\"success\":true}", mm.post("ValidateAuthToken", Map.of()).toString());
		assertTrue(mm.login(MMServer.ADMIN, "wrong").getBoolean("error"));
		// The REST login is checked by reading the users list over REST, which must include the
		// Administrator.
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		JSONObject users = new JSONObject(mm.rest("GET", "admin/users", null).body());
		assertTrue(users.getJSONArray("result").toString().contains("\"name\":\"Administrator\""));
	}

	@Test
	void anOAuthProviderIsKeptAndItsSignInRefused() throws Exception {
		mm.postForm("SetOAuthServerInfo", Map.of("clientId", "client", "clientSecret", "secret", "authUri", "http://localhost:1/authorize",
				"tokenUri", "http://localhost:1/token", "validationUri", "http://localhost:1/user", "scope", "openid", "requestHeaders", "[]",
				"login", "sub", "email", "mail"));
		// The restart shows the OAuth settings, secret included, are kept across a server start.
		mm.restart();
		JSONObject server = mm.post("GetOAuthServer", Map.of());
		assertEquals("client", server.getString("clientId"));
		assertEquals("secret", server.getString("clientSecret"));
		assertEquals("http://localhost:1/authorize", server.getString("authUri"));
		assertEquals("sub", server.getJSONObject("attributes").getString("login"));
		// The test expects the provider check to fail, as no provider answers at localhost port 1.
		assertTrue(mm.post("TestOAuthServerInfo", Map.of("clientId", "client", "authUri", "http://localhost:1/authorize")).getBoolean("error"));
		mm.postForm("SetAuthenticationMode", Map.of("mode", "OAuth"));
		JSONObject status = mm.post("GetInitialStatus", Map.of());
		assertEquals("OAuth", status.getString("authenMode"));
		// In OAuth mode the initial status carries the login URL, which must begin with the saved
		// authUri.
		assertTrue(status.getString("authURL").startsWith("http://localhost:1/authorize"));
		// Exchanging a code with that provider is expected to fail with an error flag.
		assertTrue(mm.post("LoginWithOAuthCode", Map.of("code", "code")).getBoolean("error"));
	}

	@Test
	void aSamlProviderIsKeptAndItsSignInRefused() throws Exception {
		mm.postForm("SetSamlServerInfo", Map.of("entityId", "provider", "x509Certificate", "MIIC", "ssoHttpPostBindingEndpoint",
				"http://localhost:1/sso", "ssoHttpRedirectBindingEndpoint", "http://localhost:1/redirect", "login", "uid"));
		mm.restart();
		JSONObject server = mm.post("GetSamlServer", Map.of());
		assertEquals("MIIC", server.getString("x509Certificate"));
		assertEquals("http://localhost:1/sso", server.getString("ssoHttpPostBindingEndpoint"));
		assertEquals("provider", server.getString("entityId"));
		mm.postForm("SetAuthenticationMode", Map.of("mode", "SAML"));
		assertEquals("SAML", mm.post("GetSessionInfo", Map.of()).getString("authenMode"));
		// postTo sends the SAML response straight to the Auth endpoint; a 200 without a Set-Cookie
		// header shows no session cookie was handed out.
		HttpResponse<String> signIn = mm.postTo("Auth", Map.of("SAMLResponse", "response", "RelayState", ""));
		assertEquals(200, signIn.statusCode());
		// firstValue returns an empty Optional when the header is absent.
		assertTrue(signIn.headers().firstValue("Set-Cookie").isEmpty());
	}

	@Test
	void aContainerSignInWithoutAContainerUserIsRefused() throws Exception {
		// Without a user known to the servlet container, ExternalLogin must refuse and hand out no
		// token.
		JSONObject refused = mm.post("ExternalLogin", Map.of());
		assertTrue(refused.getBoolean("error"));
		assertFalse(refused.has("token"));
	}

	@Test
	void aLoggedOutSessionIsGone() throws Exception {
		// The session is opened over REST first, so the logout below has one to end; after it the
		// same REST call gets 401.
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		assertEquals(200, mm.rest("POST", "auth/logout", "").statusCode());
		assertEquals(401, mm.rest("GET", "admin/users", null).statusCode());
		// An API key that does not decode is refused the same way, for both users and groups.
		mm.useApiKey("garbage");
		assertEquals(401, mm.rest("GET", "admin/users", null).statusCode());
		assertEquals(401, mm.rest("GET", "admin/groups", null).statusCode());
		// The page logout then reports loggedOut, and calls that need a session answer with the
		// logout page /MM instead of data.
		assertTrue(mm.post("Logout", Map.of()).getBoolean("loggedOut"));
		assertEquals("/MM", mm.post("GetCurrentUser", Map.of()).getString("logoutPage"));
		assertEquals("/MM", mm.post("ValidateAuthToken", Map.of()).getString("logoutPage"));
	}

	@Test
	void theUserEditsItsProfileAndSeesItsSession() throws Exception {
		mm.postForm("UpdateCurrentUser", Map.of("fullName", "Site Administrator", "email", "admin@localhost", "description", "Runs the site"));
		JSONObject user = mm.post("GetCurrentUser", Map.of());
		assertEquals("admin@localhost", user.getString("email"));
		assertEquals("Runs the site", user.getString("description"));
		JSONObject session = mm.post("GetSessionInfo", Map.of());
		assertEquals(MMServer.ADMIN, session.getString("userName"));
		// The session info names the logged-in administrator and carries its admin flag.
		assertTrue(session.getBoolean("isAdmin"));
	}

	@Test
	void aPageErrorIsWrittenToTheServerLogAtDebugLevel() throws Exception {
		// Debug level is switched on first, since the test expects the page error to reach the
		// server log only at that level.
		mm.postForm("SetLogLevel", Map.of("isDebug", "true"));
		mm.postForm("LogJSError", Map.of("errorMsg", "page error 4711", "url", "explorer.js", "lineNumber", "3", "column", "4", "stackTrace", "at f"));
		String log = "";
		// The entry may reach the log after the request returns, so the log is fetched up to 20
		// times, 250 ms apart, for at most 5 seconds of waiting.
		for (int i = 0; i < 20 && !log.contains("page error 4711"); i++) {
			Thread.sleep(250);
			log = mm.postForm("DownloadLog", Map.of("processId", "-1")).body();
		}
		// On failure the message shows the downloaded log.
		assertTrue(log.contains("page error 4711"), log);
	}
}
