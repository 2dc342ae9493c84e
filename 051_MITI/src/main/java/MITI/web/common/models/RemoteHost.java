/*
 * Connection details of a remote server. One constructor fills name, host and url, the other only
 * hostId and name, leaving the remaining fields null or false.
 */
package MITI.web.common.models;

/**
 *	Remote MITI Server connection information 
 */
public class RemoteHost 
{
	public static String[] keys = { "hostId", "name", "host", "port", "url", "isDefault", "desc", "hostType", "compress" };
	
	public String name = null;
	public String host = null;
	public String port = null;	
	public String hostId;
	public String url;
	public boolean isDefault = false;
	public String desc = null; 
	public String hostType;
	public String compress;
	
	public RemoteHost(String name, String host, String url)
	{
		this.name = name;
		this.host = host;
		this.url = url;
	}
	
	public RemoteHost(String hostId, String name)
	{
		this.name = name;
		this.hostId = hostId;
	}
}
