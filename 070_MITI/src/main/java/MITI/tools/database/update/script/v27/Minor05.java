/*
 * Reads the ids of all type-303 models into a list before touching any data, then runs one UPDATE
 * per model on its attribute rows.
 */
package MITI.tools.database.update.script.v27;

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
public class Minor05 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        List<Integer> models = new ArrayList<>();

        String query = "SELECT model_id FROM model_info WHERE model_type=303";
        DBUTL.MSG_EXECUTING_SQL.log(query);
        ResultSet resultSet = getConnection().createStatement().executeQuery(query);
        while (resultSet.next()) {
            models.add(resultSet.getInt(1));
        }

        for (int modelId : models) {
            updateModel(modelId);
        }
    }

    private void updateModel(int modelId) throws SQLException {
        // REPLACE rewrites every occurrence in val, so values without U+FFFF are unchanged, and a
        // second run alters nothing further.
        executeStatement("UPDATE attribute SET val=REPLACE(val, '" + (char) 65535 + "','" + (char) 8232 + "') WHERE model_id=" + modelId + " AND system_type = 23");
    }
}
