/*
 * Lists every object below a parent by walking aggregation links downward in a recursive query. It
 * then joins the class rows, filters by class definition, sorts by name and cuts out one page. The
 * parent ids are bound first because their ? marks open the query, ahead of any that the attribute
 * columns or filters may add.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The repository objects below a parent (by aggregation links, at any depth), of the given element
 * types (any type when none are given), by name, one page of them.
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
    setInt (parentId.getModelId());
    setInt (parentId.getObjectId());
    String attributes = addMirAttributes ("c");
    // UNION rather than UNION ALL drops rows already reached, so an object held twice is listed
    // once and a loop of links ends. The parent itself is not listed unless a link leads back to
    // it.
    String sql = "WITH " + getRecursiveKeyword() + "t(model_id, class_id) AS ("
               + "SELECT l.to_model_id, l.to_class_id FROM mir_meta_association l"
               + " WHERE l.from_model_id=? AND l.from_class_id=? AND l.is_aggregation=1"
               + " UNION SELECT l.to_model_id, l.to_class_id"
               + " FROM t INNER JOIN mir_meta_association l ON (l.from_model_id=t.model_id AND l.from_class_id=t.class_id AND l.is_aggregation=1))"
               + " SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name" + attributes
               + " FROM t INNER JOIN mir_meta_class c ON (c.model_id=t.model_id AND c.class_id=t.class_id)";

    if (types != null)
      sql += " WHERE " + inList ("c.class_definition_id", types);

    // class_id breaks ties between equal names, so the order and the pages stay stable.
    sql += " ORDER BY c.object_name " + (page != null ? page.sort() : "ASC") + ", c.class_id";

    if (page != null && page.getPageSize() != Integer.MAX_VALUE)
    {
      sql += " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
      // OFFSET counts the rows skipped. A start offset of 21 with a page size of 20 skips 20 rows
      // and reads rows 21 to 40.
      setInt (page.startOffset() - 1);
      setInt (page.getPageSize());
    }

    setSql (sql);
  }
}
