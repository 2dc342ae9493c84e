package MITI.bridges.hive.Import.service.parser;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * Helper class to parse the foreign keys section in DESCRIBE FORMATTED result set: "Table:" with
 * the table's "database.table", then for each key "Constraint Name:" and one row a column:
 * "Parent Column Name:database.table.column", "Column Name:column", "Key Sequence:n".
 * <p>
 * Each key column becomes a property with 8 values: the database, table and constraint name of
 * the referencing table, the database, table and column referred to, the referencing column and
 * the key sequence.
 *
 */
public class ForeignKeysSectionReader extends AbstractTableSectionReader {

    private static final String PARENT_COLUMN_NAME = "Parent Column Name:";
    private static final String COLUMN_NAME = "Column Name:";
    private static final String KEY_SEQUENCE = "Key Sequence:";

    public ForeignKeysSectionReader(String sectionId, List<AbstractTableSectionReader> readers) {
        super(sectionId, readers);
    }

    @Override
    public AbstractTableSectionReader readSectionRows(ResultSet rs) throws SQLException {
        String[] table = { null, null };
        String constraintName = null;
        while (rs.next()) {
            ResultSetMetaData meta = rs.getMetaData();
            String firstText = textCleanup(rs.getString(1));
            if (isEmptyCell(firstText)) {
                continue;
            }
            AbstractTableSectionReader sectionReader = getSectionReaderInstance(firstText);
            if (sectionReader != null) {
                return sectionReader;
            }
            String value = meta.getColumnCount() > 1 ? textCleanup(rs.getString(2)) : null;
            if (firstText.startsWith(PrimaryKeySectionReader.TABLE)) {
                table = splitName(value, 2);
            } else if (firstText.startsWith(PrimaryKeySectionReader.CONSTRAINT_NAME)) {
                constraintName = value;
            } else if (firstText.startsWith(PARENT_COLUMN_NAME)) {
                String[] parent = splitName(firstText.substring(PARENT_COLUMN_NAME.length()).trim(), 3);
                String column = stripLabel(value, COLUMN_NAME);
                String sequence = meta.getColumnCount() > 2 ? stripLabel(textCleanup(rs.getString(3)), KEY_SEQUENCE) : null;
                addProperty(constraintName + "." + column);
                for (String v : new String[] { table[0], table[1], constraintName, parent[0], parent[1], parent[2], column, sequence }) {
                    addPropertyValue(v);
                }
            }
        }
        return null;
    }

    /**
     * Splits a dotted name into its last parts: "sales.orders.id" in 3 parts gives "sales",
     * "orders", "id"; missing leading parts are null.
     */
    private static String[] splitName(String name, int parts) {
        String[] result = new String[parts];
        String rest = name == null ? "" : name;
        for (int i = parts - 1; i >= 0; i--) {
            int dot = rest.lastIndexOf('.');
            if (i == 0 || dot < 0) {
                result[i] = rest.isEmpty() ? null : rest;
                break;
            }
            result[i] = rest.substring(dot + 1);
            rest = rest.substring(0, dot);
        }
        return result;
    }

    private static String stripLabel(String text, String label) {
        if (text != null && text.startsWith(label)) {
            return text.substring(label.length()).trim();
        }
        return text;
    }
}
