/*
 * Adapts the Avro ImportBridge to the BridgeProxyCommon hooks by supplying the option set for a
 * file path, a bridge object and the native type label "Avro".
 */
package MITI.bridges.filesystem.proxy.avro;

import MITI.bridges.file.avro.ImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

public class AvroBridgeProxy extends BridgeProxyCommon
{
	public AvroBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

	/**
	 * The options hold the file path and the simple model name flag, which is passed as the string
	 * "true".
	 */
	@Override
	protected BridgeOptions initOptions(String path)
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_FILEMCOM.BP_FILE_PATH, path);
		options.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
		return options;
	}

	/**
	 * Each call returns a new ImportBridge, so no bridge state carries over between calls.
	 */
	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		return new ImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "Avro";
	}
}
