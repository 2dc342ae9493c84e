/*
 * Orders elements by parent name, then by name, both ignoring case; parent names count only when
 * both are set.
 */
package MITI.web.common.models;

import java.util.Comparator;

public class UIMIRObjectComparator implements Comparator<UIMIRObject>
{
	public int compare(UIMIRObject first, UIMIRObject second)
	{
		if( ( first.cName != null ) && ( second.cName != null ) )
		{
			if( !first.cName.equalsIgnoreCase( second.cName ) )
			{
				return first.cName.compareToIgnoreCase( second.cName );
			}
		}
		
		return first.objectName.compareToIgnoreCase( second.objectName );
	}

}
