package MITI.bridges.hive.Import.service.parser;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * Helper class to parse a parameters section in DESCRIBE FORMATTED result set ("Table
 * Parameters:", "Storage Desc Params:"). Its rows leave the first cell empty and hold the
 * parameter's name in the second and its value in the third, e.g. "", "numFiles", "1".
 *
 */
public class ParametersSectionReader extends GenericTableSectionReader {

    public ParametersSectionReader(String sectionId, List<AbstractTableSectionReader> readers) {
        super(sectionId, readers);
    }

    @Override
    public AbstractTableSectionReader readSectionRows(ResultSet rs) throws SQLException {
        while (rs.next()) {
            ResultSetMetaData meta = rs.getMetaData();
            String firstText = textCleanup(rs.getString(1));
            if (!isEmptyCell(firstText)) {
                // A row with its first cell filled starts the next section
                AbstractTableSectionReader sectionReader = getSectionReaderInstance(firstText);
                if (sectionReader != null) {
                    return sectionReader;
                }
                addProperty(firstText);
                continue;
            }
            String name = meta.getColumnCount() > 1 ? textCleanup(rs.getString(2)) : null;
            if (isEmptyCell(name)) {
                continue;
            }
            addProperty(name);
            String value = meta.getColumnCount() > 2 ? textCleanup(rs.getString(3)) : null;
            if (!isEmptyCell(value)) {
                addPropertyValue(value);
            }
        }
        return null;
    }
}
