/*
 * Declares the calls of the MIMB service. browse, test, runMimb and runMimbExtended return a
 * RunMimbResponse directly. createProcess and the four start calls return a StartMimbResponse
 * instead. The running process is then polled through getMimbExecutionStatus, whose request names
 * it by mimbProcessId, and is ended through stopMimbExecution. Most calls carry a license header;
 * stopMimbExecution and exportSemanticTypes take none.
 */
package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/**
 * The operations of the MIMB service of a bridge agent: bridge lists, specifications and
 * information, and bridge runs (at once, or started as processes).
 */
public interface MIMB {

	/**
	 * customHeader has the OEMLicenseToken type that License.getOemLicenseToken returns.
	 */
	GetBridgeListResponse getBridgeList(BridgeListType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	GetBridgeSpecsResponse getBridgeSpecs(GetBridgeSpecsRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	GetBridgeInformationResponse getBridgeInformation(GetBridgeInformationRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	GetMetamodelMappingResponse getMetamodelMapping(GetMetamodelMappingRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	SaveBridgeParametersResponse saveBridgeParameters(SaveBridgeParametersRequestType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	RunMimbResponse browse(BrowseType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	RunMimbResponse test(TestType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	RunMimbResponse runMimb(RunMimbType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	RunMimbResponse runMimbExtended(RunMimbExtendedRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	/**
	 * Declares only RemoteException and MimbAgentFault, unlike the other start calls, which also
	 * declare MimbErrorResponse.
	 */
	StartMimbResponse createProcess(CreateProcessRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault;

	StartMimbResponse startTest(StartTestRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	StartMimbResponse startBrowse(StartBrowseRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	StartMimbResponse startMimb(StartMimbRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	StartMimbResponse startMimbExtended(StartMimbExtendedRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse;

	/**
	 * Each call returns only the log lines added since the previous call, so a caller rebuilding
	 * the full log must append every response's messages in order.
	 */
	GetMimbExecutionStatusResponse getMimbExecutionStatus(GetMimbExecutionStatusRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault;

	StopMimbExecutionResponse stopMimbExecution(StopMimbExecutionRequest arg) throws RemoteException, MimbAgentFault;

	ExportSemanticTypesResponse exportSemanticTypes(ExportSemanticTypesRequest arg) throws RemoteException, MimbAgentFault;
}
