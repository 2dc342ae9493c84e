/*
 * Holds one remote host's identity, address and flags as a plain bean with a getter and setter for
 * each field. Nothing checks or derives values, so each field stays null or false until its setter
 * runs.
 */
package MITI.web.common.models;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A remote integration server (server or agent) the pages offer to run bridges on.
 */
public class UIRemoteHost
{
	/**
	 * The host's identifier. It stays null until setHostId runs, and nothing here checks it.
	 */
	private ObjectIdentifier hostId;
	private String name;
	/**
	 * The url is stored exactly as given, with no parsing or checks.
	 */
	private String url;
	private String description;
	private String hostType;
	/**
	 * Both flags start false, so a host built without setCompress or setDefaultHost reads false
	 * for both.
	 */
	private boolean compress;
	private boolean defaultHost;

	public ObjectIdentifier getHostId()
	{
		return hostId;
	}

	public void setHostId(ObjectIdentifier hostId)
	{
		this.hostId = hostId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getHostType()
	{
		return hostType;
	}

	public void setHostType(String hostType)
	{
		this.hostType = hostType;
	}

	public boolean isCompress()
	{
		return compress;
	}

	public void setCompress(boolean compress)
	{
		this.compress = compress;
	}

	public boolean isDefaultHost()
	{
		return defaultHost;
	}

	public void setDefaultHost(boolean defaultHost)
	{
		this.defaultHost = defaultHost;
	}
}
