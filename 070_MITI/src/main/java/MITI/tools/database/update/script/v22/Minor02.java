package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Remove attribute definition 449.
 * 
 * <ul>
 * <li>Remove from meta attributes</li>
 * <li>Remove from defaults</li>
 * <li>Remove from definitions</li>
 * </ul>
 */
public class Minor02 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        // Rows referring to attribute 449 go first, then its definition, so nothing points at a
        // missing definition.
        executeStatement("DELETE FROM MIR_META_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID=449");
        executeStatement("DELETE FROM MIR_DEFINITION_DEFAULT WHERE ATTRIBUTE_DEFINITION_ID=449");
        executeStatement("DELETE FROM MIR_DEFINITION_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID=449");
    }
}
