/*
 * For each model of type 303, sets group_type to 2000002 on relationships of type 2000011, after
 * first collecting all the matching model ids into a list.
 */
package MITI.tools.database.update.script.v27;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Minor04 extends UpdateScript {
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
        executeStatement("UPDATE relationship SET group_type=2000002 WHERE src_model_id=" + modelId + " AND relationship_type = 2000011");
        // Falls back to business_type only for rows with no relationship_type, so a row with
        // relationship_type 2000012 and business_type 2000011 is left alone.
        executeStatement("UPDATE relationship SET group_type=2000002 WHERE src_model_id=" + modelId + " AND business_type = 2000011 AND relationship_type IS NULL");
    }
}
