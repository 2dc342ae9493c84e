package MITI.server.services.notification.impl.email;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;
import MITI.server.services.repository.RepositoryInternal;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This object provides access to the email servers.
 */
public class EmailServerCache
{
    /**
     * Readers (listServers, getServer, getDefaultServer) use the concurrent map without locking.
     * Writers also lock the map itself so they cannot interleave with the clear-and-reload in
     * fetchServers.
     */
    private Map<ObjectIdentifier,EmailServerImpl> servers = new ConcurrentHashMap<ObjectIdentifier,EmailServerImpl>();
    private Services services;
    
    /**
     * Initializes the object by loading the information from the database.
     * 
     * @param sessionId Handle to a valid session.
     * @param services Interface to essential server functionality.
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     * @throws ServiceException 
     */
    public EmailServerCache(SessionHandle sessionId, Services services) throws AuthenticationException, AuthorizationException, ServiceException
    {
        this.services = services;
        
        // loads the server info from the database.
        fetchServers(sessionId);
    }
    
    /**
     * Used by the update server to save the server.
     * 
     * @param server Server to save.
     */
    public void addServer(EmailServerImpl server)
    {
        synchronized (servers)
        {
            // Stores a new instance built from the argument, so later changes to the caller's
            // object do not reach the cache.
            servers.put(server.getId(), new EmailServerImpl(server));
        }
    }

    /**
     * Used to remove a server when it is deleted.
     * 
     * @param id The id of the server to remove.
     */
    public void removeServer(ObjectIdentifier id)
    {
        synchronized (servers)
        {
            servers.remove(id);
        }
    }

    /**
     * Replaces the cache entry of a server.
     * 
     * @param server Server to store.
     */
    public void updateServer(EmailServerImpl server)
    {
        synchronized(servers)
        {
            // Unlike addServer, this stores the caller's own instance, so later changes to it are
            // visible through the cache.
            servers.put(server.getId(), server);
        }
    }

    /**
     * Return the servers in the cache
     * 
     * @return The servers in the cache
     */
    public Collection<EmailServerImpl> listServers()
    {
        // A live view of the map, not a snapshot. Later adds and removes show through it, and
        // iterating it does not throw ConcurrentModificationException.
        return servers.values();
    }

    /**
     * Returns information about a specific server.
     * 
     * @param serverId Server id.
     * @return Server cache entry.
     */
    public EmailServerImpl getServer(ObjectIdentifier serverId)
    {
        // Returns null for an unknown id.
        return servers.get(serverId);
    }
    
    /**
     * Returns the default email server or the only one.
     * 
     * @return Email server to use.
     */
    public EmailServerImpl getDefaultServer()
    {
        // The first server marked default wins. Iteration order is unspecified, so if several are
        // marked default, which one is returned is not fixed. With two or more servers and none
        // marked default, the loop returns null.
        for (EmailServerImpl server : servers.values())
        {
            // use any server defined as the default
            if (server.isDefault())
            {
                return server;
            }
        
            // use the only one available if there is only one.
            if (servers.size() == 1)
            {
                return server;
            }
        }
        
        // no server available.
        return null;
    }

    /**
     * Loads the servers from the repository.
     * 
     * @param sessionId Handle to a valid session.
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     * @throws ServiceException 
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void fetchServers(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // must lock the servers collection first so that the cache can be updated correctly.
        synchronized(servers)
        {
            // The map is cleared before the repository is read. If listServers throws, the cache
            // stays empty, and unlocked readers can see it empty while the reload runs.
            servers.clear();
            RepositoryInternal repository = (RepositoryInternal) services.getRepository();
            // The cast goes through the raw Collection type because listServers does not return
            // Collection<ExternalServer>. The annotation on the method covers this unchecked cast.
            Collection<ExternalServer> serverList = (Collection<ExternalServer>) (Collection) repository.listServers(sessionId);
                        
            for (ExternalServer server : serverList)
            {
                // skip servers that are not email servers (server type 1).
                if (server.getServerType() != 1)
                {
                     continue;
                }
                
                // save the server to the cache.
                EmailServerImpl serverInfo = new EmailServerImpl(server); 
                // Entries are keyed by the id of the new object, so a duplicate id keeps the last
                // server listed.
                servers.put(serverInfo.getId(), serverInfo);
            }
        }        
    }
}
