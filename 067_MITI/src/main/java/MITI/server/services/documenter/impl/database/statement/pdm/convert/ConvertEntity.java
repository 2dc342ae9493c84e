/*
 * Copies entities of one PDM type into a database version and gives them dbType as both entity and
 * business type. Each object id is kept, so the later convert statements can join old and new rows
 * on object_id. The name comes from an attribute with system type 2 when the entity has one, and
 * otherwise from object_name.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertEntity extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;
    private int pdmType;
    private int dbType;

    public ConvertEntity(ObjectIdentifier pdmVersionId,
                         ObjectIdentifier dbVersionId,
                         int pdmType,
                         int dbType)
    {
        this.pdmVersionId = pdmVersionId;
        this.dbVersionId = dbVersionId;
        this.pdmType = pdmType;
        this.dbType = dbType;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)");
        // For dbType 92 the system type is replaced by the literal 15; for any other type it is
        // copied. COALESCE falls back to object_name when the subquery finds no row or finds a
        // NULL value.
        sql.append("\tSELECT ?, object_id, ").append(dbType == 92 ?  String.valueOf(15) : "system_type").append(", ?, ?," +
                " COALESCE((SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=" +
                2 + "), object_name)");
        sql.append("\t\tFROM entity e");
        sql.append("\t\tWHERE e.model_id=? AND e.entity_type=?");

        setInt(dbVersionId.getObjectId());
        setInt(dbType);
        setInt(dbType);
        setInt(pdmVersionId.getObjectId());
        setInt(pdmType);

        //
        // For relationships, type 92 takes those without a key relationship,
        // any other type takes those with one.
        //
        if (pdmType == PhysicalDataModelConstants.RELATIONSHIP.getId())
        {
            sql.append(" AND");

            if (dbType == 92)
            {
                sql.append(" NOT");
            }

            // The subquery checks for at least one outgoing relationship of the key type from the
            // same entity.
            sql.append(" EXISTS (SELECT * FROM relationship r WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.relationship_type=?)");
            setInt(PdmConstants.RELATIONSHIP_KEY.getTechnicalType());
        }

        setSql(sql.toString());
    }

}
