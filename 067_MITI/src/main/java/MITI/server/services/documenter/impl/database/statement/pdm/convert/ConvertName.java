/*
 * Copies attributes of one type from a PDM version into a database version, setting system type to
 * 1 and both attribute and business type to dbType. An attribute is copied only if its object
 * exists as an entity in the target model. Position and value are kept.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertName extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;
    private int pdmType;
    private int dbType;

    public ConvertName(ObjectIdentifier pdmVersionId,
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

        sql.append("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)");
        sql.append("\tSELECT e.model_id, e.object_id, 1, ?, ?, a.position, a.val");
        sql.append("\t\tFROM attribute a");
        sql.append("\t\t\tINNER JOIN entity e ON (e.model_id=? AND e.object_id=a.object_id)");
        sql.append("\t\tWHERE a.model_id=? AND a.attribute_type=?");

        // dbType is bound twice because it fills both the attribute_type and the business_type
        // placeholders of the SELECT list.
        setInt(dbType);
        setInt(dbType);
        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());
        setInt(pdmType);

        setSql(sql.toString());
    }

}
