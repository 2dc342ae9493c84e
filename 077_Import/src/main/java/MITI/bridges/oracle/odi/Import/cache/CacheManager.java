package MITI.bridges.oracle.odi.Import.cache;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Cache Manager is designed to save and restore cached xmi-files
 * with content of particular content objects named by uniques ids
 * and corresponding runtime keys
 */
public class CacheManager {

	protected  boolean useCachedResults = false;
	protected MIMBCacheResourceFile resource = null;
	protected File cacheFile = null;
	protected boolean isInCache = false;
    protected String objectType;

    /**
     * Static, so they are shared by every instance. setMIRCacheEnv() must run before any instance
     * checks or refreshes the cache while caching is on.
     */
    protected static MIRMixManager mixManager;
    protected static MIMBCache cache;

    /**
     * Set up cache environment
     * @param miMixManager MIX Manager
     * @param miCache      Cache
     */
    public static void setMIRCacheEnv(MIRMixManager miMixManager, MIMBCache miCache) {
    	
    	mixManager = miMixManager;
    	cache = miCache;
    }

	/**
	 * Creates Cache Manager instance
	 */
	public CacheManager(String objectType, boolean useCachedResults) {
        this.objectType = objectType;
		this.useCachedResults = useCachedResults;
        if (useCachedResults)
            BridgeUtils.statusMsg("Created cache manager for '" + objectType + "'");
	}
	
	public static String getMIMBCacheBridgeEnvironmentId( String bridgeId, String environmentId, String cacheId, String suffix){
		// Example: ("odi", "env1", "42", "x") gives "odi:env1:42".
		return String.format("%s:%s:%s", bridgeId, environmentId, cacheId, suffix);
	}
	
	/**
	 * Registers new content object resource location in the Cache <br/>
	 * and checks if there is already content in the cache with supplied ID <br/>
	 * @param resourceId
	 * @param objectModificationTime object's last modification time marker
	 * @return true if the object is in cache, false - otherwise
	 * @throws MIRException
	 */
	private boolean isObjectInCache(String resourceId, MIRDate objectModificationTime) throws MIRException {

		// When caching is off, resource, cacheFile and isInCache keep their previous values.
		if (!useCachedResults)
			return false;

		BridgeUtils.statusMsg(	"Checking cache for '" + objectType + "' ...");
		this.resource = cache.getXmiFile(resourceId, objectModificationTime);
		this.cacheFile = resource.getFile();
		this.isInCache = resource.isWritten();
		
		if (isInCache)
			BridgeUtils.statusMsg("\tfound in cache '"+objectType+"' with id " + resourceId);
		else
			BridgeUtils.statusMsg("\tnot found in cache - created new cache file: " + this.cacheFile.getName());

		return isInCache;
	}

	/**
	 * Loads the content from cache if it is there, otherwise saves the model
	 * (and stores it in cache when caching is in use)
	 * @throws MIRException
	 */
	public void refreshCache(MIRContent model) throws MIRException {
		refreshCache(model, true);
	}

	/**
	 * Acts on the state left by the last isObjectInCache() call on this instance, so call that
	 * first for each object. A null model only marks the registered resource as written. With
	 * caching on but no cache file registered, nothing is saved.
	 */
	public void refreshCache(MIRContent model, boolean keepResource) throws MIRException {

		if (model == null) {
			try {
				if (resource != null)
					resource.setWritten();
			}
			catch (IOException e) {
				throw new MIRException("Cache can't process null content: " + e.getMessage());
			}
			return;
		}

		if (isInCache) {
			File file = mixManager.getFile(model);
			// Need to copy cache file to XMI solution file
			if(! MIRBridgeLib.copyFile(this.cacheFile, file)){
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(cacheFile.getAbsolutePath(), file.getAbsolutePath() ));
			}
			
			BridgeUtils.statusMsg("\tloaded from cache '"+objectType+"' file:" + cacheFile.getName());
			// On a cache hit, the runtime key comes from the modification time of the copied file,
			// not of the cache file.
			setModelKey(model, MIRBridgeLib.getLastModificationTime(file)); 
		} else {
			if (useCachedResults) { 		// the model should be in cache
				if (this.cacheFile != null) {
					File modelFile = mixManager.saveModel(model);
					BridgeUtils.statusMsg("\tsaved model '" + model.getModel().getName() + "' to cache");
					String modelRuntimeKey = MIRBridgeLib.getLastModificationTime(modelFile); 
					
				    // The key is set on the in-memory model after it has been saved, so the file
				    // copied into the cache does not carry it.
				    setModelKey(model, modelRuntimeKey);
					
					if(! FileUtil.copy(modelFile, this.cacheFile)){
						throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(modelFile.getAbsolutePath(), cacheFile.getAbsolutePath() ));
					}
					
					try {
						this.resource.setWritten();
					}
					catch (IOException e) {
						throw new MIRException("Cache saving error: " + e.getMessage());
					}

					// Unloads only after the cache file is copied and marked written, so the model
					// is no longer needed in memory.
					AbstractDirectoryProcessor.unloadModel(model.getModel(), keepResource);
				}
			} else {
				setModelKey(model, MIRBridgeLib.getLastModificationTime(mixManager.saveModel(model)));
				BridgeUtils.debugMsg("\tsaved model '" + model.getModel().getName() + "'");
				AbstractDirectoryProcessor.unloadModel(model.getModel(), keepResource);
			}
		}
	}
	
	/**
	 * Checks if content of object is already in cache <br/>
	 * using the object's resource ID and last modification time
	 * @param co cacheable object
	 * @return true if the object is in cache, false - otherwise
	 * @throws MIRException
	 */
	public boolean isObjectInCache(CacheableObjectAbstract co) throws MIRException {
		MIRDate lastDate = co.getLastDate();
		return isObjectInCache(co.getResourceId(objectType), lastDate);
	}

	/**
	 * Build global Id for cached content in Global Aliases <br/>
	 * NOT in use
	 * @param globalId
	 * @param lastModificationTime
	 * @return global id with the time marker appended
	 */
	protected String getGlobalId(String globalId, MIRDate lastModificationTime) {
		// Example: globalId "G" with a time of 1000 ms gives "G-tm:1000".
		return globalId + "-tm:" + lastModificationTime.get().getTimeInMillis();
	}

	/**
	 * Adds runtime part to content ModelKey of the cached model <br/>
	 * @param modelKey - original Model Key
	 * @param runtimePartOfModelKey  to be added in RT part of the whole modelKey
	 * @return new model key <br/>
	 */
	protected String buildModelKeyRuntimePart(	String modelKey, String runtimePartOfModelKey) {
		// Example: key "K" with runtime part "R" gives "K@R".
		return modelKey + "@" + runtimePartOfModelKey;
	}

    /**
     * Set model key to content
     * @param co content
     * @param rt run time part of key
     */
    protected void setModelKey(MIRContent co, String rt) {
        String key = co.getModelKey();
        // An empty key is replaced. Otherwise each call appends another part, so two calls on "K"
        // give "K@R1@R2".
        if (BridgeUtils.isNullOrEmpty(key))
            co.setModelKey(rt);
        else
            co.setModelKey(buildModelKeyRuntimePart(key, rt));
    }
}
