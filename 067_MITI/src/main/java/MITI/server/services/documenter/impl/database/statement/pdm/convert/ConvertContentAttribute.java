/*
 * Fills content_attribute for one content record from the attributes of a database version that
 * have the given system type. Each attribute is keyed by the hash_id that object_hash holds for
 * its object. Attributes whose object has no hash row are left out by the inner join.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertContentAttribute extends Update
{

    private ObjectIdentifier dbContentId;
    private ObjectIdentifier dbVersionId;
    private int dbType;

    public ConvertContentAttribute(ObjectIdentifier dbContentId,
                                   ObjectIdentifier dbVersionId,
                                   int dbType)
    {
        this.dbContentId = dbContentId;
        this.dbVersionId = dbVersionId;
        this.dbType = dbType;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO content_attribute(content_id, hash_id, system_type, attribute_type, val)");
        // COALESCE stores 0 where the source attribute_type is NULL, so the target column always
        // gets a number.
        sql.append("\tSELECT ?, h.hash_id, a.system_type, COALESCE(a.attribute_type, 0), a.val");
        sql.append("\t\tFROM attribute a");
        sql.append("\t\t\tINNER JOIN object_hash h ON (h.model_id=a.model_id AND h.object_id=a.object_id)");
        sql.append("\t\tWHERE a.model_id=? AND a.system_type=?");

        setInt(dbContentId.getObjectId());
        setInt(dbVersionId.getObjectId());
        setInt(dbType);

        setSql(sql.toString());
    }

}
