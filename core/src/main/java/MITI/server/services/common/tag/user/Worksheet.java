package MITI.server.services.common.tag.user;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved query of a user: the columns it selects, its filter and order, the fields offered as
 * filters and how its results are shown.
 */
public class Worksheet extends ShareableTag {
	public enum DisplayMode {
		LIST, GRID
	}

	private List<String> select = new ArrayList<String>();
	private String where;
	private String orderby;
	private List<String> filterFieldNames = new ArrayList<String>();
	private DisplayMode displayMode = DisplayMode.LIST;

	public Worksheet(int id) {
		super(id, -11);
	}

	public Worksheet(int id, Worksheet worksheet) {
		super(id, worksheet);
		this.select = new ArrayList<String>(worksheet.select);
		this.where = worksheet.where;
		this.orderby = worksheet.orderby;
		this.filterFieldNames = new ArrayList<String>(worksheet.filterFieldNames);
		this.displayMode = worksheet.displayMode;
	}

	/**
	 * The worksheet as the XML that WorksheetSerializer writes.
	 */
	@Override
	public String getText() {
		return WorksheetSerializer.toXml(this);
	}

	/**
	 * Reads name, description, query, display mode and sharing from the XML; text that does
	 * not parse leaves the worksheet as it is.
	 */
	@Override
	public void setText(String text) {
		Worksheet w = WorksheetSerializer.fromXml(0, text);
		if (w != null) {
			setName(w.getName());
			setDescription(w.getDescription());
			setSharedWithGranteeIds(w.getSharedWithGranteeIds());
			select = w.select;
			where = w.where;
			orderby = w.orderby;
			filterFieldNames = w.filterFieldNames;
			displayMode = w.displayMode;
		}
	}

	public List<String> getSelect() {
		return select;
	}

	public void setSelect(List<String> select) {
		this.select = select == null ? new ArrayList<String>() : select;
	}

	public String getWhere() {
		return where;
	}

	public void setWhere(String where) {
		this.where = where;
	}

	public String getOrderby() {
		return orderby;
	}

	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}

	public List<String> getFilterFieldNames() {
		return filterFieldNames;
	}

	public void setFilterFieldNames(List<String> filterFieldNames) {
		this.filterFieldNames = filterFieldNames == null ? new ArrayList<String>() : filterFieldNames;
	}

	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
	}
}
