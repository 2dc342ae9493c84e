package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Lineage (jobs 70, 72 and 73): traces from a table's column and a view's column of a physical data
 * model in the configuration; the links of BI tools to the model of a content of the physical name
 * they give; the glossary report an external tool opens in the shipped environment.
 */
class LineageTest {
	static MMServer mm;
	static Models models;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(LineageTest.class);
		models = new Models(mm).physicalDataModel();
		models.text("UpdateContentAttributes", "contentId", models.configured("Sales", "contentId"), "attributeChanges",
				"[{\"attributeType\":206,\"value\":\"/content/package[@name='Sales']\"}]");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/** The names from the root of the trace down to its first leaf. */
	static String firstBranch(JSONObject node) throws Exception {
		String name = node.optString("name", "");
		if (node.getJSONArray("children").length() == 0)
			return name;
		String below = firstBranch(node.getJSONArray("children").getJSONObject(0));
		return name.isEmpty() ? below : name + "/" + below;
	}

	@Test
	void theLineageAndTheImpactOfColumnsAreTraced() throws Exception {
		JSONObject impact = models.json("GetLineageTree", "rootId", Models.CONFIGURATION, "startingId", models.column,
				"traceType", "DataImpact");
		assertEquals("Published/Sales/S1/Customer/Name", firstBranch(impact.getJSONObject("rootNode")));
		JSONObject lineage = models.json("GetLineageTree", "rootId", Models.CONFIGURATION, "startingId", models.viewColumn,
				"traceType", "DataLineage");
		assertEquals("Published/Sales/S1/CustomerView/Name", firstBranch(lineage.getJSONObject("rootNode")));
	}

	/** Where the BI tool's link to the model of the content's physical name sends the browser (within /MM/). */
	static String redirect(String servlet) throws Exception {
		HttpResponse<String> answer = mm.get(servlet + "?model=" + MMServer.encode("/content/package[@name='Sales']"));
		assertEquals(302, answer.statusCode(), answer.body());
		String location = answer.headers().firstValue("Location").get();
		return location.substring(location.indexOf("/MM/") + 4);
	}

	@Test
	void tableauAndBusinessObjectsLinksOpenTheModelOfTheContentOfTheirPhysicalName() throws Exception {
		String model = "open?o=" + models.configured("Sales", "versionId") + "&zo=" + Models.CONFIGURATION + "&w=browse&s=" + models.database + "&z=y";
		assertEquals(model, redirect("TableauLineage"));
		assertEquals(model, redirect("BusinessObjectsLineage"));
	}

	@Test
	void anExternalToolFindsTheShippedEnvironment() throws Exception {
		String unknown = mm.get("BusinessGlossaryReport?env=Other&report=Orders").body();
		assertTrue(unknown.contains("Could not find environment with name: Other"), unknown);
		String shipped = mm.get("BusinessGlossaryReport?env=Default&report=Orders").body();
		assertFalse(shipped.contains("Could not find environment"), shipped);
	}
}
