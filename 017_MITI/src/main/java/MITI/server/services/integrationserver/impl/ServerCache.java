/*
 * Keeps an in-memory map of server entries keyed by identifier, loaded from the repository when
 * constructed and then changed through the add, update and remove calls. Loading reads the
 * repository's server list under the caller's session and copies each kept entry's fields into a
 * new MimbServerImpl. All lookups read that same map.
 */
package MITI.server.services.integrationserver.impl;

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

public class ServerCache
{
	private Map<ObjectIdentifier, MimbServerImpl> servers = new ConcurrentHashMap<>();
	
	private Services services;

	/**
	 * <p><em>ServerCache</em> creates a new instance.</p>
	 */
	public ServerCache(SessionHandle sh, Services services) throws AuthenticationException, AuthorizationException, ServiceException{
		this.services = services;
		// The map is filled before the constructor returns, so a failure while listing servers
		// makes construction throw.
		fetchServers(sh);
	}
	
	/**
	 * Adding under an id that is already present replaces the earlier entry.
	 */
	public void addServer(ObjectIdentifier id, String name, String url, String description, boolean compress) {
		MimbServerImpl server = new MimbServerImpl(id);
		server.setName(name);
		server.setDescription(description);
		server.setUrl(url);
		server.setCompress(compress);
		
		synchronized (servers) {
			servers.put(server.getId(), server);
		}
		
	}
	
	public void removeServer(ObjectIdentifier id){
		synchronized (servers) {
			servers.remove(id);
		}		
	}

	/**
	 * The cached object is changed in place, so any caller already holding it from getServer or
	 * listServers sees the new values; an unknown id changes nothing.
	 */
	public void updateServer(ObjectIdentifier id, String name, String url, String description, boolean compress) {
		MimbServerImpl existing = getServer(id);
		if(existing == null){
			// fail to find it
			return;
		}
		existing.setName(name);
		existing.setUrl(url);
		existing.setDescription(description);
		existing.setCompress(compress);
	}

	public Collection<MimbServerImpl> listServers() {
		// The returned collection is a live view of the map's values, so later adds and removes
		// show through it.
		return servers.values();
	}

	public MimbServerImpl getServer(ObjectIdentifier id) {
		return servers.get(id);
	}

	/**
	 * Returns the first entry flagged as default in the map's iteration order, or null if none is.
	 */
	public MimbServerImpl getDefaultServer() {
		for(MimbServerImpl server : servers.values()){
			if(server.isDefault()){
				return server;
			}
		}
		return null;
	}

	private void fetchServers(SessionHandle sh) throws AuthenticationException, AuthorizationException, ServiceException {
		synchronized (servers) {
			// Clearing first means servers no longer listed by the repository drop out of the
			// cache.
			servers.clear();
			RepositoryInternal repository = (RepositoryInternal)services.getRepository();
			Collection<ExternalServer> serverList = repository.listServers(sh); 
			for(ExternalServer externalServer : serverList){
				// only servers of type 2 are cached
				if(externalServer.getServerType() != 2){
					continue;
				}
				MimbServerImpl server = new MimbServerImpl(externalServer.getId());
				server.setName(externalServer.getName());
				server.setDescription(externalServer.getDescription());
				server.setUrl(externalServer.getUrl());
				// Compression is on only when the configuration is exactly "true"; null or "TRUE"
				// gives false.
				server.setCompress("true".equals(externalServer.getConfiguration()));
				server.setDefault(externalServer.isDefault());
				servers.put(server.getId(), server);
			}
		}
	}
}
