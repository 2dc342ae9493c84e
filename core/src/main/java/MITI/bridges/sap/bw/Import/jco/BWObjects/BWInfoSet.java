package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An InfoSet: the tables (info providers) it joins, each by its alias with its fields, and the
 * joins between their fields.
 */
public class BWInfoSet extends BWObject
{
	public BWInfoSet(final String name)
	{
		super(name, BWObjectType2.INFOSET);
	}

	public void setCreationDate(final String creationDate) { _creationDate = creationDate; }

	public void addTableItem(final TableItem item) { _tableItems.put(item.getAlias(), item); }

	public TableItem getTableItem(final String alias) { return _tableItems.get(alias); }

	public Collection<TableItem> getTableItems() { return _tableItems.values(); }

	/** The alias of the table that has the field of this alias, or null. */
	public String getTableAliasByField(final String fieldAlias)
	{
		for(final TableItem item: _tableItems.values())
			for(final TableField field: item.getFields())
				if(field.getAlias().equals(fieldAlias))
					return item.getAlias();
		return null;
	}

	public void addTableJoins(final TableJoins joins) { _tableJoins.add(joins); }

	private String _creationDate = "";
	private final Map<String, TableItem> _tableItems = new LinkedHashMap<String, TableItem>();
	private final List<TableJoins> _tableJoins = new ArrayList<TableJoins>();

	/** A table of the InfoSet: its alias, the name of the info provider and its type. */
	public static class TableItem
	{
		public TableItem(final String alias, final String name, final String type)
		{
			_alias = alias;
			_name = name;
			_type = type;
		}

		public String getAlias() { return _alias; }

		public String getName() { return _name; }

		public void addField(final TableField field) { _fields.add(field); }

		public List<TableField> getFields() { return _fields; }

		private final String _alias;
		private final String _name;
		private final String _type;
		private final List<TableField> _fields = new ArrayList<TableField>();
	}

	/** A field of a table of the InfoSet, by its alias in the InfoSet. */
	public static class TableField
	{
		public TableField(final String alias, final String name, final String type, final String keyFlag, final String mark, final String techSort)
		{
			_alias = alias;
			_name = name;
			_type = type;
			_keyFlag = keyFlag;
			_mark = mark;
			_techSort = techSort;
		}

		public String getAlias() { return _alias; }

		public String getName() { return _name; }

		private final String _alias;
		private final String _name;
		private final String _type;
		private final String _keyFlag;
		private final String _mark;
		private final String _techSort;
	}

	/** A join of two fields (by their aliases) of two tables (by their aliases). */
	public static class TableJoins
	{
		public TableJoins(final String rightField, final String leftField, final String condition, final String rightTable, final String leftTable)
		{
			_rightField = rightField;
			_leftField = leftField;
			_condition = condition;
			_rightTable = rightTable;
			_leftTable = leftTable;
		}

		private final String _rightField;
		private final String _leftField;
		private final String _condition;
		private final String _rightTable;
		private final String _leftTable;
	}
}
