/*
 * Loads, for one model, the entities reached through relationships of system type 1, and groups
 * them by the relationship's source object id, which gives a parent-to-children map. The base
 * Query runs buildSql and then processRow for each row. Because processRow fills result itself,
 * getResult is only meaningful after the statement has been executed.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LoadEntities extends Query<Entity>
{
    /**
     * The column order must match the SELECT list in buildSql, because processRow reads columns by
     * index 0 to 4.
     */
    private static final RowDef ROW = new RowDef(ColumnDef.INT("src_id"),ColumnDef.INT("parent_id"),ColumnDef.STRING("name"),ColumnDef.INT("type"),ColumnDef.INT("system_type"));

    private int modelId;
    /**
     * Keyed by source object id; each list holds the children in the order their rows arrive.
     */
    private Map<Integer, List<Entity>> result = new HashMap<Integer, List<Entity>>();

    public LoadEntities(int modelId)
    {
        this.modelId = modelId;
    }
    
    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected Entity processRow(Row row) throws SQLException
    {
        int srcId = row.getInt(0);
        // Index 1 is the relationship's destination object id, which becomes the child entity's
        // object id within modelId.
        int objectId = row.getInt(1);
        
        String name = row.getString(2);
        int entityTypeId = row.getInt(3);
        int systemType = row.getInt(4);
        
        List<Entity> list = result.get(srcId);
        if (list == null)
        {
            list = new LinkedList<Entity>();
            result.put(srcId, list);
        }
        
        Entity entity = new Entity();
        entity.setId(new ObjectIdentifier(modelId, objectId));
        entity.setEntityType(new EntityType(entityTypeId, systemType));
        entity.setName(name);
        list.add(entity);

        // Null is returned because the row's data is already stored in result.
        return null;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        setSql(" SELECT r.src_object_id, r.dst_object_id, e.object_name, e.entity_type, e.system_type "
             + " FROM relationship r "
             + " INNER JOIN entity e ON r.dst_model_id = e.model_id" +
               " AND r.dst_object_id = e.object_id" +
               " AND r.system_type = 1"
             + " WHERE r.dst_model_id = ?");
        setInt(modelId);
    }
    
    public Map<Integer, List<Entity>> getResult()
    {
        return result;
    }
}
