/*
 * Gives meta attribute 206 a new per-object value in selected models. It reads the model ids,
 * builds one timestamp-based SQL expression, and then, for each model, deletes the existing 206
 * values and inserts new ones computed from each class id.
 */
package MITI.tools.database.update.script.v22;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Set a unique value (class id and timestamp) for meta attribute 206 in the
 * selected models.
 */
public class Minor13 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        List<Integer> modelIds = new ArrayList<>();
        String sql = "SELECT * FROM mir_meta_class WHERE class_definition_id=266 AND class_id=1";

        DBUTL.MSG_EXECUTING_SQL.log(sql);
        ResultSet rs = getConnection().createStatement().executeQuery(sql);
        while (rs.next()) {
            // The first column of every matching row is read as a model id.
            modelIds.add(rs.getInt(1));
        }

        // The timestamp is taken once, so every model updated in this run gets the same suffix.
        String timestampString = getTimestampString(getConnection());

        // All ids are collected before this loop, so the query result has been read completely
        // before any update statement runs.
        for (int modelId : modelIds) {
            updateModel(modelId, timestampString);
        }
    }

    /**
     * SQL expression combining the class id with the current time, or null for
     * unsupported databases.
     */
    private String getTimestampString(MIRConnection connection) {

        String timestamp = String.valueOf(System.currentTimeMillis());

        if (connection.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
            // SQL Server uses + for concatenation and passes class_id through util.toClob first,
            // so the expression joins strings rather than adding numbers.
            return "util.toClob(c.class_id) + '_" + timestamp + "'";
        } else if (connection.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
            // Oracle concatenates with ||; for example, class_id 42 and timestamp 123 give
            // '42_123'.
            return "c.class_id || '_" + timestamp + "'";
        } else {
            return null;
        }
    }

    private void updateModel(int modelId, String timestamp) throws SQLException {
        // Deleting this model's attribute 206 rows first means a second run replaces the values
        // instead of adding another row per object.
        executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=" + modelId + " AND attribute_definition_id=206");
        // Only meta classes in this model whose class definition has a default row for attribute
        // 206 receive a value, and the timestamp expression reads class_id through the alias c.
        executeStatement("INSERT INTO mir_meta_attribute (model_id, class_id, class_definition_id, attribute_definition_id, val) SELECT model_id, class_id, c.class_definition_id, d.attribute_definition_id, "
                + timestamp
                + "\tFROM mir_meta_class c INNER JOIN mir_definition_default d  \t\tON (d.class_definition_id=c.class_definition_id AND d.attribute_definition_id=206)\tWHERE model_id="
                + modelId);
    }
}
