/*
 * Copies lineage links from a PDM version into a database version. A link is copied only when its
 * owning object and both its from and to objects exist as entities in the target model; if any of
 * them is missing, the inner joins drop the link. Every id column of the copy refers to the target
 * model, and mapping_type is kept.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertLineageLink extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;

    public ConvertLineageLink(ObjectIdentifier pdmVersionId,
                              ObjectIdentifier dbVersionId)
    {
        this.pdmVersionId = pdmVersionId;
        this.dbVersionId = dbVersionId;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO mir_lineage_link(from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type)");
        sql.append("\tSELECT s.model_id, s.object_id, d.model_id, d.object_id, o.model_id, o.object_id, l.mapping_type");
        sql.append("\t\tFROM mir_lineage_link l");
        sql.append("\t\t\tINNER JOIN entity o ON (o.model_id=? AND o.object_id=l.object_id)");
        sql.append("\t\t\tINNER JOIN entity s ON (s.model_id=o.model_id AND s.object_id=l.from_object_id)");
        sql.append("\t\t\tINNER JOIN entity d ON (d.model_id=o.model_id AND d.object_id=l.to_object_id)");
        sql.append("\t\tWHERE l.model_id=?");

        // Bound in placeholder order: first the target model for the join on o, then the source
        // model for the WHERE clause.
        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());

        setSql(sql.toString());
    }

}
