/*
 * Configuration sub-types, stored by ordinal for list and lineage events, each with a display
 * description.
 */
package MITI.server.services.audit.impl;

public enum ConfigurationSubType
{
	LIST("Configuration list"),
	LINEAGE("Configuration lineage");

	private String desc;
	
	private ConfigurationSubType(String desc)
	{
		this.desc = desc;
	}
	
	public String getDescription()
	{
		return desc;
	}
}
