package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Changes for underscores in the search.
 */
public class Minor13 extends UpdateScript {
    @Override
    @SuppressWarnings("squid:S1192")
    protected void update() throws SQLException {
        // Other database types are left unchanged by this script.
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
            // Build an internal second field with no underscore with a value formula
            executeDDL("ALTER TABLE mir_search_attribute " + "ADD val2 AS REPLACE(val, '_', ' ')");
            // Recreate full text index
            executeDDL("DROP FULLTEXT INDEX ON mir_search_attribute");
            // SQL Server allows one full text index per table, so the old one is dropped before
            // val2 is indexed.
            executeDDL("CREATE FULLTEXT INDEX ON mir_search_attribute(val2" + " Language 0X0)" + " KEY INDEX pk_search_attribute_id ON mir_text_catalog " + "WITH CHANGE_TRACKING AUTO");
        }
    }
}
