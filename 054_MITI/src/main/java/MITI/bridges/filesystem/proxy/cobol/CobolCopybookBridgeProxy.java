/*
 * Adapts the COBOL copybook importer to the BridgeProxyCommon hooks by supplying its option set
 * for a path, a new MIRCobolCopybookImport and the native type label "Cobol".
 */
package MITI.bridges.filesystem.proxy.cobol;

import MITI.bridges.cobolcopybook.Import.MIRCobolCopybookImport;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRCobolCopybook.MBI_CBCB;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

public class CobolCopybookBridgeProxy extends BridgeProxyCommon
{
	public CobolCopybookBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

	/**
	 * Unlike the other proxies here, the path goes under the copybook key MBI_CBCB.BP_FILE rather
	 * than MBI_FILEMCOM.BP_FILE_PATH. The simple model name flag is still the string "true".
	 */
	@Override
	protected BridgeOptions initOptions(String path)
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_CBCB.BP_FILE, path);
		options.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
		return options;
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		return new MIRCobolCopybookImport();
	}

	@Override
	public String getModelNativeType()
	{
		return "Cobol";
	}
}
