/*
 * Keeps a result row's column definitions in order; Query makes one output parameter per column
 * from them, and Row sizes its value list by their count.
 */
package MITI.util.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The columns of a result row, in order.
 */
public class RowDef
{
	private final List<ColumnDef> columns;

	public RowDef(ColumnDef... columns)
	{
		// Copied into an ArrayList because the fixed-size list from Arrays.asList would throw on
		// addColumn's add.
		this.columns = new ArrayList<ColumnDef>(Arrays.asList(columns));
	}

	public void addColumn(ColumnDef column)
	{
		columns.add(column);
	}

	/**
	 * Returns the live list, so changes made through it change this definition.
	 */
	public List<ColumnDef> getColumnDefinitions()
	{
		return columns;
	}

	public String[] getColumnNames()
	{
		String[] names = new String[columns.size()];
		for (int i = 0; i < names.length; i++)
		{
			names[i] = columns.get(i).getName();
		}
		return names;
	}
}
