/*
 * Adapts the flat-file ImportBridge for CSV files to the BridgeProxyCommon hooks by supplying
 * options for a path, a new bridge object and the native type label "Csv".
 */
package MITI.bridges.filesystem.proxy.csv;

import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.flatfile.ImportBridge;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

public class CsvBridgeProxy extends BridgeProxyCommon
{
	public CsvBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

	/**
	 * Adds the path, the inherited misc field as the miscellaneous option, and the "true" simple
	 * model name flag. Because misc is read here, the bridge receives whatever value misc holds
	 * when initOptions runs.
	 */
	@Override
	protected BridgeOptions initOptions(String path)
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_FILEMCOM.BP_FILE_PATH, path);
		options.addOption(MBI_FILEMCOM.BP_MISCELLANEOUS, this.misc);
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

		return "Csv";
	}
}
