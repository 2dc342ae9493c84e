/*
 * Tests glossary terms with no workflow against one server started for the class, as the
 * administrator through both the form calls and the REST API. The start records the glossary's
 * content, model and first version ids and a Sales category, all taken from the first content of
 * the configuration. Each test creates its own term under that category, through the term helper,
 * REST or a proposal, and reads it back through the read helper, which returns the REST body
 * holding either result or error. The define helper sets the Definition attribute, and that value
 * is what comes back as the description. One test logs in as another user and logs back in as
 * administrator in a finally block, because the tests share the same client.
 */
package MITI.web.mm.glossary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Terms of a glossary without workflow: proposed, and created, changed, found and deleted through
 * REST (job 77); their changes between two versions and as seen by their steward (job 75); the
 * glossary reverted to an earlier version (job 80).
 */
class GlossaryTermsTest {
	static MMServer mm;
	static String content, version, glossary, category;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(GlossaryTermsTest.class);
		// The REST calls made by the helpers and the tests need this login; the form calls use the
		// client's own session.
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		mm.text("CreateGlossaryContent", "name", "Terms", "parentId", "-1_-1", "addToConfigId", "-1_4");
		// The glossary just created is the only content added to the configuration, so it is taken
		// from the first entry.
		JSONObject content = new JSONArray(mm.text("ListManageConfigurationContents", "configId", "-1_4")).getJSONObject(0);
		// The field is qualified because the local variable content hides it.
		GlossaryTermsTest.content = content.getString("contentId");
		glossary = content.getString("modelId");
		version = content.getString("versionId");
		category = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", glossary, "objectType", "Category", "name", "Sales"))
				.getString("entityId");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	static String term(String name, String description) throws Exception {
		return new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term", "name", name,
				"description", description)).getString("entityId");
	}

	static JSONObject read(String term) throws Exception {
		return new JSONObject(mm.rest("GET", "entities/glossary?termId=" + term, null).body());
	}

	static void define(String term, String definition) throws Exception {
		// Sends a single attribute value, named Definition, and requires HTTP 200.
		assertEquals(200, mm.rest("PUT", "entities/glossary", new JSONObject().put("id", term).put("values", new JSONArray()
				.put(new JSONObject().put("attributeType", new JSONObject().put("name", "Definition")).put("value", definition)))).statusCode());
	}

	@Test
	void aProposedTermIsACandidate() throws Exception {
		String term = mm.text("ProposeTerm", "categoryId", category, "name", "Refund", "definition", "Money back");
		JSONObject proposed = read(term).getJSONObject("result");
		// The proposal's definition is read back as its description, and its status is Candidate.
		assertEquals("Refund Money back Candidate", proposed.getString("name") + " " + proposed.getString("description") + " "
				+ proposed.getString("status"));
	}

	@Test
	void aTermIsCreatedChangedFoundAndDeletedThroughRest() throws Exception {
		// The POST finds the glossary and category by their names rather than by ids, and its
		// result is the new term's id.
		String term = new JSONObject(mm.rest("POST", "entities/glossary?name=Payment&glossaryPath=Terms&categoryPath=Sales&description=Paid", "")
				.body()).getString("result");
		define(term, "Money paid");
		// The configuration path holds a '/', so it is encoded before being put in the query.
		JSONArray found = new JSONObject(mm.rest("GET", "search/glossary?searchText=Payment&configurationContentPath="
				+ MMServer.encode("Configuration/Published"), null).body()).getJSONArray("result");
		assertEquals(term + " Money paid", found.getJSONObject(0).getString("id") + " " + found.getJSONObject(0).getString("description"));
		assertEquals(200, mm.rest("DELETE", "entities/glossary?termId=" + term, null).statusCode());
		// After the delete, a read of the term returns an error object with this code instead of a
		// result.
		assertEquals("OBJECT_NOT_FOUND", read(term).getJSONObject("error").getString("errorCode"));
	}

	@Test
	void aTermsChangesAreListedBetweenVersionsAndToItsSteward() throws Exception {
		String term = term("Invoice", "A bill");
		// The password goes through jsEncrypt before CreateUser, but carol logs in below with the
		// plain text.
		String steward = new JSONObject(mm.text("CreateUser", "name", "carol", "password", MMServer.jsEncrypt("secret"), "steward", "true"))
				.getString("id");
		mm.text("UpdateEntityStewards", "entityId", term, "stewardIds", steward);
		// The copy is made before the change, so the history has a difference between the copy and
		// the working version.
		String copy = new JSONObject(mm.text("CopyVersion", "versionId", version, "name", "First")).getString("newId");
		define(term, "A request for payment");
		JSONArray history = new JSONArray(mm.text("GetObjectChangeHistory", "objectId", term, "modelVersionId", version));
		// The entry at index 1 gives the Description change with attrFrom the new text and attrTo
		// the old one, recorded against the copy's version id.
		assertEquals("Description A request for payment A bill", history.getJSONObject(1).getString("attrName") + " "
				+ history.getJSONObject(1).getString("attrFrom") + " " + history.getJSONObject(1).getString("attrTo"));
		assertEquals(copy, history.getJSONObject(1).getString("vId"));
		assertTrue(mm.text("DownloadObjectChangeHistory", "objectId", term, "modelId", version)
				.contains("Description\",\"A request for payment\",\"A bill\""));
		mm.login("carol", "secret");
		try {
			String changes = mm.text("ListTermChanges", "glossaryModelIds", glossary);
			assertTrue(changes.contains("\"message\":\"A request for payment\""), changes);
		} finally {
			// Restores the administrator's session even if the assertion fails, so tests that run
			// after this one do not act as carol.
			mm.login(MMServer.ADMIN, MMServer.ADMIN);
		}
	}

	@Test
	void theGlossaryIsRevertedToAnEarlierVersion() throws Exception {
		String term = term("Receipt", "A proof");
		mm.text("CopyVersion", "versionId", version, "name", "Second");
		// The copy made just above becomes the content's latest version.
		String latest = new JSONObject(mm.text("GetContentDefaultOrLatestVersion", "contentId", content, "versionType", "LATEST")).getString("modelId");
		// The id of the term's copy in that version is the latest version's id up to its '_',
		// joined to the term id from its '_' on. For example, a latest id 7_1 and a term id 5_42
		// give 7_42.
		String copied = latest.substring(0, latest.indexOf('_')) + term.substring(term.indexOf('_'));
		define(copied, "A ticket");
		assertEquals("A ticket", read(copied).getJSONObject("result").getString("description"));
		// Passing a content id as versionId returns a body starting with an error, and the next
		// line checks that the description was not changed.
		assertTrue(mm.postForm("RevertGlossaryToVersion", java.util.Map.of("versionId", content)).body().startsWith("{\"error\""));
		assertEquals("A ticket", read(copied).getJSONObject("result").getString("description"));
		mm.text("RevertGlossaryToVersion", "versionId", version);
		// Reverting to the first version brings the term's original description back into the
		// latest version.
		assertEquals("A proof", read(copied).getJSONObject("result").getString("description"));
	}
}
