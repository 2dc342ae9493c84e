/*
 * Copies relationships of one relationship type from a PDM version into a database version,
 * keeping only those whose two ends exist as entities in the target model. Each copy gets dbType
 * as its group type and 0 for both relationship and business type.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertJoinRelationship extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;
    private int pdmType;
    private int dbType;

    public ConvertJoinRelationship(ObjectIdentifier pdmVersionId,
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

        sql.append("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)");
        sql.append("\tSELECT ");
        // When pdmType is the destination-entity type, the copy reverses direction so the former
        // destination becomes the source. Every other type keeps the original direction.
        sql.append(pdmType == PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType().intValue() ? "d.model_id, d.object_id, s.model_id, s.object_id" : "s.model_id, s.object_id, d.model_id, d.object_id");
        sql.append(", ?, ?, 0, 0, r.position");
        sql.append("\t\tFROM relationship r");
        sql.append("\t\t\tINNER JOIN entity s ON (s.model_id=? AND s.object_id=r.src_object_id)");
        sql.append("\t\t\tINNER JOIN entity d ON (d.model_id=s.model_id AND d.object_id=r.dst_object_id)");
        sql.append("\t\tWHERE r.src_model_id=? AND r.relationship_type=?");

        // The same test sets system_type to 1 for the reversed destination-entity case and 0 for
        // the rest, so both choices must change together.
        setInt(pdmType == PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType().intValue() ? 1 : 0);
        setInt(dbType);
        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());
        setInt(pdmType);

        setSql(sql.toString());
    }

}
