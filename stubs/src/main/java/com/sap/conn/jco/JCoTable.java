// Stands in for SAP Java Connector (JCo), which no registry serves: a table parameter, rows of named
// fields with a current row.
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JCoTable implements java.io.Serializable {
	private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	private final List<String> fields = new ArrayList<String>();
	private int row = -1;

	JCoTable() {
	}

	public void appendRow() {
		rows.add(new LinkedHashMap<String, Object>());
		row = rows.size() - 1;
	}

	public int getNumRows() {
		return rows.size();
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setValue(String name, Object value) {
		if (!fields.contains(name))
			fields.add(name);
		rows.get(row).put(name, value);
	}

	public String getString(String name) {
		Object value = rows.get(row).get(name);
		return value == null ? "" : value.toString();
	}

	/** The names of the fields the rows have. */
	public JCoMetaData getMetaData() {
		return new JCoMetaData(fields);
	}
}
