/*
 * Collects the ids of all type-303 models into a list before running any update, then issues one
 * UPDATE per model that rewrites attribute values.
 */
package MITI.tools.database.update.script.v26;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the character U+FFFF by U+2028 in attribute values of system type 23 for models of type 303.
 *
 */
public class Minor15 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        List<Integer> sqlServer = new ArrayList<>();

        String query = "SELECT model_id FROM model_info WHERE model_type=303";
        DBUTL.MSG_EXECUTING_SQL.log(query);
        ResultSet resultSet = getConnection().createStatement().executeQuery(query);
        while (resultSet.next()) {
            sqlServer.add(resultSet.getInt(1));
        }

        for (int modelId : sqlServer) {
            updateModel(modelId);
        }
    }

    private void updateModel(int modelId) throws SQLException {
        // REPLACE swaps every occurrence in val, so a value without U+FFFF is left as it is, and
        // running the statement again changes nothing further.
        executeStatement("UPDATE attribute SET val=REPLACE(val, '" + (char) 65535 + "','" + (char) 8232 + "') WHERE model_id=" + modelId + " AND system_type = 23");
    }
}
