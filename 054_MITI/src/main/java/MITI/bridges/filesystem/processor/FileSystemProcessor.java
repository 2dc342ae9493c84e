/*
 * Picks a metadata import bridge for one file resource and hands the resulting model to a
 * callback, reusing cached content when it is available. The format recognizers, each paired with
 * a bridge proxy, and a separate list of proxies are static and are filled once, by the first
 * instance. loadBridgeModel asks the cache first. On a miss, tryToImportContent tries the proxies
 * whose recognizer finds the resource similar, then the remaining listed proxies, then a generic
 * non-structural proxy, and stops at the first non-null content. processFile runs one proxy and
 * passes its model to the callback, and the content it returns refreshes the cache.
 */
package MITI.bridges.filesystem.processor;

import MITI.MIRException;
import MITI.bridges.PositionalFile.Import.format.FileFormatRecognizerPositional;
import MITI.bridges.W3cXml.Import.format.W3cXmlFileFormatRecognizer;
import MITI.bridges.cobolcopybook.Import.format.CobolCopybookFileFormatRecognizer;
import MITI.bridges.file.avro.format.FileFormatRecognizerAvro;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileSystemProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.mimb.FileImportBridgeInterfaceCommon;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.file.excelfile.format.FileFormatRecognizerExcel;
import MITI.bridges.file.flatfile.format.FileFormatRecognizerCsv;
import MITI.bridges.file.json.format.FileFormatRecognizerJson;
import MITI.bridges.file.orc.format.FileFormatRecognizerOrc;
import MITI.bridges.file.parquet.format.FileFormatRecognizerParquet;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.filesystem.proxy.avro.AvroBridgeProxy;
import MITI.bridges.filesystem.proxy.cobol.CobolCopybookBridgeProxy;
import MITI.bridges.filesystem.proxy.csv.CsvBridgeProxy;
import MITI.bridges.filesystem.proxy.excel.ExcelBridgeProxy;
import MITI.bridges.filesystem.proxy.json.JsonBridgeProxy;
import MITI.bridges.filesystem.proxy.nonstructural.FileFormatRecognizerNonStructural;
import MITI.bridges.filesystem.proxy.nonstructural.NonStructuralBridgeProxy;
import MITI.bridges.filesystem.proxy.orc.OrcBridgeProxy;
import MITI.bridges.filesystem.proxy.parquet.ParquetBridgeProxy;
import MITI.bridges.filesystem.proxy.pos.PosBridgeProxy;
import MITI.bridges.filesystem.proxy.xml.XmlBridgeProxy;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

public class FileSystemProcessor extends FileSystemProcessorAbstract {
	protected final String serverName;

	protected String misc;
	protected MIRLogger logger;
	/**
	 * Callback that turns an imported store model into content, reads cached content and supplies
	 * the cache manager. It is also passed into every proxy built in registerExecutors.
	 */
	protected IFileBridgeCallBack loadModelBridgeCallBack;

	/**
	 * Shared by all instances. Insertion order is the order in which recognizers are tried, so the
	 * non-structural pair is checked first and CSV last.
	 */
	protected static final LinkedHashMap<FileFormatRecognizer, BridgeProxyCommon> registeredRecognizers = new LinkedHashMap<FileFormatRecognizer, BridgeProxyCommon>();
	/**
	 * Proxies tried when no similar recognizer produced content. It covers the same formats as the
	 * map except the non-structural one, each as a separately constructed proxy.
	 */
	protected static final ArrayList<BridgeProxyCommon> registeredExecutors = new ArrayList<BridgeProxyCommon>();
	
	/**
	 * The fields are assigned before registerExecutors because the proxies are built from them.
	 * The static collections are filled only while empty, so their proxies keep the misc, logger
	 * and callback of the first instance created.
	 */
	public FileSystemProcessor(final String serverName, final String misc, final MIRLogger logger, IFileBridgeCallBack loadModelBridgeCallBack) {
		this.serverName = serverName;
		this.misc = misc;
		this.logger = logger;
		this.loadModelBridgeCallBack = loadModelBridgeCallBack;
		registerExecutors();		
	}

	protected void registerExecutors() {
		if(registeredRecognizers.size() == 0) {
			registeredRecognizers.put(new FileFormatRecognizerNonStructural(),  new NonStructuralBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredRecognizers.put(new FileFormatRecognizerJson(),  new JsonBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredRecognizers.put(new FileFormatRecognizerAvro(), new AvroBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredRecognizers.put(new FileFormatRecognizerParquet(), new ParquetBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredRecognizers.put(new FileFormatRecognizerExcel(), new ExcelBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredRecognizers.put(new W3cXmlFileFormatRecognizer(), new XmlBridgeProxy(misc, logger, loadModelBridgeCallBack));
			// The COBOL copybook pair is added only when every entry of
			// cobolThirdPartyDependencies appears in the class path. Otherwise that format is
			// absent from both collections.
			if(checkIsFormatEnabled(FileImportBridgeInterfaceCommon.cobolThirdPartyDependencies)) {
				registeredRecognizers.put(new CobolCopybookFileFormatRecognizer(), new CobolCopybookBridgeProxy(misc, logger, loadModelBridgeCallBack));
			}
			registeredRecognizers.put(new FileFormatRecognizerOrc(), new OrcBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredRecognizers.put(new FileFormatRecognizerPositional(), new PosBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredRecognizers.put(new FileFormatRecognizerCsv(), new CsvBridgeProxy(misc, logger, loadModelBridgeCallBack));
		}
		if(registeredExecutors.size() == 0) {
			registeredExecutors.add(new JsonBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredExecutors.add(new AvroBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredExecutors.add(new ParquetBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredExecutors.add(new ExcelBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredExecutors.add(new XmlBridgeProxy(misc, logger, loadModelBridgeCallBack));
			if(checkIsFormatEnabled(FileImportBridgeInterfaceCommon.cobolThirdPartyDependencies)) {
				registeredExecutors.add(new CobolCopybookBridgeProxy(misc, logger, loadModelBridgeCallBack));
			}
			registeredExecutors.add(new OrcBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredExecutors.add(new PosBridgeProxy(misc, logger, loadModelBridgeCallBack));
			registeredExecutors.add(new CsvBridgeProxy(misc, logger, loadModelBridgeCallBack));
		}
	}

	/**
	 * A non-structural proxy builds content directly from the metadata reader. Any other proxy
	 * imports a store model by resource id, and that model gets the common UDPs and goes to the
	 * callback. Null is returned when no model comes back or there is no callback, and the callers
	 * take null as a signal to try the next proxy.
	 */
	protected MIRContent processFile(final Configuration conf, final MetadataReader metadataReader, MimbCacheObject cacheObject, final short objectType, final BridgeProxyCommon bridge) throws MIRException {
		if(bridge instanceof NonStructuralBridgeProxy) {
			return ((NonStructuralBridgeProxy) bridge).createNonStructuralContent(conf, metadataReader, cacheObject, objectType);
		}
		Object scm = null;
		MIRStoreModel storeModel = bridge.importFileModel(conf, cacheObject.getResourceId());
		if (storeModel != null && loadModelBridgeCallBack != null) { 
			addCommonUdps(storeModel, cacheObject);
			return loadModelBridgeCallBack.fileStoreModelLoaded(cacheObject.getResourceId(), storeModel, objectType);
		}
		return null;		
	}
	
	/**
	 * Proxies already run during the extension pass, checked by the executor pass so that it skips
	 * them.
	 */
	ArrayList<BridgeProxyCommon> recognizedByExtensionExecutors = new ArrayList<BridgeProxyCommon>();  
	@Override
	public  boolean loadBridgeModel(final Configuration conf, final MetadataReader metadataReader, MimbCacheObject cacheObject, final short objectType) {
		CacheManager cacheManager = loadModelBridgeCallBack.getCacheManager(cacheObject);
		MIRContent content;
		Object scm = null;
		try {
			content = tryToLoadContentFromCache(cacheObject, objectType, cacheManager);
			if(content == null) {
				content = tryToImportContent(conf, metadataReader, cacheObject, objectType);
			}
			if(content != null) {
				cacheManager.refreshCache(content);
			}
		} catch (MIRException e) {
			BLIB.DBG_DEBUG.log(e, "Failed to load bridge model. ");
		}
		return false;
	}

	/**
	 * Three stages run in fixed order, each only if content is still null: proxies whose
	 * recognizer finds the resource similar, then listed proxies not yet tried, then a fresh
	 * non-structural proxy as the last resort.
	 */
	protected MIRContent tryToImportContent(final Configuration conf, final MetadataReader metadataReader, MimbCacheObject cacheObject, final short objectType) throws MIRException {
		MIRContent content = null;
		if(content == null && registeredRecognizers.size() != 0) {
			//recognize by extensions and opt in to the most suitable executor 
			content = tryToLoadContentUsingSimilarRegisteredRecognizers(conf, metadataReader, cacheObject, objectType);
		}
		if(content == null && registeredExecutors.size() != 0) {
			// recognize by executors
			content = tryToLoadUsingAllRegisteredExecutors(conf, metadataReader, cacheObject, objectType);
		}
		if(content == null) {
			// recognize by generic bridge....
			content = processFile(conf, metadataReader, cacheObject, objectType, new NonStructuralBridgeProxy(misc, logger, loadModelBridgeCallBack));
		}
		return content;
	}
	
	/**
	 * Walks registeredExecutors in list order and skips any proxy contained in
	 * recognizedByExtensionExecutors. It returns the first non-null content, or null if none
	 * succeed. An MIRException from one proxy ends the loop and propagates.
	 */
	private MIRContent tryToLoadUsingAllRegisteredExecutors(final Configuration conf, final MetadataReader metadataReader,
			MimbCacheObject cacheObject, final short objectType) throws MIRException {
		MIRContent content;
		for(BridgeProxyCommon executor:registeredExecutors) {
			if(!recognizedByExtensionExecutors.contains(executor)) {
				content = processFile(conf, metadataReader, cacheObject, objectType, executor);
				if(content != null) {
					return content;
				}
			}
		}		
		return null;
	}

	/**
	 * Each similar recognizer's proxy is recorded before it runs, so the later pass can skip it
	 * even if it throws. The first non-null content wins. The names of similar formats that
	 * produced nothing are joined for a warning: if FileFormatRecognizerJson and then
	 * W3cXmlFileFormatRecognizer both yield null, the text is "Json and W3cXml".
	 */
	protected MIRContent tryToLoadContentUsingSimilarRegisteredRecognizers(final Configuration conf, final MetadataReader metadataReader,
			MimbCacheObject cacheObject, final short objectType)
			throws MIRException {
		MIRContent content;
		String connector = "";
		StringBuilder possibleFormatNames = new StringBuilder();
		for(Map.Entry<FileFormatRecognizer, BridgeProxyCommon> entry:registeredRecognizers.entrySet()) {
			if(entry.getKey().isSimilar(cacheObject.getResourceId())) {
				recognizedByExtensionExecutors.add(entry.getValue());
				content = processFile(conf, metadataReader, cacheObject, objectType, entry.getValue());
				if(content != null) {
					return content;
				}
				possibleFormatNames.append(connector + entry.getKey().getClass().getSimpleName().replace("FileFormatRecognizer", ""));
				connector = " and ";
			}
		}		
		// The wrong-format warning is logged only when at least one similar recognizer yielded
		// nothing and the resource does not have a TXT extension.
		if(!possibleFormatNames.toString().equals("") && !FileFormatRecognizer.SupportedExtensions.TXT.isExtensionOf(cacheObject.getResourceId())) {
			MBI_FILEMCOM.WRONG_FILE_FORMAT.log(cacheObject.getResourceId(), possibleFormatNames.toString());
		}
		return null;		
	}



	/**
	 * Uses the cache manager obtained for this cache object. On a hit, the callback rebuilds
	 * content from the resource id, its extension and the object type. A resource with no
	 * extension is looked up with an empty string instead of null.
	 */
	protected MIRContent tryToLoadContentFromCache(MimbCacheObject cacheObject, final short objectType, CacheManager cacheManager) throws MIRException {
		if (cacheManager.isObjectInCache()) {
			String ext = FileNameParser.parse(cacheObject.getResourceId()).getFileExtension();
			ext = ext == null ? "" : ext;
			return loadModelBridgeCallBack.getFileStoreModelContent(cacheObject.getResourceId(), ext, objectType);
		}
		return null;
	}
	
	private boolean checkIsFormatEnabled(String [] classes) {
		return checkIsFormatEnabled(classes, null);
	}
	
	/**
	 * A format is enabled only if each listed fragment occurs as a substring of java.class.path,
	 * with separators normalised on both sides. An empty array counts as enabled. The disabled
	 * message is logged only when an option name is given, so the one-argument form checks
	 * silently.
	 */
	private boolean checkIsFormatEnabled(String [] classes, String formatOptionName) {
		for(String classToCheck:classes) {
			if(!preparePath(System.getProperty("java.class.path")).contains(preparePath(classToCheck))) {
				if(formatOptionName != null)
					MBI_FILESYSM.FORMAT_DISABLED.log(formatOptionName);
				return false;
			}
		}
		return true;
	}
	/**
	 * Rewrites both backslashes and forward slashes to the platform separator, so "lib/x.jar"
	 * becomes "lib\x.jar" on Windows and fragments match however they were written.
	 */
	private String preparePath(String p) {
		
		return p.replace("\\", File.separator).replace("/", File.separator);
	}
}
