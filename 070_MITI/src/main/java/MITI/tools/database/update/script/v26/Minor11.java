/*
 * Finds every model whose technical_id is 166 and business_id is 278, then rewrites that model's
 * rows so that business types take the value of the technical types. The ids are first gathered
 * into a list, and the per-model updates start only after the result set has been fully read.
 * Reads and writes therefore never interleave on the open query.
 */
package MITI.tools.database.update.script.v26;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Minor11 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        List<Integer> sqlServer = new ArrayList<>();

        String query = "SELECT model_id FROM model_info WHERE technical_id=166 AND business_id=278";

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
        // Deleting this model's null-typed relationships before the copy below means every
        // relationship row left for it gets a non-null business_type.
        executeStatement("DELETE FROM relationship WHERE src_model_id=" + modelId + " AND relationship_type IS NULL");
        executeStatement("UPDATE relationship SET business_type=relationship_type WHERE src_model_id=" + modelId);
        executeStatement("UPDATE attribute SET business_type=attribute_type WHERE model_id=" + modelId);
        executeStatement("UPDATE entity SET business_type=entity_type WHERE model_id=" + modelId);
        executeStatement("UPDATE search_entity SET business_type=entity_type WHERE model_id=" + modelId);
        executeStatement("UPDATE model_info SET business_id=technical_id WHERE model_id=" + modelId);
    }
}
