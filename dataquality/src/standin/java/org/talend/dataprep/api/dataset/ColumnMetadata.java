/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.api.dataset;

import org.talend.dataprep.api.type.Type;

/** The description of a column of a data set: its type. */
public class ColumnMetadata {

	private Type type = Type.STRING;

	public Type getType() {
		return type;
	}

	/** Builds the description of a column. */
	public static class Builder {

		private final ColumnMetadata column = new ColumnMetadata();

		public static Builder column() {
			return new Builder();
		}

		public Builder type(Type type) {
			column.type = type;
			return this;
		}

		public ColumnMetadata build() {
			return column;
		}
	}
}
