package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListAttributes;

import java.sql.SQLException;

/**
 * The business attributes of a business entity (those with a business type), of the given types
 * (all when none are given), by position when sorted. User defined properties are named after the
 * entity of their type, custom attributes after their definition.
 */
public class ListBusinessAttributes extends ListAttributes {

  private ObjectIdentifier entityId;
  private int[] typeIds;

  public ListBusinessAttributes(ObjectIdentifier entityId, int[] typeIds, boolean sorted) {
    super(sorted);
    this.entityId = entityId;
    this.typeIds = typeIds;
  }

  @Override
  protected void buildSql() throws SQLException {
    String sql = "SELECT a.business_type, COALESCE(a.system_type, 0)"
        + ", CASE WHEN a.system_type=3 THEN (SELECT u.object_name FROM entity u WHERE u.model_id=a.model_id AND u.object_id=a.business_type)"
        + " WHEN a.system_type=14 THEN (SELECT c.name FROM custom_attribute c WHERE c.id=a.business_type) END"
        + ", a.val, a.position"
        + " FROM attribute a WHERE a.model_id=? AND a.object_id=ABS(?) AND a.business_type IS NOT NULL";
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
    if (typeIds != null)
      sql += " AND " + inList("a.business_type", typeIds);
    setSql(sql + " ORDER BY a.position");
  }
}
