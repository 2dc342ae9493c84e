/*
 * Implements the FileAccess interface by sending each temporary file or directory operation
 * through AbstractClient.serviceCall under the service name "fileaccess". Every method passes its
 * request, a fresh empty response object and an operation name, and returns that response after
 * the client fills it from the agent's XML reply. RemoteException and MimbAgentFault from the
 * client reach the caller unchanged.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.sf.client.axis.gen.AppendTemporaryFileResponse;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.DeleteTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.DeleteTemporaryDirectoryResponse;
import MITI.sf.client.axis.gen.DeleteTemporaryFileRequest;
import MITI.sf.client.axis.gen.DeleteTemporaryFileResponse;
import MITI.sf.client.axis.gen.FileAccess;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryResponse;
import MITI.sf.client.axis.gen.GenerateTemporaryFileRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryFileResponse;
import MITI.sf.client.axis.gen.GetTemporaryFileContentRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentType;
import MITI.sf.client.axis.gen.ListTemporaryFilesRequest;
import MITI.sf.client.axis.gen.ListTemporaryFilesResponse;
import MITI.sf.client.axis.gen.MimbAgentFault;

import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

/** File access service of a remote agent, called through the given client */
public class FileAccessClient
implements FileAccess
{

  /**
   * Shared by all operations, so they all target the agent id that this client was built for.
   */
  private AbstractClient client = null;
  
  private String serviceName = null;
  
       
  /**
   * Requests go to the agent of the given client.
   */
  public FileAccessClient(String agentId, AbstractClient client)
  throws ParserConfigurationException
  {
    super();
    // Makes serviceCall choose FileAccessRest to serialize requests and decode replies.
    this.serviceName = "fileaccess";
    this.client = client;
  }


  /**
   * Generates a temporary file.
   */
  public GenerateTemporaryFileResponse generateTemporaryFile(GenerateTemporaryFileRequest params)
    throws RemoteException, MimbAgentFault
  {
    // A new response object per call keeps the results of concurrent calls apart.
    return client.serviceCall(serviceName, params, new GenerateTemporaryFileResponse(), "GenerateTemporaryFileRequest");
  }

  /**
   * Generates a temporary directory.
   */
  public GenerateTemporaryDirectoryResponse generateTemporaryDirectory(GenerateTemporaryDirectoryRequest params)
    throws RemoteException, MimbAgentFault
  {
    // The response object is returned after serviceCall fills it from the reply.
    return client.serviceCall(serviceName, params, new GenerateTemporaryDirectoryResponse(), "GenerateTemporaryDirectoryRequest");
  }

  /**
   * Deletes temporary file.
   */
  public DeleteTemporaryFileResponse deleteTemporaryFile(DeleteTemporaryFileRequest params)
    throws RemoteException, MimbAgentFault
  {
    // Error replies from the agent become exceptions before any decoding is done.
    return client.serviceCall(serviceName, params, new DeleteTemporaryFileResponse(), "DeleteTemporaryFileRequest");
  }

  /**
   * Deletes temporary directory.
   */
  public DeleteTemporaryDirectoryResponse deleteTemporaryDirectory(DeleteTemporaryDirectoryRequest params)
    throws RemoteException, MimbAgentFault
  {
    // The directory is removed on the remote agent side, not on this host.
    return client.serviceCall(serviceName, params, new DeleteTemporaryDirectoryResponse(), "DeleteTemporaryDirectoryRequest");
  }

  /**
   * Appends component to temporary file.
   */
  public AppendTemporaryFileResponse appendTemporaryFile(AppendTemporaryFileType params)
    throws RemoteException, MimbAgentFault
  {
    // The request type is AppendTemporaryFileType, but the operation name passed is
    // "AppendTemporaryFileRequest".
    return client.serviceCall(serviceName, params, new AppendTemporaryFileResponse(), "AppendTemporaryFileRequest");
  }

  public GetTemporaryFileContentType getTemporaryFileContent(GetTemporaryFileContentRequest params)
		  throws RemoteException, MimbAgentFault
  {
    // The file content comes back decoded into a new GetTemporaryFileContentType object.
    return client.serviceCall(serviceName, params, new GetTemporaryFileContentType(), "GetTemporaryFileContentRequest");
  }

  /**
   * Returns a list of the temporary files.
   */
  public ListTemporaryFilesResponse listTemporaryFiles(ListTemporaryFilesRequest params)
    throws RemoteException, MimbAgentFault
  {
    // The listing is decoded by FileAccessRest into the new response object.
    return client.serviceCall(serviceName, params, new ListTemporaryFilesResponse(), "ListTemporaryFilesRequest");
  }
  
  
}
