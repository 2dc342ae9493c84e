/*
 * Holds one bridge's properties as public fields, with their names in keys. The constructor sets
 * id, name and the multi-model flag, leaving increment null and editable, mapping and data
 * profiling false.
 */
package MITI.web.common.models;

/**
 * Properties of a MITI bridge 
 */
public class BridgeInfo 
{
	/**
	 * Property names used in serialization
	 */
	public static String[] keys = {"id", "name", "mult", "increment", "editable", "mapping", "supportsDataProfiling"};

	public String id = null;
	public String name = null;
	public Boolean mult = null;
	public Boolean increment = null;
	public Boolean editable = false;
	public Boolean mapping = false;
	public boolean supportsDataProfiling = false;
	
	public BridgeInfo(String id, String name, boolean isMultiModel) 
	{
		this.id = id;
		this.name = name;
		this.mult = isMultiModel;				
	}
	
	public void setIsMultiModel(Boolean mult) 
	{		
		this.mult = mult;
	}
}
