package MITI.bridges.filesystem.mimb.cache;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the model of one file of a file system bridge in the bridge cache: a file not changed
 * since its model was cached takes the cached model; the model of any other is saved, and cached.
 */
public class CacheManager {
	private final MIRMixManager manager;
	private final MIMBCache cache;
	private final MimbCacheObject cacheObject;
	private MIMBCacheResourceFile resource;

	public CacheManager(MIRMixManager manager, MIMBCache cache, MimbCacheObject cacheObject) {
		this.manager = manager;
		this.cache = cache;
		this.cacheObject = cacheObject;
	}

	private MIMBCacheResourceFile getResource() {
		if (resource == null && cache != null) {
			resource = cache.getXmiFile(cacheObject.getResourceId(), cacheObject.getModificationTime());
		}
		return resource;
	}

	/** True when the cache holds the model of the file as it is now. */
	public boolean isObjectInCache() {
		return getResource() != null && getResource().isWritten();
	}

	/**
	 * Gives the content its model file: the cached one when the cache holds it; else its model
	 * saved (and cached), after which the content lets its model go.
	 */
	public void refreshCache(MIRContent content) throws MIRException {
		if (isObjectInCache()) {
			File file = manager.getFile(content);
			if (!MIRBridgeLib.copyFile(resource.getFile(), file)) {
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(resource.getFile().getAbsolutePath(), file.getAbsolutePath()));
			}
			return;
		}
		MIRModel model = content.getModel();
		if (model == null) {
			return;
		}
		File file = manager.saveModel(content);
		if (getResource() != null) {
			if (!MIRBridgeLib.copyFile(file, resource.getFile())) {
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(), resource.getFile().getAbsolutePath()));
			}
			try {
				resource.setWritten();
			} catch (IOException e) {
				throw new MIRException(e.getMessage(), e);
			}
		}
		content.removeModel();
		model.delete();
	}
}
