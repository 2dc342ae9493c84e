/*
 * Adapts the ORC ImportBridge to the BridgeProxyCommon hooks by supplying options for a path, a
 * new bridge object on each call and the native type label "Orc".
 */
package MITI.bridges.filesystem.proxy.orc;

import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.orc.ImportBridge;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

public class OrcBridgeProxy extends BridgeProxyCommon
{
	public OrcBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

	/**
	 * Sets the file path and the simple model name flag as the string "true", the same pair the
	 * Avro proxy sets.
	 */
	@Override
	protected BridgeOptions initOptions(String path)
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_FILEMCOM.BP_FILE_PATH, path);
		options.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");

		return options;
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		return new ImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "Orc";
	}
}
