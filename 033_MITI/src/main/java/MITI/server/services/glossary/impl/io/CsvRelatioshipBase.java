package MITI.server.services.glossary.impl.io;

import java.util.LinkedHashSet;

/**
 * Base class definition for CSV-file relationship import/export
 * 
 */
class CsvRelatioshipBase {
	// Column name for link type
	static final String REL_TYPE = "Link type";
	// Column name for source path
	static final String REL_SOURCE_PATH = "Source path";
	// Column name for destination by path
	static final String REL_DESTINATION_PATH = "Destination path";

	/**
	 * Create fixed columns/headers list of column/headers
	 */
	static final LinkedHashSet<String> columns = new LinkedHashSet<String>();
	static {
		// Export writes values in this order. Import locates columns by name, so any column order
		// is accepted.
		columns.add(REL_TYPE); // first attribute is fixed
		columns.add(REL_SOURCE_PATH); // second
		columns.add(REL_DESTINATION_PATH); // third
	}
}
