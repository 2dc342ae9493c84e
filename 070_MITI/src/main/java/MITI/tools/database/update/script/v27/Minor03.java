/*
 * For every model of type 303, sets group_type to 2000003 on that model's relationships whose type
 * is one of nine fixed codes. The ids are gathered into a list first, and each model is then
 * updated with two statements.
 */
package MITI.tools.database.update.script.v27;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Minor03 extends UpdateScript {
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
        // Relationships that carry a relationship_type in the set are matched on that column.
        executeStatement("UPDATE relationship SET group_type=2000003 WHERE src_model_id=" + modelId + " AND relationship_type IN (" +
                "2000001, " +
                "2000002, " +
                "2000003, " +
                "2000004, " +
                "2000005, " +
                "2000006, " +
                "2000007, " +
                "2000013, " +
                "2000014" +
                ")");

        // Rows with a null relationship_type are matched on business_type instead. The IS NULL
        // test keeps this statement from touching a row whose relationship_type is set but lies
        // outside the list.
        executeStatement("UPDATE relationship SET group_type=2000003 WHERE src_model_id=" + modelId + " AND business_type IN (" +
                "2000001, " +
                "2000002, " +
                "2000003, " +
                "2000004, " +
                "2000005, " +
                "2000006, " +
                "2000007, " +
                "2000013, " +
                "2000014" +
                ") AND relationship_type IS NULL");
    }
}
