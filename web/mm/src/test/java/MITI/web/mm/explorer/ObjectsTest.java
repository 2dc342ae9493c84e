/*
 * Runs explorer actions against one Sales physical data model that start builds: schema S1 with
 * tables Customer (with column Name) and Orders. Each test makes a change through one action and
 * checks it through another. The ids are static and shared, so tests that alter the model put it
 * back: objectsAreCopiedMovedAndDeleted recreates Orders and deletes its extra schema, and the
 * harvested Crm content is removed after its test. object creates a child with a VARCHAR(20)
 * datatype, and property reads one named property from an entity's details.
 */
package MITI.web.mm.explorer;

import static MITI.web.mm.MMServer.names;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;
import MITI.web.mm.harvest.AgentServer;
import MITI.web.mm.harvest.HarvestTest;

/**
 * The explorer's objects (jobs 49, 56, 57, 59 to 62, 64 to 66 and 69) on a physical data model the
 * test makes in the configuration the start makes (and a glossary for related terms, a file
 * harvested through the agent for its documentable objects): each change read back through another
 * request.
 */
class ObjectsTest {
	/**
	 * Same value as Models.CONFIGURATION, repeated here because Models is package-private in
	 * another package.
	 */
	static final String CONFIGURATION = "-1_4";
	static MMServer mm;
	/**
	 * orders is reassigned when objectsAreCopiedMovedAndDeleted deletes that table and creates a
	 * new one.
	 */
	static String content, version, database, schema, table, column, orders;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(ObjectsTest.class);
		// The action's raw response is kept as content, which later tests pass as objId, modelId
		// and contentId.
		content = mm.text("CreatePhysicalDataModelContent", "name", "Sales", "bridgeId", "OracleDatabase", "parentId", "-1_-1",
				"addToConfigId", CONFIGURATION);
		// Taking item 0 assumes Sales is the only content in the configuration when start runs.
		JSONObject item = new JSONArray(mm.text("ListManageConfigurationContents", "configId", CONFIGURATION)).getJSONObject(0);
		version = item.getString("versionId");
		database = item.getString("modelId");
		schema = object(database, "Schema", "S1");
		table = object(schema, "Table", "Customer");
		column = object(table, "Column", "Name");
		orders = object(schema, "Table", "Orders");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	static String object(String parent, String type, String name) throws Exception {
		// The datatype pair is passed for every object type, not only for columns.
		return mm.physicalDataModelObject(parent, type, name, "datatype", "VARCHAR(20)");
	}

	/** The value of the property of the name in the object's details. */
	static String property(String entity, String name) throws Exception {
		// With includeAll, every property is listed. The first one whose name matches wins, and
		// null means no match. For example, property(table, "Description") gives Kept after the
		// attribute test.
		JSONArray properties = new JSONObject(mm.text("GetEntityDetails", "configId", CONFIGURATION, "entityId", entity, "includeAll", "true"))
				.getJSONArray("properties");
		for (int i = 0; i < properties.length(); i++)
			if (properties.getJSONObject(i).getString("name").equals(name))
				return properties.getJSONObject(i).getString("value");
		return null;
	}

	@Test
	void theArchitectureDiagramKeepsWhereItsBoxesAre() throws Exception {
		String item = mm.configured("Sales", "configContentId");
		// One box for the Sales item at (40, 60), one annotation at (1, 2) and no edges.
		JSONObject diagram = new JSONObject().put("edges", new JSONArray())
				.put("configItems", new JSONArray().put(new JSONObject().put("id", item).put("location", new JSONObject().put("x", 40.0).put("y", 60.0))))
				.put("annotations", new JSONArray().put(new JSONObject().put("location", new JSONObject().put("x", 1.0).put("y", 2.0))));
		mm.text("SaveArchitectureDiagram", "configId", CONFIGURATION, "diagram", diagram.toString());
		JSONObject saved = new JSONObject(mm.text("GetArchitectureDiagram", "configId", CONFIGURATION));
		JSONObject box = saved.getJSONArray("configItems").getJSONObject(0);
		// Only the box's id and location were sent, but it comes back with the content's name
		// filled in.
		assertEquals("Sales", box.getString("contentName"));
		assertEquals(60.0, box.getJSONObject("location").getDouble("y"));
		assertEquals(1, saved.getJSONArray("annotations").length());
	}

	@Test
	void foundObjectsAreExportedToACsvFile() throws Exception {
		String file = new JSONObject(mm.text("CreateSessionFile", "baseName", "export")).getString("fileName");
		// Filtering on both name and type matches only the table Customer, so one row is added.
		JSONObject added = new JSONObject(mm.text("ExportNavigatorEntities", "configId", CONFIGURATION, "fileName", file,
				"where", "TEXT = 'Customer' AND OBJECT_TYPE = ANY ('Table')"));
		assertEquals(1, added.getInt("addedRowCount"));
		// Expected CSV: a quoted header, then one row with an empty quoted context and an empty
		// unquoted description.
		assertEquals("\"Object name\",\"Object type\",\"Context\",\"Description\"\n\"Customer\",\"Table\",\"\",,\n",
				mm.postForm("DownloadSessionFile", Map.of("fileName", file)).body());
	}

	@Test
	void aGroupListsAndCountsItsMembers() throws Exception {
		String[] group = { "configId", CONFIGURATION, "entityId", schema, "groupType", "305000007", "groupSystemType", "-1" };
		assertEquals("Customer/Orders", names(new JSONArray(mm.text("ListGroupNavigatorEntities", group))));
		// The count comes back as plain text, so it is compared as the string 2.
		assertEquals("2", mm.text("CountGroupNavigatorEntities", group));
	}

	/** Job 57 through REST: the relationships of a harvested table, of all its groups, are listed as many as counted. */
	@Test
	void theRelationshipsOfAHarvestedTableAreListedAsCounted() throws Exception {
		// Creates schema crm and table contacts directly in the server's database, so the agent
		// has something to harvest.
		try (Connection connection = DriverManager.getConnection(mm.databaseUrl, MMServer.USER, MMServer.PASSWORD);
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA crm");
			statement.execute("CREATE TABLE crm.contacts (id INTEGER PRIMARY KEY, phone VARCHAR(20))");
		}
		// The agent stays open only while the harvest runs.
		try (AgentServer agent = new AgentServer()) {
			AgentServer.harvestSchema(mm, agent.serve(mm), "Crm", "crm");
		}
		// Walks by child names from the Crm model's root to schema crm and then to table contacts.
		String contacts = mm.child(mm.child(mm.configured("Crm", "modelId"), "crm"), "contacts");
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		JSONArray listed = new JSONObject(mm.rest("GET", "relationships/" + contacts, null).body()).getJSONArray("result");
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < listed.length(); i++)
			names.append(listed.getJSONObject(i).getJSONObject("entity").getString("name")).append(' ');
		assertTrue(names.toString().contains("phone ") && names.toString().contains("contacts_pkey "), names.toString());
		// The count endpoint must agree with the number of relationships listed.
		assertEquals(new JSONObject(mm.rest("GET", "relationships/count/" + contacts, null).body()).getInt("result"), listed.length());
		// Removes the Crm item from the configuration once it has been checked.
		mm.text("DeleteConfigItems", "configId", CONFIGURATION, "objectIds", mm.configured("Crm", "configContentId"));
	}

	@Test
	void attributesAreEditedOneByOneAndManyAtOnce() throws Exception {
		// One request sets the same attribute type on two tables, and each is read back as
		// Description.
		mm.text("UpdateBusinessEntitiesAttributes", "configId", CONFIGURATION, "attributeChanges", new JSONArray()
				.put(new JSONObject().put("entityId", table).put("attributeType", 305000002).put("value", "Kept"))
				.put(new JSONObject().put("entityId", orders).put("attributeType", 305000002).put("value", "Kept")).toString());
		assertEquals("Kept", property(table, "Description"));
		assertEquals("Kept", property(orders, "Description"));

		// SetAttribute acts on the content. The loop below looks for prop_mitiType 65, the same
		// number sent, and keeps the last match.
		mm.text("SetAttribute", "objId", content, "attrName", "Description", "mitiType", "65", "systemType", "7", "attrValue", "Buyers");
		JSONArray attributes = new JSONArray(mm.text("GetAttributes", "objId", content));
		String description = null;
		for (int i = 0; i < attributes.length(); i++)
			if (attributes.getJSONObject(i).getInt("prop_mitiType") == 65)
				description = attributes.getJSONObject(i).getString("prop_value");
		assertEquals("Buyers", description);

		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		// Through REST, the attribute is named rather than numbered. The column's value is read
		// back through GetEntityDetails.
		JSONObject values = new JSONObject().put("id", column)
				.put("values", new JSONArray().put(new JSONObject().put("attributeType", new JSONObject().put("name", "Description")).put("value", "Given")));
		assertEquals(200, mm.rest("PUT", "repository/setAttributes", values).statusCode());
		assertEquals("Given", property(column, "Description"));
	}

	@Test
	void objectsAreCopiedMovedAndDeleted() throws Exception {
		String other = object(database, "Schema", "S2");
		// The copy gets a new id, taken from the first element returned.
		String copy = new JSONArray(mm.text("CopyBusinessEntities", "parentEntityId", other, "copiedEntityIds", table)).getJSONObject(0)
				.getString("id");
		mm.text("MoveBusinessEntities", "configId", CONFIGURATION, "parentEntityId", other, "movedEntityIds", orders);
		String[] group = { "configId", CONFIGURATION, "entityId", other, "groupType", "305000007", "groupSystemType", "-1" };
		assertEquals("Customer/Orders", names(new JSONArray(mm.text("ListGroupNavigatorEntities", group))));
		// The copy keeps its column Name, which is listed under another group type.
		assertEquals("Name", names(new JSONArray(mm.text("ListGroupNavigatorEntities", "configId", CONFIGURATION, "entityId", copy,
				"groupType", "305000001", "groupSystemType", "-1"))));
		mm.text("DeleteBusinessEntities", "configId", CONFIGURATION, "entityIds", orders);
		// After Orders is deleted, only the copy of Customer is left in S2.
		assertEquals("Customer", names(new JSONArray(mm.text("ListGroupNavigatorEntities", group))));
		// Orders was moved and then deleted, so it is recreated under S1 and its new id stored for
		// the other tests.
		orders = object(schema, "Table", "Orders");
		mm.text("DeleteBusinessEntities", "configId", CONFIGURATION, "entityIds", other);
	}

	@Test
	void termsAreRelatedAndUnrelated() throws Exception {
		mm.text("CreateGlossaryContent", "name", "Terms", "parentId", "-1_-1", "addToConfigId", CONFIGURATION);
		String glossary = mm.configured("Terms", "modelId");
		String category = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", glossary, "objectType", "Category",
				"name", "Sales")).getString("entityId");
		String buyer = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term",
				"name", "Buyer")).getString("entityId");
		String client = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term",
				"name", "Client")).getString("entityId");
		// The same JSON, from Buyer to Client, is sent both to create the relationship and to
		// delete it.
		String seeAlso = new JSONArray().put(new JSONObject().put("sourceEntityId", buyer).put("sourceEntityType", 24000103)
				.put("destinationEntityId", client).put("destinationEntityType", 24000103).put("relationshipType", 24000309)).toString();
		String[] references = { "configId", CONFIGURATION, "entityId", buyer, "groupType", "24000203", "groupSystemType", "-1" };
		mm.text("CreateBusinessRelationships", "configId", CONFIGURATION, "relationships", seeAlso);
		JSONObject related = new JSONArray(mm.text("ListGroupNavigatorEntities", references)).getJSONObject(0);
		// The relationship shows in Buyer's group as Client with display type See Also.
		assertEquals("Client See Also", related.getString("name") + " " + related.getJSONObject("relationshipType").getString("displayType"));
		mm.text("DeleteBusinessRelationships", "configId", CONFIGURATION, "relationships", seeAlso);
		assertEquals(0, new JSONArray(mm.text("ListGroupNavigatorEntities", references)).length());
	}

	@Test
	void aColumnFindsTheColumnsOfItsName() throws Exception {
		// A second column named Name under Orders. The lookup from Customer's Name returns just
		// this one, not the column itself.
		String other = object(orders, "Column", "Name");
		JSONArray related = new JSONArray(mm.text("ListRelatedColumns", "configId", CONFIGURATION, "entityId", column));
		assertEquals(1, related.length());
		assertEquals(other, related.getJSONObject(0).getString("entityId"));
	}

	/** Job 61: the objects of a model harvested through the agent are listed as documentable, those without a definition kept. */
	@Test
	void theObjectsOfAHarvestedModelAreListedAsDocumentable() throws Exception {
		// Writes a positional layout with one column, ORDER_ID, into the server's home. Its path
		// is the file the harvest reads.
		String file = Files.writeString(mm.home.resolve("orders.pos"), "column name,position,width,data type,comment\nORDER_ID,1,10,INTEGER,key\n").toString();
		String content;
		try (AgentServer agent = new AgentServer()) {
			content = HarvestTest.harvestable(mm, agent.serve(mm), "Orders", "PositionalFileImport", "File", file);
			// The import is awaited inside the try, so the agent is still open while it runs.
			assertEquals(3, mm.waitForOperation(mm.text("ImportHarvestableContent", "contentId", content, "addToConfigId", CONFIGURATION)).getInt("status"));
		}
		// Uses the model id of the content's first listed version.
		String model = new JSONArray(mm.text("ListContentVersions", "contentId", content)).getJSONObject(0).getString("modelId");
		JSONArray documented = new JSONArray(mm.text("ListDocumentedEntities", "configId", CONFIGURATION, "entityId", model, "directLinks", "true",
				"remoteLinks", "true", "directDefinitions", "true", "remoteDefinitions", "true", "glossaryLookup", "true", "keepNonDocumentedEntities", "true"));
		// Slashes around the joined names make the check match ORDER_ID only as a whole name.
		assertTrue(("/" + names(documented) + "/").contains("/ORDER_ID/"), documented.toString());
	}

	@Test
	void aTableFindsTheDiagramsItIsOn() throws Exception {
		String diagram = new JSONObject(mm.text("CreateModelDiagram", "modelId", version, "name", "Overview")).getString("entityId");
		JSONObject saved = new JSONObject(mm.text("GetDiagram", "diagramId", diagram)).getJSONObject("diagram");
		saved.put("nodes", new JSONArray().put(new JSONObject().put("metaClass", "DiagramEntity").put("entityId", table).put("name", "Customer")
				.put("location", new JSONObject().put("x", 10.0).put("y", 10.0)).put("size", new JSONObject().put("width", 100.0).put("height", 80.0))));
		// The diagram is locked before SaveDiagram and unlocked after it.
		mm.text("LockDiagram", "diagramId", diagram);
		mm.text("SaveDiagram", "diagram", saved.toString());
		mm.text("UnlockDiagram", "diagramId", diagram);
		assertEquals("Overview", names(new JSONArray(mm.text("ListRelatedDiagrams", "configId", CONFIGURATION, "entityId", table))));
		// Only the table is placed on the diagram, yet its column finds the diagram too.
		assertEquals("Overview", names(new JSONArray(mm.text("ListRelatedDiagrams", "configId", CONFIGURATION, "entityId", column))));
		assertEquals("Overview", names(new JSONArray(mm.text("GetDiagrams", "objId", version, "modelId", database))));
	}

	@Test
	void aCollectionIsFilledAndMarkedFavourite() throws Exception {
		String collection = String.valueOf(new JSONObject(mm.text("CreateCollection", "name", "Mine")).getInt("id"));
		mm.text("AddEntitiesToCollection", "collectionId", collection, "entityIds", table);
		mm.text("AddEntitiesToCollection", "collectionId", collection, "entityIds", column);
		// The column is added and then removed, so only Customer remains.
		mm.text("RemoveEntitiesFromCollection", "collectionId", collection, "entityIds", column);
		JSONObject members = new JSONObject(mm.text("ListNavigatorCollectionEntities", "configId", CONFIGURATION, "collectionId", collection));
		assertEquals("Customer", names(members.getJSONArray("entities")));
		mm.text("AddFavoriteCollections", "collectionIds", collection);
		assertEquals("Mine", names(new JSONArray(mm.text("ListFavoriteCollections"))));
	}

	@Test
	void userTagsAreAddedListedAndCounted() throws Exception {
		mm.text("AddEntityUserTag", "entityId", table, "tagType", "-9", "text", "Checked");
		mm.text("AddEntityUserTag", "entityId", table, "tagType", "-4", "text", "Looks right");
		// Listing type -4 returns only the second tag.
		JSONArray tags = new JSONArray(mm.text("ListEntityUserTags", "entityId", table, "tagTypes", "-4"));
		assertEquals("Looks right", tags.getJSONObject(0).getString("text"));
		assertEquals("Administrator (Administrator)", tags.getJSONObject(0).getString("userName"));
		JSONObject stats = new JSONObject(mm.text("GetUserTagStats", "entityId", table, "configId", CONFIGURATION));
		// Only one of the two tags counts as a certification, and it is attributed to the
		// logged-in user.
		assertEquals(1, stats.getInt("certificationCount"));
		assertTrue(stats.getBoolean("certifiedByUser"));
	}

	@Test
	void aBookmarkIsKept() throws Exception {
		String id = new JSONObject(mm.text("AddBookmark", "objectName", "Customer", "link", "#entity=" + table, "group", "Sales")).getString("newId");
		JSONObject bookmark = new JSONArray(mm.text("GetBookmarks")).getJSONObject(0);
		assertEquals(id, bookmark.getString("objectId"));
		// The link points at the table's entity, and the group comes back as cName.
		assertEquals("Customer #entity=" + table + " Sales",
				bookmark.getString("objectName") + " " + bookmark.getString("objectPath") + " " + bookmark.getString("cName"));
	}

	@Test
	void theExternalViewerOfAModelIsKept() throws Exception {
		mm.text("SetExternalViewer", "modelId", content, "url", "http://localhost/viewer");
		assertTrue(mm.text("GetExternalViewer", "modelId", content).contains("http://localhost/viewer"));
	}

	@Test
	void theLegacyModelBrowserShowsTheModel() throws Exception {
		JSONObject root = new JSONObject(mm.text("GetModelRoot", "model", database));
		// rootNode is a JSON array carried inside a string, so it is parsed again.
		JSONObject node = new JSONArray(root.getString("rootNode")).getJSONObject(0);
		assertEquals("Sales Database", node.getString("text") + " " + node.getString("pDisplayName"));
		// Names here are read from each node's text field.
		assertEquals("Schemas", names(new JSONArray(mm.text("GetModelTreeNodes", "node", database)), "text"));
		assertTrue(new JSONObject(mm.text("IsSingleModel", "modelId", database)).getBoolean("hasOnlyOneModel"));
		JSONObject model = new JSONObject(mm.text("GetModelContent", "contentId", content));
		assertEquals("Sales 350", model.getString("contentName") + " " + model.getInt("contentType"));
	}
}
