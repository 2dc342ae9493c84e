/*
 * Retypes lineage links whose object is a meta class of class definition 262, moving mapping type
 * 0 to 12 and 2 to 13.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor40 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    // A link with no matching MIR_META_CLASS row gets a NULL subquery, so it stays unchanged.
    executeStatement(
        "UPDATE MIR_LINEAGE_LINK SET MAPPING_TYPE=12 WHERE MAPPING_TYPE=0 AND 262=(" +
            "	SELECT mc.CLASS_DEFINITION_ID " +
            "		FROM MIR_META_CLASS mc " +
            "		WHERE mc.MODEL_ID=MIR_LINEAGE_LINK.MODEL_ID AND mc.CLASS_ID=MIR_LINEAGE_LINK.OBJECT_ID" +
            ")");
    executeStatement(
        "UPDATE MIR_LINEAGE_LINK SET MAPPING_TYPE=13 WHERE MAPPING_TYPE=2 AND 262=(" +
            "	SELECT mc.CLASS_DEFINITION_ID " +
            "		FROM MIR_META_CLASS mc " +
            "		WHERE mc.MODEL_ID=MIR_LINEAGE_LINK.MODEL_ID AND mc.CLASS_ID=MIR_LINEAGE_LINK.OBJECT_ID" +
            ")");
  }
}
