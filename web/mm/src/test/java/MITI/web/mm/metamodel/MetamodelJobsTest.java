/*
 * Tests jobs that depend on the ids of metamodel element types, attributes and links, on one
 * server started without a login. The one REST call, in the glossary term test, follows an admin
 * login made just before it. `create` returns the `CreateObject` reply body unchecked, and each
 * test starts from its own top-level folder. The tests cover glossary versions, workflow settings
 * and attributes, and a term read through REST. They also cover physical model objects, diagrams
 * and naming standards, and import settings of harvestable and external contents. The physical
 * model test reads attributes by their display names, so it checks the names the server shows as
 * well as the values.
 */
package MITI.web.mm.metamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.web.mm.MMServer;

/**
 * Jobs that rest on the ids of element types, attributes and links of the metamodel: versions of a
 * glossary and its attributes, a term read through REST, the objects, naming standards and diagrams
 * of a physical data model, the import server and parameters of a harvestable content.
 */
class MetamodelJobsTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(MetamodelJobsTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	private static String create(String type, String name, String parentId) throws Exception {
		// Unlike the repository tests' helper, this one does not check the shape of the returned
		// id.
		return mm.postForm("CreateObject", Map.of("type", type, "name", name, "parentId", parentId)).body();
	}

	@Test
	void aGlossaryVersionIsCopiedItsWorkflowEnabledAndItsAttributesSetAndListed() throws Exception {
		String folder = create("Folder", "Business", "-1_-1");
		String glossary = create("Glossary", "Terms", folder);
		String version = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body())
				.getJSONObject(0).getString("versionId");
		// Copying the first version gives two versions.
		mm.post("CopyVersion", Map.of("versionId", version, "name", "Copy"));
		assertEquals(2, new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body()).length());
		mm.postForm("UpdateContentWorkflowSettings", Map.of("contentId", glossary, "workflowEnabled", "true", "stewardsEnabled", "false",
				"proposeEnabled", "true", "approvalEnabled", "true", "reviewEnabled", "false", "autoPublishingEnabled", "false"));
		// Enabling the workflow adds one more version, so the count goes from 2 to 3.
		assertTrue(mm.post("GetWorkflowSettings", Map.of("glossaryContentId", glossary)).getBoolean("workflowEnabled"));
		assertEquals(3, new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body()).length());

		// A successful `SetAttribute` replies with an empty JSON object; the reply is shown if it
		// is not empty.
		JSONObject set = mm.post("SetAttribute", Map.of("objId", glossary, "attrName", "Description", "mitiType", "65", "attrValue", "Sales terms"));
		assertEquals(0, set.length(), set.toString());
		String attributes = mm.postForm("GetContentAttributes", Map.of("objectId", glossary)).body();
		assertEquals("Sales terms", new JSONObject(attributes).getString("Description"));
	}

	@Test
	void aTermsDescriptionIsReadThroughRest() throws Exception {
		String folder = create("Folder", "Words", "-1_-1");
		String glossary = create("Glossary", "Sales words", folder);
		// The model id of the glossary's first version is the root under which the category is
		// created.
		String root = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body())
				.getJSONObject(0).getString("modelId");
		String category = mm.post("CreateBusinessGlossaryObject", Map.of("parentEntityId", root, "objectType", "Category",
				"name", "Parties")).getString("entityId");
		String term = mm.post("CreateBusinessGlossaryObject", Map.of("parentEntityId", category, "objectType", "Term",
				"name", "Customer", "description", "A buyer")).getString("entityId");
		// The description is checked as a raw substring of the attributes reply, before anything
		// is read through REST.
		assertTrue(mm.postForm("GetAttributes", Map.of("objId", term)).body().contains("\"prop_value\":\"A buyer\""));
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		JSONObject read = new JSONObject(mm.rest("GET", "entities/glossary?termId=" + term, null).body());
		assertEquals("A buyer", read.getJSONObject("result").getString("description"));
	}

	@Test
	void aPhysicalDataModelGetsItsObjectsNamingStandardsAndADiagram() throws Exception {
		String folder = create("Folder", "Data", "-1_-1");
		String content = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folder, "name", "Shop",
				"bridgeId", MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT.getBridge_Id())).body();
		String database = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", content)).body())
				.getJSONObject(0).getString("modelId");
		// Pairs after the name are sent as extra form fields, as in `physicalName` `SALES`.
		String schema = mm.physicalDataModelObject(database, "Schema", "Sales", "physicalName", "SALES");
		String table = mm.physicalDataModelObject(schema, "Table", "Orders", "physicalName", "ORDERS");
		mm.physicalDataModelObject(table, "Column", "Id", "physicalName", "ID", "datatype", "NUMBER");
		String column = mm.physicalDataModelObject(table, "Column", "Total", "physicalName", "TOTAL", "datatype", "NUMBER", "description", "The amount");
		// Attribute values keyed by display name; `optString` stores an empty string for an
		// attribute without a value.
		Map<String, String> values = new HashMap<>();
		JSONArray attributes = new JSONArray(mm.postForm("GetAttributes", Map.of("objId", column)).body());
		for (int i = 0; i < attributes.length(); i++)
			values.put(attributes.getJSONObject(i).getString("prop_dname"), attributes.getJSONObject(i).optString("prop_value"));
		assertEquals("Total", values.get("Name"));
		assertEquals("TOTAL", values.get("Physical Name"));
		assertEquals("The amount", values.get("Description"));
		// `Total` is the second column created under `Orders`, so its position is 2.
		assertEquals("2", values.get("Position"));
		assertEquals("NUMBER", values.get("Data Type"));

		String area = mm.physicalDataModelObject(database, "SubjectArea", "Main");
		String diagram = mm.physicalDataModelObject(area, "Diagram", "Overview");
		String copy = mm.post("DuplicatePhysicalDiagram", Map.of("diagramId", diagram, "newName", "Copy", "newDescription", "The copy"))
				.getString("entityId");
		// The new diagram's name must appear quoted in the diagram reply.
		assertTrue(mm.postForm("GetDiagram", Map.of("diagramId", copy)).body().contains("\"Copy\""));
		// The map is reused for the copy's attributes, so it is cleared first.
		values.clear();
		attributes = new JSONArray(mm.postForm("GetAttributes", Map.of("objId", copy)).body());
		for (int i = 0; i < attributes.length(); i++)
			values.put(attributes.getJSONObject(i).getString("prop_dname"), attributes.getJSONObject(i).optString("prop_value"));
		assertEquals("Copy", values.get("Name"));
		assertEquals("The copy", values.get("Description"));

		// The settings go as one JSON string; only the single prefix `T_` is read back.
		mm.postForm("UpdateContentNamingStandardsSettings", Map.of("contentId", content, "namingStandards",
				"{\"capitalize\":true,\"commonPrefix\":false,\"supervisedLearning\":false,\"prefixes\":[\"T_\"],\"suffixes\":[]}"));
		JSONObject details = new JSONObject(mm.postForm("GetContentDetails", Map.of("contentId", content)).body());
		assertEquals("T_", details.getJSONObject("namingStandards").getJSONArray("prefixes").getString(0));
	}

	@Test
	void aHarvestableContentKeepsItsImportServerAndParametersAndAnExternalOneNeedsNoDescription() throws Exception {
		String folder = create("Folder", "Harvested", "-1_-1");
		String bridge = MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT.getBridge_Id();
		String content = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folder, "name", "Stock", "bridgeId", bridge)).body();
		// The first server listed is used both for the import parameters and for the external
		// content.
		String server = new JSONArray(mm.postForm("ListMimbServers", Map.of()).body()).getJSONObject(0).getString("id");
		mm.postForm("UpdateContentImportParameters", Map.of("contentId", content, "serverId", server, "bridgeId", bridge,
				"importParameters", "[{\"name\":\"File\",\"value\":\"model.xml\"}]"));
		// Restored parameters are looked up with the content id as `modelId`. The server comes
		// back as `remoteURL`, and each import parameter comes back under its own name, such as
		// `File`.
		JSONObject parameters = mm.post("RestoreModelImportParams", Map.of("modelId", content));
		assertEquals(server, parameters.getString("remoteURL"));
		assertEquals("model.xml", parameters.getString("File"));

		String external = mm.postForm("CreateExternalContent", Map.of("parentId", folder, "name", "Files", "bridgeId", bridge,
				"serverId", server)).body();
		JSONObject attributes = new JSONObject(mm.postForm("GetContentAttributes", Map.of("objectId", external)).body());
		assertEquals("Files", attributes.getString("Name"));
		// An external content created without a description reports it as an empty string.
		assertEquals("", attributes.getString("Description"));
	}
}
