package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The repository objects a parent holds (by aggregation links), of the given element types (any
 * type when none are given), by name, one page of them.
 */
public class ListMirEntities extends ListEntities
{
  private ObjectIdentifier parentId;
  private int[] types;
  private Page page;

  public ListMirEntities (ObjectIdentifier parentId, int[] types, AttributeType[] attributeTypes, Page page)
  {
    super(attributeTypes);
    this.parentId = parentId;
    this.types = types;
    this.page = page;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String attributes = addMirAttributes ("c");
    String sql = "SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name" + attributes
               + " FROM mir_meta_association l"
               + " INNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)"
               + " WHERE l.from_model_id=? AND l.from_class_id=? AND l.is_aggregation=1";
    setInt (parentId.getModelId());
    setInt (parentId.getObjectId());

    if (types != null)
      sql += " AND " + inList ("c.class_definition_id", types);

    sql += " ORDER BY c.object_name " + (page != null ? page.sort() : "ASC") + ", c.class_id";

    if (page != null && page.getPageSize() != Integer.MAX_VALUE)
    {
      sql += " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
      setInt (page.startOffset() - 1);
      setInt (page.getPageSize());
    }

    setSql (sql);
  }
}
