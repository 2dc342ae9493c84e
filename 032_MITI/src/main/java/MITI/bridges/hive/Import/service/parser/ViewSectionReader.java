/*
 * Parses the view section by skipping rows until a first cell starts with the original-text
 * marker. That row's second cell and the first cells of the rows that follow are joined into one
 * property value, ending at the expanded-text marker. It then skips as many rows as were joined
 * and hands the rest of the result set to the generic reader.
 */
package MITI.bridges.hive.Import.service.parser;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Helper class to parse VIEW section in DESCRIBE FORMATTED result set.
 *
 */
public class ViewSectionReader extends GenericTableSectionReader {
    
    public static final String ViewTextPropertyName = "View Original Text:";

    public ViewSectionReader(String sectionId, List<AbstractTableSectionReader> readers) {
        super(sectionId, readers);
    }
    
    @Override
    public AbstractTableSectionReader readSectionRows(ResultSet rs) throws SQLException {
        // Rows before the marker are read but not stored, and a section header among them does not
        // switch readers.
        while (rs.next()) {
            String firstText = textCleanup(rs.getString(1));
            if (isIgnoredLine(firstText)) {
                break;
            }
            if (!isEmptyCell(firstText)) {
                if (firstText.startsWith(ViewTextPropertyName)) {
                    addProperty(firstText);
                    
                    firstText = textCleanup(rs.getString(2));
                    StringBuilder builder = new StringBuilder();
                    // Every joined line ends with a newline, starting with the text from column
                    // two of the marker row.
                    builder.append(firstText + "\n");
                    int counter = 0;
                    
                    // view text can contains internal formatting marks but return only 1st column
                    while (rs.next()) {
                        firstText = textCleanup(rs.getString(1));
                        if (firstText.startsWith("View Expanded Text:")) {
                            break;
                        }
                        builder.append(firstText + "\n");
                        // counter counts only the continuation rows, not the first line taken from
                        // column two.
                        counter++;
                    }
                    addPropertyValue(builder.toString());
                    
                    // Suppress results from Expanded text column
                    for (int i = 0; i < counter; i++) {
                        // Advances one row per counted continuation line after the expanded-text
                        // marker; the result of next() is not checked.
                        rs.next();
                    }
                    break;
                }
            }                    
        }
        // If no marker row was found, the rows are already exhausted, so the generic read returns
        // null at once.
        return super.readSectionRows(rs);
    }
}
