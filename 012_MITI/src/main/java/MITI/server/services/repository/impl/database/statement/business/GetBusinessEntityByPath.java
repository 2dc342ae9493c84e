package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * Returns all elements for a given path and business model:<br/>
 * - if more than one element is returned for the last level of the path (and
 * system type is not specified), then multiple objects will be returned (in
 * folder or ambiguous).<br/>
 * - if more than one element is returned for the parent level of the path, then
 * several paths can exist A -> b -> c<br/>
 * A -> c -> c<br/>
 */
public class GetBusinessEntityByPath extends ListEntities {

  private ObjectIdentifier rootId;

  private Entity[] entities;

  private boolean namesOnly = false;

  /**
   * Creates the query.
   * 
   * @param rootId
   *          id of the root context, typically a model
   * @param entities
   *          path
   * @param namesOnly
   *          match on names only, ignoring business types
   */
  public GetBusinessEntityByPath(ObjectIdentifier rootId, Entity[] entities,
      boolean namesOnly) {
    super(null);
    this.rootId = rootId;
    this.entities = entities;
    this.namesOnly = namesOnly;
  }

  @Override
  protected void buildSql() throws SQLException {
    // The p subquery turns the path into rows of (level, business type, name), one per entry, with
    // levels counted from 1.
    String sql = "WITH " + getRecursiveKeyword() + " p(lvl, business_type, object_name) AS (";
    for (int i = 0; i < entities.length; i++) {
      if (i != 0) {
        sql = sql + " UNION ALL ";
      }
      sql = sql + "SELECT ?, ?, ? " + getFromDual();
      // Three values are bound per level, in the order of the SELECT placeholders, so a path of 3
      // entries binds 9 values here.
      setInt(1 + i);
      setInt(entities[i].getEntityType().getId());
      setString(entities[i].getName());
    }

    // Level 1 must be the root object itself and must match the first path entry. Each further
    // level follows relationships of system type 1 that have a business type, to children matching
    // the next entry. With namesOnly set, only names are compared.
    sql +=
        "), t(model_id, object_id, business_type, system_type, object_name, src_object_id, lvl) AS ("
            // first level objects
            + "SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name, 0 AS src_object_id, 1 AS lvl"
            + "\tFROM entity e"
            + "\t\tINNER JOIN p ON (p.lvl=1)" // root lvl is 1 in this query
            + "\tWHERE e.model_id=? AND e.object_id=? "
            + (namesOnly ? "" : "AND e.business_type=p.business_type")
            + " AND util.compare(e.object_name, p.object_name)=0 "
            + "UNION ALL "

            + "SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name, r.src_object_id, t.lvl+1"
            + "\tFROM t"
            // relationship
            + "\t\tINNER JOIN relationship r "
            + "ON (r.src_model_id=t.model_id AND r.src_object_id=t.object_id)"
            // next level branches from t
            + "\t\tINNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id)"
            // next level objects
            + "\t\tINNER JOIN p ON (p.lvl=t.lvl+1)"
            + "\tWHERE r.business_type IS NOT NULL AND r.system_type="
            + 1 + "\t\t"
            + (namesOnly ? "" : "AND e.business_type=p.business_type") + "\t\tAND util.compare(e.object_name, p.object_name)=0" + ")"

            // keep only the objects matching the last path level
            + "SELECT t.model_id, t.object_id, t.business_type, t.system_type, t.object_name"
            + "\tFROM t" + "\tWHERE t.lvl=?";

    // These binds come after the p values: the root model and object for level 1, then the path
    // length, so only objects reached at the last level are returned.
    setInt(rootId.getModelId());
    setInt(rootId.getObjectId());
    setInt(entities.length);

    setSql(sql);
  }

}
