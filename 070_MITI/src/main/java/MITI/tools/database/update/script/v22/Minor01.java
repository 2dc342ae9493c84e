/*
 * Registers a Boolean attribute named Documentable on class definition 308, with text default
 * 'false'. It also adds two unnamed associations, 1019 and 1020, and a default entry that keeps
 * the attribute out of search.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add the Documentable attribute.
 * 
 * <ul>
 * <li>Add attribute to class 308</li>
 * <li>Add associations 1019 and 1020</li>
 * <li>Add definition default</li>
 * </ul>
 */
public class Minor01 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) "
                + "VALUES (464, 308, 'Documentable', 'Boolean', 'false')");
        // Both associations have an empty role name: 1019 runs from class 212 to 308, and 1020
        // from 199 to 212.
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) "
                + "VALUES (1019, 212, 308, '')");
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) "
                + "VALUES (1020, 199, 212, '')");
        // Runs after the insert that creates attribute 464 and pairs it with class 308; CAN_SEARCH
        // 0 excludes it from search.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) "
                + "VALUES (308, 464, 0)");
    }
}
