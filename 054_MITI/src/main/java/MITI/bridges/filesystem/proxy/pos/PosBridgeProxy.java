/*
 * Configures the positional-file import bridge for one file by overriding the base proxy's hooks.
 * It supplies options built from the file path, a new MIRPositionalFileImport per call and the
 * label "Positional".
 */
package MITI.bridges.filesystem.proxy.pos;

import MITI.bridges.PositionalFile.Import.MIRPositionalFileImport;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRPositionalFile.MBI_POSFILE;
import MITI.util.log.MIRLogger;

/**
 * A proxy to Positional filebridge to import metadata of Positional files
 */
public class PosBridgeProxy extends BridgeProxyCommon {
	

	public PosBridgeProxy(String logFile,MIRLogger log, IFileBridgeCallBack cb)
    {
       super(logFile,log,cb);
    }

	@Override
	protected BridgeOptions initOptions(String filePath)
	{
		BridgeOptions options = new BridgeOptions();
		// The path is keyed by the positional bridge's own BP_FILE option. The simple-model-name
		// and miscellaneous options reuse the common file-metadata keys.
		options.addOption(MBI_POSFILE.BP_FILE, filePath);
		options.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
		options.addOption(MBI_FILEMCOM.BP_MISCELLANEOUS, misc);
		return options;
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// A new bridge object is created on each call rather than reused.
		return new MIRPositionalFileImport();
	}
	
	@Override
	public String getModelNativeType()
	{
		return "Positional";
	}
	
}
