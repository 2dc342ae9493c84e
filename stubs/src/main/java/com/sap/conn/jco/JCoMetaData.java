// Stands in for SAP Java Connector (JCo), which no registry serves: the field names of a table.
package com.sap.conn.jco;

import java.util.List;

public class JCoMetaData {
	private final List<String> names;

	JCoMetaData(List<String> names) {
		this.names = names;
	}

	public int getFieldCount() {
		return names.size();
	}

	public String getName(int index) {
		return names.get(index);
	}
}
