/*
 * Lists the entities reached from one parent entity through data_packaging rows of the parent's
 * model, as LineageEntity objects that carry the link's flags. buildSql joins each packaging row
 * to its destination entity, binds the parent's model and object ids, and adds optional filters on
 * link type and destination system type. processRow turns each row into an entity and resolves its
 * type through RepositoryProfiles. Results are ordered by destination object id.
 */
package MITI.server.services.repository.impl.database.statement.packaging;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.LineageEntity;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The entities an entity leads to in the data packaging of its model, by links of the given types
 * (any when none are given), but for those of the excluded system types, each with the lineage
 * flags of its link.
 */
public class ListLineageEntities extends Query<LineageEntity>
{
  public ListLineageEntities (ObjectIdentifier parentId, int[] linkTypes, int[] excludeTypes)
  {
    this.parentId = parentId;
    this.linkTypes = linkTypes;
    this.excludeTypes = excludeTypes;
  }

  public LineageEntity[] getResults ()
  {
    // Copies the collected rows into a new array on each call.
    return results.toArray (new LineageEntity[results.size()]);
  }

  /**
   * Column kinds in SELECT order: model id, object id, entity type, system type, name, link flags.
   */
  private static final RowDef ROW = new RowDef (ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition ()
  {
    return ROW;
  }

  @Override
  protected LineageEntity processRow (Row row) throws SQLException
  {
    LineageEntity entity = new LineageEntity();
    entity.setId (new ObjectIdentifier (row.getInt (0), row.getInt (1)));
    entity.setName (row.getString (4));
    // Both type columns are COALESCEd to 0 in the SQL, so a missing type reaches getEntityType as
    // 0 rather than null.
    EntityType type = RepositoryProfiles.getEntityType (row.getInt (2), row.getInt (3));
    entity.setEntityType (type);
    entity.setFlags (row.getInt (5));
    return entity;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String sql = "SELECT e.model_id, e.object_id, COALESCE(e.entity_type, 0), COALESCE(e.system_type, 0), e.object_name, d.flags"
               + " FROM data_packaging d INNER JOIN entity e ON (e.model_id=d.model_id AND e.object_id=d.dst_object_id)"
               + " WHERE d.model_id=? AND d.src_object_id=?";
    setInt (parentId.getModelId());
    setInt (parentId.getObjectId());

    // A null linkTypes adds no link filter; excludeTypes is also skipped when it is empty.
    if (linkTypes != null)
      sql += " AND " + inList ("d.link_type", linkTypes);
    if (excludeTypes != null && excludeTypes.length > 0)
      sql += " AND NOT " + inList ("e.system_type", excludeTypes);

    setSql (sql + " ORDER BY e.object_id");
  }

  private ObjectIdentifier parentId;
  private int[] linkTypes;
  private int[] excludeTypes;
}
