/*
 * Builds an UPDATE that sets a column's entity and business type to those of a DbType. When the
 * given entity is a primary key, the change goes to every object its relationships point to in the
 * same model, not to the key itself.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.common.external.Entity;
import MITI.server.services.repository.database.DbType;
import MITI.util.database.Update;

import java.sql.SQLException;

public class SetColumnEntityType extends Update
{

    private Entity obj;
    private DbType type;

    public SetColumnEntityType(Entity obj, DbType type)
    {
        this.obj = obj;
        this.type = type;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("UPDATE entity SET entity_type=?, business_type=?");
        // The clause stops at object_id so the branch below can finish it with either an IN
        // subquery or a plain equality. The first three parameters are bound before that choice
        // because their placeholders come first.
        sql.append(" WHERE model_id=? AND object_id");

        setInt(type.getTechnicalType());
        setInt(type.getBusinessType());
        setInt(obj.getId().getModelId());

        if (obj.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId())
        {
            sql.append(" IN (SELECT r.dst_object_id FROM relationship r WHERE r.src_model_id=? AND r.src_object_id=?)");
            setInt(obj.getId().getModelId());
            setInt(obj.getId().getObjectId());
        }
        else
        {
            sql.append("=?");
            setInt(obj.getId().getObjectId());
        }

        setSql(sql.toString());
    }

}
