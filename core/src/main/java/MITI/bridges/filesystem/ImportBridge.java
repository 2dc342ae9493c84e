package MITI.bridges.filesystem;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.processor.FileSystemProcessor;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.walker.FilesIterator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

/**
 * The file system bridge: walks the folders under the root directory (with the include and
 * exclude filters), hands each file to the bridge of its format, and builds the directory
 * structure of the files' models, the files of a partitioned folder merged into one dataset. The
 * models go to the files of the mix manager and to the bridge cache, from which an unchanged file
 * takes its model the next time.
 */
public class ImportBridge extends JavaBridge implements MultiModelImport, ModelTest, Browse, IFileBridgeCallBack {

	protected MIRLogger logger;
	protected MIRMixManager manager;
	protected MIMBCache cache;
	protected DirectoryStructureBuilder directoryBuilder;
	protected Configuration config;
	protected FilesIterator filesIterator;
	private ImportOptions options;

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException {
		init(bridgeOptions);
		manager = mixManager;
		String hostName = getHostName();
		cache = new MIMBCache("FileSystem", (hostName + "." + options.getRootFolderPath()).replaceAll("[\\\\:/]", "."), 7, 0);
		directoryBuilder = new DirectoryStructureBuilder(manager, generateMetadataOrigin(), options.getRootElementName(), options);
		FileSystemProcessor processor = new FileSystemProcessor(hostName, options.getMisc(), logger, this);
		filesIterator = new FilesIterator(processor, options, config);
		filesIterator.iterate(options.getRootFolderPath());
		mergePartitions();
		filesIterator.printStatistic();
		return directoryBuilder.getDirectory();
	}

	private static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "localhost";
		}
	}

	/** Reads the options of the bridge and the Hadoop configuration they set. */
	protected void init(BridgeOptions bridgeOptions) throws MIRException {
		logger = MIRLogger.getLogger();
		ImportOptions importOptions = createOptionsInstance();
		String root = bridgeOptions.getValue(MBI_FILESYSM.BP_ROOT_DIR, true).trim();
		if (!new File(root).isDirectory()) {
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(root, "Not a directory"));
		}
		importOptions.setMiscellaneous(bridgeOptions.getValue(MBI_FILEMCOM.BP_MISCELLANEOUS, false));
		importOptions.setFolderRootPath(new File(root).getAbsolutePath());
		importOptions.setIncludeFilter(bridgeOptions.getValue(MBI_FILEMCOM.BP_INCLUDE_FILTER, false));
		importOptions.setExcludeFilter(bridgeOptions.getValue(MBI_FILEMCOM.BP_EXCLUDE_FILTER, false));
		importOptions.setPartitionsFilter(bridgeOptions.getValue(MBI_FILEMCOM.BP_PARTITION_FILTER, false));
		String sampleSize = bridgeOptions.getValue(MBI_FILESYSM.BP_PARTITIONING_SAMPLE_SAIZE, false).trim();
		importOptions.setSampleSize(sampleSize.isEmpty() ? 0 : Integer.parseInt(sampleSize));
		setOptions(importOptions);
		setHadoopConfigFromMisc(importOptions);
	}

	/** The options of the import: those set, else new ones. */
	public ImportOptions getOptions() {
		if (options == null) {
			options = createOptionsInstance();
		}
		return options;
	}

	public void setOptions(ImportOptions options) {
		this.options = options;
	}

	protected ImportOptions createOptionsInstance() {
		return new ImportOptions();
	}

	/** The Hadoop configuration, with the settings of -hadoop key1=value1;key2=value2. */
	protected void setHadoopConfigFromMisc(ImportOptions importOptions) {
		config = new Configuration();
		String settings = importOptions.getMiscOptionsMap().get("-hadoop");
		if (settings == null) {
			return;
		}
		for (Map.Entry<String, String> setting : Exec.getEnvVars(settings.replace(';', ' ')).entrySet()) {
			if (!setting.getValue().isEmpty()) {
				config.set(setting.getKey(), setting.getValue());
			}
		}
	}

	/** Merges the files of each partitioned folder into its dataset (dropping the folders it cannot, when sampling). */
	protected void mergePartitions() throws MIRException {
		directoryBuilder.mergePartitionedModels(getOptions().getSampleSize() > 0);
	}

	@Override
	public CacheManager getCacheManager(MimbCacheObject cacheObject) {
		return new CacheManager(manager, cache, cacheObject);
	}

	@Override
	public MIRContent fileStoreModelLoaded(String resourceId, MIRStoreModel model, short objectType) {
		return directoryBuilder.buildStoreModelContent(getPlacePath(resourceId), model, objectType);
	}

	@Override
	public MIRContent getFileStoreModelContent(String resourceId, String extension, short objectType) {
		return directoryBuilder.buildStoreModelContent(getPlacePath(resourceId), getNativeType(extension), objectType);
	}

	/** The path a file takes in the tree: that of the file a merged file stands for, else its own. */
	private String getPlacePath(String resourceId) {
		if (filesIterator != null) {
			String alias = filesIterator.getPartitionedJSONFilePathAliases().get(resourceId);
			if (alias != null) {
				return alias;
			}
		}
		return resourceId;
	}

	/** The native type of the models of the files of the extension, as their bridges give it. */
	private static String getNativeType(String extension) {
		switch (extension.toLowerCase(Locale.ROOT)) {
		case "csv":
		case "txt":
			return "Csv";
		case "json":
			return "Json";
		case "avro":
			return "Avro";
		case "parquet":
			return "Parquet";
		case "orc":
			return "Orc";
		case "xls":
		case "xlsx":
			return "Xlsx";
		case "xml":
			return "Xml";
		case "cpy":
			return "Cobol";
		case "pos":
			return "Positional";
		default:
			return extension;
		}
	}

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		MBI_FILEMCOM.MSG_TEST_EXECUTED.log();
		init(bridgeOptions);
		return true;
	}

	/**
	 * The folders below the directory asked for, else (no directory, or the browsed parameter
	 * named) below the root directory.
	 */
	@Override
	public MIRDirectoryStructureModel browse(String path, BridgeOptions bridgeOptions) throws MIRException {
		String root = bridgeOptions.getValue(MBI_FILESYSM.BP_ROOT_DIR, false).trim();
		File start = new File(path == null || !new File(path.trim()).isDirectory() ? root : path.trim());
		if (!start.isDirectory()) {
			return null;
		}
		MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
		model.setName(start.getAbsolutePath());
		model.setType((byte) 3);
		model.addMetadataOrigin(generateMetadataOrigin());
		File[] children = start.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory() && !child.getName().startsWith(".")) {
					MIRFolder folder = new MIRFolder();
					folder.setName(child.getName());
					folder.setNativeId(child.getAbsolutePath());
					model.addFolderContent(folder);
				}
			}
		}
		return model;
	}
}
