/*
 * Copies data_packaging links from a PDM version into a database version. A link is copied only
 * when both its source and its destination object exist as entities in the target model. The copy
 * keeps the object ids, link type and flags, and takes the target model id from the source entity.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertDataPackaging extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;

    public ConvertDataPackaging(ObjectIdentifier pdmVersionId,
                                ObjectIdentifier dbVersionId)
    {
        this.pdmVersionId = pdmVersionId;
        this.dbVersionId = dbVersionId;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO data_packaging(model_id, src_object_id, dst_object_id, link_type, flags)");
        sql.append("\tSELECT s.model_id, s.object_id, d.object_id, l.link_type, l.flags");
        sql.append("\t\tFROM data_packaging l");
        sql.append("\t\t\tINNER JOIN entity s ON (s.model_id=? AND s.object_id=l.src_object_id)");
        sql.append("\t\t\tINNER JOIN entity d ON (d.model_id=s.model_id AND d.object_id=l.dst_object_id)");
        sql.append("\t\tWHERE l.model_id=?");

        // Bound in placeholder order: first the target model in the join, then the source model in
        // the WHERE clause.
        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());

        setSql(sql.toString());
    }

}
