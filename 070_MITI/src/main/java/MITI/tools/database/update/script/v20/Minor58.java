/*
 * Renames four log event codes in place, one UPDATE per code.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Renames audit log event codes to database utility codes.
 */
public class Minor58 extends UpdateScript {


    /**
     * {@inheritDoc}
     */
    @Override
    protected void update() throws SQLException {

        // Rows that do not carry an old code are untouched, so running the script again changes
        // nothing further.
        executeStatement("UPDATE mir_log_event SET code='DBUTL_I0024' WHERE code='AUDIT_I0118'");
        executeStatement("UPDATE mir_log_event SET code='DBUTL_I0025' WHERE code='AUDIT_I0119'");
        executeStatement("UPDATE mir_log_event SET code='DBUTL_I0026' WHERE code='AUDIT_I0120'");
        executeStatement("UPDATE mir_log_event SET code='DBUTL_I0027' WHERE code='AUDIT_I0121'");
    }
}
