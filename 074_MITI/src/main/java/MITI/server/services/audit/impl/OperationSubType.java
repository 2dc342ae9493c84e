/*
 * Operation sub-types, stored by ordinal; START is the only one, so its stored value is 0.
 */
package MITI.server.services.audit.impl;

public enum OperationSubType
{
	START("Operation started");

	private String desc;
	
	private OperationSubType(String desc)
	{
		this.desc = desc;
	}
	
	public String getDescription()
	{
		return desc;
	}
}
