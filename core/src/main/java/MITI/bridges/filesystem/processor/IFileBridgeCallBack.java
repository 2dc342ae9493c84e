package MITI.bridges.filesystem.processor;

import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRStoreModel;

/**
 * What a file system bridge does with the files its processor reads: where their models are
 * cached, and the content of its directory structure each file becomes.
 */
public interface IFileBridgeCallBack {

	/** The cache manager of the file. */
	CacheManager getCacheManager(MimbCacheObject cacheObject);

	/** The content of the file whose model a format bridge has just read. */
	MIRContent fileStoreModelLoaded(String resourceId, MIRStoreModel model, short objectType);

	/** The content of the file whose model the cache holds (its extension tells its format). */
	MIRContent getFileStoreModelContent(String resourceId, String extension, short objectType);
}
