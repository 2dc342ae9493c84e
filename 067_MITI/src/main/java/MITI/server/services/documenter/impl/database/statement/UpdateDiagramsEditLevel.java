/*
 * Raises edit_level by one on diagrams in a changed entity's model, picking which ones by the
 * entity's system type. Each branch appends a condition and binds its values in placeholder order,
 * and setSql receives the text only once it is complete.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.external.Entity;
import MITI.util.database.Update;

import java.sql.SQLException;

public class UpdateDiagramsEditLevel extends Update {
    private Entity obj = null;
    private int groupType = 0;

    public UpdateDiagramsEditLevel(Entity obj, int groupType) {
        this.obj = obj;
        this.groupType = groupType;
    }

    @Override
    protected void buildSql() throws SQLException {
        String sqlBase = "UPDATE diagram SET edit_level=edit_level+1 WHERE model_id=?";

        setInt(obj.getId().getModelId());
        if (obj.getEntityType().getSystemType() == 3) {
            sqlBase += " AND object_id=?";
            setInt(obj.getId().getObjectId());
        }
        else if (obj.getEntityType().getSystemType() == 1) {
            // Type 1 matches diagrams with a group_type relationship whose destination is the
            // entity; for model 5, object 42 and groupType 7 this binds 5, 42, 7.
            sqlBase += " AND EXISTS (SELECT * FROM relationship l WHERE l.src_model_id=model_id AND l.src_object_id=object_id AND l.dst_model_id=model_id AND l.dst_object_id=? AND l.group_type=?)";
            setInt(obj.getId().getObjectId());
            setInt(groupType);
        }
        else if (obj.getEntityType().getSystemType() == 2) {
            // Type 2 matches diagrams whose group_type relationship points at an object that
            // itself has a system type 1 relationship pointing to the entity.
            sqlBase += " AND EXISTS (SELECT * FROM relationship l INNER JOIN relationship p ON (p.src_model_id=l.dst_model_id AND p.src_object_id=l.dst_object_id AND p.dst_model_id=l.dst_model_id AND p.dst_object_id=? AND p.system_type=1) WHERE l.src_model_id=model_id AND l.src_object_id=object_id AND l.group_type=?)";
            setInt(obj.getId().getObjectId());
            setInt(groupType);
        }
        else if (obj.getEntityType().getSystemType() == 14) {
            // No extra condition for this type
        }
        else {
            // Any other type throws here, before setSql is reached.
            throw new SQLException("Invalid object type");
        }
        setSql(sqlBase);
    }
}
