/*
 * Runs the Atlas import on JSON answers written to a temporary backup folder, then checks the
 * directory structure model it returns. importBackup writes three answer files (processes,
 * datasets and referenced columns) through backup. It then builds bridge options whose
 * Miscellaneous text points -restore.dir at that folder and appends -pppd plus any extra flags,
 * and runs the import with the caller's mix manager. The first test loads the process's design and
 * the hive_table connection model through that same manager. The second checks that -cs with the
 * connection name splits the connection by schema.
 */
package MITI.bridges.atlas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Atlas import run as the bridge runner runs a multi-model Java bridge, from a backup of the
 * server's answers written in the test (-restore.dir), with the ETL post-processor (-pppd): the
 * Hive process's query is parsed into the column maps of its design, and the tables the design
 * reads and writes become those of the connection model of their connection.
 */
class MIRAtlasImportTest {

	@TempDir
	Path home;

	private void backup(String folder, String json) throws Exception {
		// Each answer goes to backup/<folder>/0.bc under the folder that -restore.dir names. The
		// folder names must match the ones the import reads.
		Path file = home.resolve("backup").resolve(folder).resolve("0.bc");
		Files.createDirectories(file.getParent());
		Files.write(file, json.getBytes(StandardCharsets.UTF_8));
	}

	private static String table(String guid, String name, String... columns) {
		return "{\"typeName\":\"hive_table\",\"guid\":\"" + guid + "\",\"attributes\":{\"name\":\"" + name + "\",\"qualifiedName\":\"sales." + name
				+ "@cl\",\"columns\":[" + java.util.Arrays.stream(columns).map(c -> "{\"guid\":\"" + c + "\"}").collect(Collectors.joining(",")) + "]}}";
	}

	private MIRDirectoryStructureModel importBackup(String miscellaneous, MIRMixManager manager) throws Exception {
		// The process's name carries its query. Input t1 (orders) and output t2 (summary) tie the
		// INSERT's source and target to those two tables.
		backup("processes", "[{\"typeName\":\"hive_process\",\"guid\":\"p1\",\"attributes\":{\"name\":"
				+ "\"insert into table sales.summary select customer, amount * 2 as total from sales.orders o where o.amount > 0\","
				+ "\"inputs\":[{\"guid\":\"t1\"}],\"outputs\":[{\"guid\":\"t2\"}]}}]");
		backup("datasets", "[" + table("t1", "orders", "c1", "c2") + "," + table("t2", "summary", "c3", "c4") + "]");
		// Column guids resolve to names here: orders has customer and amount, and summary has cust
		// and total. The INSERT fills summary by position, so cust comes from customer and total
		// from amount * 2.
		backup("referenced", "[{\"c1\":{\"attributes\":{\"name\":\"customer\"}},\"c2\":{\"attributes\":{\"name\":\"amount\"}},"
				+ "\"c3\":{\"attributes\":{\"name\":\"cust\"}},\"c4\":{\"attributes\":{\"name\":\"total\"}}}]");
		MIRLogger.init(new LogEventHandler[0]);
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_ATLAS.PRM_URL, "http://localhost/");
		options.addOption(MBI_ATLAS.PRM_LOGIN, "");
		options.addOption(MBI_ATLAS.PRM_LOAD_COLUMNS, "true");
		// The backup path is quoted so that a temporary path with spaces stays one value. The
		// caller's flags follow -pppd, which is where the second test adds -cs hive_table.
		options.addOption(MBI_ATLAS.PRM_MISCELLANEOUS, "-restore.dir \"" + home.resolve("backup") + "\" -pppd " + miscellaneous);
		return new MIRAtlasImport().run(options, manager);
	}

	@Test
	void hiveProcessQueryBecomesColumnMapsAndItsTablesTheConnectionModel() throws Exception {
		// The import and the later loadModel calls share this manager, so models the import stores
		// under work can be loaded back.
		MIRMixManager manager = new MIRMixManager(Files.createDirectories(home.resolve("work")).toFile());
		MIRDirectoryStructureModel directory = importBackup("", manager);

		MIRFolder processes = (MIRFolder) ((MIRFolder) directory.getFolderContent("Root")).getFolderContent("Processes");
		MIRDiDesignContent design = (MIRDiDesignContent) processes.getFolderContent("p1");
		MIRDiModel diModel = (MIRDiModel) manager.loadModel(design);
		assertEquals(ProfileIds.ATLAS__DI_MODEL, diModel.getMetadataOrigin().getProfileId());
		Map<String, String> maps = new TreeMap<String, String>();
		// Feature maps are keyed by destination column name, with their sources as class.column
		// joined by commas. The TreeMap sorts the keys, so cust comes before total in the expected
		// text.
		for (MIRClassifierMap classifierMap : new ObjectCollector<MIRClassifierMap>(new short[] { 76 }).collect(diModel)) {
			for (MIRFeatureMap featureMap : classifierMap.getFeatureMaps()) {
				maps.put(featureMap.getDestinationFeature().getName(),
						featureMap.getSourceFeatures().stream().map(f -> f.getClassifier().getName() + "." + f.getName()).collect(Collectors.joining(",")));
			}
		}
		// total has orders.amount as its only source: the literal 2 adds none, and the WHERE
		// column yields no map of its own.
		assertEquals("{cust=orders.customer, total=orders.amount}", maps.toString());

		// The same name, hive_table, finds both the connection the design is a client of and the
		// connection content in the directory.
		assertNotNull(design.getClientOfConnection("hive_table"));
		MIRStoreContent connection = directory.getConnectionStoreContent("hive_table");
		// The connection's model may already be attached; otherwise it is loaded through the
		// shared manager.
		MIRStoreModel connectionModel = (MIRStoreModel) (connection.getModel() != null ? connection.getModel() : manager.loadModel(connection));
		assertEquals("HIVE", connectionModel.getSystemType());
		Map<String, String> tables = new TreeMap<String, String>();
		// Every element of the sales package is cast to MIRClass, and each value lists the table's
		// columns in model order.
		connectionModel.getDesignPackage("sales").getNamespaceElements().forEach(e -> tables.put(e.getName(),
				((MIRClass) e).getFeatures().stream().map(MIRFeature::getName).collect(Collectors.joining(","))));
		assertEquals("{orders=customer,amount, summary=cust,total}", tables.toString());
	}

	@Test
	void schemaOfAConnectionNamedInConnectionSplitOptionGetsAConnectionOfItsOwn() throws Exception {
		MIRMixManager manager = new MIRMixManager(Files.createDirectories(home.resolve("work")).toFile());
		MIRDirectoryStructureModel directory = importBackup("-cs hive_table", manager);

		// With -cs hive_table, the connection is named after its schema, hive_table.sales, and no
		// connection keeps the bare name.
		assertNotNull(directory.getConnectionStoreContent("hive_table.sales"));
		assertEquals(null, directory.getConnectionStoreContent("hive_table"));
	}
}
