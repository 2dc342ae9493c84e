/*
 * Preview of one table: its identifier as a string, a flag for partial reading and a list of
 * column items.
 */
package MITI.web.common.models;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;

/**
 *	Data preview object
 */
public class UIDataPreviewItem extends UIBaseObject
{
	public static String[] keys = { "tableId", "partial", "values" };	
	
	public String tableId = null;
	public boolean partial = false;
	public ArrayList<UIDataPreviewColumnItem> values = null;
	
	public UIDataPreviewItem(ObjectIdentifier tableId, boolean partialReading)
	{		
		// A null identifier leaves tableId null.
		if( tableId != null )
		{
			this.tableId = tableId.toString();
		}
		// values starts empty rather than null, so callers can add columns to it straight away.
		values = new ArrayList<UIDataPreviewColumnItem>(1);
		this.partial = partialReading;
	}	
}
