/*
 * Extends UITable with a column list that starts empty; neither constructor fills it, so callers
 * add UIColumn entries through getColumns.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.common.external.Entity;

import java.util.ArrayList;
import java.util.List;

public class UITableWithColumns extends UITable
{
	private List<UIColumn> columns = new ArrayList<UIColumn>();

	public UITableWithColumns() {
	}
	
	public UITableWithColumns(Entity table) {
		super(table);
	}

	public List<UIColumn> getColumns()
	{
		return columns;
	}
}
