/*
 * Removes associations 1019 and 1020, which Minor01 added, and adds four named association
 * definitions: Defined, two DocumentedBy entries and DomainOf.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * <ul>
 * <li>Remove associations 1019 and 1020.</li>
 * <li>Create Defined, DocumentedBy and DomainOf associations.</li>
 * </ul>
 */
public class Minor08 extends UpdateScript {
    @Override
    @SuppressWarnings("squid:S1192")
    protected void update() throws SQLException {
        // Meta association rows that use 1019 or 1020 are deleted before the definitions
        // themselves, so no stored row is left pointing at a removed definition.
        executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID IN (1019,1020)");
        executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID IN (1019,1020)");

        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1034, 317, 0, 'Defined')");

        // Two associations share the role DocumentedBy: 1036 runs from class 308 to 199, and 1038
        // runs from class 31 to itself. Id and source class tell them apart.
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1036, 308, 199, 'DocumentedBy')");
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1038, 31, 31, 'DocumentedBy')");
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1040, 317, 77, 'DomainOf')");
    }
}
