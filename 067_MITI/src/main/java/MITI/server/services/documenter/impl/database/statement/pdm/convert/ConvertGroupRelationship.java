/*
 * Copies relationships of one group type from a PDM version into a database version, giving each
 * copy dbType as its group type. A relationship is copied only when both of its ends exist as
 * entities in the target model, and its ends are re-pointed at that model.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertGroupRelationship extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;
    private int pdmType;
    private int dbType;
    private int[] objTypes;

    public ConvertGroupRelationship(ObjectIdentifier pdmVersionId,
                                    ObjectIdentifier dbVersionId,
                                    int pdmType,
                                    int dbType,
                                    int... objTypes)
    {
        this.pdmVersionId = pdmVersionId;
        this.dbVersionId = dbVersionId;
        this.pdmType = pdmType;
        this.dbType = dbType;
        this.objTypes = objTypes;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)");
        sql.append("\tSELECT s.model_id, s.object_id, d.model_id, d.object_id, r.system_type, ?, ");
        // Relationship and business type become NULL when a nonzero group type is mapped to dbType
        // 0, and 0 otherwise. For example, pdmType 5 with dbType 0 yields NULL, NULL, while
        // pdmType 0 with dbType 0 yields 0, 0.
        sql.append((dbType == 0 && pdmType != 0) ? "NULL, NULL" : "0, 0");
        sql.append(", r.position");
        sql.append("\t\tFROM relationship r");
        sql.append("\t\t\tINNER JOIN entity s ON (s.model_id=? AND s.object_id=r.src_object_id)");
        sql.append("\t\t\tINNER JOIN entity d ON (d.model_id=s.model_id AND d.object_id=r.dst_object_id)");
        sql.append("\t\tWHERE r.src_model_id=? AND r.group_type=?");

        // These extra filters contain no placeholders, so adding them here does not shift the
        // parameters bound below.
        if (pdmType == 0)
        {
            sql.append(" AND r.relationship_type=0");
        }
        else if (pdmType == PdmConstants.SYNONYMS.getGroupType())
        {
            sql.append(" AND r.system_type = 1");
        }

        setInt(dbType);
        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());
        setInt(pdmType);

        // The source entity type filter applies only when exactly one type is given.
        if (objTypes != null && objTypes.length == 1)
        {
            sql.append(" AND s.entity_type=?");
            setInt(objTypes[0]);
        }

        setSql(sql.toString());
    }

}
