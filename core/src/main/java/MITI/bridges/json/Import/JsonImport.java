/*
 * Runs the JSON file import. It first checks the file with a processor that opens it and
 * recognizes its format. It then builds a store model, adds a file directory and renames the
 * model's first design package after the file's parent folder. Next it streams the file through
 * JsonMetadataLoader. With profiling on, a profiler and a samples generator are created first and
 * handed to the loader; the profiler then gets the loader's document count and is closed. A
 * metadata origin recording the profile id and source path is attached last. An invalid file, a
 * missing stream or a read error returns null.
 */
package MITI.bridges.json.Import;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.file.json.format.FileFormatRecognizerJson;
import MITI.bridges.json.Import.dataquality.JsonDataProfiler;
import MITI.bridges.json.Import.dataquality.JsonDataSamplesGenerator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRJson.MBI_JSON;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.fs.Path;

/**
 * The JSON file import: the structure of the documents of the file (see JsonMetadataLoader) as a
 * store model whose standard design package is the file's folder, whose root class is named after
 * the file. With data
 * profiling asked for, the values of the documents are profiled and sample documents kept.
 */
public class JsonImport extends ImportBridgeCommon {

	@Override
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		init(bridgeOptions);
		FileProcessorAbstract processor = getFileProcessor();
		String filePath = options.getFilePath();
		// Validation runs only when the processor initialized. The format error is logged only
		// when there is no Hadoop configuration.
		if (!processor.init(filePath, hadoopConfiguration) || !processor.validateFile(options)) {
			if (hadoopConfiguration == null) {
				MBI_FILEMCOM.ERR_INVALID_FORMAT.log(filePath);
			}
			return null;
		}
		Path path = new Path(filePath);
		MIRStoreModel model = new MIRStoreModel();
		// Example: for /data/in/orders.json the model is named orders.json with simple names, else
		// /data/in/orders.json.
		model.setName(options.isSimpleModelName() ? path.getName() : filePath);
		model.setStoreType((byte) 2);
		model.setNativeType("Json");
		MIRDataTypeLib.setDataStore(model, new MIRDataStoreVersion("FILE", 1, 0, 0));
		String folderName = path.getParent() == null ? "" : path.getParent().toString();
		MIRFileDirectory directory = new MIRFileDirectory();
		directory.setName(folderName);
		model.addDataPackage(directory);
		// Reuses the design package the model already holds rather than creating a new one, and
		// marks it as not user defined.
		MIRDesignPackage designPackage = model.getDesignPackages().first();
		designPackage.setName(folderName);
		designPackage.setUserDefined(false);

		JsonDataProfiler profiler = null;
		JsonDataSamplesGenerator samples = null;
		if (options.isDataProfilingEnabled()) {
			// The profiler and the generator use the same samples count, and the generator is
			// built around this profiler.
			profiler = new JsonDataProfiler(options.getProfileRecordsCount(), options.getProfileSamplesCount());
			samples = new JsonDataSamplesGenerator(profiler, options.getProfileSamplesCount());
		}
		JsonMetadataLoader loader = new JsonMetadataLoader(model, designPackage, directory, path.getName(),
				new MIRDataTypeConverter(new MIRDataStoreVersion("JSON", 1, 0, 0), "MIRGENERIC"), samples, profiler);
		// try-with-resources closes the stream even when loading fails; a null stream ends the
		// import without a model.
		try (InputStream in = processor.getFSDataInputStream()) {
			if (in == null) {
				return null;
			}
			loader.load(in);
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(e, e.getMessage());
			// A parse or read error is logged at debug level with its exception and as a warning
			// naming the file, and no model is returned.
			MBI_JSON.WRN_FILE_NOT_PARSED.log(filePath);
			return null;
		}
		if (profiler != null) {
			try {
				// A failure while closing the profiler is only logged at debug level, and the
				// model is still returned.
				profiler.setProfiledTopLevelObjectsCount(loader.getDocumentsCount());
				profiler.close();
			} catch (IOException e) {
				BLIB.DBG_DEBUG.log(e, e.getMessage());
			}
		}
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(profileId);
		origin.setSource(filePath);
		model.addMetadataOrigin(origin);
		return model;
	}

	/** The reader of the file: it opens the file and checks that it holds JSON. */
	@Override
	protected FileProcessorAbstract getFileProcessor() {
		// processFile only reports success and preProcessFolder does nothing; the work here lies
		// in the JSON format recognizer.
		return new FileProcessorAbstract() {
			@Override
			public FileFormatRecognizer getFileFormatRecognizer() {
				return new FileFormatRecognizerJson();
			}

			@Override
			public boolean processFile() {
				return true;
			}

			@Override
			public void preProcessFolder(String folderPath) {
			}
		};
	}
}
