package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListRelationships;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Retrieves the relationships of a given group from the database for the
 * specified root entity
 */
public class ListBusinessGroupRelationships extends ListRelationships {

  /**
   * Specifies the type of the relationships to search for. The type has to be a
   * 'group' type.
   */
  private EntityType groupType;

  private Page page;

  public ListBusinessGroupRelationships(ObjectIdentifier identifier,
      EntityType groupType, Page page) {
    super(identifier, null);
    this.groupType = groupType;
    this.page = page;
  }

  @Override
  public Collection<Relationship> getResults() {
    return results;
  }

  /**
   * Builds the query for the relationships of the group, ordered by position
   */
  @Override
  protected void buildSql() throws SQLException {
    // The sixth column is always 0 here, and only targets that have a business type are returned.
    String sql =
        "SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name"
            + ", 0, r.business_type, r.system_type, r.position"
            + "\tFROM relationship r   "
            + "\tINNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id AND e.business_type IS NOT NULL)"
            + "\tWHERE r.src_model_id=? and r.src_object_id=? AND r.group_type=? AND r.business_type IS NOT NULL";

    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());

    // group type -2: relationships are stored with group 0 and matched by business type
    if (groupType.getSystemType() == -2) {
      // Binds the group_type placeholder with 0, so the id bound below fills the added
      // business_type placeholder instead.
      setInt(0);
      sql = sql + " AND r.business_type=?";
    }

    // Fills r.group_type, or r.business_type when the system type is -2. It must stay after the
    // branch to keep placeholder order.
    setInt(groupType.getId());

    // Rows are sorted by position only; the page supplies the direction.
    sql += " ORDER BY r.position " + page.sort();

    setSql(sql);
  }

}
