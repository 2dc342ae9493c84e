/*
 * Replaces the semantic link table by dropping it and creating it again with six integer columns,
 * a six-column primary key and a separate index on model and object.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Recreate the semantic link table.
 * 
 * <ul>
 * <li>Change primary key: 
 * <ul>
 * <li>clientmodelid</li>
 * 	<li>clientobjectid</li>
 * 	<li>modelid</li>
 * 	<li>suppliermodelid</li>
 * 	<li>supplierobjectid</li>
 * 	<li>objectid</li>
 * </ul>
 * </li>
 * <li>Change index: <code>(modelid, objectid)</code></li>
 * </ul>
 */
public class Minor00 extends UpdateScript {
    @Override
    @SuppressWarnings("squid:S1192")
    protected void update() throws SQLException {
        // Dropping the table discards every existing row, so the link table is empty once this
        // script has run.
        executeDDL("DROP TABLE MIR_SEMANTIC_LINK");
        // The key starts with the client columns, then MODEL_ID, then the supplier columns and
        // OBJECT_ID; all six columns are NOT NULL.
        executeDDL("CREATE TABLE MIR_SEMANTIC_LINK (SUPPLIER_MODEL_ID INTEGER NOT NULL, SUPPLIER_OBJECT_ID INTEGER NOT NULL, "
                + "\tCLIENT_MODEL_ID "
                + "INTEGER NOT NULL, CLIENT_OBJECT_ID INTEGER NOT NULL, "
                + " MODEL_ID "
                + "INTEGER NOT NULL, "
                + " OBJECT_ID "
                + "INTEGER NOT NULL, "
                + " CONSTRAINT PK_SEMANTIC_LINK PRIMARY "
                + "KEY (CLIENT_MODEL_ID, CLIENT_OBJECT_ID, MODEL_ID,"
                + " SUPPLIER_MODEL_ID,"
                + " SUPPLIER_OBJECT_ID,"
                + " OBJECT_ID"
                + "))");
        // MODEL_ID is not the leading column of the primary key, so this index gives queries
        // filtering on MODEL_ID, or on MODEL_ID and OBJECT_ID, a matching leading column.
        executeDDL("CREATE INDEX IDX_SEMANTIC_LINK_MODEL ON MIR_SEMANTIC_LINK (MODEL_ID, OBJECT_ID)");
    }
}
