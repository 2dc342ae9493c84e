package MITI.server.services.repository.impl.database.statement.system;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListAttributes;

import java.sql.SQLException;

/**
 * The system attributes of an entity (those that have a system type), of the given system types
 * (all when none are given).
 */
public class ListSystemAttributes extends ListAttributes {

  private ObjectIdentifier entityId;
  private int[] types;

  public ListSystemAttributes(ObjectIdentifier entityId, int[] types) {
    super(false);
    this.entityId = entityId;
    this.types = types;
  }

  @Override
  protected void buildSql() throws SQLException {
    String sql = "SELECT 0, a.system_type, CAST(NULL AS VARCHAR(255)), a.val, a.position"
        + " FROM attribute a WHERE a.model_id=? AND a.object_id=? AND a.system_type IS NOT NULL AND a.system_type NOT IN (0, 3, 14)";
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
    if (types != null)
      sql += " AND " + inList("a.system_type", types);
    setSql(sql + " ORDER BY a.position");
  }
}
