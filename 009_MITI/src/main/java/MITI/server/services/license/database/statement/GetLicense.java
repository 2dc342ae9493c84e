package MITI.server.services.license.database.statement;

import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Reads the most recent license from the database.
 */
public class GetLicense extends Query<String> {

    public GetLicense() {
    }

    /**
     * License text, or null if there is not exactly one result
     */
    public String getResult() {
        if (results.size() == 1) {
            return results.get(0);
        }

        return null;
    }

    @Override
    protected RowDef getRowDefinition() {
        return new RowDef(new ColumnDef[]{ColumnDef.STRING});
    }

    @Override
    protected String processRow(Row row) throws SQLException {
         return row.getString(0);
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("select lic from mir_system_license where ts=(select max(ts) from mir_system_license)");
    }
}
