/*
 * Lists the entities that point, through a relationship of the destination-entity type, at any
 * object in a given set. The constructor stores the object ids and buildSql turns them into a
 * SELECT. processRow maps each five-column row described by ROW into an Entity whose id, type and
 * name come from the source entity e, and getResults then returns the collected rows.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class ListDiagramRelationships extends Query<Entity>
{

    private ObjectIdentifier[] objIds;

    public ListDiagramRelationships(ObjectIdentifier[] objIds)
    {
        this.objIds = objIds;
    }

    public Collection<Entity> getResults()
    {
        return results;
    }

    /**
     * Five columns in the same order as the SELECT list: model id, object id, entity type and
     * system type as ints, then the name as a string. processRow reads them by index 0 to 4.
     */
    private static RowDef ROW = new RowDef(new ColumnDef[] {
            ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected Entity processRow(Row row) throws SQLException
    {
        Entity entity = new Entity();
        entity.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
        entity.setEntityType(new EntityType(row.getInt(2), row.getInt(3)));
        entity.setName(row.getString(4));
        return entity;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        sql.append("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name");
        // The leading tabs act as the whitespace between clauses; without them "object_name" and
        // "FROM" would run together.
        sql.append("\tFROM ").append(objIdTable("o", objIds));
        // The join starts at each listed object o and matches relationships whose destination is
        // o, so e below is the source side.
        sql.append("\t\tINNER JOIN relationship r ON (r.dst_model_id=o.model_id AND r.dst_object_id=o.object_id AND r.relationship_type=");
        sql.append(PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType());
        sql.append(")");
        sql.append("\t\tINNER JOIN entity e ON (e.model_id=r.src_model_id AND e.object_id=r.src_object_id)");

        setSql(sql.toString());
    }

}
