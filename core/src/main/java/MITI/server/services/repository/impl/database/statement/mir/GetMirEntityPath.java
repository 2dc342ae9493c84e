/*
 * Builds one recursive query that starts at an object, climbs its aggregation links to the objects
 * holding it, ranks each step, and returns the objects with the top first. Only the name and type
 * columns are read, because no attribute types are passed up.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The repository objects from the top down to an object, following the aggregation links up;
 * the object itself ends the path when asked for.
 */
public class GetMirEntityPath extends ListEntities
{
  private ObjectIdentifier objectId;
  private boolean includeSelf;

  public GetMirEntityPath (ObjectIdentifier objectId, boolean includeSelf)
  {
    super(null);
    this.objectId = objectId;
    this.includeSelf = includeSelf;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    // Rank 0 is the object, and each step up adds 1. The walk stops at rank 1000, which bounds it
    // if links loop. If R holds P and P holds X, the ranks are X 0, P 1 and R 2, and the rows come
    // back as R, P, X.
    String sql = "WITH " + getRecursiveKeyword() + "t(model_id, class_id, rnk) AS ("
               + "SELECT ?, ?, 0" + getFromDual()
               + " UNION ALL SELECT l.from_model_id, l.from_class_id, t.rnk+1"
               + " FROM t INNER JOIN mir_meta_association l ON (l.to_model_id=t.model_id AND l.to_class_id=t.class_id AND l.is_aggregation=1)"
               + " WHERE t.rnk<1000)"
               + " SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name"
               + " FROM t INNER JOIN mir_meta_class c ON (c.model_id=t.model_id AND c.class_id=t.class_id)";
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());

    // Dropping rank 0 leaves only the holders, so an object held by nothing gives no row.
    if (!includeSelf)
      sql += " WHERE t.rnk>0";

    setSql (sql + " ORDER BY t.rnk DESC");
  }
}
