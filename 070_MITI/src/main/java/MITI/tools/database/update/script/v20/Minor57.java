/*
 * Deletes every model -1 object whose attribute 174 on class definition 175 matches one of three
 * option texts. The matching class ids are collected and the query is closed before any delete
 * runs. Then each object's attributes, its outgoing and incoming associations, and finally its
 * class row are removed.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Removes the repository objects whose attribute 174 holds one of the import ID options.
 */
public class Minor57 extends UpdateScript {


    /**
     * {@inheritDoc}
     */
    @Override
    protected void update() throws SQLException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        ArrayList<Integer> classesToDelete = new ArrayList<Integer>();
        try {
            // A row matches when util.compare returns 0 for any one of the three texts.
            ps = getConnection().prepareStatement("SELECT ma.class_id FROM mir_meta_attribute ma " +
                                                  "WHERE ma.class_definition_id=175 AND ma.attribute_definition_id=174 " +
                                                  " AND (util.compare(ma.val,'Import IDs') = 0 " +
                                                  "	OR util.compare(ma.val,'Import the original ID of the object') = 0" +
                                                  "	OR util.compare(ma.val,'Import GUIDs') = 0)");
            rs = ps.executeQuery();
            while (rs.next()) {
                classesToDelete.add(rs.getInt(1));
            }
        } finally {
            DbUtil.close(rs);
            DbUtil.close(ps);
        }
        // The class row goes last, so no attribute or association row still refers to it when it
        // is deleted. A repeated id only repeats deletes that find nothing.
        for (int classId : classesToDelete) {
            executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=-1 AND class_id=" + classId);
            executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=-1 AND from_class_id=" + classId);
            executeStatement("DELETE FROM mir_meta_association WHERE to_model_id=-1 AND to_class_id=" + classId);
            executeStatement("DELETE FROM mir_meta_class WHERE model_id=-1 AND class_id=" + classId);
        }
    }
}
