/*
 * Tests the glossary workflow against one server started for the class, where the start creates a
 * glossary with a Sales category and turns workflow and proposals on for its content. With
 * workflow on, a term created under the category begins as Draft, then is published through REST,
 * sent back to Draft and published again from the to-do list. The status helper reads a term's
 * status through REST, which is why the start logs in for REST as the administrator. Both tests
 * set grants on the same category.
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
 * The glossary's workflow (job 78): its settings, a term published and a draft made of it through
 * REST, the draft on the editor's to-do list and published again, the workflow grants of a
 * category.
 */
class GlossaryWorkflowTest {
	static MMServer mm;
	static String content, glossary, category;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(GlossaryWorkflowTest.class);
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		mm.text("CreateGlossaryContent", "name", "Terms", "parentId", "-1_-1", "addToConfigId", "-1_4");
		JSONArray contents = new JSONArray(mm.text("ListManageConfigurationContents", "configId", "-1_4"));
		glossary = contents.getJSONObject(0).getString("modelId");
		content = contents.getJSONObject(0).getString("contentId");
		category = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", glossary, "objectType", "Category", "name", "Sales"))
				.getString("entityId");
		// Approval is not switched on here, so the settings test expects it to be off.
		mm.text("SetWorkflowSettings", "glossaryContentId", content, "workflow", "true", "propose", "true");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	static String status(String term) throws Exception {
		return new JSONObject(mm.rest("GET", "entities/glossary?termId=" + term, null).body()).getJSONObject("result").getString("status");
	}

	@Test
	void theSettingsAreKept() throws Exception {
		JSONObject settings = new JSONObject(mm.text("GetWorkflowSettings", "glossaryContentId", content));
		assertTrue(settings.getBoolean("workflowEnabled") && settings.getBoolean("proposeEnabled") && !settings.getBoolean("approvalEnabled"),
				settings.toString());
	}

	@Test
	void aTermIsPublishedAndItsDraftIsOnTheEditorsListUntilPublished() throws Exception {
		String term = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term", "name", "Invoice"))
				.getString("entityId");
		// Because workflow is on, a newly created term starts as Draft.
		assertEquals("Draft", status(term));
		assertEquals(200, mm.rest("PUT", "entities/workflow/publish/" + term, "").statusCode());
		assertEquals("Published", status(term));
		// createDraft puts a published term back into Draft.
		assertEquals(200, mm.rest("PUT", "entities/workflow/createDraft/" + term, "").statusCode());
		assertEquals("Draft", status(term));
		// The to-do list is read only after this grant on the category, so the term's draft is
		// listed with its actions.
		mm.text("UpdateWorkflowGrants", "categoryIds", category, "workflowGrants", "[{\"roleId\":12,\"granteeId\":\"-1_-4\"}]");
		JSONArray todos = new JSONArray(mm.text("ListWorkflowTodos", "configId", "-1_4", "glossaryModelIds", glossary));
		// The first to-do must be this term, in Draft.
		assertEquals("Invoice Draft", todos.getJSONObject(0).getJSONObject("term").getString("name") + " "
				+ todos.getJSONObject(0).getString("termStatus"));
		assertTrue(todos.getJSONObject(0).getJSONArray("workflowActions").toString().contains("\"PublishDraft\""), todos.toString());
		// Applying the action that the to-do offers publishes the draft, just as the REST publish
		// did.
		mm.text("ApplyWorkflowAction", "entityIds", term, "workflowActionId", "PublishDraft");
		assertEquals("Published", status(term));
	}

	@Test
	void aCategoryKeepsItsGrants() throws Exception {
		mm.text("UpdateWorkflowGrants", "categoryIds", category, "workflowGrants", "[{\"roleId\":13,\"granteeId\":\"-1_-3\"}]");
		JSONArray grants = new JSONArray(mm.text("GetWorkflowGrants", "categoryId", category));
		// Only the Approver role may list the grantee given to the update; every other role must
		// have none, so the update leaves no other grants on the category.
		for (int i = 0; i < grants.length(); i++)
			assertEquals(grants.getJSONObject(i).getString("roleName").equals("Approver") ? "[\"-1_-3\"]" : "[]",
					grants.getJSONObject(i).getJSONArray("granteeIds").toString());
	}
}
