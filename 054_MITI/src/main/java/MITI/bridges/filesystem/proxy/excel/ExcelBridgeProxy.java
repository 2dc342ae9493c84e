/*
 * Adapts the Excel ImportBridge to the BridgeProxyCommon hooks by supplying options for a path, a
 * new bridge object and the native type label "Xlsx".
 */
package MITI.bridges.filesystem.proxy.excel;

import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.excelfile.ImportBridge;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

public class ExcelBridgeProxy extends BridgeProxyCommon
{
	public ExcelBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

	/**
	 * Sets the same two options as the Avro and ORC proxies, the "true" simple model name flag and
	 * the file path, but adds them in the reverse order.
	 */
	@Override
	protected BridgeOptions initOptions(String path)
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
		options.addOption(MBI_FILEMCOM.BP_FILE_PATH, path);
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
		return "Xlsx";
	}
}
