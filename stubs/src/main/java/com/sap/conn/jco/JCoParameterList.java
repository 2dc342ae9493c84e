// Stands in for SAP Java Connector (JCo), which no registry serves: the parameters of a call, by name.
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

public class JCoParameterList implements java.io.Serializable {
	private final Map<String, Object> values = new HashMap<String, Object>();

	JCoParameterList() {
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	public String getString(String name) {
		Object value = values.get(name);
		return value == null ? "" : value.toString();
	}

	/** Takes the values of the other list. */
	void copy(JCoParameterList other) {
		values.clear();
		values.putAll(other.values);
	}

	/** The table parameter of the name (empty until rows are appended). */
	public JCoTable getTable(String name) {
		JCoTable table = (JCoTable) values.get(name);
		if (table == null) {
			table = new JCoTable();
			values.put(name, table);
		}
		return table;
	}
}
