/*
 * Copies the attributes with system type 14 from PDM entities of one type to the objects with the
 * same number in the database model, keeping every attribute column as it is. Copies go only to
 * objects whose entity in the target model has dbType as its entity type. Only attributes whose
 * type appears in attIds are copied.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.util.Collection;

public class ConvertCustomAttribute extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;
    private int pdmType;
    private int dbType;
    private Collection<Integer> attIds;

    public ConvertCustomAttribute(ObjectIdentifier pdmVersionId,
                                  ObjectIdentifier dbVersionId,
                                  int pdmType,
                                  int dbType,
                                  Collection<Integer> attIds)
    {
        this.pdmVersionId = pdmVersionId;
        this.dbVersionId = dbVersionId;
        this.pdmType = pdmType;
        this.dbType = dbType;
        this.attIds = attIds;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)");
        sql.append("\tSELECT e.model_id, e.object_id, a.system_type, a.attribute_type, a.business_type, a.position, a.val");
        sql.append("\t\tFROM entity p");
        sql.append("\t\t\tINNER JOIN attribute a ON (a.model_id=p.model_id AND a.object_id=p.object_id AND a.system_type=14)");

        // Parameters are bound right after the clauses that hold them, in textual order: target
        // model, target entity type, then source model and source entity type.
        sql.append("\t\t\tINNER JOIN entity e ON (e.model_id=? AND e.object_id=p.object_id)");
        setInt(dbVersionId.getObjectId());
        setInt(dbType);

        sql.append("\t\tWHERE e.entity_type=? AND p.model_id=? AND p.entity_type=?");
        setInt(pdmVersionId.getObjectId());
        setInt(pdmType);

        // The attIds condition is appended last and narrows the copy to the listed attribute
        // types.
        sql.append(" AND "); sql.append(inList("a.attribute_type", attIds));

        setSql(sql.toString());
    }

}
