/*
 * Resolves a path of named entities under a root class to the matching classes at its last step,
 * using one recursive SQL query. The query is built in three parts: a row set p with one row per
 * path step, a recursive set t that starts at the root and follows aggregation associations one
 * step deeper each round, and a final select of the rows that reached the last step. Bind calls
 * are made in the same order as the placeholders as the text grows, so parts can't be reordered
 * without moving their bind calls too.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

public class GetMirEntityByPath extends ListEntities
{
  // PUBLIC

  public GetMirEntityByPath (ObjectIdentifier rootId, Entity[] entities, boolean namesOnly)
  {
    super(null);

    this.rootId = rootId;
    this.entities = entities;
    this.namesOnly = namesOnly;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    // Each path element becomes one row (level, entity type id, name), so a path of A, B, C yields
    // levels 1, 2 and 3.
    String sql = "WITH " + getRecursiveKeyword() + "p(lvl, entity_type, object_name) AS (";

    for (int i = 0; i < entities.length; ++i)
    {
      if (i != 0)
        sql += " UNION ALL ";

      sql += "SELECT ?, ?, ? " + getFromDual();

      // Levels are 1-based because the anchor below joins on p.lvl=1.
      setInt (1 + i);
      setInt (entities[i].getEntityType().getId());
      setString (entities[i].getName());
    }

    // get all classes, whose object names exact match the given names based on particular lvl
    sql += "), "
         + "t(model_id, object_id, entity_type, system_type, object_name, src_object_id, lvl) AS ("
         + "SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name, 0 AS src_object_id, 1 AS lvl"
         + "	FROM mir_meta_class c"
         + "		INNER JOIN p ON (p.lvl=1)"  // must be the 1 exactly
         + "	WHERE c.model_id=? AND c.class_id=? AND util.compare(c.object_name, p.object_name)=0";

    // These bind the root placeholders in the anchor, which come right after the 3 per path
    // element bound in the loop.
    setInt (rootId.getModelId());
    setInt (rootId.getObjectId());

    // In name-only mode the entity types in p are bound but never compared.
    if (!namesOnly)
    {
      // with entity types
      sql += " AND c.class_definition_id=p.entity_type";
    }

    // traverse all aggregation links
    sql += " UNION ALL SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name, l.from_class_id, t.lvl+1"
         + "	FROM t"
         + "		INNER JOIN mir_meta_association l ON (l.from_model_id=t.model_id AND l.from_class_id=t.object_id)"
         + "		INNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)"
         + "		INNER JOIN p ON (p.lvl=t.lvl+1)"
         + "	WHERE l.is_aggregation=1"
         + "		AND util.compare(c.object_name, p.object_name)=0";

    // Name-only mode ignores entity types, so it filters by association definition instead to keep
    // unrelated aggregations out of the walk.
    if (!namesOnly)
    {
      // with entity types
      sql += " AND c.class_definition_id=p.entity_type";
    }
    else
    {
      // exclude irrelevant aggregations
      sql += " AND l.association_definition_id NOT IN (" + toList (EXCLUDED_LINKS) + ")";
    }

    sql += ")";

    // Only classes matched at every level reach lvl equal to the path length; with a path of 3,
    // rows stopped at level 1 or 2 are dropped.
    sql += "SELECT t.model_id, t.object_id, t.entity_type, t.system_type, t.object_name"
         + "	FROM t"
         + "	WHERE t.lvl=?";

    setInt (entities.length);

    setSql (sql);
  }


  // PRIVATE

  private Entity[] entities;
  private boolean namesOnly = false;
  private ObjectIdentifier rootId;

  /**
   * Association definition ids joined by toList into the NOT IN filter used only in name-only
   * mode.
   */
  private static final short EXCLUDED_LINKS[] = new short[]
  {
    103,
    175,
    483,
    431,
    451,
    429,
  };
}
