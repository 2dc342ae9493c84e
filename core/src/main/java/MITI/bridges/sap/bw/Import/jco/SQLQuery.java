package MITI.bridges.sap.bw.Import.jco;

import java.util.ArrayList;
import java.util.List;

/**
 * A query of an SAP table: the table, the fields read (in the order of the values of a row) and
 * the conditions of its WHERE clause.
 */
public class SQLQuery
{
	public SQLQuery(final String table, final String[] fields)
	{
		_table = table;
		_fields = fields;
	}

	public String getTable() { return _table; }

	public String[] getFields() { return _fields; }

	public void addWhereClauseItem(final WhereClauseItem item)
	{
		_whereClauseItems.add(item);
	}

	/** The lines of the WHERE clause, one a condition. */
	public List<String> getWhereClauseLines()
	{
		final List<String> lines = new ArrayList<String>();
		for(final WhereClauseItem item: _whereClauseItems)
			lines.add(item.getText(lines.isEmpty()));
		return lines;
	}

	private final String _table;
	private final String[] _fields;
	private final List<WhereClauseItem> _whereClauseItems = new ArrayList<WhereClauseItem>();
}
