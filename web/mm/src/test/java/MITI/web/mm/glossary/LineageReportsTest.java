/*
 * Tests lineage reports on a glossary term mapped to a physical model's column, all set up once
 * for the class. The start builds a model Sales with schema S1, table Customer and column Name,
 * then a glossary Terms with category Sales and term Customer, and a semantic mapping from the
 * glossary's content to the model's content that maps the term to the column. The column's and
 * term's ids are kept in static fields for the tests. A report is first run under a view name, and
 * then the overview helper or the download reads the report by that same view id.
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
 * Lineage overview and reports (job 71), on a glossary's term mapped to a physical data model's
 * column: the column's ranked definition, the reports of the column's definition and of the term's
 * usage in the overview, the details downloaded.
 */
class LineageReportsTest {
	static MMServer mm;
	static String column, term;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(LineageReportsTest.class);
		mm.text("CreatePhysicalDataModelContent", "name", "Sales", "bridgeId", "OracleDatabase", "parentId", "-1_-1", "addToConfigId", "-1_4");
		String schema = mm.physicalDataModelObject(mm.configured("Sales", "modelId"), "Schema", "S1");
		// Each nested call returns the new object's id, which becomes the parent for the next
		// call.
		column = mm.physicalDataModelObject(mm.physicalDataModelObject(schema, "Table", "Customer"), "Column", "Name", "datatype", "VARCHAR(20)");
		mm.text("CreateGlossaryContent", "name", "Terms", "parentId", "-1_-1", "addToConfigId", "-1_4");
		String category = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", mm.configured("Terms", "modelId"), "objectType",
				"Category", "name", "Sales")).getString("entityId");
		term = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term", "name", "Customer",
				"description", "A buyer")).getString("entityId");
		// The mapping's source is the glossary content and its target is the model content, which
		// is the direction the map below follows from term to column.
		mm.text("CreateSemanticMappingContent", "name", "Meaning", "parentId", "-1_-1", "addToConfigId", "-1_4", "sourceContentId",
				mm.configured("Terms", "contentId"), "targetContentId", mm.configured("Sales", "contentId"));
		// The map is created in the mapping's version and links the term's id to the column's id.
		mm.text("CreateMap", "mappingId", mm.configured("Meaning", "versionId"), "srcId", term, "tgtId", column);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/** The names of the nodes of the overview of the report of the view. */
	static String overview(String viewId) throws Exception {
		// Joins the text of each overview node with single spaces and no trailing space; an empty
		// node list gives "".
		JSONArray nodes = new JSONArray(mm.text("GetLineageOverviewTreeNodes", "viewId", viewId));
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < nodes.length(); i++)
			names.append(i > 0 ? " " : "").append(nodes.getJSONObject(i).getString("text"));
		return names.toString();
	}

	@Test
	void aColumnsRankedDefinitionIsItsTerm() throws Exception {
		JSONObject definition = new JSONArray(mm.text("GetRankedDefinition", "startingId", column, "rootId", "-1_4")).getJSONObject(0);
		// The first ranked definition of the column is the mapped term, with its name, glossary
		// name and description.
		assertEquals(term + " Customer Terms A buyer", definition.getString("objectId") + " " + definition.getString("objectName") + " "
				+ definition.getString("contentName") + " " + definition.getString("description"));
	}

	@Test
	void theDefinitionOfAColumnIsReportedInTheOverviewAndItsDetailsDownloaded() throws Exception {
		// Runs the report under the view id definition, which the overview and the download below
		// then read.
		mm.text("GetLineageReport", "configId", "-1_4", "tabViewId", "definition", "traceType", "SemanticDefinition", "startingId", column);
		assertEquals("Sales Terms", overview("definition"));
		String details = mm.text("DownloadLineageTreeDetails", "configId", "-1_4", "objectId", column, "objectName", "Name", "viewId", "definition",
				"title", "Lineage");
		// The details are CSV, and the column's row gives its full path from the model's name
		// down.
		assertTrue(details.contains("\"Name\",\"Column\",\"/Sales/S1/Customer/Name\""), details);
	}

	@Test
	void theUsageOfATermIsReportedInTheOverview() throws Exception {
		mm.text("GetLineageReport", "configId", "-1_4", "tabViewId", "usage", "traceType", "SemanticUsage", "startingId", term);
		// The overview is fetched a second time only to serve as the failure message.
		assertTrue(overview("usage").contains("Sales"), overview("usage"));
	}
}
