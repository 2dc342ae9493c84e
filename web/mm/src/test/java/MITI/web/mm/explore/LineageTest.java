package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.web.mm.MMServer;
import MITI.web.mm.harvest.AgentServer;

/**
 * Lineage (jobs 70, 72 and 73): traces from a table's column and a view's column of a physical data
 * model in the configuration, and from a harvested view's column; the links of BI tools to a
 * report model and its field, by the physical names the tools know; the glossary report an
 * external tool opens in the shipped environment.
 */
class LineageTest {
	/** The physical name of the report's package: that of its content, and with "/model[@name='model']" of its model. */
	static final String PACKAGE = "/content/package[@name='Sales']";

	@TempDir
	static Path dir;

	static MMServer mm;
	static Models models;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(LineageTest.class);
		models = new Models(mm).physicalDataModel();
		reportModel();
	}

	/**
	 * A report model as a BI bridge gives it (a query and its field, with physical names), the
	 * model of the content of the package's physical name in the multi-model of its server, loaded
	 * through REST loadMultiModel as the version of a content.
	 */
	static void reportModel() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales Report");
		model.setPhysicalName(PACKAGE + "/model[@name='model']");
		MIRDesignPackage queries = new MIRDesignPackage();
		queries.setName("Queries");
		model.addDesignPackage(queries);
		MIRDataSet orders = new MIRDataSet();
		orders.setName("Orders");
		queries.addNamespaceElement(orders);
		MIRDataAttribute revenue = new MIRDataAttribute();
		revenue.setName("Revenue");
		revenue.setPhysicalName("[Orders].[Revenue]");
		orders.addFeature(revenue);
		MIRDirectoryStructureModel server = new MIRDirectoryStructureModel();
		server.setName("Reports");
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setBridgeName("TableauServerImport");
		server.addMetadataOrigin(origin);
		MIRStoreContent content = new MIRStoreContent();
		content.setName("Sales");
		content.setPhysicalName(PACKAGE);
		server.addFolderContent(content);
		content.addModel(model);
		new MIRMixManager(dir.toFile()).saveDirectoryStructure(server);

		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		String loaded = mm.restUpload("operations/repositoryExport/loadMultiModel", Map.of("versionPath", "Report/v1", "multiModelFileName",
				"MultiModel.xml"), "files", Map.of("MultiModel.xml", Files.readAllBytes(dir.resolve("MultiModel.xml")), "Model1.xml",
						Files.readAllBytes(dir.resolve("Model1.xml")))).body();
		assertTrue(loaded.contains("true"), loaded);
	}

	/** How the BI tool's link opens (its w parameter) and the name of the object it opens (its s parameter), read back. */
	static String opened(String link) throws Exception {
		HttpResponse<String> answer = mm.get(link);
		assertEquals(302, answer.statusCode(), answer.body());
		Matcher open = Pattern.compile("/open\\?.*&w=(\\w+)&s=([-\\d_]+)").matcher(answer.headers().firstValue("Location").get());
		assertTrue(open.find(), answer.headers().firstValue("Location").get());
		return open.group(1) + " " + models.json("GetTechnicalEntity", "entityId", open.group(2)).getString("name");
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

	@Test
	void aTableauLinkBrowsesTheModelOfTheContentOfItsPhysicalName() throws Exception {
		assertEquals("browse Sales Report", opened("TableauLineage?model=" + MMServer.encode(PACKAGE)));
	}

	@Test
	void aBusinessObjectsLinkBrowsesTheModelOfTheContentOfItsPhysicalName() throws Exception {
		assertEquals("browse Sales Report", opened("BusinessObjectsLineage?model=" + MMServer.encode(PACKAGE)));
	}

	@Test
	void anOracleBiLinkTracesTheFieldOfItsNameInTheModel() throws Exception {
		assertEquals("report Revenue", opened("OracleBieeLineage?model=" + MMServer.encode(PACKAGE) + "&fieldName=Revenue"));
	}

	@Test
	void aCognosLinkTracesTheItemOfItsPhysicalNameInTheModelOfItsPhysicalName() throws Exception {
		assertEquals("report Revenue", opened("CognosLineage?model=" + MMServer.encode(PACKAGE + "/model[@name='model']") + "&item="
				+ MMServer.encode("[Orders].[Revenue]")));
	}

	/**
	 * Job 70 on a schema harvested through the agent into the configuration, built: the lineage of
	 * a view's column computed from a table's column shows the description of the table's column
	 * and the operation of the link.
	 */
	@Test
	void aHarvestedViewsColumnShowsTheOperationAndTheSourceOfItsData() throws Exception {
		try (Connection connection = DriverManager.getConnection(mm.databaseUrl, MMServer.USER, MMServer.PASSWORD);
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA shop");
			statement.execute("CREATE TABLE shop.orders (id INTEGER PRIMARY KEY, amount INTEGER)");
			statement.execute("COMMENT ON COLUMN shop.orders.amount IS 'Paid in cents'");
			statement.execute("CREATE VIEW shop.doubled AS SELECT o.amount * 2 AS twice FROM shop.orders o");
		}
		try (AgentServer agent = new AgentServer()) {
			AgentServer.harvestSchema(mm, agent.serve(mm), "Shop", "shop");
		}
		models.json("BuildConfiguration", "configId", Models.CONFIGURATION);
		String twice = mm.child(mm.child(mm.child(models.root("Shop"), "shop"), "doubled"), "twice");
		JSONObject tree = models.json("GetLineageTree", "rootId", Models.CONFIGURATION, "startingId", twice, "traceType", "DataLineage");
		JSONObject link = tree.getJSONArray("links").getJSONObject(0);
		assertEquals("Paid in cents", node(tree.getJSONObject("rootNode"), link.getString("sourceEntityId")).getString("description"));
		assertEquals("(o.amount * 2)", models.array("GetLineageLinkOperations", "rootModelId", Models.CONFIGURATION, "operationObjectIds",
				link.getJSONArray("linkIds").getString(0)).getJSONObject(0).getString("operationText"));
	}

	/** The node of the id in the trace below the node. */
	static JSONObject node(JSONObject node, String id) throws Exception {
		if (node.optString("entityId").equals(id))
			return node;
		for (int i = 0; i < node.getJSONArray("children").length(); i++) {
			JSONObject found = node(node.getJSONArray("children").getJSONObject(i), id);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * The shipped environment names the configuration the start makes and the BI content Reports
	 * in it, which it finds from the next start on: a report is looked for in that content.
	 */
	@Test
	void anExternalToolFindsTheShippedEnvironment() throws Exception {
		String unknown = mm.get("BusinessGlossaryReport?env=Other&report=Orders").body();
		assertTrue(unknown.contains("Could not find environment with name: Other"), unknown);
		String shipped = mm.get("BusinessGlossaryReport?env=Default&report=Orders").body();
		assertFalse(shipped.contains("Could not find environment"), shipped);

		MIRStoreModel workbooks = new MIRStoreModel();
		workbooks.setName("Workbooks");
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setProfileId(ProfileIds.TABLEAU__TABLEAUDIRECTORY);
		workbooks.addMetadataOrigin(origin);
		new MIRMIXExport().run(dir.resolve("Workbooks.xml").toFile(), workbooks);
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		mm.restUpload("operations/repositoryExport/loadModel", Map.of("versionPath", "Reports/v1"), "Model.xml", Files.readString(dir.resolve("Workbooks.xml")));
		mm.rest("POST", "operations/repositoryExport/publishToConfiguration?modelVersionPath=Reports/v1&configurationContentPath="
				+ MMServer.encode("Configuration/Published"), "");
		mm.stop();
		mm.start();
		mm.waitForStatus();
		mm.login(MMServer.ADMIN, MMServer.ADMIN);
		String report = mm.get("BusinessGlossaryReport?env=Default&report=Orders").body();
		assertTrue(report.contains("Cannot find report 'Orders' in the configuration"), report);
	}
}
