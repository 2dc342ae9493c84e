/*
 * Inserts association definition 1024 with role name 'Call', directed from class definition 318 to
 * 243, as a single statement run on any database type.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add the Call association from class 318 to class 243.
 */
public class Minor04 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1024, 318, 243, 'Call')");
    }
}
