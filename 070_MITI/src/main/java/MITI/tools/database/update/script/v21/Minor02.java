/*
 * Removes what Minor01 added: the LdapServerType 'Custom' literal and every row for attribute
 * definitions 453, 454 and 455 in the meta attribute, search attribute, default and definition
 * tables.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor02 extends UpdateScript {

    @Override
    protected void update() throws SQLException {

        executeStatement("DELETE FROM MIR_DEFINITION_ENUM WHERE ENUMERATION_NAME='LdapServerType' AND LITERAL_VALUE='Custom'");

        executeStatement("DELETE FROM MIR_META_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID IN (453,454,455)");

        executeStatement("DELETE FROM MIR_SEARCH_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID IN (453,454,455)");

        executeStatement("DELETE FROM MIR_DEFINITION_DEFAULT WHERE ATTRIBUTE_DEFINITION_ID IN (453,454,455)");

        // The definition rows go last, after every other table has lost its rows carrying ids 453
        // to 455.
        executeStatement("DELETE FROM MIR_DEFINITION_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID IN (453,454,455)");
    }
}
