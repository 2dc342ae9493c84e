/*
 * Fills in the three hooks of BridgeProxyCommon for XML files: the options naming the file to
 * read, a new W3C XML import to run, and the native type reported for the models it yields.
 */
package MITI.bridges.filesystem.proxy.xml;

import MITI.bridges.W3cXml.Import.MIRW3cXmlImport;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;

/**
 * Imports one XML file through MIRW3cXmlImport and reports the native type "Xml".
 */
public class XmlBridgeProxy extends BridgeProxyCommon
{
	public XmlBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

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
		// Each call returns a new import instance, so no import state carries over from one file
		// to the next.
		return new MIRW3cXmlImport();
	}

	@Override
	public String getModelNativeType()
	{
		return "Xml";
	}
}
