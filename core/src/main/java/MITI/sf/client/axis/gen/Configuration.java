/*
 * Declares the three calls of the agent configuration service: reading the configuration
 * directory, reading user preferences and saving them. Each call may fail with a RemoteException
 * or a MimbAgentFault.
 */
package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/**
 * The operations of the configuration service of a bridge agent.
 */
public interface Configuration {

	GetConfigurationDirectoryResponse getConfigurationDirectory(GetConfigurationDirectoryRequest params) throws RemoteException, MimbAgentFault;

	UserPreferencesType getUserPreferences(GetUserPreferencesRequest getUserPreferencesType) throws RemoteException, MimbAgentFault;

	SaveUserPreferencesResponse saveUserPreferences(SaveUserPreferencesRequest saveUserPreferencesType) throws RemoteException, MimbAgentFault;
}
