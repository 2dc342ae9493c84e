/*
 * Implements the MIMB bridge interface by forwarding each operation to the remote "mimb" service
 * through a shared AbstractClient. Each method hands serviceCall the request, a newly created
 * empty instance of its response type and a fixed operation label, then casts the returned object
 * to that type. Most calls also pass the caller's OEMLicenseToken as a custom header, but
 * stopMimbExecution and exportSemanticTypes use the shorter overload without one. Several
 * operations share a response type, so the label is what separates them in each call.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.sf.client.axis.gen.BridgeListType;
import MITI.sf.client.axis.gen.BrowseType;
import MITI.sf.client.axis.gen.CreateProcessRequest;
import MITI.sf.client.axis.gen.ExportSemanticTypesRequest;
import MITI.sf.client.axis.gen.ExportSemanticTypesResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsRequest;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetMetamodelMappingRequest;
import MITI.sf.client.axis.gen.GetMetamodelMappingResponse;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusResponse;
import MITI.sf.client.axis.gen.MIMB;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.RunMimbExtendedRequest;
import MITI.sf.client.axis.gen.RunMimbResponse;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.SaveBridgeParametersRequestType;
import MITI.sf.client.axis.gen.SaveBridgeParametersResponse;
import MITI.sf.client.axis.gen.StartBrowseRequest;
import MITI.sf.client.axis.gen.StartMimbExtendedRequest;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.StartTestRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionResponse;
import MITI.sf.client.axis.gen.TestType;

import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

public class MimbClient implements MIMB {
    private AbstractClient client = null;
    /**
     * Set to "mimb" in the constructor and never changed, so every method sends under this name.
     */
    private String serviceName = null;
    
    public MimbClient(String url, AbstractClient client) throws ParserConfigurationException{
        serviceName = "mimb";
        this.client = client;
    }
    /**
     * The label GetBridgeListRequest differs from the argument class BridgeListType, so in this
     * class a label cannot be derived from the argument's class name.
     */
    public GetBridgeListResponse getBridgeList(BridgeListType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (GetBridgeListResponse) client.serviceCall(serviceName, arg, new GetBridgeListResponse(), "GetBridgeListRequest", customHeader);
    }
    public GetBridgeSpecsResponse getBridgeSpecs(GetBridgeSpecsRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (GetBridgeSpecsResponse) client.serviceCall(serviceName, arg, new GetBridgeSpecsResponse(), "GetBridgeSpecsRequest", customHeader);
    }
    public GetBridgeInformationResponse getBridgeInformation(GetBridgeInformationRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (GetBridgeInformationResponse) client.serviceCall(serviceName, arg, new GetBridgeInformationResponse(), "GetBridgeInformationRequest", customHeader);
    }
    public GetMetamodelMappingResponse getMetamodelMapping(GetMetamodelMappingRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (GetMetamodelMappingResponse) client.serviceCall(serviceName, arg, new GetMetamodelMappingResponse(), "GetMetamodelMappingRequest", customHeader);
    }
    /**
     * The argument class (SaveBridgeParametersRequestType) and the label
     * (SaveBridgeParametersRequest) differ here too; only the label string is passed to
     * serviceCall.
     */
    public SaveBridgeParametersResponse saveBridgeParameters(SaveBridgeParametersRequestType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (SaveBridgeParametersResponse) client.serviceCall(serviceName, arg, new SaveBridgeParametersResponse(), "SaveBridgeParametersRequest", customHeader);
    }
    /**
     * browse, test, runMimb and runMimbExtended all expect RunMimbResponse, so only their labels
     * (BrowseRequest, TestRequest, RunMimbRequest, RunMimbExtendedRequest) separate them. A copied
     * method whose label is left unchanged still compiles and casts, but it sends the old
     * operation's label.
     */
    public RunMimbResponse browse(BrowseType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (RunMimbResponse) client.serviceCall(serviceName, arg, new RunMimbResponse(), "BrowseRequest", customHeader);
    }
    public RunMimbResponse test(TestType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (RunMimbResponse) client.serviceCall(serviceName, arg, new RunMimbResponse(), "TestRequest", customHeader);
    }
    /**
     * The argument class RunMimbType differs from the label RunMimbRequest, as BrowseType differs
     * from BrowseRequest above.
     */
    public RunMimbResponse runMimb(RunMimbType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (RunMimbResponse) client.serviceCall(serviceName, arg, new RunMimbResponse(), "RunMimbRequest", customHeader);
    }
    public RunMimbResponse runMimbExtended(RunMimbExtendedRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (RunMimbResponse) client.serviceCall(serviceName, arg, new RunMimbResponse(), "RunMimbExtendedRequest", customHeader);
    }
    /**
     * createProcess expects the same StartMimbResponse as the start methods that follow, but
     * unlike them it does not declare MimbErrorResponse; these five methods are told apart only by
     * their labels.
     */
    public StartMimbResponse createProcess(CreateProcessRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault {
        return (StartMimbResponse) client.serviceCall(serviceName, arg, new StartMimbResponse(), "CreateProcessRequest", customHeader);
    }
    public StartMimbResponse startTest(StartTestRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (StartMimbResponse) client.serviceCall(serviceName, arg, new StartMimbResponse(), "StartTestRequest", customHeader);
    }
    public StartMimbResponse startBrowse(StartBrowseRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (StartMimbResponse) client.serviceCall(serviceName, arg, new StartMimbResponse(), "StartBrowseRequest", customHeader);
    }
    /**
     * startMimb and startMimbExtended take different request classes but share a response type, so
     * a wrong label would still compile and pass the cast.
     */
    public StartMimbResponse startMimb(StartMimbRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (StartMimbResponse) client.serviceCall(serviceName, arg, new StartMimbResponse(), "StartMimbRequest", customHeader);
    }
    public StartMimbResponse startMimbExtended(StartMimbExtendedRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
        return (StartMimbResponse) client.serviceCall(serviceName, arg, new StartMimbResponse(), "StartMimbExtendedRequest", customHeader);
    }
    /**
     * Like createProcess, this method forwards the license header but does not declare
     * MimbErrorResponse, so callers need not catch it here.
     */
    public GetMimbExecutionStatusResponse getMimbExecutionStatus(GetMimbExecutionStatusRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault {
        return (GetMimbExecutionStatusResponse) client.serviceCall(serviceName, arg, new GetMimbExecutionStatusResponse(), "GetMimbExecutionStatusRequest", customHeader);
    }
    /**
     * Unlike the methods above, this method takes no OEMLicenseToken and uses the four-argument
     * serviceCall overload.
     */
    public StopMimbExecutionResponse stopMimbExecution(StopMimbExecutionRequest arg) throws RemoteException, MimbAgentFault {
        return (StopMimbExecutionResponse) client.serviceCall(serviceName, arg, new StopMimbExecutionResponse(), "StopMimbExecutionRequest");
    }
    /**
     * Also sent without a header, with ExportSemanticTypesRequest as the label, the same as its
     * argument class name.
     */
    public ExportSemanticTypesResponse exportSemanticTypes(ExportSemanticTypesRequest arg) throws RemoteException, MimbAgentFault {
        return (ExportSemanticTypesResponse) client.serviceCall(serviceName, arg, new ExportSemanticTypesResponse(), "ExportSemanticTypesRequest");
    }
}
