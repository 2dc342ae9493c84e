/*
 * Extends the JoinType enumeration with a Cross literal and adds two association definitions from
 * class 151 to class 61.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add Cross Join Type to enumeration.
 */
public class Minor06 extends UpdateScript {
    @Override
    @SuppressWarnings("squid:S1192")
    protected void update() throws SQLException {
        // Cross gets number value 4. This enumeration row and the two association inserts are
        // independent, and none of them refers to another.
        executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) "
                + "VALUES ('JoinType', 'Cross', 4)");

        // End and Start associations from class 151 to class 61
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1030, 151, 61, 'End')");
        // Associations 1030 and 1031 join the same pair of classes and differ only in role name,
        // End versus Start.
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1031, 151, 61, 'Start')");
    }
}
