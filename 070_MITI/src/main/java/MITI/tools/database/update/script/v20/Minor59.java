/*
 * Moves user and operation data from mir_session onto each mir_audit_event row, then removes the
 * session link. Both branches add user_id, user_name and operation and copy the values from the
 * matching session. Only then do they drop the index, the foreign key and session_id, since the
 * copy needs that column.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Removes the session_id column from MIR_AUDIT_EVENT, replacing it with user and operation type columns.
 */
public class Minor59 extends UpdateScript {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void update() throws SQLException {
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
        	executeDDL("ALTER TABLE mir_audit_event ADD user_id INTEGER");
        	executeDDL("ALTER TABLE mir_audit_event ADD user_name CLOB");
        	executeDDL("ALTER TABLE mir_audit_event ADD operation NUMBER(1)");
            // The correlated subquery updates every audit row, and a row with no matching session
            // gets nulls. operation is 1 when the session has a parent session and 0 otherwise.
            executeStatement("UPDATE mir_audit_event a SET (a.user_id, a.user_name, a.operation) = (SELECT s.user_id, s.user_name, (CASE WHEN s.parent_session_id IS NOT NULL THEN 1 ELSE 0 END) FROM mir_session s WHERE s.session_id=a.session_id)");
           
            // The index and the constraint on session_id are dropped before the column itself.
            executeDDL("DROP INDEX idx_audit_session_id");
            executeDDL("ALTER TABLE mir_audit_event DROP CONSTRAINT fk_audit_session_id");
            executeDDL("ALTER TABLE mir_audit_event DROP COLUMN session_id");
        }  else {
        	executeDDL("ALTER TABLE mir_audit_event ADD user_id INTEGER");
        	executeDDL("ALTER TABLE mir_audit_event ADD user_name NVARCHAR(MAX)");
        	executeDDL("ALTER TABLE mir_audit_event ADD operation TINYINT");
            // The inner join updates only rows that have a session; the others keep null in the
            // new columns.
            executeStatement("UPDATE a SET a.user_id=s.user_id, a.user_name=s.user_name, a.operation=(CASE WHEN s.parent_session_id IS NOT NULL THEN 1 ELSE 0 END) FROM mir_audit_event a INNER JOIN mir_session s ON (s.session_id=a.session_id)");
            
            // The same index and constraint are dropped before session_id here too.
            executeDDL("DROP INDEX idx_audit_session_id ON mir_audit_event");
            executeDDL("ALTER TABLE mir_audit_event DROP CONSTRAINT fk_audit_session_id");
            executeDDL("ALTER TABLE mir_audit_event DROP COLUMN session_id");
        }  
        }
}
