/*
 * Wraps the calls a web front end makes to a remote MIMB service: listing bridges and their
 * specifications, reading bridge parameters, building run requests, browsing files, starting
 * browse and test jobs, and stopping running processes. Each remote call goes through the
 * mimbDriver field, usually with a license token from getMimbToken. Remote failures are translated
 * the same way everywhere: unknown host, connection and access failures become
 * CommandFaultException with the driver URL in the message, and service error responses or agent
 * faults become MimbException. Parameter metadata cached in the MIMBSession ties the steps
 * together: bridge parameters fetched earlier are read back later to rebuild the option lists sent
 * to the server.
 */
package MITI.web.mimb;

import MITI.messages.MIMB.MIMBWEB;
import MITI.server.services.log.Log;
import MITI.sf.client.axis.AbstractMimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeListType;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeParameterValue;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.BrowseType;
import MITI.sf.client.axis.gen.CreateProcessRequest;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.ElementMappingType;
import MITI.sf.client.axis.gen.FileBrowseType;
import MITI.sf.client.axis.gen.GetBridgeInformationRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsRequest;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodology;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeTool;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeVendor;
import MITI.sf.client.axis.gen.GetDirectoryContentRequest;
import MITI.sf.client.axis.gen.GetDirectoryContentResponse;
import MITI.sf.client.axis.gen.GetMetamodelMappingRequest;
import MITI.sf.client.axis.gen.GetMetamodelMappingResponse;
import MITI.sf.client.axis.gen.MappingSpecificationClass;
import MITI.sf.client.axis.gen.MappingSpecificationModel;
import MITI.sf.client.axis.gen.MappingTypeType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.OpenModeType;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartBrowseRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.StartTestRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionResponse;
import MITI.sf.client.axis.gen.TestType;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.text.MessageLiteral;
import MITI.web.common.AppHelper;
import MITI.web.common.RemoteMIMBHelper;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.facades.LogFacade;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.common.models.BridgeFileParameterInfo;
import MITI.web.common.models.BridgeInfo;
import MITI.web.common.models.BridgeListData;
import MITI.web.common.models.BridgeParameterInfo;
import MITI.web.common.models.RemoteFile;
import MITI.web.common.models.RemoteHost;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.PreProcessFaultException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.rmi.AccessException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

public abstract class MIMBServiceFacade {
	
	/**
	 * Direction markers; getBridgeOptions compares the direction field against these, and the
	 * browse and test methods match their direction argument against _IMPORT ignoring case.
	 */
	public static final String _IMPORT = "IMPORT";
	public static final String _EXPORT = "EXPORT";
	/**
	 * Literal text that initBridgeConfig treats like a missing original value, so no
	 * client-specified text is sent for it.
	 */
	public static final String _NULL_FILENAME = "null";
	/**
	 * Display name of the host entry that getRemoteHosts always puts first in its list.
	 */
	public static final String _DEFAULT_HOST = "Default Server";

	/** The user id used to connect to MIMB */
	protected final static String	USER = null;
	/** The language of the user issuing the request */
	protected final static String	LANGUAGE = "en";

	/** The source id of the first result in the mapping (MetaIntegrationXml) */
	protected final static String ID_MIRXMI = "MetaIntegrationXml";

	/** The source id of the first result in the mapping (MetaIntegrationMultiModelXml) */
	protected final static String ID_MIRMULTIMODEL = "MetaIntegrationMultiModelXml";

	/** The display name of the first result in the mapping (MetaIntegrationXml) */
	protected final static String DISPLAY_NAME_MIR = "MIMB Intermediate Step";
	
	/** The direction of the task being performed
	 * 'Import' or 'Export'
	 */
	protected String direction = null;
	/**
	 * The driver of the current MIMB
	 */
	protected MIMBDriver mimbDriver = null;

	/**
	 * Compared by equals; two facades count as equal when this field refers to the same object in
	 * both.
	 */
	protected String currentMimbPath = null;	

	/**
	 * Sort direction and column values that getMappings recognises; its checks use the same text
	 * as these constants.
	 */
	private final String CONST_SORT_ASC = "ASC";
	private final String CONST_SORT_DESC = "DESC";
	private final String CONST_SORT_NAME_IMPORT = "importElement";
	private final String CONST_SORT_NAME_EXPORT = "exportElement";

	/**
	 * Get the MimbToken for MIMB
	 * @return the MimbToken
	 * @throws CommandFaultException
	 * @throws MimbException
	 */
	protected OEMLicenseToken getMimbToken() throws CommandFaultException, MimbException
	{
		// The outer try turns the specific RemoteException subclasses rethrown by
		// processRemoteException into the facade's own exception types.
		try	{
			try	{
				// The token is requested through the shared driver and tagged with the fixed
				// caller id declared further down.
				return MimbUtil.getOemLicenseToken(this.mimbDriver, mimbwebCallerId);
			}
			catch (RemoteException e)	{
				// rethrows the remote exception in its specific form
				AbstractMimbClient.processRemoteException(e);
				// Reached only if processRemoteException returns without throwing, in which case
				// callers receive a null token.
				return null;
			}
		}
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			throw new MimbException(e);
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Protected so that only subclasses create facades; they are expected to set mimbDriver and
	 * direction before any remote call.
	 */
	protected MIMBServiceFacade()
	{		super();	}

	/**
	 * Fetches every bridge specification from the service and flattens each one into a
	 * BridgeListData made of strings.
	 */
	public ArrayList<BridgeListData> getListOfBridgeSpecs(AbstractMimbClient mimbServiceClient) throws CommandFaultException, MimbException
	{
		GetBridgeSpecsResponse resp;
		try
		{
			// A null client means the facade's own driver is used; the license token is always
			// taken from this.mimbDriver, whichever client runs the call.
			if (mimbServiceClient == null)
			{
				mimbServiceClient = mimbDriver;
			}

			// The request is empty, so the service returns its full specification list rather than
			// a filtered one.
			resp = mimbServiceClient.getMimb().getBridgeSpecs(new GetBridgeSpecsRequest(), this.getMimbToken());  
		}
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(mimbServiceClient.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(mimbServiceClient.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(mimbServiceClient.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			throw new MimbException(e);
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}

		// Converts each returned model bridge in the order the service sent it; sorting happens
		// later in getBridgeSpecsAsJson.
		ArrayList<BridgeListData> lstResult = new ArrayList<BridgeListData>();
		GetBridgeSpecsResponseModelBridge[] lst = resp.getModelBridge();
		for (int i = 0; i < lst.length; ++i)
		{
			GetBridgeSpecsResponseModelBridge val = lst[i];
			GetBridgeSpecsResponseModelBridgeBridge b = val.getBridge();
			GetBridgeSpecsResponseModelBridgeVendor v = val.getVendor();
			GetBridgeSpecsResponseModelBridgeTool t = val.getTool();
			GetBridgeSpecsResponseModelBridgeMethodology m = val.getMethodology();
			// Booleans become the text "True" or "False" and most vendor, tool and methodology
			// strings turn null into "", so the JSON built later has no null values for those
			// fields; the previous tool name and partnership level are passed through unchanged.
			lstResult.add(new BridgeListData(
					b.getId(),
					b.getDisplayName(),
					booleanString(b.isIsEnabled()),
					b.getDirection().getValue(),
					booleanString(b.isIsWindowsOnly()),
					booleanString(b.isIsToolRequired()),
					booleanString(b.isIsRepositoryBrowsable()),
					booleanString(b.isIsRepositoryMultiModel()),
					b.getPartnershipLevel(),
					normalString(v.getId()),
					normalString(v.getName()),
					normalString(v.getWeb()),
					normalString(t.getName()),
					t.getPreviousName(),
					normalString(t.getVersions()),
					normalString(t.getWeb()),
					normalString(m.getSummary()),
					normalString(m.getToolCategory()),
					booleanString(b.isIsIncrementallyHarvestable()),
					booleanString(b.isIsDataProfile())
			));
		}

		return lstResult;
	}

	/**
	 * Maps null to the empty string and leaves any other value as is.
	 */
	private String normalString(String data)
	{
		return data != null ? data : "";
	}
	
	/**
	 * Gives the capitalised text form used in the bridge list, for example true becomes "True".
	 */
	private String booleanString(boolean bool)
	{
		return bool ? "True" : "False";
	}

	public String stopMimbExecution(MIMBSession session, String importBridgeId, String[] exportBridgeIds) throws CommandFaultException, MimbException, FacadeException
	{
		// Finds the process id that the session has stored under the import bridge id and
		// delegates to the overload that takes an explicit process id.
		String processId = session.getProcessId(importBridgeId);
		return this.stopMimbExecution(session, importBridgeId, processId);
	}

	/**
	 * Asks the server to abort a process and returns the status text it reports; an agent fault
	 * triggers a status check to tell a finished task apart from a real failure.
	 */
	public String stopMimbExecution(MIMBSession session, String importId, String processId) throws CommandFaultException, MimbException, FacadeException
	{
		// abort the server process
		StopMimbExecutionRequest req = new StopMimbExecutionRequest(processId);
		StopMimbExecutionResponse resp;
		LogFacade logFacade = null;

		try
		{
			// Only the stop request is sent; no license token is attached to this call.
			resp = this.mimbDriver.getMimb().stopMimbExecution(req);
		}
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault ee )	{
			// check if a non-complete status is returned to know if Task is really stopped

			if (Helper.isDirectionImport(this.direction))
				logFacade = new LogFacade(null, session.getImportFacade(importId).getLogClient());
			else if (Helper.isDirectionExport(this.direction))
				logFacade = new LogFacade(null, session.getExportFacade(importId).getLogClient());
			else throw new CommandFaultException("The direction specified in the request is no valid.");

			// Status is read through a LogFacade built on the import or export facade's log client
			// for importId, chosen by the facade's direction; any other direction value ends in
			// CommandFaultException before the lookup.
			Map<String, Object> statusData = logFacade.getOperationStatus(session.getProcessId(importId), 0L, 0, null);

			// The status map is expected to hold a Short under KEY_STATUS; a process still running
			// (status 1) means the stop itself failed, so the original fault is rethrown as a
			// MimbException.
			Short status = (Short) statusData.get("KEY_STATUS");
			// 1 is the non-complete status
			if (status.shortValue() != 1)
			{
				throw new CommandFaultException("Execution has completed and cannot be aborted now");
			}

			throw new MimbException(ee);
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}
		// return status from the server
		return resp.getStatus().getValue();
	}

	/**
	 * Lists the bridges available for the driver's direction, asking for enabled bridges only,
	 * with the null user and English language constants.
	 */
	public ArrayList<BridgeInfo> getListOfBridges() throws CommandFaultException, MimbException { 
		BridgeListType specs = new BridgeListType(this.mimbDriver.getDirection(), Boolean.TRUE, MIMBServiceFacade.USER, MIMBServiceFacade.LANGUAGE); 		 
		GetBridgeListResponse resp; 
		try { 
			resp = this.mimbDriver.getMimb().getBridgeList(specs, this.getMimbToken()); 
		} 
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			// A license error fault is shown to the caller as a plain command fault carrying the
			// server's message; every other agent fault keeps its full detail inside
			// MimbException.
			if ( e.getFaultCode() != null && "ERROR_LICENSE".equals(e.getFaultCode().getLocalPart()) )	{
				throw new CommandFaultException (e.getErrorMessage());
			}
			else	{
				throw new MimbException(e);
			}
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}
		ArrayList<BridgeInfo> res = new ArrayList<BridgeInfo>();
		BridgeType[] lst = resp.getBridge();

		// A response without a bridge array is reported as a connection failure for the driver URL
		// rather than returned as an empty list.
		if (lst == null) {
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl())); 
		}

		for (int i = 0; i < lst.length; i++) {
			BridgeType val = lst[i];
			// Each bridge keeps its id, its display name text and whether its specification is
			// multi-model.
			res.add(new BridgeInfo(val.getBridgeIdentifier(), val.getDisplayName().getBridgeDisplayName(), val.getSpecification().isIsMultiModel()));
		}
		return res;
	}

	/**
	 * Returns just the parameter array from the bridge information that is fetched for the
	 * session's user.
	 */
	public GetBridgeInformationResponseBridgeParameter[] getBridgeParameters(String bridgeId, MIMBSession session) throws CommandFaultException,
	IllegalArgumentException, MimbException {
		return getBridgeInformationLocal(bridgeId, this.mimbDriver, this.getMimbToken(), session.getUserIdentity()).getBridgeParameter();
	}

	/**
	 * Same fetch as getBridgeParameters, but returns the whole response, including the
	 * description.
	 */
	public GetBridgeInformationResponse getBridgeParametersInfo(String bridgeId, MIMBSession session) throws CommandFaultException, IllegalArgumentException, MimbException  {
		return getBridgeInformationLocal(bridgeId, this.mimbDriver, this.getMimbToken(), session.getUserIdentity());
	}

	/**
	 * Converts raw bridge parameters, passed as an Object that must be a
	 * GetBridgeInformationResponseBridgeParameter array, into form-ready BridgeParameterInfo
	 * entries, then hands the raw array to cacheBridgeParameters.
	 */
	public ArrayList<BridgeParameterInfo> getBridgeOptions(Object bridgeParameters, MIMBSession session) throws CommandFaultException, IllegalArgumentException {
		ArrayList<BridgeParameterInfo> res = new ArrayList<BridgeParameterInfo>();
		GetBridgeInformationResponseBridgeParameter[] bParams = (GetBridgeInformationResponseBridgeParameter[]) bridgeParameters;
		
		for (int i = 0; i < bParams.length; i++) {
			GetBridgeInformationResponseBridgeParameter val = bParams[i];
			
			// The type text decides how the value is chosen below and which control a page would
			// use; see getBridgeParamInfoType for the mapping.
			String type = getBridgeParamInfoType(val.getType());
			BridgeParameterInfo param = new BridgeParameterInfo();
			param.paramId = val.getBridgeParameterIdentifier();
			param.name = val.getDisplayName();
			param.mandatory = val.isMandatory();
			param.helpText = val.getDescription();
			param.type = type;
			param.historicalValues = getBridgeParamInfoHistorical(param, val);
			// For "text" parameters (string and numeric types) that have a history, the first
			// historical value from the server replaces the default; every other type starts from
			// the default value.
			if (type.equals("text") && param.historicalValues != null) {
				param.value = val.getHistoricalValue(0).get_value();
			}
			else {
				param.value = val.getDefaultValue().get_value();
			}
			param.options = getBridgeParamInfoOptions(param, val);
			
			// Only file and directory parameters can be marked as not transferable; for any other
			// type the flag is left at the BridgeParameterInfo default.
			if (!val.isTransferable() && (TypeType.FILE.equals(val.getType()) || TypeType.DIRECTORY.equals(val.getType()))){
				param.isTransferable = false;
			}
			
			if (TypeType.FILE.equals(val.getType()) || TypeType.DIRECTORY.equals(val.getType())){
				// With the DEFAULT open mode, an export facade writes and an import facade reads;
				// an explicit mode overrides both, READWRITE setting both flags and READ or WRITE
				// setting one.
				boolean isWrite = direction == MIMBServiceFacade._EXPORT;
				if (!OpenModeType.DEFAULT.equals(val.getOpenMode())){
					isWrite = (OpenModeType.WRITE.equals(val.getOpenMode()) || OpenModeType.READWRITE.equals(val.getOpenMode()));
				}
				
				boolean isRead = direction == MIMBServiceFacade._IMPORT;
				if (!OpenModeType.DEFAULT.equals(val.getOpenMode())){
					isRead = (OpenModeType.READ.equals(val.getOpenMode()) || OpenModeType.READWRITE.equals(val.getOpenMode()));
				}
				
				param.isForReading = isRead;
				param.isForWriting = isWrite;
				
				// Extensions are added only when the server lists some, as the quoted array text
				// built by getFileExtensions.
				if (val.getFileExtension() != null){
					param.fileExtension = getFileExtensions(param, val);
				}
			}
			
			res.add(param);
		}

		// keep list of options to run on next request
		this.cacheBridgeParameters(session, bParams);

		return res;
	}

	/**
	 * Sorts the list in place with BridgeComparator and renders it as JSON using
	 * BridgeListData.keys as field names.
	 */
	public String getBridgeSpecsAsJson(List<BridgeListData> lstSpecs)
	{
		try
		{
			// sort lstSpecs before creation of json string
			Collections.sort(lstSpecs, new BridgeComparator());
		}
		catch (Throwable t)
		{
			// A failed sort is logged and swallowed, so JSON is still produced from the list in
			// whatever order it then has.
			ServerLogUtil.logCriticalError(t);
		}

		return AppHelper.createJsonWithLineBreak(lstSpecs, BridgeListData.keys);
	}

	/**
	 * Hook with no effect in this class; subclasses may override it to store the parameters in the
	 * session, which generateRunMimbRequestXml and the browse and test methods later read from the
	 * session's MIMB cache.
	 */
	protected void cacheBridgeParameters(MIMBSession session, GetBridgeInformationResponseBridgeParameter[] params)
	{
	}

	/**
	 * Fetches the bridge information for the given user id and returns only its description.
	 */
	public String getBridgeDescription(String bridgeId, String userId) throws CommandFaultException, MimbException {
		GetBridgeInformationResponse params = this.getBridgeInformationLocal(bridgeId, this.mimbDriver, this.getMimbToken(), userId);
		return params.getDescription();
	}

	/**
	 * Builds the host list with the local MIMB server first, marked as default, followed by the
	 * session's temporary hosts.
	 */
	public List<RemoteHost> getRemoteHosts(String path, MIMBSession session) throws CommandFaultException
	{
		List<RemoteHost> result = new ArrayList<RemoteHost>();

		String localMimbPath = MIMBSession.getLocalMimbPath();
		String basePath = localMimbPath.substring(localMimbPath.indexOf("://") + 3, localMimbPath.indexOf("MIMBWebServices") - 1);

		String hostName = null;
		// Removes any port: "srv:8080" gives hostName "srv", and a base path with no colon is used
		// whole.
		int indexOfColon = basePath.indexOf(":");
		if (indexOfColon >= 0)
		{
			hostName = basePath.substring(0, indexOfColon);
		}
		else
		{
			hostName = basePath;
		}
		RemoteHost rh = new RemoteHost(_DEFAULT_HOST, hostName, localMimbPath);
		rh.isDefault = true;
		result.add(rh);
		// add temp hosts
		result.addAll(session.getTempRemoteHosts());

		return result;
	}

	/**
	 * Requests information for one bridge, using the given client's direction, the user id and
	 * English, and translating failures the same way as the other remote calls.
	 */
	protected GetBridgeInformationResponse getBridgeInformationLocal(String bridgeId, MIMBDriver mimbServiceClient,
			OEMLicenseToken token, String userId) throws CommandFaultException, MimbException
	{
		try
		{
			return mimbServiceClient.getMimb()
			.getBridgeInformation(new GetBridgeInformationRequest(bridgeId, mimbServiceClient.getDirection(), userId, MIMBServiceFacade.LANGUAGE, null), token);
		} 
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(mimbServiceClient.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(mimbServiceClient.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(mimbServiceClient.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			throw new MimbException(e);
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}
	} 

	/**
	 * Fills a run configuration with the bridge id, an optional display name, the log switch and
	 * one BridgeParameterType per option in list order, and returns the same array it stored.
	 */
	protected static final BridgeParameterType[] initBridgeConfig(BridgeRunConfigurationType brc, String bridgeId, String displayName, boolean disabledLog, ArrayList<BridgeParameterInfo> lstOptions)
	{
		brc.setBridgeIdentifier(bridgeId);

		if (displayName != null)
		{
			brc.setBridgeDisplayName(displayName);
		}

		// The disable-log flag is always set, unlike the display name, which is left untouched
		// when null.
		brc.setDisableLog(new Boolean(disabledLog));

		BridgeParameterType[] options = new BridgeParameterType[lstOptions.size()];
		BridgeParameterInfo info;

		for (int i = 0; i < lstOptions.size(); ++i)
		{
			info = lstOptions.get(i);
			options[i] = new BridgeParameterType();
			options[i].setBridgeParameterIdentifier(info.paramId);
			options[i].set_value(info.value);
			// The original text is sent as client-specified text only when present and not the
			// literal "null", so an option whose originalValue is "null" carries no client text.
			options[i].setClientSpecifiedText((info.originalValue != null && !info.originalValue.equals(_NULL_FILENAME)) ? info.originalValue : null);
		}

		brc.setBridgeParameter(options);

		return options;
	}

	/**
	 * Boolean parameters always get a fixed True/False choice; other parameters get the server's
	 * possible values as identifier and value pairs, or null when there are none.
	 */
	private ArrayList<BridgeParameterInfo.BridgeOption> getBridgeParamInfoOptions(BridgeParameterInfo param, GetBridgeInformationResponseBridgeParameter val) {
		if (TypeType.BOOLEAN.equals(val.getType())){
			ArrayList<BridgeParameterInfo.BridgeOption> resOptions = new ArrayList<BridgeParameterInfo.BridgeOption>(0); 
			resOptions.add(param.new BridgeOption("True", "True"));
			resOptions.add(param.new BridgeOption("False", "False"));
			return resOptions;
		}
		else if (val.getPossibleValue() != null && val.getPossibleValue().length > 0) {
			GetBridgeInformationResponseBridgeParameterPossibleValue[] options = val.getPossibleValue();

			ArrayList<BridgeParameterInfo.BridgeOption> res = new ArrayList<BridgeParameterInfo.BridgeOption>(0); 
			for (int i = 0; i < options.length; i++) {
				res.add(param.new BridgeOption(options[i].getIdentifier(), options[i].get_value()));
			}
			return res;
		}

		return null; 
	}

	/**
	 * Builds quoted array text from the extensions: {"xml","xsd"} gives "['xml','xsd']" and an
	 * empty array gives "[]"; the values are inserted without escaping.
	 */
	private String getFileExtensions(BridgeParameterInfo param, GetBridgeInformationResponseBridgeParameter val){
		String[] extensions = val.getFileExtension();
		String res = "[";
		for (int i = 0; i < extensions.length; i++) {
			res += "'";
			res += extensions[i];
			res += "'";
			res += (i < extensions.length - 1)?",":"";
		}
		res += "]";
		return res;
	}
	
	/**
	 * Collects the non-null historical values, giving each an id made of the parameter id plus its
	 * index, for example "File0" and "File1"; returns null only when the server sent no history at
	 * all.
	 */
	private ArrayList<BridgeParameterInfo.OptionHistory> getBridgeParamInfoHistorical(BridgeParameterInfo param, GetBridgeInformationResponseBridgeParameter val) {
		if (val.getHistoricalValue() != null && val.getHistoricalValue().length > 0) {
			BridgeParameterValue[] historicalVal = val.getHistoricalValue();
			ArrayList<BridgeParameterInfo.OptionHistory> res = new ArrayList<BridgeParameterInfo.OptionHistory>(0);
			for (int i = 0; i < historicalVal.length; i++) {
				if (historicalVal[i].get_value() != null) {
					// Skipping null values keeps index gaps in the ids: values at indexes 0 and 2
					// give ids ending in 0 and 2.
					res.add(param.new OptionHistory(param.paramId + i, historicalVal[i].get_value()));
				}
			}
			
			return res;
		}
		return null;
	}
	
	/**
	 * Maps a server parameter type to the type text used in the web form; enumerated and boolean
	 * share "select", string and numeric share "text", and any unlisted type, including null,
	 * gives "unknown".
	 */
	protected String getBridgeParamInfoType(TypeType type) {
		if (TypeType.FILE.equals(type))
			return "file";
		else if (TypeType.DIRECTORY.equals(type))
			return "directory";
		else if (TypeType.ENUMERATED.equals(type))
			return "select";
		else if (TypeType.PASSWORD.equals(type))
			return "password";
		else if (TypeType.STRING.equals(type))
			return "text";
		else if (TypeType.BOOLEAN.equals(type))
			return "select";
		else if (TypeType.NUMERIC.equals(type))
			return "text";		
		else if (TypeType.REPOSITORY_MODEL.equals(type))
			return "repositorymodel";
		else if (TypeType.REPOSITORY_SUBSET.equals(type))
			return "repositorysubset";
		else if (TypeType.DATE.equals(type))
			return "datetime";
		return "unknown";
	}

	/**
	 * Marks the driver as local only when its URL is exactly the session's local MIMB path text.
	 */
	public void setMimbLocal() {
		this.mimbDriver.setLocal(MIMBSession.getLocalMimbPath().equals(mimbDriver.getMimbUrl()));
	}

	@Override
	public boolean equals(Object o) {
		// Casts without a type check, so comparing with an object of another class throws
		// ClassCastException instead of returning false.
		MIMBServiceFacade cl = (MIMBServiceFacade)o;
		return this.currentMimbPath == cl.currentMimbPath;
	}
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	/**
	 * Caller id sent with every license token request made by getMimbToken.
	 */
	private static final String mimbwebCallerId = "Meta Integration Model Bridge Web";

	/**
	 * Fetches the metamodel mapping between an import and an export bridge and flattens it into
	 * rows, one per class followed by one per attribute of that class.
	 */
	public ArrayList<Mapping> getMappings(String importBridgeId, String exportBridgeId, String typeOfMapping, String sortDirection, String sortColumn)
			throws CommandFaultException, MimbException {
		// An unrecognised typeOfMapping falls back to an inner mapping; a null typeOfMapping
		// throws on the first equals call.
		MappingTypeType type = MappingTypeType.INNER;

		if (typeOfMapping.equals("outer"))
			type = MappingTypeType.FULL_OUTER;
		else if (typeOfMapping.equals("import-outer"))
			type = MappingTypeType.OUTER_IMPORT;
		else if (typeOfMapping.equals("export-outer"))
			type = MappingTypeType.OUTER_EXPORT;

		GetMetamodelMappingResponse res;

		try	{
			res = this.mimbDriver.getMimb().getMetamodelMapping(new GetMetamodelMappingRequest(importBridgeId, exportBridgeId, type, LANGUAGE, null, true), this.getMimbToken());
		}
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			throw new MimbException(e);
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}

		ArrayList<Mapping> lstResult = new ArrayList<Mapping>();
		String importName;
		String importProperty;
		String importComments;
		String exportName;
		String exportClass;
		String exportProperty;
		String exportComments;
		List<MappingSpecificationClass> lstClasses;

		if (res != null)
		{
			lstClasses = new ArrayList<MappingSpecificationClass>(); 

			// Classes from every mapping model are merged into one list so the sort below orders
			// them across models.
			for(int i=0; i<res.getMappingSpecificationModel().length; i++) 
			{
				MappingSpecificationModel spec = res.getMappingSpecificationModel()[i];
				MappingSpecificationClass clazz = null;

				for(int j=0; j<spec.getMappingSpecificationClass().length; j++)
				{
					clazz = spec.getMappingSpecificationClass(j);
	
					lstClasses.add(clazz);
				}
			}
	
			// Import or export columns sort by that name in either direction; any other column
			// sorts by mir name, descending only for "DESC". In the reversed orders, classes with
			// a null name move from the end to the front.
			if("importElement".equals(sortColumn) && "ASC".equals(sortDirection))
			{
				Collections.sort(lstClasses, new MappingSpecImportComparator());
			}
			else if("importElement".equals(sortColumn) && "DESC".equals(sortDirection))
			{
				Collections.sort(lstClasses, Collections.reverseOrder(new MappingSpecImportComparator()));
			}
			else if("exportElement".equals(sortColumn) && "ASC".equals(sortDirection))
			{
				Collections.sort(lstClasses, new MappingSpecExportComparator());
			}
			else if("exportElement".equals(sortColumn) && "DESC".equals(sortDirection))
			{
				Collections.sort(lstClasses, Collections.reverseOrder(new MappingSpecExportComparator()));
			}
			else
			{
				if("DESC".equals(sortDirection))
				{
					Collections.sort(lstClasses, Collections.reverseOrder(new MappingSpecMirComparator()));
				}
				else
				{
					Collections.sort(lstClasses, new MappingSpecMirComparator());
				}
			}

			// A class row is added with the flag true and each of its attribute rows follows with
			// false, so sorting never separates a class from its attributes. Missing names and
			// comments become "", while mir names are kept as they are.
			for (int i= 0; i < lstClasses.size(); ++i)
			{
				MappingSpecificationClass clazz = lstClasses.get(i);
				importName = (clazz.getImportName() == null ? "" : clazz.getImportName());
				importComments = (clazz.getImportComment() == null ? "" : clazz.getImportComment());
				exportClass = clazz.getMirName();
				exportName = (clazz.getExportName() == null ? "" : clazz.getExportName());
				exportComments = (clazz.getExportComment() == null ? "" : clazz.getExportComment());
				lstResult.add(new Mapping(importName,importComments,exportClass,exportName,exportComments,true));
				if (clazz.getMappingSpecificationAttribute() != null) // Attributes have been defined
				{
					for (int j=0; j < clazz.getMappingSpecificationAttribute().length; j++)
					{
						ElementMappingType attribute = clazz.getMappingSpecificationAttribute(j);
						importProperty = (attribute.getImportName() == null ? "" : attribute.getImportName());
						importComments = (attribute.getImportComment() == null ? "" : attribute.getImportComment());
						exportProperty = attribute.getMirName();
						exportName = (attribute.getExportName() == null ? "" : attribute.getExportName());
						exportComments = (attribute.getExportComment() == null ? "" : attribute.getExportComment());
						lstResult.add(new Mapping(importProperty,importComments,exportProperty,exportName,exportComments,false));
					}
				}
			}
		}

		return lstResult;
	}
	
	/**
	 * Lists one directory on the driver's file browse service; when the path is a file on this
	 * machine, its parent directory is listed instead.
	 */
	public List<RemoteFile> getRemoteFiles(String filePath, boolean reloadAll, MIMBSession session) throws CommandFaultException, MimbException
	{
		List<RemoteFile> result = new ArrayList<RemoteFile>();
		
		GetDirectoryContentResponse resp = null;
		try
		{
			try
			{
				File file = new File(filePath);
				// The File check runs on the web server's local disk, so a path that is not a
				// local file is sent unchanged.
				if (file.isFile())
				{
					filePath = file.getParent();
				}
				resp = this.mimbDriver.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(filePath));
			}
			finally
			{
				// fall back to the default directory
				if (resp == null)
				{
					// Runs whether or not the first call threw: with no response yet, the
					// service's default directory is requested with a null path.
					resp = this.mimbDriver.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(null));
				}
			}
		}
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			// An agent fault from the first request is ignored when the default-directory fallback
			// produced a response, so the caller gets the default listing; other failure types
			// still throw even after a successful fallback.
			if (resp == null)
			{
				throw new MimbException(e);
			}
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}

		String currentPath = null;
		
		FileBrowseType[] lst = resp.getFileBrowseItem();
		for (int i = 0; lst != null && i < lst.length; i++)
		{
			FileBrowseType val = lst[i];
			// Directories are always listed, while files are listed only when not hidden.
			if (val.isIsDirectory() || !val.isIsHidden())
			{
				result.add(new RemoteFile(val.getName(),
										  val.getFilePath(),
										  val.getLastModified(),
										  val.getLength(),
										  val.isIsDirectory(),
										  val.isCanRead(),
										  val.isCanWrite()));
			}
		}

		return result;
	}

	/**
	 * Orders bridge list entries by vnam, then tnam, each ascending, then by tver and dir, each
	 * descending. Every compare ignores case and treats null as "".
	 */
	class BridgeComparator implements Comparator<Object>
	{
		public int compare(Object obj1, Object obj2)
		{
			BridgeListData in = (BridgeListData)obj1;
			BridgeListData out = (BridgeListData)obj2;

			int initialValue = (in.vnam == null ? "" : in.vnam).compareToIgnoreCase(out.vnam == null ? "" : out.vnam);

			if(initialValue != 0)
			{
				return initialValue;
			}

			initialValue = (in.tnam == null ? "" : in.tnam).compareToIgnoreCase(out.tnam == null ? "" : out.tnam);

			if(initialValue != 0)
			{
				return initialValue;
			}

			initialValue = (in.tver == null ? "" : in.tver).compareToIgnoreCase(out.tver == null ? "" : out.tver);

			if(initialValue != 0)
			{
				// Negated so that tver sorts descending as text: "2.0" comes before "10.0",
				// because "10.0" is the smaller string.
				return -initialValue;
			}

			initialValue = (in.dir == null ? "" : in.dir).compareToIgnoreCase(out.dir == null ? "" : out.dir);
			if(initialValue != 0)
			{
				return -initialValue;
			}

			return 0;
		}
	}

	/**
	 * Orders mapping classes by mir name; a class with a null name is placed after one with a
	 * name.
	 */
	class MappingSpecMirComparator implements Comparator<MappingSpecificationClass>
	{
		public int compare(MappingSpecificationClass in, MappingSpecificationClass out) {
		       
			if (in.getMirName() == null )
				return 1;
			if (out.getMirName() == null )
				return -1;
            return in.getMirName().compareTo(out.getMirName());
		}

	}

	/**
	 * Orders mapping classes by import name, placing classes with a null import name after the
	 * named ones.
	 */
	class MappingSpecImportComparator implements Comparator<MappingSpecificationClass>	{
		public int compare(MappingSpecificationClass in, MappingSpecificationClass out) {
		       
			if (in.getImportName() == null )
				return 1;
			if (out.getImportName() == null )
				return -1;
			return in.getImportName().compareTo(out.getImportName());
		}
	}

	/**
	 * Orders mapping classes by export name, placing classes with a null export name after the
	 * named ones.
	 */
	class MappingSpecExportComparator implements Comparator<MappingSpecificationClass>
	{
		public int compare(MappingSpecificationClass in, MappingSpecificationClass out) {
		       
			if (in.getExportName() == null )
				return 1;
			if (out.getExportName() == null )
				return -1;
			return in.getExportName().compareTo(out.getExportName());
		}
	}

	/**
	 * Returns the log client of the current driver, which the stop logic uses to read operation
	 * status.
	 */
	public Log getLogClient()
	{
		return mimbDriver.getLogClient();
	}

	/**
	 * Builds the XML of a full run request from the import and export parameters cached in the
	 * session and the submitted form values; no remote call is made.
	 */
	public String generateRunMimbRequestXml(String idImpBridge, String idExpBridge, Map<String, String[]> params, String validationLevel, MIMBSession session) throws CommandFaultException, SecurityException, IllegalArgumentException, ParserConfigurationException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// Regenerate import options in BridgeParameterInfo format
		ArrayList<BridgeParameterInfo> importOptions = new ArrayList<BridgeParameterInfo>();
		GetBridgeInformationResponseBridgeParameter[] imports = session.getMimbCache().getImportBridgeParameters();
		for (int i = 0; i < imports.length; i++) {
			GetBridgeInformationResponseBridgeParameter imp = imports[i];
			
			BridgeParameterInfo param = new BridgeParameterInfo();
			param.paramId = imp.getBridgeParameterIdentifier();
			param.type = getBridgeParamInfoType(imp.getType());

			// Form values for import options are keyed "import_" plus the parameter id, and only
			// the first value is used; a missing key stops the whole build.
			String[] el = params.get("import_" + param.paramId);
			if (el == null) throw new CommandFaultException("Parameter not recognized!");
			
			param.value = el[0];
			// Using the submitted text as the original value makes initBridgeConfig send it as
			// client-specified text too, unless it is the literal "null".
			param.originalValue = el[0];

			importOptions.add(param);
		}

		// Regenerate export options in BridgeParameterInfo format
		ArrayList<BridgeParameterInfo> exportOptions = new ArrayList<BridgeParameterInfo>();
		GetBridgeInformationResponseBridgeParameter[] exports = session.getMimbCache().getExportBridgeParameters();
		for (int i = 0; i < exports.length; i++) {
			GetBridgeInformationResponseBridgeParameter exp = exports[i];
			BridgeParameterInfo param = new BridgeParameterInfo();
			param.paramId = exp.getBridgeParameterIdentifier();
			param.type = getBridgeParamInfoType(exp.getType());

			// Export options follow the same rule with the "export_" prefix.
			String[] el = params.get("export_" + param.paramId);
			if (el == null) throw new CommandFaultException("Parameter not recognized!");
			
			param.value = el[0];
			param.originalValue = el[0];

			exportOptions.add(param);
		}

		RunMimbType request = new RunMimbType();

		BridgeRunConfigurationType importBridge = new BridgeRunConfigurationType();
		BridgeParameterType[] impOpt = initBridgeConfig(importBridge, idImpBridge, null, false, importOptions);
		importBridge.setBridgeIdentifier(idImpBridge);
		importBridge.setBridgeParameter(impOpt);

		request.set_import(importBridge);
		// The validation level text is upper-cased before being turned into the service
		// enumeration, so "strict" and "STRICT" give the same value.
		request.setValidationLevel(ValidationLevelType.fromString(validationLevel.toUpperCase()));

		BridgeRunConfigurationType exportBridge = new BridgeRunConfigurationType();
		BridgeParameterType[] expOpt = initBridgeConfig(exportBridge, idExpBridge, null, false, exportOptions);
		exportBridge.setBridgeIdentifier(idExpBridge);
		exportBridge.setBridgeParameter(expOpt);

		request.setExport(exportBridge);

		return MimbUtil.generateRunMimbRequestXml(request);
	}
	
	/**
	 * Builds option infos for a bridge from request values keyed by the bare parameter id, failing
	 * with the missing id when a value is absent.
	 */
	protected ArrayList<BridgeParameterInfo> prepareImportOptions(GetBridgeInformationResponseBridgeParameter[] bridgeParameters, Map<String, String[]> sourceObj) throws CommandFaultException {
		ArrayList<BridgeParameterInfo> paramList = new ArrayList<BridgeParameterInfo>();
		// build a parameter info for each bridge option from the request values
		for (int i = 0; i < bridgeParameters.length; i++) {
			GetBridgeInformationResponseBridgeParameter imp = bridgeParameters[i];
			BridgeParameterInfo param = null;
			// File and directory options become BridgeFileParameterInfo; with the DEFAULT open
			// mode they are read-only whatever the facade's direction, unlike getBridgeOptions.
			if (TypeType.FILE.equals(imp.getType()) || TypeType.DIRECTORY.equals(imp.getType())) {
				BridgeFileParameterInfo fi = new BridgeFileParameterInfo();
				boolean isWrite = false;
				if (!OpenModeType.DEFAULT.equals(imp.getOpenMode())){
					isWrite = (OpenModeType.WRITE.equals(imp.getOpenMode()) || OpenModeType.READWRITE.equals(imp.getOpenMode()));
				}
				
				boolean isRead = true;
				if (!OpenModeType.DEFAULT.equals(imp.getOpenMode())){
					isRead = (OpenModeType.READ.equals(imp.getOpenMode()) || OpenModeType.READWRITE.equals(imp.getOpenMode()));
				}
				fi.isForReading = isRead;
				fi.isForWriting = isWrite;
				
				param = fi;
			}
			else {
				param = new BridgeParameterInfo();
			}
			param.paramId = imp.getBridgeParameterIdentifier();
			param.type = getBridgeParamInfoType(imp.getType());

			String[] el = sourceObj.get(param.paramId);
			if (el == null) throw new CommandFaultException("Parameter not found - " + param.paramId);
			
			param.value = el[0];
			param.originalValue = el[0];
			// The transferable flag is copied for every option type here, not just files and
			// directories.
			param.isTransferable = imp.isTransferable();

			paramList.add(param);
		}
		
		return paramList;
	}
	
	/**
	 * Starts a repository browse on the server and returns its process id; it also records
	 * options, the temporary file and process ids in the session.
	 */
	public String startBrowseRequest(String browseParamId, String bridgeId, Map<String, String[]> importParams,
			boolean preProcessFile, boolean skipBridgeOptions, MIMBSession session, String direction, boolean enableLog) throws CommandFaultException, PreProcessFaultException, MimbException {
		// generate temporary file to import to (by the server)
		File file = null;
		try {
			// The server writes the browse result to this temporary XML file; deleteOnExit removes
			// it only when the JVM exits.
			file = File.createTempFile("mimb", ".xml");
			file.deleteOnExit();
		}
		catch (IOException e) {
			ServerLogUtil.logCriticalError(e);
			throw new CommandFaultException("Unable to create the temporary XML file to import to");
		}

		ArrayList<BridgeParameterInfo> xmiOptions = new ArrayList<BridgeParameterInfo>();
		// A single "File" option wraps the temporary file's path so it can be preprocessed like
		// any bridge file option.
		BridgeFileParameterInfo xmiOption = new BridgeFileParameterInfo("File", "File", file.getAbsolutePath(), true, false);
		xmiOptions.add(xmiOption);
		GetBridgeInformationResponseBridgeParameter[] imports = null;
		// Any direction other than import, ignoring case, reads the cached export parameters.
		if (direction.equalsIgnoreCase(_IMPORT))
			imports = session.getMimbCache().getImportBridgeParameters();
		else
			imports = session.getMimbCache().getExportBridgeParameters();
		
		ArrayList<BridgeParameterInfo> importOptions = prepareImportOptions(imports, importParams);

		// Preprocessing replaces file option values before they are sent to the server;
		// skipBridgeOptions limits it to the temporary file option.
		if (preProcessFile) {
			try {
				// remote file options with hidden value before going
				// to server
				if (!skipBridgeOptions)
					RemoteMIMBHelper.preProcessFileOptions(this.mimbDriver, importOptions);
				// remote file export xmi options with hidden value
				// before going to server
				RemoteMIMBHelper.preProcessFileOptions(this.mimbDriver, xmiOptions);
			}
			catch (MimbErrorResponse e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
			catch (MimbAgentFault e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
			catch (IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
		}

		BrowseType request = new BrowseType();
		if (direction.equalsIgnoreCase(_IMPORT))
			request.setDirection(DirectionType.IMPORT);
		else
			request.setDirection(DirectionType.EXPORT);
		request.setUserIdentity(session.getUserIdentity());
		request.setBridgeIdentifier(bridgeId);
		request.setBrowseParameterIdentifier(browseParamId);

		// initialize bridge options with all necessary files
		BridgeParameterType[] importOpt = initBridgeConfig(new BridgeRunConfigurationType(), bridgeId, null, false,
				importOptions);
		request.setBridgeParameter(importOpt);
		// With preprocessing, the file sent is the value that preprocessing left in the "File"
		// option, otherwise the local temporary path.
		if (preProcessFile)
			request.setFile(xmiOptions.get(0).getValue());
		else
			request.setFile(file.getAbsolutePath());

		if (enableLog)
			request.setLogLevel(MessageLiteral.DEBUG);

		// start browse
		StartMimbResponse resp = null;
		try {
			resp = this.mimbDriver.getMimb().startBrowse(new StartBrowseRequest(request, null),
					this.getMimbToken());

			// store current options to session
			if (preProcessFile) {
				// Session options are stored only after startBrowse succeeds; without
				// preprocessing they are cleared so no earlier values remain.
				session.setImportBridgeOptions((!skipBridgeOptions ? importOptions
						: null));
				session.setExportXmiOptions((xmiOptions));
			}
			else {
				session.setImportBridgeOptions(null);
				session.setExportXmiOptions(null);
			}

			session.getMimbCache().setRepoFile(file);

			// check for processId
			String processId = session.getProcessId(this.mimbDriver.getMimbUrl());
			// A second process is created once per MIMB URL and its id is stored under that URL,
			// so later browse or test calls on the same server reuse it.
			if (processId == null) {
				// create process
				CreateProcessRequest createPr = new CreateProcessRequest();
				StartMimbResponse createPrResp = this.mimbDriver.getMimb().createProcess(createPr,
						this.getMimbToken());

				session.setProcessId(this.mimbDriver.getMimbUrl(), createPrResp.getMimbProcessId());
			}
		}
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			throw new MimbException(e);
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}

		// The browse process id is kept in the MIMB cache next to the temporary file, after every
		// remote step has succeeded.
		session.getMimbCache().setRepoProcessId(resp.getMimbProcessId());
		
		return resp.getMimbProcessId();
	}
	
	/**
	 * Implementaions of how to initialize a test bridge, must be set in session
	 * afterwards if preprocessing is done
	 */
	public String startTest(String importId, Map<String, String[]> importParams,
			boolean preProcessFile, boolean skipBridgeOptions, MIMBSession session, String direction, boolean enableLog)
			throws CommandFaultException, PreProcessFaultException, MimbException {

		// Same setup as startBrowseRequest but with no temporary result file; the test checks only
		// the bridge options.
		GetBridgeInformationResponseBridgeParameter[] imports = null;
		if (direction.equalsIgnoreCase(_IMPORT))
			imports = session.getMimbCache().getImportBridgeParameters();
		else
			imports = session.getMimbCache().getExportBridgeParameters();
		
		ArrayList<BridgeParameterInfo> importOptions = prepareImportOptions(imports, importParams);
		
		if (preProcessFile) {
			try {
				// remote file options with hidden value before going
				// to server
				if (!skipBridgeOptions)
					RemoteMIMBHelper.preProcessFileOptions(this.mimbDriver, importOptions);
			}
			catch (MimbErrorResponse e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
			catch (MimbAgentFault e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
			catch (IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
		}

		TestType req = new TestType();
		if (direction.equalsIgnoreCase(_IMPORT))
			req.setDirection(DirectionType.IMPORT);
		else
			req.setDirection(DirectionType.EXPORT);
		
		req.setUserIdentity(session.getUserIdentity());
		req.setBridgeIdentifier(importId);

		// initialize bridge options with all necessary files
		BridgeParameterType[] importOpt = initBridgeConfig(
				new BridgeRunConfigurationType(), importId, null, false,
				importOptions);
		req.setBridgeParameter(importOpt);

		if (enableLog)
			req.setLogLevel(MessageLiteral.DEBUG);

		// start test
		StartMimbResponse resp = null;
		try	{
			resp = this.mimbDriver.getMimb().startTest(new StartTestRequest(req, null ), this.getMimbToken());

			// store current options to session
			session.setImportBridgeOptions(null);
			session.setExportXmiOptions(null);

			// check for processId
			String processId = session.getProcessId(mimbDriver.getMimbUrl());
			// As in startBrowseRequest, a process is created only if the session has none stored
			// for this driver URL.
			if (processId == null)
			{
				// create process
				CreateProcessRequest createPr = new CreateProcessRequest();
				StartMimbResponse createPrResp = this.mimbDriver.getMimb().createProcess(createPr, this.getMimbToken());
	
				session.setProcessId(mimbDriver.getMimbUrl(), createPrResp.getMimbProcessId());
			}
		}
		catch ( UnknownHostException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( ConnectException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( AccessException e )	{
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(this.mimbDriver.getMimbUrl()));
		}
		catch ( MimbErrorResponse e )	{
			throw new MimbException(e);
		}
		catch ( MimbAgentFault e )	{
			throw new MimbException(e);
		}
		catch (RemoteException e)	{
			throw new CommandFaultException(e);
		}
		
		// The test's process id is stored where the browse id is kept, replacing any earlier one.
		session.getMimbCache().setRepoProcessId(resp.getMimbProcessId());

		return resp.getMimbProcessId();
	}
}
