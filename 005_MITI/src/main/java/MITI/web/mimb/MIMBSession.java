package MITI.web.mimb;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.search.Search;
import MITI.web.common.DownloadFileStuff;
import MITI.web.common.MimbCache;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.common.mimb.MIMBModelManager;
import MITI.web.common.models.BridgeInfo;
import MITI.web.common.models.BridgeParameterInfo;
import MITI.web.common.models.RemoteHost;
import MITI.web.mimb.exceptions.FacadeFaultException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A thin layer of methods for accessing various MIMB queries and reference to the mimb UI.
 *
 */

public class MIMBSession {
	//property token and default placeholder for the mimb web services url
    public static final String MIMBPathToken = "miti.mimbwebservices.url";
    /**
     * Placeholder returned when the url property is not configured.
     */
    public static final String MIMBPathDefault = "__MITI_MIMBWEBSERVICES_URL__";
    public static String MIMBImages = "/images/";

	// contains current default remote host and or local host
	protected static String LocalMimbPath = null;
	
	//these hashtables cache the export and import facades so their appropriate client side objects 
	//don't have to be created from the server again.  Instead cache their reference so MIMBSession
	//does not have to continuously reintialize or create web service facades every time it needs to make a web 
	//service call.   These hashtables are indexed by host url.
    private Hashtable<String, MIMBServiceImportFacade> hashImportFacades = new Hashtable<String, MIMBServiceImportFacade>();
    /**
     * Keyed by host url, the same key passed to the facade constructors.
     */
    private Hashtable<String, MIMBServiceExportFacade> hashExportFacades = new Hashtable<String, MIMBServiceExportFacade>();
     
    //this is the list of actively running share import / export processes for process locking purposes.
    private Hashtable<String, String> hashProcessIds = new Hashtable<String, String>();
	
    //The parent directory where uploaded importing bridge configs are stored before being imported into MIMB.
	private File uploadedFilesDir = null;
	
	//contains all information captured from the selected importing bridge.
	private BridgeInfo importBridgeData = null;
	
	//Currently loaded xmi either from import or from a direct upload.  The temporary file that possibly contains a loaded xmi file
	private File tmpXmiFile = null;
	//A temporary xmi file containing a subset model selected by the user but not saved yet. 
	private File subsetTmpXmi = null;
	
	//importing bridges options if user choose to select an import bridge
	private ArrayList<BridgeParameterInfo> importBridgeOptions = null;
	//Export options if user chose to export to an xmi file
	private ArrayList<BridgeParameterInfo> exportXmiOptions = null;
	//Export options if user chose to export to a bridge
	private ArrayList<BridgeParameterInfo> exportBridgeOptions = null;
	//Import options if user chooses to import from an xmi file
	private ArrayList<BridgeParameterInfo> importXmiOptions = null;
	
	//indicates whether or not current action is to download a bridge configuration
	private boolean isDownloadScenario = false;
	
	// recently downloaded files
	private DownloadFileStuff downloadedFiles;
	
	//indicates where the user was before browsing around the repository, search, ect
	private String currentView = "MIR";
	
	// information keeps track of the user's user session
	private String userHostName = null;       // host name the user logged in on
	private String userIdentity = null;       // lock identity of the session
	
	//holds info about remote hosts such as mimb url paths.
	private ArrayList<RemoteHost> tempRemoteHosts = new ArrayList<RemoteHost>();

	//diagram design level (highest level to display objects at)
	private byte diagramDesignLevel = (byte) 0;
	//whether or not to shw labels on a diagram
	private boolean diagramShowLabels = false;
	
	//context root of MIMB ( like /MIMB )
	private String contextPath;
	
	//this is used by the import and export action processors
	//to indicate if a bridge operation has been completed. 
	private boolean doneProcessing = false;
	
	//contains all the big hashtables for runtime use
	private MimbCache mimbCache = null;
	
	//manages the objects of the main (full) model
	private MIMBModelManager mainModelManager = null;
	//manages submodels only for a selected subset of objects.
	private MIMBModelManager subsetModelManager = null;

	//cache object for search engine and backing cache field for big structures
	private Hashtable<String, Object> _cacheObject  = new Hashtable<String, Object>();
	
    public MIMBSession(String hostName) {
		// Until updateUserIdentity is called, the lock identity is the bare host name.
		userIdentity = hostName;
		userHostName = hostName;

		this.mimbCache = new MimbCache();
	}
    
    
	/**
	 * Static, so one value is shared by every session.
	 */
	public static void setLocalMimbPath(String path) {
		LocalMimbPath = path;
	}
	
	/**
	 * the URL / path to the mimb web services application.
	 * @return
	 */
	public static String getLocalMimbPath() {
		return LocalMimbPath;
	}
	
	/**
	 * Sets the temporary xmi file, and will delete any previously associated
	 * XMI files, including the parent folder, in order to prevent accumulation of these files.
	 */
	public void setTmpXmiFile(File file) {
		// The old file's whole parent folder is emptied and removed, not only the file, so nothing
		// else may be stored beside a temporary XMI. If the old value is itself a directory, its
		// contents and the directory go instead. Passing null just deletes the current files and
		// leaves no model loaded.
		if (tmpXmiFile != null) {
			Object ctx = null;
			File dir = tmpXmiFile;
			if (tmpXmiFile.isFile()) {
				dir = tmpXmiFile.getParentFile();
			}
			File[] f = dir.listFiles();
			if (f != null) {
				for (int i = 0; i < f.length; i++) {
					f[i].delete();
				}
			}
			dir.delete();
			// Dropping the manager makes the next getRoot build a fresh one from the new file
			// rather than serving objects of the deleted model.
			mainModelManager= null;
		}
		tmpXmiFile = file;
	}

	/**
	 * The current model that is loaded into memory.  This can either be the result of a direct upload or an import 
	 * operation.
	 * @return the temporary XMI file.
	 */
	public File getTmpXmiFile() {
		return tmpXmiFile;
	}

	/**
	 * sets the subset file that is associated with the current subset.
	 * @param subsetTmpXmi
	 */
	public void setSubsetXmiFile(File subsetTmpXmi) {
		// Only the subset file itself is deleted, not its folder. Resetting the manager forces
		// getRoot to reload from the new subset.
		if (this.subsetTmpXmi != null) {
			this.subsetTmpXmi.delete();
			subsetModelManager = null;
		}
		this.subsetTmpXmi = subsetTmpXmi;
	}

	/**
	 * the subset xmi of the current subset
	 * @return the subset xmi file.
	 */
	public File getSubsetXmiFile() {
		return subsetTmpXmi;
	}
	
	/**
	 * Since we don't always know if we are in the full model or partial model scenario some REST or web content may
	 * need to grab the correct model.  If the subset model is not selected, then it will use the full model instead. 
	 * @return
	 */
	public File getSubsetXmiFilePath() {
		// Falls back to the full model when no subset is selected, so this returns null only when
		// neither file is set.
		File fileXmi;
		if (subsetTmpXmi != null) {
			fileXmi =  subsetTmpXmi;
		} else {
			fileXmi = getTmpXmiFile();
		}
		return fileXmi;
	}
	
	/**
	 * The MIMB Session id is based on the host name and
	 * an optional context id when that is specified.  User identity determines which processes have locks on them
	 * and allows those locks to be released when a user session expires.
	 * @return The user identity of the MIMB session in real time.
	 */
	public String getUserIdentity() {
		return this.userIdentity;
	}
	/**
	 * When the user clicks a link that has a context id on it, then that is used for a lock id for the existing import and export processes.
	 */
	public void updateUserIdentity(String context) {
		// Always built from the original host name, so repeated calls replace the suffix instead
		// of stacking it. For example, host "ws1" with context "42" gives "ws1_42", and a later
		// context "7" gives "ws1_7". A null context yields "ws1_null".
		userIdentity = userHostName + "_" +context;
	}
	
	/**
	 * Returns the model file used for the given action.
	 * @param action
	 * @return
	 */
	public File getActionFile(String action) {
		File mimb_file = null;
		// Same routing as getRoot: subset for browse, diagram and lineage when a subset file
		// exists, cached files for repository and multmodel, and the full model for everything
		// else. A null action throws NullPointerException.
		if ((action.equalsIgnoreCase("browse") ||
				action.equalsIgnoreCase("diagram") ||
				action.equalsIgnoreCase("lineage")) && getSubsetXmiFile() != null) {
			mimb_file = getSubsetXmiFile();
		} else if (action.equalsIgnoreCase("repository")) {
			mimb_file = getMimbCache().getRepoFile();
		} else if (action.equalsIgnoreCase("multmodel")) {
			mimb_file = getMimbCache().getMultiModelFile();
		} else {
			mimb_file = getTmpXmiFile();
		}
		return mimb_file;
	};
	
	/**
	 * Saves the directory where uploaded bridge configurations are stored.
	 * @param value The directory of uploaded files.
	 * @throws IOException
	 */
	public void setUploadedFilesDir(File value) throws IOException {
		uploadedFilesDir = value;
	}
	
	/**
	 * @return the parent directory for uploaded directories but not the files themselves.
	 */
	public File getUploadedFilesDir() {
		return uploadedFilesDir;
	}
	
	/**
	 * Deletes a file, or a directory with all of its contents.
	 * @param obj
	 * @return false if anything could not be deleted
	 * @throws IOException
	 */
	public boolean delFile(File obj) throws IOException {
		// A null or non-existent file counts as deleted and returns true. Deletion stops at the
		// first failure, so a false result may leave part of the tree already removed. Children
		// are deleted first because File.delete fails on a non-empty directory.
		boolean deleted = true;
	    if ((obj != null) && (obj.exists())) {
	        File files[] = obj.listFiles();
	        if (obj.isDirectory() && (files != null)) {
	            for (int i=0; i<files.length; i++) {
	            	deleted = delFile(files[i]);
	            	if (!deleted) {
	            		return deleted;
	            	}
	            }
	        }
	        deleted = obj.delete();
	        if (!deleted) {
	        	return deleted;
	        }
	    }
	    return deleted;
	};
	
	/**
	 * Used to preset returned values from jsp action calls that expect returned values but these values may return null
	 * due to saved information having been flushed.
	 * @return Error message indicating that the user session has expired due to timeout or page being reloaded.
	 */
	public static String getNullMessage() {
		return "Your session has expired. Please refresh the browser.";
	}

	/**
	 * Stores the exporting MIMB facade so it does not have to be iterated through the MIMB web services facade onintialization
	 * every time it needs to be used.
	 * @param key the identity of the host
	 * @return the facade, or null if it could not be created
	 */
    public MIMBServiceExportFacade getExportFacade(String key) {
        // A facade is cached only after it is built successfully. On failure nothing is stored, so
        // the next call for the same host tries again.
        MIMBServiceExportFacade facade = (MIMBServiceExportFacade) hashExportFacades.get(key);
        if (facade == null) {
        	try {
				facade = new MIMBServiceExportFacade(key);
			} catch (FacadeFaultException e) {
				return null;
			} catch (MimbException e) {
				return null;
			}
            hashExportFacades.put(key, facade);
        }
        return facade;
    }
	
    /**
     * Stores the importing MIMB facade so it does not have to be iterated through the MIMB web services facade onintialization
     * every time it needs to be used.
     * @param key the identity of the host
     * @return the facade, or null if it could not be created
     */
    public MIMBServiceImportFacade getImportFacade(String key) {
        // Same rule as the export facade: only successfully built facades are kept, and a failure
        // is retried on the next call.
        MIMBServiceImportFacade facade = (MIMBServiceImportFacade) hashImportFacades.get(key);
        if (facade == null) {
        	try {
				facade = new MIMBServiceImportFacade(key);
			} catch (FacadeFaultException e) {
				return null;
			} catch (MimbException e) {
				return null;
			}
            hashImportFacades.put(key, facade);
        }
        return facade;
    }
    
    /**
     * When a thread is currently running the identifier matching the current user identity is used.
     * @return the process id for a currently running process
     */
    public String getProcessId(String key) {
		if (hashProcessIds.containsKey(key)) {
			// Null means no process is currently registered under this key.
			return (String) hashProcessIds.get(key);
		} else {
			return null;
		}
	}


    /**
     * When a process has finished its identifier is cleared out.
     * @param processId
     */
    public void setProcessId(String key, String processId) {
		// A null id removes the entry because Hashtable rejects null values with a
		// NullPointerException. Removing is also how a finished process releases its lock.
		if (processId == null) {
			hashProcessIds.remove(key);
		} else {
			hashProcessIds.put(key, processId);
		}
	}

    /**
     * clears all tracked process ids
     */
    public void clearProcessId() {
        hashProcessIds.clear();
    }

    /**
     * Checks the value of the hostname and switches the url in certain conditions for setting 
     * the correct value inside fields.
     * @param urlOfHost
     * @return the url, or null for "localhost" or null
     */
    public static String getURL(String urlOfHost) {
		// Only an exact, case-sensitive "localhost" is mapped to null, so "LOCALHOST" is returned
		// unchanged.
		if ((urlOfHost != null) && !urlOfHost.equals("localhost")) {
			return urlOfHost ;
		} else {
			return null;
		}
	}
    
    /**
     * Removes the temporary files of the session.
     */
    @Override
    protected void finalize() {
    	// Clears both temporary XMI files, which deletes them on disk. The upload folder reference
    	// is only reset; no files are removed by that call.
    	this.setTmpXmiFile(null);
    	this.setSubsetXmiFile(null);
		try {
			this.setUploadedFilesDir(null);
		} catch (IOException e) {
			//only log, so that this method does not interfere with garbage collection
		    ServerLogUtil.logCriticalError(e);			
		}
    }

    /**
     * current selected export options.
     */
	public ArrayList<BridgeParameterInfo> getExportBridgeOptions() {
		return exportBridgeOptions;
	}

	/**
	 * @see getExportBridgeOptions()
	 * @param exportBridgeOptions
	 */
	public void setExportBridgeOptions(ArrayList<BridgeParameterInfo> exportBridgeOptions) {
		this.exportBridgeOptions = exportBridgeOptions;
	}

	/**
	 * @see getExportBridgeOptions()
	 */
	public ArrayList<BridgeParameterInfo> getExportXmiOptions() {
		return exportXmiOptions;
	}

	/**
	 * @see getExportBridgeOptions()
	 * @param exportXmiOptions
	 */
	public void setExportXmiOptions(ArrayList<BridgeParameterInfo> exportXmiOptions) {
		this.exportXmiOptions = exportXmiOptions;
	}

	/**
	 * current selected import options.
	 */
	public ArrayList<BridgeParameterInfo> getImportBridgeOptions() {
		return importBridgeOptions;
	}

	/**
	 * @see getImportBridgeOptions()
	 * @param importBridgeOptions
	 */
	public void setImportBridgeOptions(ArrayList<BridgeParameterInfo> importBridgeOptions) {
		this.importBridgeOptions = importBridgeOptions;
	}

	/**
	 * @see getImportBridgeOptions() 
	 */
	public ArrayList<BridgeParameterInfo> getImportXmiOptions() {
		return importXmiOptions;
	}

	/**
	 * @see setImportBridgeOptions()
	 * @param importXmiOptions
	 */
	public void setImportXmiOptions(ArrayList<BridgeParameterInfo> importXmiOptions) {
		this.importXmiOptions = importXmiOptions;
	}

	/**
	 * stores the recently downloaded files.
	 * @param downloadedFiles
	 */
	public void setDownloadedFiles(DownloadFileStuff downloadedFiles) {
		this.downloadedFiles = downloadedFiles;
	}

	/**
	 * @return the recently downloaded files
	 */
	public DownloadFileStuff getDownloadedFiles() {
		return downloadedFiles;
	}

	/**
	 * retains ability to switch between different server contexts instead of relying on a specific machine
	 * @param userHostName
	 * @param hostname - name of the host
	 * @param mimbURL - Mimbweb path
	 */
	public void addRemoteHost(String userHostName, String hostname, String mimbURL) {
		tempRemoteHosts.add(new RemoteHost(userHostName, hostname, mimbURL));
	}
	
	/**
	 * Offers an array list of the hosts that were added to this session.
	 */
	public ArrayList<RemoteHost> getTempRemoteHosts() {
		return tempRemoteHosts;
	}

	/**
	 * whether or not the current session belongs to the user downloading the configuration specifically
	 */
	public boolean isDownloadScenaratio() {
		return isDownloadScenario;
	}

	/**
	 * sets whether or not the current session belongs to the user specifically downloading a configuration from MIMB.
	 * @param isDownloadScenaratio
	 */
	public void setDownloadScenaratio(boolean isDownloadScenaratio) {
		this.isDownloadScenario = isDownloadScenaratio;
	}

	/**
	 * @return The currently selected import bridge configuration
	 */
	public BridgeInfo getImportBridge() {
		return importBridgeData;
	}

	/**
	 * @see getImportBridge()
	 * @param importBridge
	 */
	public void setImportBridge(BridgeInfo importBridge) {
		importBridgeData = importBridge;
	}

	/** 
	 * When a user is not in a top level window or menu (like multiple model explorer) the view is kept so
	 * when they come back they can resume their former position.
	 * @param currentView
	 */
	public void setCurrentView(String currentView) {
		this.currentView = currentView;
	}

	/**
	 * 
	 * @return The most recent view 
	 */
	public String getCurrentView() {
		return currentView;
	}
	
	/**
	 * Gets the design level is the level from which the current diagram is displayed.
	 * @return
	 */
	public byte getDiagramDesignLevel() {
		return diagramDesignLevel;
	}
	
	/**
	 * Sets the display level of the next diagram.
	 * @param designLevel
	 */
	public void setDiagramDesignLevel(byte designLevel) {
		this.diagramDesignLevel =  designLevel;
	}

	/**
	 * A flag saying whether to show labels or not.
	 */
	public boolean getDiagramShowLabels() {
		return this.diagramShowLabels;
	}
	
	public void setDiagramShowLabels(boolean showLabels) {
		this.diagramShowLabels = showLabels;
	}

	/**
	 * utility for MIMB partial and multiple jsp to locate file system path for a given file
	 * @param value  MIMB context root
	 */
	public void setContextRoot(String value) {
		contextPath = value;
	}
	
	/**
	 * @return the context root of MIMB
	 */
	public String getContextRoot() {
		return contextPath;
	}

	/**
	 * @return the doneProcessing
	 */
	public boolean isDoneProcessing() {
		return doneProcessing;
	}

	/**
	 * @param doneProcessing the doneProcessing to set
	 */
	public void setDoneProcessing(boolean doneProcessing) {
		this.doneProcessing = doneProcessing;
	}
	
	/**
	 * Returns the root object for the latest loaded model.
	 * @param action The JSP page calling the action.
	 */
	public ObjectDefinition getRoot(String action) throws WebServiceException {
		try {
			// if the action is browse, diagram, or lineage, we work with the subset model only.
			if ((action.equalsIgnoreCase("browse") ||
					action.equalsIgnoreCase("diagram") ||
					action.equalsIgnoreCase("lineage")) && getSubsetXmiFile() != null) {
				// Both managers are created lazily on first use and kept until the matching
				// set*XmiFile call clears them.
				if (subsetModelManager == null) {
					subsetModelManager = new MIMBModelManager(getSubsetXmiFile());
				}
				return subsetModelManager.getRoot();
			} else if (action.equalsIgnoreCase("repository")) {
				return getMimbCache().getRoot();
			} else {
				if (mainModelManager == null) {
					mainModelManager = new MIMBModelManager(getTmpXmiFile());
				}
					
				return mainModelManager.getRoot();
			}
		} catch (ServiceException e) {
			//have the controller handle the exception and update the view handler.
			throw new WebServiceException(e);
		} catch (MIRException e) {
			// have the controller handle the exception and update the view handler
			throw new WebServiceException(e);
		}
	}

	/* Reads thru all the objects and loads them into memory.
	 * @param action The JSP page calling the action invoking this helper method.
	 */
	public void loadAllModels(String action) throws WebServiceException, FacadeException {
		if (action.equalsIgnoreCase("repository")) {
			//repository models cannot be loaded this way
			throw new FacadeException("Invalid action type!", null);
		} else {
			try {
				// This only loads managers that getRoot has already created. For subset actions
				// the full model is loaded as well, after the subset.
				if ((action.equalsIgnoreCase("browse") ||
						action.equalsIgnoreCase("diagram") ||
						action.equalsIgnoreCase("lineage")) && subsetModelManager != null) {
					subsetModelManager.loadAll();
				}
				if (mainModelManager != null) {
					mainModelManager.loadAll();
				}
			} catch (ServiceException e) {
				throw new WebServiceException(e);
			} catch (MIRException e) {
				throw new WebServiceException(e);
			}
		}
	}

	/**
	 * Gets the repository view object for the current managed page.
	 */
	public RepositoryView getRepositoryView(String action) {
		if (action == null) {
			return mainModelManager.getRepositoryView();
		} else if ((action.equalsIgnoreCase("browse") ||
				    action.equalsIgnoreCase("diagram") ||
				    action.equalsIgnoreCase("lineage")) && subsetModelManager != null) {
			return subsetModelManager.getRepositoryView();
		}  else if (action.equalsIgnoreCase("repository")){
			return getMimbCache().getRepositoryView();
		} else {
			return mainModelManager.getRepositoryView();
		}
	}

	/**
	 * Gets the lineage view for the current managed page instance.
	 */
	public Lineage getLineage(String action) {
		if (action == null) {
			// With a null action this returns null when no full model is loaded. The other
			// branches assume a manager exists.
			return mainModelManager != null ? mainModelManager.getLineage() : null;
		} else if ((action.equalsIgnoreCase("browse") ||
			    action.equalsIgnoreCase("diagram") ||
			    action.equalsIgnoreCase("lineage")) && subsetModelManager != null) {
			return subsetModelManager.getLineage();
		}  else if (action.equalsIgnoreCase("repository")){
			// The repository view has no lineage, so callers must accept null here.
			return null;
		} else {
			return mainModelManager.getLineage();
		}
	}

	public Search getSearch(String action) {
		if (action == null) {
			return mainModelManager.getSearch();
		} else if ((action.equalsIgnoreCase("browse") ||
			    action.equalsIgnoreCase("diagram") ||
			    action.equalsIgnoreCase("lineage")) && subsetModelManager != null) {
			return subsetModelManager.getSearch();
		}  else if (action.equalsIgnoreCase("repository")){
			// The repository view has no search, so null is returned.
			return null;
		} else {
			return mainModelManager.getSearch();
		}
	}
	
	/**
	 * Used if user is doing multiple model stuff.
	 * @return the repository cache object
	 */
	public MimbCache getMimbCache() {
 		return mimbCache;
	}
	
	/**
	 * Loads a directory object of the main model.
	 */
	public ObjectDefinition loadDirectoryObject(DisplayObjectIdentifier objectID) throws WebServiceException {
		try {
			return mainModelManager.loadDirectoryObject(objectID);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (MIRException e) {
			throw new WebServiceException(e);
		}
	}
	
	
	/**
	 * Gets an array of all the XMI models loaded by the multiple modelObj manger.
	 * @return
	 */
	public ObjectDefinition[] getAllModels() throws WebServiceException {
		try {
			// Everything is loaded first so the returned id list covers all models, not only those
			// already visited.
			mainModelManager.loadAll();
			return mainModelManager.getLoadedModelIds();
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (MIRException e) {
			throw new WebServiceException(e);
		}
	}
	
	public MIRModel getMirModel(ObjectDefinition objectID) {
		// The cast requires objectID to denote a model. Any other object type throws
		// ClassCastException.
		return (MIRModel) mainModelManager.getMirObject(objectID);
	}
	
	/**
	 * Gets the MIMB Object based on the passed in ObjectIdentifier in string form.
	 * @param objectIdentifier
	 * @return the object, or null if the identifier could not be parsed
	 */
	public MIRObject getObjectById(String objectIdentifier) {
		// The string form is parsed first. An unparsable identifier yields null instead of a
		// lookup.
		ObjectIdentifier id = ObjectIdentifierHelper.getObjectIdentifier(objectIdentifier);
		if (id == null) {
			return null;
		}
		return mainModelManager.getMirObject(id);
	}
	
	/**
	 * A backup method for searching for MIMB objects that relies on the native id value of the elements.
	 * @param id
	 * @return
	 */
	public MIRElement getObjectByNativeId(String id) {
		//all objects of the model must be evaluated for a matching native id.
		if (id != null && !id.isEmpty()) { 
			// A linear scan over every object of the full model. Only MIRElement instances carry a
			// native id, and the first match wins. A null or empty id returns null without
			// scanning.
			ArrayList<MIRObject> allObjects = (ArrayList<MIRObject>) (ArrayList) mainModelManager.getModelObjects();
			for (MIRObject object : allObjects) {
				//check the native id of the object for a match on the id
				if (object instanceof MIRElement) {
					MIRElement mirElement = (MIRElement) object;
					if (id.equals(mirElement.getNativeId())) {
						return mirElement;
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Single solution for caching returnable state events for saving runtime speed.
	 * @param key unique String identifier to store given object.
	 * @param value 
	 */
	public void setCache(String key, Object value) {
		// Hashtable throws NullPointerException for a null key or value, so a cached entry cannot
		// be cleared by storing null.
		this._cacheObject.put(key, value);
	}

	/**
	 * saved value of a cached object for performance speed ups
	 * @param name
	 * @return
	 */
	public Object getCache(String name) {
		return _cacheObject.get(name);
	}


}
