package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListGroups;

import java.sql.SQLException;

/**
 * The groups of the business relationships from an entity: each group, and each type of the
 * relationships without a group.
 */
public class ListBusinessGroups extends ListGroups {

  private ObjectIdentifier scope;

  public ListBusinessGroups(ObjectIdentifier scope) {
    this.scope = scope;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT DISTINCT r.group_type, CASE WHEN r.group_type=0 THEN r.business_type ELSE 0 END"
        + " FROM relationship r WHERE r.src_model_id=? AND r.src_object_id=? AND r.business_type IS NOT NULL"
        + " ORDER BY 1, 2");
    setInt(scope.getModelId());
    setInt(scope.getObjectId());
  }
}
