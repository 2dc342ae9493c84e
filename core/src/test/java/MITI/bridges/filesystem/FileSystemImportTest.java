/*
 * Runs the file system import through ImportBridgeInterface on a lake folder written under the
 * temporary home, then loads the multi-model file the run leaves in the work folder. Before and
 * after each test, mimb.data is set to or cleared from home/data and MIRSetup is deinitialised, so
 * no setup state carries across tests. find searches the folder tree depth first by name. columns
 * lists the attributes of the chosen classes with their data types.
 */
package MITI.bridges.filesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The file system bridge run through its MIMB interface as the bridge runner runs a Java bridge,
 * on a directory written in the test: each file becomes a content of the directory structure
 * with the model its format's bridge reads, and the files of a partitioned folder one dataset.
 */
class FileSystemImportTest {

	@TempDir
	Path home;

	@BeforeEach
	void dataFolder() {
		System.setProperty("mimb.data", home.resolve("data").toString());
		// The reset follows the property change, so setup state from earlier runs is not reused
		// with the new data folder.
		MIRSetup.deinit();
	}

	@AfterEach
	void forgetDataFolder() {
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	private static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}

	private static MIRFolderContent find(MIRFolderContent content, String name) {
		// A content is checked before its children. The first match in depth-first order is
		// returned, or null when no content has that name.
		if (content.getName().equals(name)) {
			return content;
		}
		if (content instanceof MIRFolder) {
			for (MIRFolderContent child : ((MIRFolder) content).getFolderContents()) {
				MIRFolderContent found = find(child, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Map<String, String> columns(MIRStoreModel model, String className) {
		Map<String, String> columns = new LinkedHashMap<String, String>();
		model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> {
			// A null className takes every class of every design package, and an attribute without
			// a type maps to null.
			if (e instanceof MIRClass && (className == null || e.getName().equals(className))) {
				for (Iterator<?> it = ((MIRClass) e).getFeatureIterator(); it.hasNext();) {
					MIRAttribute a = (MIRAttribute) it.next();
					columns.put(a.getName(), a.getType() == null ? null : a.getType().getDataType());
				}
			}
		}));
		return columns;
	}

	@Test
	void filesBecomeContentsWithTheirModelsAndHivePartitionsOneDataset() throws Exception {
		Path root = home.resolve("lake");
		write(root.resolve("sales/orders.csv"), "id,customer,amount\n1,ACME,10.5\n2,Foo,7\n");
		// Two partition folders of the form year=value hold JSON files with different fields; the
		// second adds a nested user object.
		write(root.resolve("events/year=2023/part-0.json"), "{\"id\": 1, \"kind\": \"click\"}\n");
		write(root.resolve("events/year=2024/part-0.json"), "{\"id\": 2, \"kind\": \"view\", \"user\": {\"name\": \"x\"}}\n");

		MimbOptions options = new MimbOptions();
		options.addOption("Root directory", root.toString());
		Path work = Files.createDirectories(home.resolve("work"));
		new ImportBridgeInterface().run("FileSystemImport", work.toFile(), options, new BridgeEnvironment(new MIRSetup(home.toFile(), null)),
				MIRLogger.init(new LogEventHandler[0]));

		// The bridge leaves its result in the work folder as a multi-model file, loaded back here
		// as the directory structure.
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, MIRMIXImport.load(MIRMixManager.getMultiModelFile(work.toFile())));
		MIRFolderContent lake = null;
		for (MIRFolderContent top : directory.getFolderContents()) {
			// Keeps the first lake found; once it is set, find is no longer called for the
			// remaining top contents.
			lake = lake != null ? lake : find(top, "lake");
		}
		assertNotNull(lake);
		MIRMixManager manager = new MIRMixManager(work.toFile());

		MIRStoreContent orders = (MIRStoreContent) find(lake, "orders.csv");
		assertEquals("Csv", orders.getNativeType());
		// The native id lacks the leading slash of the absolute path, hence the prepended "/".
		assertEquals(root.resolve("sales/orders.csv").toString(), "/" + orders.getNativeId());
		MIRStoreModel ordersModel = (MIRStoreModel) manager.loadModel(orders);
		// The types follow the values: 1 and 2 give an integer, 10.5 and 7 a double, and text a
		// varchar.
		assertEquals("{id=SQL_INTEGER, customer=SQL_VARCHAR, amount=SQL_DOUBLE}", columns(ordersModel, null).toString());

		// The partitioned events folder becomes one content rather than one per file, and it sits
		// directly in lake.
		MIRStoreContent events = (MIRStoreContent) find(lake, "events");
		assertEquals("Json DataSet", events.getNativeType());
		assertEquals("lake", events.getFolder().getName());
		MIRStoreModel eventsModel = (MIRStoreModel) manager.loadModel(events);
		assertEquals("[id, kind, user, year]", columns(eventsModel, "events/*").keySet().toString());
	}
}
