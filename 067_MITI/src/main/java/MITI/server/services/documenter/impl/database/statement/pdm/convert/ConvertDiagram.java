/*
 * Copies diagram rows from a PDM version into a database version for each diagram whose object
 * also exists as an entity in the target model. Editability, edit level and the diagram content
 * are copied unchanged. model_id comes from the matching entity, so it is the database version's
 * object id.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertDiagram extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;

    public ConvertDiagram(ObjectIdentifier pdmVersionId,
                          ObjectIdentifier dbVersionId)
    {
        this.pdmVersionId = pdmVersionId;
        this.dbVersionId = dbVersionId;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO diagram(model_id, object_id, is_editable, edit_level, diagram)");
        sql.append("\tSELECT e.model_id, e.object_id, d.is_editable, d.edit_level, d.diagram");
        sql.append("\t\tFROM diagram d");
        sql.append("\t\t\tINNER JOIN entity e ON (e.model_id=? AND e.object_id=d.object_id)");
        sql.append("\t\tWHERE d.model_id=?");

        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());

        setSql(sql.toString());
    }

}
