/*
 * Lists the business relationships leaving one entity, with their destination entities, in a
 * single query ordered by position. Every relationship with group type 0 is returned, while each
 * other group type contributes only its lowest-position member, so each group appears once.
 * getResults returns the inherited results collection as is.
 */
package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListRelationships;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Retrieves all relationships from the database for the specified root entity
 */
public class ListBusinessRelationships extends ListRelationships {

  public ListBusinessRelationships(ObjectIdentifier identifier) {
    super(identifier, null);    
  }

  @Override
  public Collection<Relationship> getResults() {
    return results;
  }

  /**
   * Builds the query for the business relationships, ordered by position
   */
  @Override
  protected void buildSql() throws SQLException {
    // ROW_NUMBER restarts at 1 for each group_type, and the rows are already limited to one
    // source, so cnt ranks a group's members by position. For example, a group 5 at positions 3
    // and 7 keeps only position 3, while group 0 rows at positions 1 and 2 are both kept.
    String sql =
        "SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name"
            + ", r.group_type, r.business_type, r.system_type, r.position"
            + "  FROM (" 
            + "    SELECT dst_model_id, dst_object_id, relationship_type, system_type, group_type, business_type, position, cnt" 
            + "      FROM (" 
            + "\t    SELECT r.src_model_id, r.src_object_id, r.dst_model_id, r.dst_object_id, r.relationship_type, r.system_type, r.group_type, r.business_type, r.position, ROW_NUMBER() OVER (PARTITION BY r.group_type ORDER BY r.position) AS cnt" 
            + "\t      FROM relationship r" 
            + "\t      WHERE r.src_model_id=? AND r.src_object_id=? AND r.business_type IS NOT NULL"  
            + "       ) t" 
            + "      WHERE t.group_type=0 OR t.cnt<2" 
            + "    ) r" // relationships without a group are all kept, grouped ones only the first of each group
            + " INNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id AND e.business_type IS NOT NULL)"
            + "  ORDER BY r.position ASC";

    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());

    setSql(sql);
  }

}
