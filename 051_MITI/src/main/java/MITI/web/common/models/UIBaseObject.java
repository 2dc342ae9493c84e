package MITI.web.common.models;

/**
 * Object's name. Base class used in UI model classes
 */
public class UIBaseObject
{
	public static String[] keys = {"name"};	
	
	public String name = null; 
	
	/**
	 * Leaves name null. UIBaseObjectComparator needs it set before sorting.
	 */
	public UIBaseObject()
	{
	
	}
	
	public UIBaseObject(String itemName)
	{
		this.name = itemName;
	}	
}
