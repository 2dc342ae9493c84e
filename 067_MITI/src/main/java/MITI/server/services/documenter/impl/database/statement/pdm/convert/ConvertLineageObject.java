/*
 * Adds to a database version the entities that own lineage links in a PDM version, copying their
 * object id, types and name unchanged. Only owners with entity type 0 are copied.
 * ConvertLineageLink keeps a link only when its owner exists in the target model, and these rows
 * supply such owners.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertLineageObject extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;

    public ConvertLineageObject(ObjectIdentifier pdmVersionId,
                                ObjectIdentifier dbVersionId)
    {
        this.pdmVersionId = pdmVersionId;
        this.dbVersionId = dbVersionId;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)");
        sql.append("\tSELECT ?, e.object_id, e.system_type, e.entity_type, e.business_type, object_name");
        // DISTINCT collapses owners that appear in several links, so each owner is inserted once
        // rather than once per link.
        sql.append("\t\tFROM (SELECT DISTINCT model_id, object_id FROM mir_lineage_link l WHERE l.model_id=?) l");
        sql.append("\t\t\tINNER JOIN entity e ON (e.model_id=l.model_id AND e.object_id=l.object_id)");
        sql.append("\t\tWHERE e.entity_type=0");

        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());

        setSql(sql.toString());
    }

}
