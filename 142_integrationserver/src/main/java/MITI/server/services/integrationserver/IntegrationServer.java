package MITI.server.services.integrationserver;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Collection;

public abstract class IntegrationServer
{
	//--
	// Server management
	//--
	
	/**
	 * Returns the list of all configured and defined servers.
	 * 
	 * @return a container with instances of all defined servers. 
	 * @throws ServiceException
	 */
	public abstract Collection<MimbServer> listServers() throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Lists details for the given server.
	 * 
	 * @param sessionHandle
	 * Session handle returned by the login function.
	 * 
	 * @param serverId
	 * Identifier of the server to be returned.
	 * 
	 * @return
	 * The server object.
	 * The type of this object depends on the server type.
	 * 
	 */
	public abstract MimbServer getServer(SessionHandle sessionHandle, 
		ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Creates a server with given name and URL and return the identifier assigned to
	 * the new server.
	 * 
	 * @param sessionHandle
	 * Session handle returned by the login function.
	 * 
	 * @param name
	 * Name of the new server.
	 * 
	 * @param url
	 * URL of the new server.
	 * 
	 * @param description
	 * Optional description.
	 * 
	 * @param compress
	 * Whether compression is used for the server.
	 * 
	 * @return
	 * Identifier assigned to the new server.
	 * 
	 * @throws ServiceException
	 * Internal error.
	 * 
	 */
	public abstract ObjectIdentifier createServer(SessionHandle sessionHandle, String name, String url,
			String description, boolean compress) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Updates the properties of the given server.
	 * 
	 * @param sessionHandle
	 * Session handle returned by the login function.
	 * 
	 * @param serverId
	 * Identifier of the server to be updated.
	 * 
	 * @param name
	 * New name of the server.
	 *
	 * @param url
	 * New URL of the server.
	 *
	 * @param description
	 * New description.
	 * 
	 * @param compress
	 * Whether compression is used for the server.
	 * 
	 * @throws ServiceException
	 * Internal error. The invocation of this function is probably invalid.
	 * 
	 */
	public abstract void updateServer(SessionHandle sessionHandle, ObjectIdentifier serverId,
			String name, String url, String description, boolean compress) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Deletes the given server.
	 * If the server is not configured an exception is thrown.
	 * 
	 * @param sessionHandle
	 * Session handle returned by the login function.
	 * 
	 * @param serverId
	 * Identifier of the server to be deleted.
	 * 
	 * @throws ServiceException
	 * Internal error. The invocation of this function is probably invalid.
	 * 
	 */
	public abstract void deleteServer(SessionHandle sessionHandle, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Sets the given server as the default server.
	 * 
	 * @param sessionHandle
	 * Session handle returned by the login function.
	 * 
	 * @param serverId
	 * Identifier of the server to be set as default server.
	 * 
	 * @throws ServiceException
	 * Internal error.
	 * 
	 */
	public abstract void setDefaultServer(SessionHandle sessionHandle, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns the current default server.
	 * 
	 * @throws ServiceException
	 * Internal error.
	 * 
	 */
	public abstract MimbServer getDefaultServer() throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Return a list of all bridges supported by given server (and agent).
	 * 
	 * @param sessionHandle
	 * Session handle returned by the login function.
	 * 
	 * @param serverId
	 * Identifier of the server to be used for retrieval.
	 * 
	 * @param withDetails
	 * Flag indicating if the details for each bridge should be returned too.
	 * 
	 * @throws ServiceException
	 * Internal error.
	 * 
	 */
	public abstract Collection<Bridge> getListOfBridges(SessionHandle sessionHandle, ObjectIdentifier serverId, boolean withDetails) 
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

    /**
     * Returns the MIMB Hub transformation parameter.
     * 
     * @return
     * The <code>MimbTransformationParameter</code> object for the MIMB Hub service. 
     * 
     * @throws AuthenticationException
     * Not logged in.
     * 
     * @throws AuthorizationException
     * User has no rights to call this method.
     * 
     * @throws ServiceException in case of internal problems.
     */
	public abstract MimbTransformationParameter getMimbTransformationParameter(SessionHandle sessionHandle, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException;
    
    /**
     * Saves the MIMB Hub transformation parameter.
     * 
     * @param mimbTransformationParameter
     * The <code>MimbTransformationParameter</code> object to save. 
	 * Transformation parameter are stored according to each repository and server.
     * 
     * @throws AuthenticationException
     * Not logged in.
     * 
     * @throws AuthorizationException
     * User has  no rights to save the parameter object.
     * 
     * @throws ServiceException in case of internal problems.
     */
	public abstract void saveMimbTransformationParameter(SessionHandle sessionHandle, ObjectIdentifier repositoryId, ObjectIdentifier serverId, MimbTransformationParameter mimbTransformationParameter, boolean forPdmExport) 
    	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Returns the global parameters for data profiling.
	 * 
     * @throws AuthenticationException in case of invalid or inactive session handle.
     * @throws AuthorizationException in case of invalid rights.
     * @throws LicenseException in case of invalid license.
	 * 
	 *  @throws ServiceException in case of internal problems.
	 */

	public abstract DataProfilingParameters getDataProfilingParameters(SessionHandle sessionHandle, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Sets the global parameters for data profiling.
	 * 
     * @throws AuthenticationException in case of invalid or inactive session handle.
     * @throws AuthorizationException in case of invalid rights.
     * @throws LicenseException in case of invalid license.
	 * 
	 * @throws ServiceException in case of internal problems.
	 */

	public abstract void setDataProfilingParameters(SessionHandle sessionHandle, ObjectIdentifier serverId, boolean dataProfilingEnabled, int maxReportSamples, int maxKeepValues) 
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
	
	/**
	 * Assigns a server to a harvestable content, by setting the external server identifier
	 * in the given content.
	 * 
	 * @throws AuthenticationException in case of invalid or inactive session handle.
	 * @throws AuthorizationException in case of invalid rights.
	 */

	public abstract void assignServerToHarvestableContent(SessionHandle sessionHandle, ObjectIdentifier contentId, ObjectIdentifier serverId) 
		throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns the name of the server with the given serverId.
	 */
	
	public abstract String getServerName(SessionHandle sessionHandle, ObjectIdentifier serverId);
	
}
