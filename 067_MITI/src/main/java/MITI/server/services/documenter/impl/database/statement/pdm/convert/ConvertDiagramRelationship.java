/*
 * Links object 1 of a database model to each entity in that model with system type 3, inserting
 * one relationship for each such entity.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertDiagramRelationship extends Update
{

    private ObjectIdentifier dbVersionId;

    public ConvertDiagramRelationship(ObjectIdentifier dbVersionId)
    {
        this.dbVersionId = dbVersionId;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)");
        // Source and destination both use the entity's model. The other columns are fixed
        // literals, and relationship and business type are left NULL.
        sql.append("\tSELECT d.model_id, 1, d.model_id, d.object_id, 1, 0, NULL, NULL, 0");
        sql.append("\t\tFROM entity d");
        sql.append("\t\tWHERE d.model_id=? AND d.system_type=3");

        setInt(dbVersionId.getObjectId());

        setSql(sql.toString());
    }

}
