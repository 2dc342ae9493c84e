/*
 * Creates the idx_att_ids index on attribute over model_id and object_id, whatever the database
 * type.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor10 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        executeDDL("CREATE INDEX idx_att_ids ON attribute(model_id, object_id);");
    }
}
