/*
 * Copies attributes of one type from a PDM version into a database version and sets their
 * attribute_type and business_type to dbType. Each version's object id serves as its model_id. An
 * attribute is copied only if its object also exists as an entity in the target model, since the
 * inner join drops the rest. system_type, position and value carry over unchanged.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertAttribute extends Update
{

    private ObjectIdentifier pdmVersionId;
    private ObjectIdentifier dbVersionId;
    private int pdmType;
    private int dbType;
    private int[] objTypes;

    public ConvertAttribute(ObjectIdentifier pdmVersionId,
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

        sql.append("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)");
        sql.append("\tSELECT e.model_id, e.object_id, a.system_type, ?, ?, a.position, a.val");
        sql.append("\t\tFROM attribute a");
        sql.append("\t\t\tINNER JOIN entity e ON (e.model_id=? AND e.object_id=a.object_id)");
        sql.append("\t\tWHERE a.model_id=? AND a.attribute_type=?");

        setInt(dbType);
        setInt(dbType);
        setInt(dbVersionId.getObjectId());
        setInt(pdmVersionId.getObjectId());
        setInt(pdmType);

        // The entity type filter applies only when exactly one type is passed. With a null array,
        // no types or several types, every matching attribute is copied.
        if (objTypes != null && objTypes.length == 1)
        {
            sql.append(" AND e.entity_type=?");
            setInt(objTypes[0]);
        }

        setSql(sql.toString());
    }

}
