/*
 * Loads the relationships whose source and destination both lie in one model, leaving out system
 * type 1, and groups them by source object id. Each row becomes a Relationship carrying its type,
 * given as an id and a system type, and a target Entity that has only its identifier set. Names
 * and types of the targets are not loaded here. As with the entity statement, result is filled
 * inside processRow and read through getResult after execution.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;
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

public class LoadRelationships extends Query<Relationship>
{
    /**
     * This must stay in the same order as the SELECT list, because processRow reads the columns by
     * position.
     */
    private static final RowDef ROW = new RowDef(ColumnDef.INT("src_object_id"),ColumnDef.INT("dst_object_id"), ColumnDef.INT("system_type"), ColumnDef.INT("relationship_type"),
    		ColumnDef.INT("group_type"));

    private int modelId;
    private Map<Integer, List<Relationship>> result = new HashMap<Integer, List<Relationship>>();
  
    public LoadRelationships(int modelId)
    {
        this.modelId = modelId;
    }
    
    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected Relationship processRow(Row row) throws SQLException
    {
        int srcId = row.getInt(0);
        int dstId = row.getInt(1);
        
        int systemType = row.getInt(2);
        int relationshipTypeId = row.getInt(3);
        
        RelationshipType type = new RelationshipType();
        type.setId(relationshipTypeId);
        type.setSystemType(systemType);
        
        Entity entity = new Entity();
        // Only the identifier is set, and it is built from modelId because the query restricts
        // both ends to that model.
        entity.setId(new ObjectIdentifier(modelId, dstId));
        
        Relationship relationship = new Relationship();
        relationship.setRelationshipType(type);
        relationship.setEntity(entity);
        
        // A source object with several relationships gets one list, and its relationships are
        // appended in row order.
        List<Relationship> list = result.get(srcId);
        if (list == null)
        {
            list = new LinkedList<Relationship>();
            result.put(srcId, list);
        }
        
        list.add(relationship);

        return null;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        setSql(" SELECT src_object_id, dst_object_id, system_type, relationship_type, group_type FROM relationship " +
                " WHERE src_model_id = ? AND src_model_id = dst_model_id AND system_type <> 1");
        // The single placeholder is bound to the model id; the same-model condition then fixes the
        // destination model as well.
        setInt(modelId);
    }
    
    public Map<Integer, List<Relationship>> getResult()
    {
        return result;
    }
}
