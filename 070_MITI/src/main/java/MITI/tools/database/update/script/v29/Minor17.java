package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor17
        extends UpdateScript
{
    @Override
    protected void update()
            throws SQLException
    {
        // The UPDATE syntax differs by database and is assembled from these flags.
        final boolean isSQLServer = getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER;
        final boolean isPostgreSQL = getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL;

        // SQL Server gives "UPDATE m SET m.object_id=... FROM model_info m WHERE ...". PostgreSQL
        // drops the "m." on the SET column. A model with no entities stays NULL because MAX over
        // no rows is NULL.
        executeStatement(
            "UPDATE " + (isSQLServer ? "" : "model_info ") + " m"
            + " SET " + (isPostgreSQL ? "" : "m.") + "object_id=(SELECT MAX(e.object_id) FROM entity e WHERE e.model_id=m.model_id) "
                + (isSQLServer ? "FROM model_info m " : "")
            + "WHERE m.object_id IS NULL" );
    }
}
