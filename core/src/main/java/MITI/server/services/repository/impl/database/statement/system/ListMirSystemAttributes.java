package MITI.server.services.repository.impl.database.statement.system;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListAttributes;

import java.sql.SQLException;

/**
 * The system attributes of a repository object (the attributes the metamodel gives a system
 * type), of the given system types (all when none are given).
 */
public class ListMirSystemAttributes extends ListAttributes {

  private ObjectIdentifier objectId;
  private int[] types;

  public ListMirSystemAttributes(ObjectIdentifier objectId, int[] types) {
    super(false);
    this.objectId = objectId;
    this.types = types;
  }

  @Override
  protected void buildSql() throws SQLException {
    String sql = "SELECT 0, a.system_type, CAST(NULL AS VARCHAR(255)), a.val, 0"
        + " FROM mir_meta_attribute a WHERE a.model_id=? AND a.class_id=? AND a.system_type IS NOT NULL";
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    if (types != null)
      sql += " AND " + inList("a.system_type", types);
    setSql(sql);
  }
}
