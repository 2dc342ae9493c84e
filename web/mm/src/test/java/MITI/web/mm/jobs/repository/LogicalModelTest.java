/*
 * Builds a logical data model over HTTP and checks its diagram. A subject area holds a diagram and
 * an entity with an attribute; the entity is placed, locked, moved, saved, unlocked and
 * duplicated, then related to a second entity. The create helper makes each object under a parent
 * and returns its entity id, and the test chains these ids as parents of the next objects.
 */
package MITI.web.mm.jobs.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Logical data models over HTTP (job 87): entities and attributes in a subject area, shown in a
 * diagram that is locked, saved and duplicated; a relationship drawn between two entities.
 */
class LogicalModelTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(LogicalModelTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/**
	 * Posts a new logical model object of the given type under parentId, checks the echoed name
	 * with the whole reply as failure message, and returns its entityId; every call sends type
	 * STRING whatever the object type.
	 */
	static String create(String parentId, String type, String name) throws Exception {
		JSONObject created = mm.post("CreateLogicalDataModelObject", Map.of("parentEntityId", parentId, "objectType", type, "name", name, "type", "STRING"));
		assertEquals(name, created.getString("name"), created.toString());
		return created.getString("entityId");
	}

	@Test
	void anEntityIsPlacedInALockedDiagramThatIsSavedAndDuplicated() throws Exception {
		String folder = mm.postForm("CreateObject", Map.of("parentId", "-1_-1", "name", "Logical", "type", "Folder")).body();
		String version = mm.postForm("CreateLogicalDataModel", Map.of("parentId", folder, "objName", "Customers")).body();
		JSONObject info = mm.post("GetModelInfo", Map.of("entityId", version));
		// The model id is the part of the version id after its first underscore followed by _1:
		// version 5_17 gives model 17_1, and the test expects model type 108 with it.
		assertEquals("108 " + version.substring(version.indexOf('_') + 1) + "_1", info.getInt("modelType") + " " + info.getString("modelId"));
		// The subject area is created directly under that derived model id.
		String area = create(version.substring(version.indexOf('_') + 1) + "_1", "SubjectArea", "Core");
		String diagram = create(area, "Diagram", "Main");
		String customer = create(area, "Entity", "Customer");
		create(customer, "Attribute", "Name");

		mm.post("GetDiagram", Map.of("diagramId", diagram));
		// The reply is the diagram JSON, whose first node must be the added Customer.
		String shown = mm.postForm("AddToLogicalDiagram", Map.of("diagramId", diagram, "entityIds", customer)).body();
		assertEquals("Customer", new JSONObject(shown).getJSONArray("nodes").getJSONObject(0).getString("name"), shown);
		mm.postForm("LockLogicalDiagram", Map.of("diagramId", diagram));
		assertEquals(MMServer.ADMIN, mm.post("GetLogicalDiagramLockingSession", Map.of("diagramId", diagram)).getString("userName"));
		// The node's location and size are set on a copy of that diagram JSON, which is saved
		// whole while the lock is held.
		JSONObject placed = new JSONObject(shown);
		placed.getJSONArray("nodes").getJSONObject(0).put("location", new JSONObject().put("x", 40).put("y", 40))
				.put("size", new JSONObject().put("width", 160).put("height", 80));
		mm.postForm("SaveLogicalDiagram", Map.of("diagram", placed.toString()));

		mm.postForm("UnlockLogicalDiagram", Map.of("diagramId", diagram));
		// The diagram is unlocked before it is duplicated.
		String copy = mm.post("DuplicateLogicalDiagram", Map.of("diagramId", diagram, "newName", "Copy")).getString("entityId");

		// Both the original and the copy must show Customer at x 40, so the duplicate takes the
		// saved layout.
		for (String shownIn : new String[] { diagram, copy }) {
			JSONObject node = mm.post("GetDiagram", Map.of("diagramId", shownIn)).getJSONObject("diagram").getJSONArray("nodes").getJSONObject(0);
			assertEquals("Customer", node.getString("name"));
			assertEquals(40, node.getJSONObject("location").getInt("x"), node.toString());
		}

		// The relationship runs from Customer to the new Order entity, and its details must name
		// both ends.
		String order = create(area, "Entity", "Order");
		String places = mm.post("CreateLogicalRelationship", Map.of("diagramId", diagram, "name", "places", "fromEntityId", customer, "toEntityId", order))
				.getString("entityId");
		JSONObject details = mm.post("GetLogicalRelationshipDetails", Map.of("relationshipId", places));
		assertEquals("Customer", details.getJSONObject("fromEntity").getString("name"), details.toString());
		assertEquals("Order", details.getJSONObject("toEntity").getString("name"));
	}
}
