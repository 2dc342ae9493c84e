/*
 * Builds a Sales model with schema S1 (Customer, with columns Name and City) and schema S2
 * (Client, with column Name), plus a data mapping content Loads whose model id is shared as
 * mappings. One test creates a query mapping into Client, saves its source and a column
 * expression, reads it back and asks for its SQL. Another validates two table pairs. The third
 * writes an Excel workbook, imports it through the agent and finds the new mapping among the
 * navigator's children. status turns the import's log into a message for a failed assertion.
 */
package MITI.web.mm.glossary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;
import MITI.web.mm.harvest.AgentServer;

/**
 * Data mapping (job 84): a query mapping saved with its source table and a column's expression,
 * read back and printed as SQL; bulk links between tables checked; a mapping imported from an Excel
 * workbook through the agent.
 */
class DataMappingTest {
	static MMServer mm;
	/**
	 * Set in start and read by the tests. mappings is the Loads model id, used as the folder for
	 * query mappings.
	 */
	static String customer, name, client, clientName, mappings;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(DataMappingTest.class);
		mm.text("CreatePhysicalDataModelContent", "name", "Sales", "bridgeId", "OracleDatabase", "parentId", "-1_-1", "addToConfigId", "-1_4");
		String database = mm.configured("Sales", "modelId");
		String source = mm.physicalDataModelObject(database, "Schema", "S1");
		customer = mm.physicalDataModelObject(source, "Table", "Customer");
		name = mm.physicalDataModelObject(customer, "Column", "Name", "datatype", "VARCHAR(20)");
		// City gives Customer a column that Client lacks, so the two tables share only Name.
		mm.physicalDataModelObject(customer, "Column", "City", "datatype", "VARCHAR(20)");
		String target = mm.physicalDataModelObject(database, "Schema", "S2");
		client = mm.physicalDataModelObject(target, "Table", "Client");
		clientName = mm.physicalDataModelObject(client, "Column", "Name", "datatype", "VARCHAR(20)");
		mm.text("CreateDataMappingContent", "name", "Loads", "parentId", "-1_-1", "addToConfigId", "-1_4");
		mappings = mm.configured("Loads", "modelId");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void aQueryMappingIsSavedWithItsSourcesAndColumnsAndPrintedAsSql() throws Exception {
		// Only Client is sent as a target table, so the single id returned is read at index 0.
		String id = new JSONArray(mm.text("CreateQueryMappings", "folderId", mappings, "targetTableIds", client)).getString(0);
		// The expression's text refers to Customer.Name, and its columns list names that source
		// column by id.
		JSONObject mapping = new JSONObject().put("targetTable", new JSONObject().put("tableId", client).put("name", "Client"))
				.put("sourceTables", new JSONArray().put(new JSONObject().put("tableId", customer).put("name", "Customer")))
				.put("columnMappings", new JSONArray().put(new JSONObject().put("columnId", clientName).put("columnName", "Name")
						.put("expression", new JSONObject().put("text", "UPPER(Customer.Name)").put("columns", new JSONArray()
								.put(new JSONObject().put("entityId", name).put("name", "Name").put("qualifiedName", "Customer.Name"))))));
		mm.text("SaveQueryMapping", "queryMappingId", id, "queryMapping", mapping.toString());
		JSONObject saved = new JSONObject(mm.text("GetQueryMapping", "configId", "-1_4", "queryMappingId", id)).getJSONObject("queryMapping");
		assertEquals(customer + " Customer", saved.getJSONArray("sourceTables").getJSONObject(0).getString("tableId") + " "
				+ saved.getJSONArray("sourceTables").getJSONObject(0).getString("name"));
		JSONObject column = saved.getJSONArray("columnMappings").getJSONObject(0);
		assertEquals(clientName + " UPPER(Customer.Name)", column.getString("columnId") + " " + column.getJSONObject("expression").getString("text"));
		// The SQL is built from the JSON as read back: the expression aliased as the target
		// column, selected from the source table.
		assertEquals("SELECT UPPER(Customer.Name) AS Name\nFROM Customer", mm.text("GetQueryMappingSQL", "configId", "-1_4", "queryMapping", saved.toString()));
	}

	@Test
	void aBulkLinkBetweenTablesWithSomeColumnsInCommonIsWarnedOfAndOneToItselfRefused() throws Exception {
		// Customer to Client shares only Name and is expected to be a warning; Client to itself is
		// expected to be an error.
		JSONArray status = new JSONArray(mm.text("ValidateBulkLinks", "tableMappings", new JSONArray()
				.put(new JSONObject().put("sourceTableId", customer).put("targetTableId", client))
				.put(new JSONObject().put("sourceTableId", client).put("targetTableId", client)).toString()));
		assertEquals("WARNING ERROR", status.getJSONObject(0).getString("status") + " " + status.getJSONObject(1).getString("status"));
		assertTrue(status.getJSONObject(0).getString("message").contains("only 1 common column names"), status.toString());
	}

	/**
	 * The mappings of an Excel workbook uploaded and imported into the data mapping through the
	 * agent's Metadata Excel Format bridge, the operation followed, and the mapping read back.
	 */
	@Test
	void aMappingIsImportedFromAnExcelWorkbook() throws Exception {
		try (AgentServer agent = new AgentServer()) {
			agent.serve(mm);
			// A header row and one mapping row, naming the model, schema, table and column on each
			// side plus an expression.
			String[][] rows = { { "Mapping", "Source Model", "Source Schema", "Source Table", "Source Column", "Target Model", "Target Schema",
					"Target Table", "Target Column", "Expression" },
					{ "Load clients", "Sales", "S1", "Customer", "Name", "Sales", "S2", "Client", "Name", "LOWER(Customer.Name)" } };
			ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
			try (XSSFWorkbook workbook = new XSSFWorkbook()) {
				XSSFSheet sheet = workbook.createSheet("Mappings");
				for (int r = 0; r < rows.length; r++) {
					Row row = sheet.createRow(r);
					for (int c = 0; c < rows[r].length; c++)
						row.createCell(c).setCellValue(rows[r][c]);
				}
				// The workbook is written to memory, and those bytes are uploaded as a session
				// file.
				workbook.write(xlsx);
			}
			String file = mm.upload("UploadSessionFile", "mappings.xlsx", xlsx.toByteArray()).getString("file");
			String job = mm.text("ImportDataMappingFromExcel", "configId", "-1_4", "dataMappingId", mappings, "fileHandle", file);
			JSONObject status = mm.waitForOperation(job);
			// The supplier fetches the import's log only if the assertion fails.
			assertEquals(3, status.getInt("status"), () -> status(job));
		}
		// The folder's children are asked for by a node id built from the mappings id.
		JSONArray imported = mm.post("GetNavigatorChildrenNodes", Map.of("configId", "-1_4", "contentGrouping", "NONE", "nodeId",
				mappings + "_23000002_-1")).getJSONArray("nodes");
		String id = null;
		// Finds the imported mapping by its name from the sheet. If it is absent, id stays null.
		for (int i = 0; i < imported.length(); i++)
			if (imported.getJSONObject(i).getString("name").equals("Load clients"))
				id = imported.getJSONObject(i).getString("entityId");
		JSONObject mapping = new JSONObject(mm.text("GetQueryMapping", "configId", "-1_4", "queryMappingId", id)).getJSONObject("queryMapping");
		// The import must have resolved the sheet's names to the table ids made in start.
		assertEquals(client + " " + customer, mapping.getJSONObject("targetTable").getString("tableId") + " "
				+ mapping.getJSONArray("sourceTables").getJSONObject(0).getString("tableId"));
		JSONObject column = mapping.getJSONArray("columnMappings").getJSONObject(0);
		assertEquals(clientName + " LOWER(Customer.Name)", column.getString("columnId") + " " + column.getJSONObject("expression").getString("text"));
	}

	/**
	 * Gives the import's INFO-level log messages, or the exception's text if they can't be read,
	 * so building the assertion message cannot throw.
	 */
	private static String status(String job) {
		try {
			return mm.post("GetLogMessages", Map.of("processId", job, "level", "INFO")).getJSONArray("logs").toString();
		} catch (Exception e) {
			return e.toString();
		}
	}
}
