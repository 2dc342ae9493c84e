/*
 * Builds store-model content for non-structural files without an import bridge.
 * createNonStructuralContent creates an empty model for the cached resource, adds the common UDPs
 * and passes the model to the inherited modelLoadedCallback. The bridge hooks and the native type
 * all return null.
 */
package MITI.bridges.filesystem.proxy.nonstructural;

import MITI.MIRException;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.common.metadata.FileSystemProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import org.apache.hadoop.conf.Configuration;

public class NonStructuralBridgeProxy extends BridgeProxyCommon
{
	public NonStructuralBridgeProxy(String namespaceName, MIRLogger logger, IFileBridgeCallBack bridgeCallback)
	{
		super(namespaceName, logger, bridgeCallback);
	}

	/**
	 * Returns null because this proxy builds no bridge options.
	 */
	@Override
	protected BridgeOptions initOptions(String path)
	{
		return null;
	}

	/**
	 * The model and the callback are both keyed by cachedObject.getResourceId(). The returned
	 * MIRContent is whatever fileStoreModelLoaded gives back for that model and type. A null
	 * cachedObject fails at the first getResourceId call, and any MIRException propagates to the
	 * caller.
	 */
	public MIRContent createNonStructuralContent(Configuration config, MetadataReader reader, MimbCacheObject cachedObject,
			short type) throws MIRException
	{
		MIRStoreModel model = FileSystemProcessorAbstract.createEmptyModel(cachedObject.getResourceId());
		FileSystemProcessorAbstract.addCommonUdps(model, cachedObject);

		return modelLoadedCallback.fileStoreModelLoaded(cachedObject.getResourceId(), model, type);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		return null;
	}

	@Override
	public String getModelNativeType()
	{
		return null;
	}
}
