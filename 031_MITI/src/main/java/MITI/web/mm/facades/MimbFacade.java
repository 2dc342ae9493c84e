/*
 * Connects a web session to a bridge-running service and turns its answers into the web layer's
 * models. initMimbClient must run first: it sets the client, the log client and the license token
 * that every later remote call uses. Bridge parameters fetched through getBridgeOptions are cached
 * in the session by direction, and startBrowseRequest and startTest later rebuild their requests
 * from that cache plus the submitted form values. Remote connection failures are turned into
 * CommandFaultException with a message naming the service URL, and service faults into
 * MimbException.
 */
package MITI.web.mm.facades;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.integrationserver.Bridge;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.integrationserver.remoterequest.ListenerMimbClient;
import MITI.server.services.log.Log;
import MITI.server.services.log.rest.LogRest;
import MITI.sf.client.axis.AbstractMimbClient;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeParameterValue;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.BrowseType;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.FileBrowseType;
import MITI.sf.client.axis.gen.GetBridgeInformationRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.GetDirectoryContentRequest;
import MITI.sf.client.axis.gen.GetDirectoryContentResponse;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.OpenModeType;
import MITI.sf.client.axis.gen.StartBrowseRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.StartTestRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionRequest;
import MITI.sf.client.axis.gen.TestType;
import MITI.sf.client.axis.gen.TypeType;
import MITI.web.common.RemoteMIMBHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.BridgeFileParameterInfo;
import MITI.web.common.models.BridgeInfo;
import MITI.web.common.models.BridgeListData;
import MITI.web.common.models.BridgeParameterInfo;
import MITI.web.common.models.RemoteFile;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.AccessException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

public class MimbFacade {
	
	/**
	 * Gives access to the integration server, which lists servers and bridges for
	 * getListOfBridges.
	 */
	private MMServices services;
	/**
	 * Taken once from the services in the constructor and sent with every bridge listing call.
	 */
	private SessionHandle sessionId;
	/**
	 * Null until initMimbClient runs; every remote method dereferences it, so calling them earlier
	 * fails.
	 */
	private AbstractMimbClient _mimbClient;
	private Log mimbLog;
	/**
	 * A parameter whose original value is the literal text "null" is sent with no client-specified
	 * text.
	 */
	private static final String _NULL_FILENAME = "null";
	private static final String  LANGUAGE = "en";

	public MimbFacade(MMServices serv) {
		this.services = serv;
		this.sessionId = serv.getSessionId();
		
	}
	
	
	/**
	 * Obtained in initMimbClient and passed with getBridgeInformation, startBrowse and startTest
	 * requests.
	 */
	private OEMLicenseToken oemLicenseToken = null;
	
	public void initMimbClient(String url) throws WebServiceException, MimbException, RemoteException, CommandFaultException {
	
	    try {
	    	if(url.startsWith("listener://")){
	    		String listener = url.substring(11);
	    		this._mimbClient = new ListenerMimbClient(listener);
	    		this.mimbLog = ((ListenerMimbClient) this._mimbClient).getExtendedLogClient();
	    	}
	    	else {
	    		this._mimbClient = new MimbClient(url);
				this.mimbLog = new LogRest(new URL(url+"/log"));
	    	}
	    	// The token is fetched right after the client is built and replaces any earlier token,
	    	// so calling this again re-targets all later requests.
	    	this.oemLicenseToken = MimbUtil.getOemLicenseToken(this._mimbClient, "Meta Integration Repository Management Web"); 
	    }
	    catch (UnknownHostException e) {
	    	// The three RMI exception types become user-facing messages that include the URL;
	    	// service faults and URL or parser setup errors are wrapped unchanged in their own
	    	// exception types.
	    	throw new CommandFaultException(MIRWEB.ERR_UNKNOW_HOST.getMessage(url));
	    }
	    catch (ConnectException e) {
	       throw new CommandFaultException(MIRWEB.ERR_CONNECTION_FAILURE.getMessage(url));
	    }
	    catch (AccessException e) {
	      throw new CommandFaultException(MIRWEB.ERR_ACCESS_FAILURE.getMessage(url));
	    }
	    catch (MimbErrorResponse ex) {
	        throw new MimbException(ex);
	    }
	    catch (MimbAgentFault ex) {
	    	throw new MimbException(ex);
	    }
	    catch (MalformedURLException ex) {
	        throw new WebServiceException(ex);
	    }
	    catch (ParserConfigurationException ex) {
	        throw new WebServiceException(ex);
	    }
	}
	
	public Log getLogClient(){
		return mimbLog;
	}
	
	public AbstractMimbClient getMimbClient() {
		return this._mimbClient;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<BridgeInfo> getListOfBridges(String direction) throws CommandFaultException, MimbException, WebServiceException, AuthException, RemoteException, AuthorizationException, AuthenticationException, LicenseException, ServiceException {
		// Starts from the default server and switches to the listed server whose URL exactly
		// matches the client's URL; with no match, bridges come from the default server.
		MimbServer mServer = services.getIntegrationServer().getDefaultServer();
	    // The raw-collection cast is needed because listServers and getListOfBridges return
	    // collections the compiler cannot treat as typed ones.
	    for(MimbServer server:(Collection<MimbServer>) (Collection) services.getIntegrationServer().listServers()){
	    	if(server.getUrl().equals(_mimbClient.getMimbUrl())){
	    		mServer = server;
	    		break;
	    	}
	    }
	    
	    ArrayList<BridgeInfo> brIds = new ArrayList<BridgeInfo>();
	    // Helper.isDirectionExport selects whether export or import bridges are listed.
	    Collection<Bridge> bList = (Collection<Bridge>) (Collection) services.getIntegrationServer().getListOfBridges(this.sessionId, mServer.getId(),Helper.isDirectionExport(direction));
	    for(Bridge br:bList)
	    {
	    	BridgeInfo bi;
	    	
	    	// Copies the bridge's capability flags into the web model, one BridgeInfo per bridge,
	    	// keeping the server's order.
	    	bi = new BridgeInfo(br.getId(), br.getDisplayName(),br.isMultiModel());
	
	    	bi.increment=br.supportsIncrementalHarvesting();
	    	bi.supportsDataProfiling = br.supportsDataProfiling();
	    	bi.editable = br.useForPdm();
	    	bi.mapping = br.useForMapping();
	    	brIds.add(bi);
	    }
	    return brIds;
	}
	
	public GetBridgeInformationResponse getBridgeParameterInfo(String bridgeId, SessionHandle sessionId, String direction) throws CommandFaultException, IllegalArgumentException, MimbException, WebServiceException, RemoteException {
		// Any direction that Helper does not treat as import is sent as EXPORT, including null or
		// unexpected strings.
		DirectionType direct = null;
		if(Helper.isDirectionImport(direction))
			direct = DirectionType.IMPORT;
		else
			direct = DirectionType.EXPORT;
    	// The user id is sent as the decimal text of the session handle's numeric id.
    	return getBridgeInformationLocal(bridgeId, this._mimbClient, this.oemLicenseToken, Integer.toString(sessionId.getUserId()), direct);
	}
	
	
	/**
	 * Expects the parameter array from a bridge information response, passed as Object and cast
	 * here, so any other type fails with ClassCastException.
	 */
	public ArrayList<BridgeParameterInfo> getBridgeOptions(Object response, MMSession session,String direction) throws CommandFaultException, IllegalArgumentException {
		ArrayList<BridgeParameterInfo> list = new ArrayList<BridgeParameterInfo>();
		GetBridgeInformationResponseBridgeParameter[] objs = (GetBridgeInformationResponseBridgeParameter[])response;
		
		for (int i = 0; i < objs.length; ++i) {
			
			GetBridgeInformationResponseBridgeParameter obj = objs[i];
			String type = getBridgeParamInfoType(obj.getType());
			
			BridgeParameterInfo info = new BridgeParameterInfo();
			
			info.paramId = obj.getBridgeParameterIdentifier();
			info.name = obj.getDisplayName();
			info.mandatory = obj.isMandatory();
			info.helpText = obj.getDescription();
			info.type = type;
			// Assumes every parameter carries a default value object; its inner value becomes the
			// initial form value.
			info.value = obj.getDefaultValue().get_value();
			info.options = getBridgeParamInfoOptions(info, obj);
			// Options and history lists are null rather than empty when the parameter has none, so
			// callers must check for null.
			info.historicalValues = getBridgeParamInfoHistorical(info, obj);
			
			// Only file and directory parameters can be marked non-transferable here; other types
			// keep the model's own default.
			if(obj.isTransferable() == false && (TypeType.FILE.equals(obj.getType()) || TypeType.DIRECTORY.equals(obj.getType()))){
				info.isTransferable = false;
			}
			
			if(TypeType.FILE.equals(obj.getType()) || TypeType.DIRECTORY.equals(obj.getType())){
				boolean isWrite = Helper.isDirectionExport(direction);
				// A DEFAULT open mode follows the direction, so an export file parameter is
				// write-only and an import one read-only; an explicit mode overrides it, and
				// READWRITE sets both flags.
				if(!OpenModeType.DEFAULT.equals(obj.getOpenMode())){
					isWrite = OpenModeType.WRITE.equals(obj.getOpenMode()) || OpenModeType.READWRITE.equals(obj.getOpenMode());
				}
				
				boolean isRead = Helper.isDirectionImport(direction);
				if(!OpenModeType.DEFAULT.equals(obj.getOpenMode())){
					isRead = OpenModeType.READ.equals(obj.getOpenMode()) || OpenModeType.READWRITE.equals(obj.getOpenMode());
				}
				
				info.isForReading = isRead;
				info.isForWriting = isWrite;
				if(obj.getFileExtension()!=null){
					info.fileExtension = getFileExtensions(info,obj);
				}
			}
			
			
			
			list.add(info);
		}
		// The raw array is cached after the loop so startBrowseRequest and startTest can later
		// match submitted values to these parameters.
		cacheBridgeParameters(session, objs, direction);
		return list;
	}
	
	
	private void cacheBridgeParameters(MMSession session, GetBridgeInformationResponseBridgeParameter[] objs, String direction) {
		// Import and export parameters are cached separately, so fetching one direction leaves the
		// other's cache untouched.
		if(Helper.isDirectionImport(direction))
			session.getMimbCache().storeImportBridgeParameters(objs);
		else
			session.getMimbCache().storeExportBridgeParameters(objs);
		
	}
	
	/**
	 * Get bridge description info
	 *
	 */
	public String getBridgeDescription(final String bridgeIdentifier, final String userId, String direction) throws MimbException, WebServiceException, RemoteException, CommandFaultException {
    	DirectionType direct = null;
		if(Helper.isDirectionImport(direction))
			direct = DirectionType.IMPORT;
		else
			direct = DirectionType.EXPORT;
		// Makes a full bridge information request and keeps only its description text.
		return getBridgeInformationLocal(bridgeIdentifier, this._mimbClient, this.oemLicenseToken, userId, direct).getDescription();
	}
	
	
	/**
	 * Shared remote call for bridge information; the license token arrives in the parameter named
	 * success, and error messages use the field client's URL rather than the agent argument.
	 */
	private GetBridgeInformationResponse getBridgeInformationLocal(final String bridgeIdentifier, final AbstractMimbClient agent, final OEMLicenseToken success, final String userId, final DirectionType direction)
    	    throws MimbException, WebServiceException, RemoteException, CommandFaultException {
	    
	    GetBridgeInformationResponse resp = null;
	    try {
	    	// The language is fixed to "en", and the request's last argument is always null here.
	    	resp = agent.getMimb().
	           getBridgeInformation(new GetBridgeInformationRequest(bridgeIdentifier, 
			      direction, 
			      userId, 
			      LANGUAGE, 
			      null), success
			  ); 
	    }  
	    catch (UnknownHostException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_UNKNOW_HOST.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (ConnectException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_CONNECTION_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (AccessException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_ACCESS_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (MimbErrorResponse ex) {
	    	throw new MimbException(ex);
	    }
	    catch (MimbAgentFault ex) {
	    	throw new MimbException(ex);
	    }
	    return resp;
    }
		
	/**
	 * Fills conf with the bridge id and log flag, and builds one parameter entry per list item in
	 * list order; the array is both stored on conf and returned, and callers here use only the
	 * returned array.
	 */
	private static final BridgeParameterType[] initBridgeConfig(BridgeRunConfigurationType conf, String bridgeId, boolean logDisabled, ArrayList<BridgeParameterInfo> list) {
		
		conf.setBridgeIdentifier(bridgeId);
	    conf.setDisableLog(new Boolean(logDisabled));
	    BridgeParameterType[] btypes = new BridgeParameterType[list.size()];
	    for(int i=0; i < list.size(); i++) {
	    	BridgeParameterInfo info = list.get(i);
		    btypes[i] = new BridgeParameterType();
		    btypes[i].setBridgeParameterIdentifier(info.paramId);
		    btypes[i].set_value(info.value);
		    // Client-specified text is the original value unless it is null or the literal "null",
		    // in which case null is sent.
		    btypes[i].setClientSpecifiedText((info.originalValue != null && !info.originalValue.equals(_NULL_FILENAME)) ? info.originalValue : null);
	    }
	    conf.setBridgeParameter(btypes);
	    return btypes;
    }
	
	/**
	 * Boolean parameters always get fixed True and False choices, even if the server also sent
	 * possible values.
	 */
	private ArrayList<BridgeParameterInfo.BridgeOption> getBridgeParamInfoOptions(BridgeParameterInfo obj, GetBridgeInformationResponseBridgeParameter src) {

	    if ( TypeType.BOOLEAN.equals(src.getType()) ) {	    	
	    	ArrayList<BridgeParameterInfo.BridgeOption> options = new ArrayList<BridgeParameterInfo.BridgeOption>();
	    	
	    	options.add(obj.new BridgeOption("True", "True"));
			options.add(obj.new BridgeOption("False", "False"));
			
			return options;
	    }
	    else if ( src.getPossibleValue() != null && src.getPossibleValue().length > 0 ) {
   
			GetBridgeInformationResponseBridgeParameterPossibleValue[] src_val = src.getPossibleValue();
			ArrayList<BridgeParameterInfo.BridgeOption> options = new ArrayList<BridgeParameterInfo.BridgeOption>();
			
			for (int i = 0; i < src_val.length; ++i) {
			    // Each choice pairs the server's identifier with its display value in the server's
			    // order.
			    options.add(obj.new BridgeOption(src_val[i].getIdentifier(), src_val[i].get_value()));
			}
			
			return options;
	    }
	    else {
	    	return null;
	    }
    }
	
	/**
	 * Builds a bracketed, quoted, comma-separated list; extensions {"xml","xmi"} give
	 * "['xml','xmi']", and an empty array gives "[]".
	 */
	private String getFileExtensions(BridgeParameterInfo obj, GetBridgeInformationResponseBridgeParameter src) {
		String[] extensions = src.getFileExtension();
		String res = "[";
		for(int i=0;i<extensions.length;i++){
			// The comma is added only before the last element, so no trailing separator appears.
			res += "'" + extensions[i] + "'" + ((i < extensions.length-1 ) ? "," : "");
		}
		res+="]";
		return res;
	}
	
	/**
	 * Entries with a null or empty value are dropped, but ids still use the original index i, so
	 * kept entries can have gaps in their numbering.
	 */
	private ArrayList<BridgeParameterInfo.OptionHistory> getBridgeParamInfoHistorical(BridgeParameterInfo obj, GetBridgeInformationResponseBridgeParameter src) {
		
		if ( src.getHistoricalValue() != null && src.getHistoricalValue().length > 0 ) {
			
			BridgeParameterValue[] src_val = src.getHistoricalValue();
			ArrayList<BridgeParameterInfo.OptionHistory> options = new ArrayList<BridgeParameterInfo.OptionHistory>();
			
			for (int i = 0; i < src_val.length; ++i) {
				if ( src_val[i].get_value() != null && src_val[i].get_value().length() > 0 )
					options.add(obj.new OptionHistory(obj.paramId + i, src_val[i].get_value()));
			}
			
			return options;
			
		} 
		else {
			return null;
		}
	}
	
	/**
	 * Maps a server parameter type to a form control name; enumerated and boolean both give
	 * "select", string and numeric both give "text", and any type not listed gives "unknown".
	 */
	private static String getBridgeParamInfoType(TypeType src) {

	    if ( TypeType.FILE.equals(src) ) /* file */
			return "file";
	    else if ( TypeType.DIRECTORY.equals(src) )/* directory */
	    	return "directory";
	    else if ( TypeType.ENUMERATED.equals(src) ) /* enumerated : will be select by default  */
	    	return "select";
	    else if ( TypeType.PASSWORD.equals(src) )/* password */
	    	return "password";
	    else if ( TypeType.STRING.equals(src) )/* text */
	    	return "text";
	    else if ( TypeType.BOOLEAN.equals(src) )/* boolean - enumerated will True and False */
	  	    return "select";
	    else if ( TypeType.NUMERIC.equals(src) )/* numeric text */
	    	return "text";
	    else if ( TypeType.REPOSITORY_MODEL.equals(src) ) {/* repository model */
	    	return "repositorymodel";
	    }
	    else if ( TypeType.REPOSITORY_SUBSET.equals(src) )/* repository subset */
	    	return "repositorysubset";
	    else if ( TypeType.DATE.equals(src) )/* date */
	    	return "datetime";
	    else 
			return "unknown";		
	}
	
	
	/**
	 * Tries the requested path, then its parent, then the service's default directory, and returns
	 * visible files plus all directories.
	 */
	public List<RemoteFile> getRemoteFiles(String path, MMSession session) throws CommandFaultException, MimbException, WebServiceException, RemoteException  {
		 List<RemoteFile> files = new ArrayList<RemoteFile>();
		 GetDirectoryContentResponse response = null;
			
		    try {
		    	try {
		          // The fallbacks live in finally blocks, so they also run when this call throws;
		          // an exception thrown there replaces the original one.
		          response =  this._mimbClient.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(path));
		    	}
		    	finally {
		    		// fall back to the parent directory, then to the default directory
		    		if(response == null) {
		    			try {
		    				// Only backslash separators are recognised; "C:\data\model.xml"
		    				// retries "C:\data\", keeping the trailing backslash, while a path
		    				// with no backslash skips straight to the default directory.
		    				int i = path.lastIndexOf("\\");
		    				if(i!=-1){
		    					path = path.substring(0,i+1);
		    					 response =  this._mimbClient.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(path));
		    				}
		    			} finally {
				    		if(response == null) {
				    			 // A null path asks the service for its default directory.
				    			 response =  this._mimbClient.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(null));
				    		}
		    			}
		    		}
		    	}
		    }
		    catch (UnknownHostException e) {
		    	throw new CommandFaultException(MIRWEB.ERR_UNKNOW_HOST.getMessage(this._mimbClient.getMimbUrl()), e);
		    }
		    catch (ConnectException e) {
		    	throw new CommandFaultException(MIRWEB.ERR_CONNECTION_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
		    }
		    catch (AccessException e) {
		    	throw new CommandFaultException(MIRWEB.ERR_ACCESS_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
		    }
		    catch (MimbErrorResponse ex) {
		        throw new MimbException(ex);
		    }
		    catch (MimbAgentFault ex) {
		    	// A MimbAgentFault is ignored when a fallback still produced a response, so the
		    	// listing falls back silently; every other failure is rethrown.
		    	if(response == null) {
		    		throw new MimbException(ex);
		    	}
		    }

		 
		FileBrowseType[] src = null;
		// Entries whose array is null produce an empty list rather than an error.
		src = response.getFileBrowseItem();
		for(int i = 0; src != null && i < src.length; i++) {
		    FileBrowseType obj = src[i];
		    // Hidden entries are skipped unless they are directories.
		    if(obj.isIsDirectory() || !obj.isIsHidden())
		    	files.add(new RemoteFile(obj.getName(), obj.getFilePath(), obj.getLastModified(), obj.getLength(), obj.isIsDirectory(), obj.isCanRead(), obj.isCanWrite()));
		}
		return files;
	}
	
	/**
	 * Requires the bridge parameters for this direction to be cached by getBridgeOptions first,
	 * since the request is rebuilt from that cache and the submitted map.
	 */
	public String startBrowseRequest(String paramId, String bridgeIdNumber, Map<String, String[]> map, boolean xmiOptions, MMSession session, String direction) throws CommandFaultException, MimbException, WebServiceException, RemoteException {
		StartMimbResponse resp = null;
		File temp = null;
		try {
			// A local temporary ".xml" file is the browse target, and is also kept in the session
			// cache at the end.
			temp = File.createTempFile("mimb", ".xml");
		}
		catch (IOException e) {
			throw new CommandFaultException("Unable to create the temporary XML file to import to", e);
		}
		ArrayList<BridgeParameterInfo> arrBridgerFileParametersInfos = new ArrayList<BridgeParameterInfo>();
		// This single file parameter is the only entry sent for pre-processing, and index 0 is
		// read back from it below.
		arrBridgerFileParametersInfos.add(new BridgeFileParameterInfo("File", "File", temp.getAbsolutePath(), true, false));
		
		if(xmiOptions){
			try {
				//process file options
				RemoteMIMBHelper.preProcessFileOptions(this._mimbClient, arrBridgerFileParametersInfos);
			} catch (IOException e) {
				throw new CommandFaultException("Failed to create temporary file on remtoe MIMB.",e);
			}
		}
		GetBridgeInformationResponseBridgeParameter[] objs = null;
	    
		// Any direction other than a case-insensitive "import" uses the export cache and EXPORT
		// direction.
		if(direction.equalsIgnoreCase("import"))
			objs = session.getMimbCache().getImportBridgeParameters();
		else 
			objs = session.getMimbCache().getExportBridgeParameters();
		
		// Throws CommandFaultException if the map lacks a value for any cached parameter.
		ArrayList<BridgeParameterInfo> listImpoOptions = prepareImportOptions(objs,	map);
        
		BrowseType config = new BrowseType();
		if(direction.equalsIgnoreCase("import"))
			config.setDirection(DirectionType.IMPORT);
		else
			config.setDirection(DirectionType.EXPORT);
		
		config.setBridgeIdentifier(bridgeIdNumber);
		config.setBrowseParameterIdentifier(paramId);
		// The BridgeRunConfigurationType built here only carries the array; the browse config
		// receives just the parameters.
		config.setBridgeParameter(initBridgeConfig(new BridgeRunConfigurationType(), bridgeIdNumber, false, listImpoOptions));
		if(xmiOptions){
			config.setFile(arrBridgerFileParametersInfos.get(0).getValue());
		}
		else{
			config.setFile(temp.getAbsolutePath());
		}
		
		try {
			resp = this._mimbClient.getMimb().startBrowse(new StartBrowseRequest(config, null), this.oemLicenseToken);
		}
		catch (UnknownHostException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_UNKNOW_HOST.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (ConnectException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_CONNECTION_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (AccessException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_ACCESS_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (MimbErrorResponse ex) {
	        throw new MimbException(ex);
	    }
	    catch (MimbAgentFault ex) {
	        throw new MimbException(ex);
	    }
		// Session XMI options are cleared when unused so a later export does not reuse options
		// from an earlier browse.
		if(xmiOptions){
			session.setExportXmiOptions(arrBridgerFileParametersInfos);
		}
		else{
			session.setExportXmiOptions(null);
		}
		
		session.getMimbCache().setRepoFile(temp);
		// The returned process id is also cached, so later requests can find this run.
		session.getMimbCache().setRepoProcessId(resp.getMimbProcessId());
		return resp.getMimbProcessId();
	}
	
	public String stopMimbExecution(String id) throws CommandFaultException, MimbException, RemoteException {
	    StopMimbExecutionRequest req = new StopMimbExecutionRequest(id);
	     try {
	      // Returns the status value text reported by the service for the stop request.
	      return this._mimbClient.getMimb().stopMimbExecution(req).getStatus().getValue();
	    }
	     catch (UnknownHostException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_UNKNOW_HOST.getMessage(this._mimbClient.getMimbUrl()), e);
	     }
	     catch (ConnectException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_CONNECTION_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	     }
	    catch (AccessException e) {
	      throw new CommandFaultException(MIRWEB.ERR_ACCESS_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (MimbErrorResponse ex) {
	        throw new MimbException(ex);
	    }
	    catch (MimbAgentFault ex) {
	        throw new MimbException(ex);
	    }
	}
	
	
	/**
	 * Like startBrowseRequest, needs the cached bridge parameters for this direction and a value
	 * in map for each of them.
	 */
	public String startTest(String bridgeIdNumber, Map<String, String[]> map, MMSession session, String direction) throws CommandFaultException, MimbException, WebServiceException, RemoteException	 {
		StartMimbResponse resp;
		GetBridgeInformationResponseBridgeParameter[] objs = null;

		if(direction.equalsIgnoreCase("import"))
			objs = session.getMimbCache().getImportBridgeParameters();
		else 
			objs = session.getMimbCache().getExportBridgeParameters();
	    ArrayList<BridgeParameterInfo> listImportOptions =prepareImportOptions(objs,map);
        
	    TestType config = new TestType();
	    if(direction.equalsIgnoreCase("import"))
			config.setDirection(DirectionType.IMPORT);
	    else
	    	config.setDirection(DirectionType.EXPORT);
	    
		config.setBridgeIdentifier(bridgeIdNumber);
		config.setBridgeParameter(initBridgeConfig(new BridgeRunConfigurationType(), bridgeIdNumber, false, listImportOptions));
	    try {
	      resp = this._mimbClient.getMimb().startTest(new StartTestRequest(config, null),this.oemLicenseToken);
	    }
	    catch (UnknownHostException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_UNKNOW_HOST.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (ConnectException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_CONNECTION_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (AccessException e) {
	    	throw new CommandFaultException(MIRWEB.ERR_ACCESS_FAILURE.getMessage(this._mimbClient.getMimbUrl()), e);
	    }
	    catch (MimbErrorResponse ex) {
	        throw new MimbException(ex);
	    }
	    catch (MimbAgentFault ex) {
	    	throw new MimbException(ex);
	    }
	    // Overwrites any process id cached by an earlier browse or test.
	    session.getMimbCache().setRepoProcessId(resp.getMimbProcessId());
	    return resp.getMimbProcessId();
	}

	/**
	 * Builds run parameters from the cached server parameters in their order, taking each value
	 * from map by parameter id.
	 */
	private ArrayList<BridgeParameterInfo> prepareImportOptions(
			GetBridgeInformationResponseBridgeParameter[] objs,
			 Map<String, String[]> map)
			throws CommandFaultException {
		ArrayList<BridgeParameterInfo> listImportOptions = new ArrayList<BridgeParameterInfo>();
		
		for (int i = 0; i < objs.length; ++i) {
			GetBridgeInformationResponseBridgeParameter obj = objs[i];
			
			BridgeParameterInfo info = null;
			// Unlike getBridgeOptions, a DEFAULT open mode here always means read-only, whatever
			// the direction.
			if(TypeType.FILE.equals(obj.getType()) || TypeType.DIRECTORY.equals(obj.getType())){
				BridgeFileParameterInfo fileInfo = new BridgeFileParameterInfo();
				
				boolean isWrite = false;
				if(!OpenModeType.DEFAULT.equals(obj.getOpenMode())){
					isWrite = OpenModeType.WRITE.equals(obj.getOpenMode()) || OpenModeType.READWRITE.equals(obj.getOpenMode());
				}
				
				boolean isRead = true;
				if(!OpenModeType.DEFAULT.equals(obj.getOpenMode())){
					isRead = OpenModeType.READ.equals(obj.getOpenMode()) || OpenModeType.READWRITE.equals(obj.getOpenMode());
				}
				fileInfo.isForReading = isRead;
				fileInfo.isForWriting = isWrite;
				info = fileInfo;
			}
			else{
				info = new BridgeParameterInfo();
			}
			
		    info.paramId = obj.getBridgeParameterIdentifier();
		    info.type = getBridgeParamInfoType(obj.getType());
		    String[] values = map.get(info.paramId);
		    // Every cached parameter must appear in the submitted map, or the whole request fails.
		    if(values == null)
		    	throw new CommandFaultException("Parameter not recognized!");
		    // Only the first submitted value is used, and it is copied into both value and
		    // originalValue.
		    info.value =  info.originalValue = values[0];
		    info.isTransferable = obj.isTransferable();

		    listImportOptions.add(info);        
		}
		return listImportOptions;
	}
	
	/**
	 * Orders BridgeListData entries case-insensitively by vnam then tnam ascending, then by tver
	 * and dir descending; null fields count as empty strings, so they sort first in the ascending
	 * keys and last in the descending ones.
	 */
	class BridgeComparator implements Comparator<Object>	{
		/**
		 * Casts both arguments to BridgeListData, so other element types throw ClassCastException.
		 */
		public int compare(Object o1, Object o2)
		{
			BridgeListData b1 = (BridgeListData) o1;
			BridgeListData b2 = (BridgeListData) o2;

			String v1 = b1.vnam == null ? "" : b1.vnam;
			String v2 = b2.vnam == null ? "" : b2.vnam;
			int ret = v1.compareToIgnoreCase(v2);
			if (ret != 0)
				return ret;

			v1 = b1.tnam == null ? "" : b1.tnam;
			v2 = b2.tnam == null ? "" : b2.tnam;
			ret = v1.compareToIgnoreCase(v2);
			if (ret != 0)
				return ret;

			v1 = b1.tver == null ? "" : b1.tver;
			v2 = b2.tver == null ? "" : b2.tver;
			ret = v1.compareToIgnoreCase(v2);
			// Negated so later tver values come first when vnam and tnam match.
			if (ret != 0)
				return -ret;

			v1 = b1.dir == null ? "" : b1.dir;
			v2 = b2.dir == null ? "" : b2.dir;
			ret = v1.compareToIgnoreCase(v2);
			if (ret != 0)
				return -ret;

			return 0;
		}
	}

	/**
	 * Runs only when the session holds non-empty export bridge options, post-processing their file
	 * parameters into the JVM temp directory and storing the result in the session.
	 */
	public void doneExecutingExport(MMSession session) throws WebServiceException {
		if(session.getExportBridgeOptions()!=null && !session.getExportBridgeOptions().isEmpty()){
			try {
				session.setExportFileStuff(RemoteMIMBHelper.postProcessFileOptions(_mimbClient, (ArrayList) session.getExportBridgeOptions(), System.getProperty("java.io.tmpdir"), true));
			} catch (MimbErrorResponse ex) {
				throw new WebServiceException(ex);
			} catch (MimbAgentFault ex) {
				throw new WebServiceException(ex);
			} catch (IOException ex) {
				throw new WebServiceException(ex);
			}
			finally{
				// Options are cleared even when post-processing fails, so a second call does
				// nothing.
				session.setExportBridgeOptions(null);
			}
		}
	}
}
