/*
 * Adapts JsonImport to the BridgeProxyCommon hooks by supplying options for a path, a new
 * JsonImport on each call and the native type label "Json".
 */
package MITI.bridges.filesystem.proxy.json;

import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.json.Import.JsonImport;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

public class JsonBridgeProxy extends BridgeProxyCommon
{
	public JsonBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

	/**
	 * Only the file path is set. Unlike the other proxies here, this one adds no simple model name
	 * flag, so that option stays unset for JSON.
	 */
	@Override
	protected BridgeOptions initOptions(String path)
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_FILEMCOM.BP_FILE_PATH, path);
		return options;
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		return new JsonImport();
	}

	@Override
	public String getModelNativeType()
	{
		return "Json";
	}
}
