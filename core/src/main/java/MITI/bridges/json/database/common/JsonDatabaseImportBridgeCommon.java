package MITI.bridges.json.database.common;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.json.Import.JsonImport;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * The import from a JSON document database: the documents of each collection asked for are
 * exported to a JSON file of the output folder (Database/name.json), whose structure the JSON
 * import reads into the store model of the collection; the directory structure holds a content
 * for each collection, its model saved through the mix manager.
 */
public abstract class JsonDatabaseImportBridgeCommon extends JavaBridge implements MultiModelImport, ModelTest, Browse, IFileBridgeCallBack {

	protected MIRLogger logger;
	protected MIRMixManager manager;
	private JsonDatabaseImportOptionsCommon options;
	private MIRDirectoryStructureModel directory;

	protected abstract void createOptions(BridgeOptions bridgeOptions) throws MIRException;

	/** Writes the documents of the collections asked for to the folder (Database/name.json). */
	protected abstract void exportDatabaseJson(File exportFolder, JsonDatabaseImportOptionsCommon options) throws MIRException;

	protected abstract boolean testConnection();

	protected abstract String getDirectoryStructureModelRootName();

	protected abstract String getBridgeName();

	/** The system type of the store models of the collections. */
	public String getSystemType() {
		return "JSON";
	}

	protected void init(BridgeOptions bridgeOptions) throws MIRException {
		logger = MIRLogger.getLogger();
		createOptions(bridgeOptions);
	}

	protected void setOptions(JsonDatabaseImportOptionsCommon options) {
		this.options = options;
	}

	protected void createJsonOutputTempDirectory(JsonDatabaseImportOptionsCommon options) throws MIRException {
		options.setOutputDirectory(MIRBridgeLib.makeTempDir(getBridgeName()));
	}

	/** The collections of the database the options ask for (all when they name none), by name. */
	protected Set<String> validateSchemaOption(IJsonDocumentsLoader loader) throws MIRException {
		Set<String> selected = new TreeSet<String>();
		for (String name : loader.getAllCollectionsNames()) {
			if (options.getCollectionsPrinter() == null || options.getCollectionsPrinter().isPrinted(name)) {
				selected.add(name);
			}
		}
		return selected;
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException {
		init(bridgeOptions);
		manager = mixManager;
		directory = new MIRDirectoryStructureModel();
		directory.setName(getDirectoryStructureModelRootName());
		directory.setImportDate(MIRDate.getCurrentDate());
		directory.addMetadataOrigin(generateMetadataOrigin());
		File exportFolder = options.getOutputDirectory();
		exportDatabaseJson(exportFolder, options);
		File[] files = new File(exportFolder, "Database").listFiles((dir, name) -> name.endsWith(".json"));
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				String name = file.getName().substring(0, file.getName().length() - ".json".length());
				BridgeOptions fileOptions = new BridgeOptions();
				fileOptions.addOption(MBI_FILEMCOM.BP_FILE_PATH, file.getAbsolutePath());
				fileOptions.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
				MIRStoreModel model = new JsonImport().run(fileOptions);
				if (model == null) {
					continue;
				}
				model.setName(name);
				MIRDataTypeLib.setDataStore(model, new MIRDataStoreVersion(getSystemType(), 1, 0, 0));
				MIRContent content = fileStoreModelLoaded(name, model, (short) 0);
				getCacheManager(new MimbCacheObject(name, MIRDate.getCurrentDate(), file.length())).refreshCache(content);
			}
		}
		return directory;
	}

	/** The collection's models are saved each run: none is kept in the bridge cache. */
	@Override
	public CacheManager getCacheManager(MimbCacheObject cacheObject) {
		return new CacheManager(manager, null, cacheObject);
	}

	/** The content of the collection in the directory structure, holding its model. */
	protected MIRContent createDatabaseStoreContent(String name, MIRStoreModel model) {
		MIRContent content = createIncrementalDatabaseStoreContent(name, model.getNativeType());
		content.addModel(model);
		return content;
	}

	/** The content of the collection in the directory structure, its model to come. */
	protected MIRContent createIncrementalDatabaseStoreContent(String name, String nativeType) {
		return createContent(name, name, nativeType, directory);
	}

	/** A content of the structure, named, with its native id and type. */
	protected MIRContent createContent(String name, String nativeId, String nativeType, MIRDirectoryStructureModel model) {
		MIRStoreContent content = new MIRStoreContent();
		content.setName(name);
		content.setNativeId(nativeId);
		content.setNativeType(nativeType == null ? "" : nativeType);
		content.setLastModificationTime(MIRDate.getCurrentDate());
		model.addFolderContentUniqueName(content);
		return content;
	}

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		init(bridgeOptions);
		boolean connected = testConnection();
		if (!connected) {
			BLIB.DBG_DEBUG.log("Failed to connect to " + options.getConnectionString());
		}
		return connected;
	}
}
