/*
 * Redefines the primary keys of data_packaging and mir_lineage_link and recreates four secondary
 * indexes on them, issuing the same statements on every database type. Each primary key is dropped
 * before it is added again under the same name, and each index is dropped before it is created
 * again, so the names never clash. Only the DROP INDEX text differs between databases, through the
 * two flags computed at the start.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor13 extends UpdateScript {

    @Override
    protected void update() throws SQLException {
        boolean isSQLServer = getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER;
        boolean isPostgres = getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL;

        executeDDL("ALTER TABLE data_packaging DROP CONSTRAINT pk_data_packaging");
        executeDDL("ALTER TABLE data_packaging ADD CONSTRAINT pk_data_packaging PRIMARY KEY (model_id, src_object_id, " +
                "link_type, dst_object_id)");
        // The drop statement is shaped per database. PostgreSQL gets IF EXISTS, so a missing index
        // raises no error. SQL Server needs the table prefix, so there the line reads DROP INDEX
        // data_packaging.idx_data_packaging.
        executeDDL("DROP INDEX " + (isPostgres ? "IF EXISTS " : "") + (isSQLServer ? "data_packaging." : "") + "idx_data_packaging");
        executeDDL("CREATE INDEX idx_data_packaging ON data_packaging (model_id, dst_object_id, link_type)");

        executeDDL("ALTER TABLE mir_lineage_link DROP CONSTRAINT pk_lineage_link");
        executeDDL("ALTER TABLE mir_lineage_link ADD CONSTRAINT pk_lineage_link PRIMARY KEY (model_id, object_id, " +
                "from_model_id, from_object_id, to_model_id, to_object_id, mapping_type)");

        executeDDL("DROP INDEX  " + (isPostgres ? "IF EXISTS " : "") + (isSQLServer ? "mir_lineage_link." : "") + "idx_lineage_link_from");
        executeDDL("CREATE INDEX idx_lineage_link_from ON mir_lineage_link (from_model_id, from_object_id, mapping_type)");

        executeDDL("DROP INDEX  " + (isPostgres ? "IF EXISTS " : "") + (isSQLServer ? "mir_lineage_link." : "") + "idx_lineage_link_to");
        executeDDL("CREATE INDEX idx_lineage_link_to ON mir_lineage_link (to_model_id, to_object_id, mapping_type)");

        executeDDL("DROP INDEX  " + (isPostgres ? "IF EXISTS " : "") + (isSQLServer ? "mir_lineage_link." : "") + "idx_lineage_link_model");
        executeDDL("CREATE INDEX idx_lineage_link_model ON mir_lineage_link (model_id, from_model_id, to_model_id)");
    }
}
