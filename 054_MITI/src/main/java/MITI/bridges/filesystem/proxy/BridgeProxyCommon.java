/*
 * Base for proxies that run one file-format import bridge on a resource and return its store
 * model. Subclasses supply the bridge instance, the options for a location and the native type
 * stamped on the model. importFileModel combines these with the shared misc value and the Hadoop
 * configuration.
 */
package MITI.bridges.filesystem.proxy;

import MITI.MIRException;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import org.apache.hadoop.conf.Configuration;

public abstract class BridgeProxyCommon {
	protected String misc;
	protected MIRLogger logger;
	protected IFileBridgeCallBack modelLoadedCallback;

	protected abstract BridgeOptions initOptions(String resLocation);
	
	protected abstract IBridgeExecutable getBridgeInstance();
	
	public BridgeProxyCommon(final String misc, final MIRLogger logger, IFileBridgeCallBack modelLoadedCallback) {
		this.misc = misc;
		this.logger = logger;
		this.modelLoadedCallback = modelLoadedCallback;
	}
	
	/**
	 * Each call gets a bridge instance and sets the file-system profile on it before running. A
	 * "file:/" URI becomes a plain path: "file:/C:/data/a.csv" gives "C:/data/a.csv".
	 * "file:/home/a.csv" gives "home/a.csv", which has neither a leading slash nor a drive colon,
	 * so it becomes "/home/a.csv".
	 */
	public MIRStoreModel importFileModel(final Configuration conf, String resourceId) throws MIRException {
		String nativeColumnsType = getModelNativeType();
		IBridgeExecutable bridge = getBridgeInstance();
		setDefaultProfileId(bridge);
		if(resourceId.startsWith("file:/")) {
			StringBuilder s = new StringBuilder(resourceId);
			s.replace(0, "file:/".length(), "");
			resourceId = s.toString();
			if(!resourceId.startsWith("/") && resourceId.charAt(1) != ':') {
				resourceId = "/" + resourceId;
			}
		}
		BridgeOptions opts = initOptions(resourceId);
		opts.addOption(MBI_FILEMCOM.BP_MISCELLANEOUS, misc);
		bridge.setHadoopConfiguration(conf);
		// A null model from the bridge is returned as is, with no native type set.
		MIRStoreModel model = bridge.run(opts);
		if(model != null) {
			model.setNativeType(nativeColumnsType);
		}		
		return model;
	}
	
	public abstract String getModelNativeType();
	
	private void setDefaultProfileId(IBridgeExecutable bridge) {
		bridge.setDefaultProfileId(ProfileIds.FILE_SYSTEM__FILE);
	}
}
