package MITI.bridges.hive.Import.service.parser;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to parse the primary key section in DESCRIBE FORMATTED result set:
 * "Table:" with the table's "database.table", "Constraint Name:" and "Column Names:" with the
 * key's columns (comma separated or one a cell).
 * <p>
 * Once read, the property "Column Names:" holds the database, the table, the constraint name and
 * then the key's columns in order, the form the loader turns into key columns.
 *
 */
public class PrimaryKeySectionReader extends GenericTableSectionReader {

    static final String TABLE = "Table:";
    static final String CONSTRAINT_NAME = "Constraint Name:";
    static final String COLUMN_NAMES = "Column Names:";

    public PrimaryKeySectionReader(String sectionId, List<AbstractTableSectionReader> readers) {
        super(sectionId, readers);
    }

    @Override
    public AbstractTableSectionReader readSectionRows(ResultSet rs) throws SQLException {
        AbstractTableSectionReader next = super.readSectionRows(rs);
        List<String> columns = getPropertyValues(COLUMN_NAMES);
        String table = getPropertyValue(TABLE);
        if (columns != null && table != null) {
            List<String> key = new ArrayList<>();
            int dot = table.indexOf('.');
            key.add(dot < 0 ? null : table.substring(0, dot));
            key.add(table.substring(dot + 1));
            key.add(getPropertyValues(CONSTRAINT_NAME) == null ? null : getPropertyValue(CONSTRAINT_NAME));
            for (String cell : columns) {
                for (String column : cell.split(",")) {
                    if (!column.trim().isEmpty()) {
                        key.add(column.trim());
                    }
                }
            }
            addProperty(COLUMN_NAMES);
            key.forEach(this::addPropertyValue);
        }
        return next;
    }
}
