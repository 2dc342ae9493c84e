/*
 * Adds one association definition, id 1023, from class definition 243 to 327 with an empty role
 * name; nothing else changes.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add an association from class 243 to class 327.
 */
public class Minor03 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1023, 243, 327, '')");
    }
}
