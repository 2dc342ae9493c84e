/*
 * Recreates the lineage spec tables from scratch: both are dropped, then MIR_LINEAGE_SPEC (object
 * to spec object and spec type) and MIR_LINEAGE_SPEC_PARENT (object to parent object) are created,
 * each followed by an index on (ROOT_MODEL_ID, MODEL_ID, OBJECT_ID).
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor10 extends UpdateScript
{

    @Override
    protected void update() throws SQLException
    {
        // The drops come first so the CREATE TABLE statements below meet no table of the same
        // name.
        executeStatementIgnoreError("DROP TABLE MIR_LINEAGE_SPEC");
        executeStatementIgnoreError("DROP TABLE MIR_LINEAGE_SPEC_PARENT");

        // Neither table has a primary key, so one object may appear in several rows; lookups by
        // root model and object rely on the index built next.
        executeStatement("CREATE TABLE MIR_LINEAGE_SPEC ( " +
                    "	ROOT_MODEL_ID INTEGER NOT NULL, " +
                    "	MODEL_ID INTEGER NOT NULL, " +
                    "	OBJECT_ID INTEGER NOT NULL, " +
                    "	SPEC_MODEL_ID INTEGER NOT NULL, " +
                    "	SPEC_OBJECT_ID INTEGER NOT NULL, " +
                    "	SPEC_TYPE INTEGER NOT NULL " +
                    ")");

        executeStatement("CREATE INDEX IDX_LINEAGE_SPEC ON MIR_LINEAGE_SPEC (ROOT_MODEL_ID, MODEL_ID, OBJECT_ID)");

        executeStatement("CREATE TABLE MIR_LINEAGE_SPEC_PARENT ( " +
                    "	ROOT_MODEL_ID INTEGER NOT NULL, " +
                    "	MODEL_ID INTEGER NOT NULL, " +
                    "	OBJECT_ID INTEGER NOT NULL, " +
                    "	PARENT_MODEL_ID INTEGER NOT NULL, " +
                    "	PARENT_OBJECT_ID INTEGER NOT NULL " +
                    ")");

        executeStatement("CREATE INDEX IDX_LINEAGE_SPEC_PARENT ON MIR_LINEAGE_SPEC_PARENT (ROOT_MODEL_ID, MODEL_ID, OBJECT_ID)");
    }


}
