/*
 * Forwards directory-listing requests to the remote "filebrowse" service through a shared
 * AbstractClient, and casts whatever serviceCall returns to the typed response.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.sf.client.axis.gen.FileBrowse;
import MITI.sf.client.axis.gen.GetDirectoryContentRequest;
import MITI.sf.client.axis.gen.GetDirectoryContentResponse;
import MITI.sf.client.axis.gen.MimbAgentFault;

import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

public class FileBrowseClient implements FileBrowse {
    private AbstractClient client = null;
    /**
     * Set once in the constructor, so every call from this class goes out under this service name.
     */
    private String serviceName = null;
    
    public FileBrowseClient(String url, AbstractClient client) throws ParserConfigurationException{
        serviceName = "filebrowse";
        this.client = client;
    }
    /**
     * Each call builds a new empty response object, so nothing is reused from one listing to the
     * next.
     */
    public GetDirectoryContentResponse getDirectoryContent(GetDirectoryContentRequest arg) throws RemoteException, MimbAgentFault {
        return (GetDirectoryContentResponse) client.serviceCall(serviceName, arg, new GetDirectoryContentResponse(), "GetDirectoryContentRequest");
    }

}
