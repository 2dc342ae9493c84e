package MITI.bridges.hive.Import.service.parser;

import java.util.List;

/**
 * Helper class to parse the partition section in DESCRIBE FORMATTED result set: one property a
 * partition column, with its type and comment as values. The section repeats the header row of
 * the columns ("# col_name", "data_type", "comment"), which is not a column.
 *
 */
public class PartitionSectionReader extends GenericTableSectionReader {

    private static final String COLUMNS_HEADER = "# col_name";

    public PartitionSectionReader(String sectionId, List<AbstractTableSectionReader> readers) {
        super(sectionId, readers);
    }

    @Override
    protected boolean isIgnoredLine(String firstColumn) {
        return firstColumn != null && firstColumn.startsWith(COLUMNS_HEADER);
    }
}
