/*
 * Configures the Parquet import bridge for one file by overriding the base proxy's hooks. It
 * supplies bridge options built from the file path, a new ImportBridge instance and the native
 * type label "Parquet".
 */
package MITI.bridges.filesystem.proxy.parquet;

import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.parquet.ImportBridge;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

/**
 * A proxy to Parquet bridge called in order to import metadata of a Parquet
 * file
 */
public class ParquetBridgeProxy extends BridgeProxyCommon {

	public ParquetBridgeProxy(String logFile, MIRLogger log, IFileBridgeCallBack cb) {
		super(logFile, log, cb);
	}

	@Override
	protected BridgeOptions initOptions(String filePath) {
		BridgeOptions options = new BridgeOptions();
		// The path goes under the shared file-metadata key, unlike the positional proxy, which
		// uses its own positional-file key.
		options.addOption(MBI_FILEMCOM.BP_FILE_PATH, filePath);
		options.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
		// misc is inherited from BridgeProxyCommon and is passed through unchanged as the
		// miscellaneous option.
		options.addOption(MBI_FILEMCOM.BP_MISCELLANEOUS, misc);
		return options;
	}

	@Override
	protected IBridgeExecutable getBridgeInstance() {
		return new ImportBridge();
	}

	@Override
	public String getModelNativeType() {
		return "Parquet";
	}

}
