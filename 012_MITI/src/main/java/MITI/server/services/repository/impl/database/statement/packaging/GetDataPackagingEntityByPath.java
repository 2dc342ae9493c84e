/*
 * Resolves a path of named entities under a root entity to the entities at its last step,
 * following data packaging links in a recursive SQL query. Set p holds one row per path step. Set
 * t starts at the root, matched on system type and name, and each round moves from the entities
 * found at one level to their packaging children that match the next step. The final select keeps
 * only rows at the last level. Parameters are bound in the same order their placeholders appear in
 * the text.
 */
package MITI.server.services.repository.impl.database.statement.packaging;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

public class GetDataPackagingEntityByPath extends ListEntities
{
  // PUBLIC

  public GetDataPackagingEntityByPath (ObjectIdentifier rootId, Entity[] entities)
  {
    super(null);

    this.rootId = rootId;
    this.entities = entities;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    // Each step row carries its level, the entity's system type and its name.
    String sql = "WITH " + getRecursiveKeyword() + " p(lvl, system_type, object_name) AS (";

    for (int i = 0; i < entities.length; ++i)
    {
      if (i != 0)
        sql += " UNION ALL ";

      sql += "SELECT ?, ?, ? " + getFromDual();

      setInt (1 + i);
      setInt (entities[i].getEntityType().getSystemType());
      setString (entities[i].getName());
    }

    // Here matching is always on system type plus name, with no name-only option; the root
    // placeholders are bound right after the path rows.
    sql += "), "
         + "t(model_id, object_id, entity_type, system_type, object_name, src_object_id, lvl) AS ("
         + "SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, 0 AS src_object_id, 1 AS lvl"
         + "	FROM entity e"
         + "		INNER JOIN p ON (p.lvl=1)"  // must be the 1 exactly
         + "	WHERE e.model_id=? AND e.object_id=? AND e.system_type=p.system_type AND util.compare(e.object_name, p.object_name)=0";

    setInt (rootId.getModelId());
    setInt (rootId.getObjectId());

    // traverse all links
    sql += " UNION ALL SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, d.src_object_id, t.lvl+1"
         + "	FROM t"
         + "		INNER JOIN data_packaging d ON (d.model_id=t.model_id AND d.src_object_id=t.object_id)"
         + "		INNER JOIN entity e ON (e.model_id=d.model_id AND e.object_id=d.dst_object_id)"
         + "		INNER JOIN p ON (p.lvl=t.lvl+1)"
         + "	WHERE d.link_type=7"
         + "		AND e.system_type=p.system_type"
         + "		AND util.compare(e.object_name, p.object_name)=0)";

    // Only complete matches survive; for a path of 4 steps, rows at levels 1 to 3 are dropped.
    sql += "SELECT t.model_id, t.object_id, t.entity_type, t.system_type, t.object_name"
         + "	FROM t"
         + "	WHERE t.lvl=?";

    setInt (entities.length);

    setSql (sql);
  }


  // PRIVATE

  private Entity[] entities;
  private ObjectIdentifier rootId;
}
