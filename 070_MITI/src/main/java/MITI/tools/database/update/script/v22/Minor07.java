/*
 * Adds association definition 1032 with role 'PartOfMultiModel', leading from class definition 159
 * to class 31, as one insert run on any database type.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add the PartOfMultiModel association from class 159 to class 31.
 */
public class Minor07 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1032, 159, 31, 'PartOfMultiModel')");
    }
}
