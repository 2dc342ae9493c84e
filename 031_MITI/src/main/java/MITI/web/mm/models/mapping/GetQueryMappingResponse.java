/*
 * Carries the reply to a query-mapping request: a list of source tables, one target table, and the
 * UIQueryMapping that links them.
 */
package MITI.web.mm.models.mapping;

import java.util.ArrayList;
import java.util.List;

public class GetQueryMappingResponse
{
	/**
	 * There is no setter, so callers fill the returned list in place.
	 */
	private List<UITable> sourceTables = new ArrayList<UITable>();
	private UITable targetTable;
	private UIQueryMapping queryMapping;
	
	public List<UITable> getSourceTables()
	{
		return sourceTables;
	}
	
	public UITable getTargetTable()
	{
		return targetTable;
	}
	
	public void setTargetTable(UITable targetTable)
	{
		this.targetTable = targetTable;
	}

	public UIQueryMapping getQueryMapping()
	{
		return queryMapping;
	}

	public void setQueryMapping(UIQueryMapping queryMapping)
	{
		this.queryMapping = queryMapping;
	}
}
