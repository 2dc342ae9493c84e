/*
 * Adds one attribute with system type 4 to every entity of a database version whose system type is
 * dbType. Each new attribute has NULL attribute and business type and position 0.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.util.UUID;

public class ConvertNativeIdAttribute extends Update
{

    private ObjectIdentifier dbVersionId;
    private int dbType;

    public ConvertNativeIdAttribute(ObjectIdentifier dbVersionId,
                                    int dbType)
    {
        this.dbVersionId = dbVersionId;
        this.dbType = dbType;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)");
        sql.append("\tSELECT e.model_id, e.object_id, 4, NULL, NULL, 0, ?");
        sql.append("\t\tFROM entity e");
        sql.append("\t\tWHERE e.model_id=? AND e.system_type=?");

        // The value is computed once per buildSql call and bound to a single placeholder. Every
        // row inserted by one run therefore gets the same random UUID joined to the current time
        // in milliseconds.
        setString(UUID.randomUUID().toString() + "-" + System.currentTimeMillis());
        setInt(dbVersionId.getObjectId());
        setInt(dbType);

        setSql(sql.toString());
    }

}
