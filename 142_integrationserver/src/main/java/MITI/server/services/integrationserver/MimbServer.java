package MITI.server.services.integrationserver;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;

public abstract class MimbServer extends ExternalServer
{
	//--
	// Instance attributes
	//--

	private boolean compress;

	/**
	 * Type of server (agent or real server).
	 * 
	 * Depends on the given URL.
	 * 
	 * "listener://" -> agent
	 * 
	 * otherwise real server.
	 * 
	 */
	public enum MimbServerType {
		SERVER,
		AGENT;

		/**
		 * Converts the enum unit into a string.
		 */
		@Override
		public String toString() 
		{			
			// Keeps the first letter and lowercases the rest, so SERVER prints as "Server" and
			// AGENT as "Agent"; name() still returns the upper-case constant.
			return name().substring(0 , 1) + name().substring(1).toLowerCase();
		}
		
	}

	//--
	// Construction
	//--
	
	/**
	 * Alloc a MIMB server object.
	 * 
	 * @param id
	 * Persistent identifier assigned to the server.
	 * 
	 */
	public MimbServer(ObjectIdentifier id)
	{
		super(id, 2);
	}

	/**
	 * Clone a MIMB server object.
	 * 
	 * @param server
	 * Server object to be cloned.
	 * 
	 */
	protected MimbServer(MimbServer server)
	{
		super(server);
		compress = server.compress;
	}

	//--
	// Maintenance functions
	//--
	
	
	/**
	 * @return the server type, depending on the URL
	 */

	public MimbServerType getType()
	{
		return (getUrl().startsWith("listener://") ? MimbServerType.AGENT : MimbServerType.SERVER);
	}
	
	/**
	 * @return true if compression is used for server, false if not
	 */
	public boolean isCompress()
	{
		return compress;
	}

	/**
	 * @param compress
	 * If <code>true</code> compression is used for server,  
	 */
	public void setCompress(boolean compress)
	{
		this.compress = compress;
	}

}
