/*
 * Sorts UI objects by name, ignoring case; both names must be non-null.
 */
package MITI.web.common.models;

import java.util.Comparator;

public class UIBaseObjectComparator implements Comparator<UIBaseObject>
{

	
	public int compare(UIBaseObject o1, UIBaseObject o2) 
	{
		return o1.name.compareToIgnoreCase(o2.name);
	}

}
