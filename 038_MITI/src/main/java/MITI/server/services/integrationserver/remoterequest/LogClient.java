/*
 * Sends create, delete and line-fetch requests for log files to the remote "log" service through a
 * shared AbstractClient. Each one is a single serviceCall that carries the request, a blank
 * response of the expected type and an operation label, and its result is cast back to that type.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.sf.client.axis.gen.CreateLogFileRequest;
import MITI.sf.client.axis.gen.CreateLogFileResponse;
import MITI.sf.client.axis.gen.DeleteLogFileRequest;
import MITI.sf.client.axis.gen.DeleteLogFileResponse;
import MITI.sf.client.axis.gen.GetLogLinesRequest;
import MITI.sf.client.axis.gen.Log;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MimbAgentFault;

import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

public class LogClient implements Log {
    private AbstractClient client = null;
    /**
     * Assigned once in the constructor and used by all three calls.
     */
    private String serviceName = null;
    
    public LogClient(String url, AbstractClient client) throws ParserConfigurationException{
        serviceName = "log";
        this.client = client;
    }
    public CreateLogFileResponse createLogFile(CreateLogFileRequest arg) throws RemoteException, MimbAgentFault {
        return (CreateLogFileResponse) client.serviceCall(serviceName, arg, new CreateLogFileResponse(), "CreateLogFileRequest");
    }
    public DeleteLogFileResponse deleteLogFile(DeleteLogFileRequest arg) throws RemoteException, MimbAgentFault {
        return (DeleteLogFileResponse) client.serviceCall(serviceName, arg, new DeleteLogFileResponse(), "DeleteLogFileRequest");
    }
    /**
     * Here the response type, LogType, does not follow the request's name, so the label
     * GetLogLinesRequest is what names the operation. A result of any other type fails the cast
     * with ClassCastException.
     */
    public LogType getLogLines(GetLogLinesRequest arg) throws RemoteException, MimbAgentFault {
        return (LogType) client.serviceCall(serviceName, arg, new LogType(), "GetLogLinesRequest");
    }
}
