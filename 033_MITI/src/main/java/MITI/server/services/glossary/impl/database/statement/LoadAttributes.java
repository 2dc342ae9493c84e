/*
 * Loads every attribute row of one model and groups the values by object id. buildSql binds the
 * model id as its one parameter, processRow adds each row to the list for its object, and
 * getResult returns the resulting map.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Load all attribute values for the specified model.
 *
 */
public class LoadAttributes extends Query<Attribute>
{
    private static final RowDef ROW = new RowDef(ColumnDef.INT("object_id"), ColumnDef.INT("attribute_type"), ColumnDef.INT("system_type"), ColumnDef.STRING("val"));
    private int modelId;
    /**
     * Maps an object id to its attributes in row order; objects with no attribute rows have no
     * entry.
     */
    private Map<Integer, List<Attribute>> result = new HashMap<>();

    public LoadAttributes(int modelId)
    {
        this.modelId = modelId;
    }

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected Attribute processRow(Row row) throws SQLException
    {
        int objectId = row.getInt(0);
        int attributeType = row.getInt(1);
        int systemType = row.getInt(2);
        String val = row.getString(3);
        // The first row for an object creates its list, and later rows append to it.
        List<Attribute> list = result.get(objectId);
        if (list == null)
        {
            list = new LinkedList<>();
            result.put(objectId, list);
        }
        list.add(new Attribute(new AttributeType(attributeType, systemType), val));
        // The data is kept in the map, so the per-row return value carries nothing.
        return null;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        setSql(" SELECT object_id, attribute_type, system_type, val FROM attribute WHERE model_id = ?");
        setInt(modelId);
    }

    public Map<Integer, List<Attribute>> getResult()
    {
        // Returns the live map, not a copy.
        return result;
    }
}
