/*
 * Keeps a cached copy of a directory structure model between runs and restores folder and
 * connection links from it onto a freshly imported model. All of its state is static.
 * setDirectoryStructureModelResourceId must run first, because initCachedDirectoryStructureModel
 * reads that id to register the cache entry, records whether it was already written, and loads the
 * cached model if so. loadCachedLinks then matches store contents by case-insensitive path, adds
 * the links that are missing and saves the imported model. saveDirectoryStructureModelToCache
 * writes the imported model into the cache file and marks the entry written. Both do nothing when
 * useCachedResults is false and use the mixManager set through the inherited setMIRCacheEnv.
 */
package MITI.bridges.oracle.odi.Import.cache;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.SortedSet;

/*
 * ODI Cache Manager for the directory structure model
 * and the links of its store contents
 */
public class DirectoryCacheManager extends CacheManager {
	
	/**
	 * Null until setDirectoryStructureModelResourceId runs; the getter refuses to hand out a null
	 * id.
	 */
	private static String directoryStructureModelResourceId = null;
	private static MIMBCacheResourceFile cachedDirectoryStructureResource = null;
	private static File cachedDirectoryStructureModelFile = null;
    private static MIRDirectoryStructureModel cachedDirectoryStructure = null;
	/**
	 * Defaults to false, so loadCachedLinks restores nothing until
	 * initCachedDirectoryStructureModel has found a written entry.
	 */
	static boolean isDirectoryModelInCache;
    
    public static void setDirectoryStructureModelResourceId(MIRDirectoryStructureModel model, String alias) {
        // For example, alias "repo" and native id "42" give the id "repo-42".
        directoryStructureModelResourceId = alias +"-" + model.getNativeId();
    }

    public static String getDirectoryStructureModelResourceId(){
    	if ( directoryStructureModelResourceId == null )
    		throw new IllegalStateException("DirectoryCacheManager is not initialized");
        return directoryStructureModelResourceId;
    }

	/**
	 * Replaces the resource that saveDirectoryStructureModelToCache later marks as written.
	 */
	public static void setDirectoryStructureResource(MIMBCacheResourceFile resource) {
		cachedDirectoryStructureResource = resource;
	}

	/*
	 * Registers the directory structure model in the cache
	 * and loads it if it is already cached
	 */
	public static void initCachedDirectoryStructureModel( MIMBCache cache ) throws IOException, MIRException {
		// Uses a fixed date of 0 instead of a model timestamp, so the entry is identified by the
		// resource id alone as far as this call is concerned.
		cachedDirectoryStructureResource = cache.getXmiFile(getDirectoryStructureModelResourceId(), new MIRDate(0l));
		// A written resource means an earlier run stored the model; only then is the file loaded
		// below.
		isDirectoryModelInCache = cachedDirectoryStructureResource.isWritten();
		cachedDirectoryStructureModelFile = cachedDirectoryStructureResource.getFile();
		if (isDirectoryModelInCache) {
			cachedDirectoryStructure = new MIRMixManager(cachedDirectoryStructureModelFile).loadDirectoryStructure();
			BridgeUtils.statusMsg("The directory structure model '" + cachedDirectoryStructure + "' has beed loaded from cache '" + 
						cachedDirectoryStructureModelFile.getName() + "'");
		}
	}

	/**
	 * Creates cache manager for directory structure model
	 */
	public DirectoryCacheManager(MIRMixManager mixManager, MIMBCache cache, boolean useCachedResults, MIRDirectoryStructureModel imortedDiretoryStructureModel) {
        // The imported model's comment becomes the object type label used in CacheManager's status
        // messages.
        super(imortedDiretoryStructureModel.getComment(), useCachedResults);
	}

	/*
	 * Restores links from the cached directory structure model
	 * into the imported one and saves it
	 */
	public static void loadCachedLinks( boolean useCachedResults, MIRDirectoryStructureModel importedModel) throws IOException, MIRException {
		
		if (!useCachedResults)
			return;
		// If nothing was cached, the imported model is not saved by this method.
		if (isDirectoryModelInCache) {
			restoreCachedLinks(cachedDirectoryStructure, importedModel);
			// Saves after the links are restored so the saved model includes them.
			mixManager.saveDirectoryStructure(importedModel);
		}
	}

	/**
	 * Saves directory structure model to cache.
	 */
	public static void saveDirectoryStructureModelToCache(boolean useCachedResults, MIRDirectoryStructureModel importedModel) throws IOException, MIRException {

		if (!useCachedResults)
			return;
		
		// Relies on initCachedDirectoryStructureModel having set the target cache file and
		// resource.
		File file = mixManager.saveDirectoryStructure(importedModel);
		if (!FileUtil.copy(file, cachedDirectoryStructureModelFile)){
			throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(), cachedDirectoryStructureModelFile.getAbsolutePath()) ); 
		}
		try {
			BridgeUtils.statusMsg("The directory structure model '" + importedModel + "' has beed added to cache '" + cachedDirectoryStructureModelFile.getName() + "'");
			// The entry is marked written only after the copy succeeded, so the next init loads a
			// complete file.
			cachedDirectoryStructureResource.setWritten();
		}
		catch (IOException e) {
			throw new MIRException("Cache saving error: " + e.getMessage());
		}
	}

	/**
	 * Restore links from cached content objects<br/>
	 * to imported content objects
	 * @param cachedModel 
	 * @param importedModel 
	 */
	private static void restoreCachedLinks(MIRDirectoryStructureModel cachedModel, MIRDirectoryStructureModel importedModel) {

		// Build collection of cached store contents (type 295)
		Set<MIRStoreContent> cachedStoreContents = (Set<MIRStoreContent>) (Set) new ObjectCollector( new short[]{295}).collect(cachedModel);
		
		// Collecting Imported Models objects
		// 		Folders (type 157)
		Set<MIRFolder> importedFolders = (Set<MIRFolder>) (Set) new ObjectCollector( new short[]{157}).collect(importedModel);
		// 		DiDesign contents (type 278)
		Set<MIRContent> importedContents = (Set<MIRContent>) (Set) new ObjectCollector( new short[]{278}).collect(importedModel);

		BridgeUtils.statusMsg("working with imported model ...");
		
		// Compares each imported store content with every cached one, so the cost grows with the
		// product of both counts.
		for ( MIRStoreContent importedStoreContent: (Set<MIRStoreContent>) (Set) new ObjectCollector( new short[]{295}).collect(importedModel)){
			BridgeUtils.statusMsg("\tcheck imported StoreModel content '" + importedStoreContent.getName() + "' (" + importedStoreContent.getPath() + ")");
			for ( MIRStoreContent cachedStoreContent: cachedStoreContents ){
				
				BridgeUtils.statusMsg("\t\tcompare to cached StoreModel content '" + cachedStoreContent.getName() + "' (" + cachedStoreContent.getPath() + ")");
				
				// Paths are compared ignoring case; the break below means only the first matching
				// cached content is used.
				if ( cachedStoreContent.getPath().equalsIgnoreCase(importedStoreContent.getPath())){
					BridgeUtils.statusMsg("\t\t\tfound StoreModel content '" + importedStoreContent.getName() + "' in cache");
					
					restoreStoreContentLinks( cachedStoreContent, importedStoreContent, importedFolders, importedContents);
					
					break;
				}
			}
		}

		// Step 2 - report cached DiDesign contents
		
		for( MIRDiDesignContent cachedDiDesignContent: (Set<MIRDiDesignContent>) (Set) new ObjectCollector( new short[]{278}).collect(cachedModel)){
			// This second pass only reports the cached DiDesign contents and changes nothing.
			BridgeUtils.statusMsg("working with parameter content " + cachedDiDesignContent.getPath());

		}
	}

    /**
     * Adds links to the imported model only, and never duplicates a folder name or connection name
     * already present on it.
     */
    private static void restoreStoreContentLinks(
			MIRStoreContent cachedStoreContent, 
			MIRStoreContent importedStoreContent,
			Set<MIRFolder> importedFolders, 
			Set<MIRContent> importedContents) {
		// Step 1 - Cached store content has Reference by folder links
		for(MIRFolder cachedFolder: (SortedSet<MIRFolder>) (SortedSet) cachedStoreContent.getReferencedByFolders()){
			for ( MIRFolder importedFolder: importedFolders){
				// Folders are matched by case-insensitive path, and the break stops the search at
				// the first imported folder found.
				if ( importedFolder.getPath().equalsIgnoreCase(cachedFolder.getPath())){
					
					// The duplicate check goes by the folder's name, not its path, so a
					// differently placed folder with the same name also blocks the link.
					if ( importedStoreContent.getReferencedByFolder(importedFolder.getName()) == null ){
						importedStoreContent.addReferencedByFolder(importedFolder);
						BridgeUtils.statusMsg("\t\t\t\trestored from cache folder link from " + importedStoreContent.getName() + " to " + importedFolder.getName());
					}
					break;
				}
			}
		}
		
		// Step 2 - Cached store content has connection link
		for( MIRConnection cachedConnection: (SortedSet<MIRConnection>) (SortedSet) cachedStoreContent.getSupplierOfConnections()){
			for( MIRContent importedContent: importedContents ){
				// The cached connection's client content is located in the imported model by
				// case-insensitive path.
				if ( importedContent.getPath().equalsIgnoreCase(cachedConnection.getClientContent().getPath())){

					if ( importedContent.getClientOfConnection(cachedConnection.getName() ) == null){

						// Builds a new connection under the cached name, with the imported content
						// as client and the imported store content as supplier.
						MIRConnection con = new MIRConnection();
						con.setName(cachedConnection.getName());
						con.addClientContent(importedContent);
						con.addSupplierStoreContent(importedStoreContent);
						BridgeUtils.statusMsg("\t\t\t\trestored from cache connection link from " + importedContent.getName() + " to " + importedStoreContent.getName());
					}
					break;
				}
			}
		}
	}
}
