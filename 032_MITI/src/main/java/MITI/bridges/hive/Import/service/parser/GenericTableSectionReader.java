/*
 * Reads rows cell by cell: a non-empty first cell becomes a property name, and each non-empty
 * later cell on that row is appended as one of its values. This continues until a first cell opens
 * another registered section or the result set ends.
 */
package MITI.bridges.hive.Import.service.parser;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * Helper class to parse most of the sections in results from DESCRIBE FORMATTED.
 *
 */
public class GenericTableSectionReader extends AbstractTableSectionReader {

    public GenericTableSectionReader(String sectionId, List<AbstractTableSectionReader> readers) {
        super(sectionId, readers);
    }
    
    @Override
    public AbstractTableSectionReader readSectionRows(ResultSet rs) throws SQLException {
        while (rs.next()) {
            ResultSetMetaData meta = rs.getMetaData();
            for (int i = 0; i < meta.getColumnCount(); i++) {
                String text = textCleanup(rs.getString(i + 1));
                // An ignored line ends only the current row; the outer loop moves on to the next
                // row.
                if (isIgnoredLine(text)) {
                    break;
                }
                if (!isEmptyCell(text)) {
                    if (i == 0) {
                        // The header row that triggers the switch is consumed here, so the
                        // returned reader starts at the row after it.
                        AbstractTableSectionReader sectionReader = getSectionReaderInstance(text);
                        if (sectionReader != null) {
                            // new section reader started
                            return sectionReader;
                        }
                        addProperty(text);
                    } else {
                        addPropertyValue(text);
                    }
                }                    
            }
        }
        // Rows are exhausted; null stops the loader's loop.
        return null;
    }

}
