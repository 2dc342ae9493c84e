/*
 * Implements the Configuration interface by forwarding each call to AbstractClient.serviceCall
 * under the service name "configuration". Each method passes its request and a fresh, empty
 * response object, which the client fills from the agent's XML reply and returns.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.sf.client.axis.gen.Configuration;
import MITI.sf.client.axis.gen.GetConfigurationDirectoryRequest;
import MITI.sf.client.axis.gen.GetConfigurationDirectoryResponse;
import MITI.sf.client.axis.gen.GetUserPreferencesRequest;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.SaveUserPreferencesRequest;
import MITI.sf.client.axis.gen.SaveUserPreferencesResponse;
import MITI.sf.client.axis.gen.UserPreferencesType;

import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

/** Configuration service of a remote agent, called through the given client */
public class ConfigurationClient
implements Configuration
{

  /**
   * All calls share this client, so they use its agent id and its locked XML parser.
   */
  private AbstractClient client = null;
  
  private String serviceName = null;
  
       
  /**
   * Requests go to whichever agent the given client was built for.
   */
  public ConfigurationClient(String agentId, AbstractClient client)
  throws ParserConfigurationException
  {
    super();
    // Makes serviceCall choose ConfigurationRest for both request serialization and response
    // decoding.
    this.serviceName = "configuration";
    this.client = client;
  }


  /**
   * Gets value of Configuration Directory property.
   */
  public GetConfigurationDirectoryResponse getConfigurationDirectory(GetConfigurationDirectoryRequest params)
    throws RemoteException, MimbAgentFault
  {
    // A new response object per call keeps the results of separate calls apart.
    return client.serviceCall(serviceName, params, new GetConfigurationDirectoryResponse(), "GetConfigurationDirectoryRequest");
  }

  public UserPreferencesType getUserPreferences( GetUserPreferencesRequest getUserPreferencesType)
    throws RemoteException, MimbAgentFault
  {
    // The reply is decoded straight into a new UserPreferencesType, which is returned as the
    // result.
    return client.serviceCall(serviceName, getUserPreferencesType, new UserPreferencesType(), "GetUserPreferencesRequest");
  }

  public SaveUserPreferencesResponse saveUserPreferences( SaveUserPreferencesRequest saveUserPreferencesType)
    throws RemoteException, MimbAgentFault
  {
    // Any MimbErrorResponse or fault from the agent propagates to the caller unchanged.
    return client.serviceCall(serviceName, saveUserPreferencesType, new SaveUserPreferencesResponse(), "SaveUserPreferencesRequest");
  }
  
}
