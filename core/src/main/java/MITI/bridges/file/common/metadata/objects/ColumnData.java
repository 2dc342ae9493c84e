package MITI.bridges.file.common.metadata.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A column (field) of a file: its name, position and type. A structured column (a record or an
 * array of records) holds nested columns, each of which knows its parent.
 */
public class ColumnData extends AbstractObjectData<ColumnData> {
	private short position;
	private ColumnDataType type;
	private boolean arrayObject;
	private ColumnData parentColumnData;
	private final List<ColumnData> nestedColumns = new ArrayList<ColumnData>();

	public ColumnData(String name) {
		super(name);
	}

	public short getPosition() {
		return position;
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public ColumnDataType getType() {
		return type;
	}

	public void setType(ColumnDataType type) {
		this.type = type;
	}

	public boolean isArrayObject() {
		return arrayObject;
	}

	public void setArrayObject(boolean arrayObject) {
		this.arrayObject = arrayObject;
	}

	public ColumnData getParentColumnData() {
		return parentColumnData;
	}

	/** Takes this column out of its parent's nested columns. */
	public void removeParentColumnData() {
		if (parentColumnData != null) {
			parentColumnData.nestedColumns.remove(this);
			parentColumnData = null;
		}
	}

	/** Adds a nested column, under a name no other nested column has. */
	public void addNestedColumnData(ColumnData column) {
		column.setName(testUniqueName(column.getName(), 0));
		column.parentColumnData = this;
		nestedColumns.add(column);
	}

	public void removeNestedColumnData(ColumnData column) {
		if (nestedColumns.remove(column)) {
			column.parentColumnData = null;
		}
	}

	public List<ColumnData> getNestedColumns() {
		return nestedColumns;
	}

	public ColumnData getNestedColumnByName(String name) {
		for (ColumnData column : nestedColumns) {
			if (column.getName().equals(name)) {
				return column;
			}
		}
		return null;
	}

	@Override
	public List<ColumnData> getItems() {
		return nestedColumns;
	}
}
