/*
 * Inserts association definition 1076 from class definition 243 to 333 with an empty role name, as
 * a single statement run on any database type.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add an association from class 243 to class 333.
 */
public class Minor12 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1076, 243, 333, '')");
    }
}
