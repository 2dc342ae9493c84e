/*
 * Inserts a single enumeration row, literal 'Random' with number value 3, for SortOrderType; the
 * statement runs on every database type.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add Random to the SortOrderType enumeration.
 */
public class Minor14 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) " 
            + "VALUES ('SortOrderType', 'Random', 3)");
    }
}
